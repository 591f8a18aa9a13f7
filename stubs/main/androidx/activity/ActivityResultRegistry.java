package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import activityresult.RegistryLifecycleObserver;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/** Stand-in for AndroidX's activity-result registry, with its internals public. */
public final class ActivityResultRegistry {
    public final Activity activity;
    public final LinkedHashMap keyToRc = new LinkedHashMap();
    public final HashMap rcToKey = new HashMap();
    public final LinkedHashMap keyToLifecycleContainers = new LinkedHashMap();
    public final ArrayList launchedKeys = new ArrayList();
    /** The observers whose owners are started, by key. */
    public final HashMap keyToCallback = new HashMap();
    private int nextRc = 0x10000;

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public void registerKey(String key) {
        if (keyToRc.containsKey(key)) {
            return;
        }
        keyToRc.put(key, nextRc);
        rcToKey.put(nextRc++, key);
    }

    public void onLaunch(int requestCode, ActivityResultContract contract, Intent input) {
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }

    /** Returns false when the request code is not this registry's. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = (String) rcToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        launchedKeys.remove(key);
        RegistryLifecycleObserver observer = (RegistryLifecycleObserver) keyToCallback.get(key);
        // When no observer is started, this stub drops the result; AndroidX's registry keeps it as
        // a pending result and delivers it on a later register.
        if (observer != null) {
            observer.callback.onActivityResult(observer.contract.parseResult(resultCode, data));
        }
        return true;
    }

    public void unregister(String key) {
        Object rc = keyToRc.remove(key);
        rcToKey.remove(rc);
        keyToCallback.remove(key);
        launchedKeys.remove(key);
        keyToLifecycleContainers.remove(key);
    }
}
