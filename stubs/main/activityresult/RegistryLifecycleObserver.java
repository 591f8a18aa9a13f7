package activityresult;

import androidx.activity.ActivityResultRegistry;
import androidx.fragment.app.z_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import d.b_2;

/**
 * Stand-in for AndroidX's registry observer: the callback gets results while its owner is started,
 * and the key is unregistered when the owner is destroyed.
 */
public final class RegistryLifecycleObserver implements LifecycleEventObserver {
    public final ActivityResultRegistry registry;
    public final String key;
    public final b_2 callback;
    public final z_2 contract;

    public RegistryLifecycleObserver(ActivityResultRegistry registry, String key, b_2 callback, z_2 contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            registry.keyToCallback.put(key, this);
        } else if (event == Lifecycle.Event.ON_STOP) {
            registry.keyToCallback.remove(key);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            registry.unregister(key);
        }
    }
}
