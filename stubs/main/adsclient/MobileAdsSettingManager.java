package adsclient;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.AdapterCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad SDK's start-up state. Queued listeners are java.util.function.Consumer of
 * the status map: adapter name to state.
 */
public final class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;
    public final Object lock = new Object();
    public final Object settingManagerLock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public final ArrayList initListeners = new ArrayList();
    public Remote remoteManager;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    /** Entries "name=state" become a map of name to state. */
    public static Map toInitializationStatus(List adapterStatuses) {
        LinkedHashMap status = new LinkedHashMap();
        for (Object entry : adapterStatuses) {
            String[] parts = ((String) entry).split("=", 2);
            status.put(parts[0], parts[1]);
        }
        return status;
    }

    public void ensureSettingManager(Context context) {
        if (remoteManager == null) {
            remoteManager = new Remote();
        }
    }

    public void startInitialization(Context context) {
        remoteManager.start();
    }

    /** The ad service's side: once started it reports the adapters' states to its listener. */
    public static final class Remote {
        public InitializationListener listener;
        public AdapterCreator adapterCreator;
        public boolean started;

        public void registerInitializationListener(InitializationListener listener) throws RemoteException {
            this.listener = listener;
        }

        public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }

        public List getAdapterStatusList() throws RemoteException {
            return statuses();
        }

        List statuses() {
            ArrayList list = new ArrayList();
            list.add("MobileAds=" + (started ? "READY" : "NOT_READY"));
            return list;
        }

        void start() {
            started = true;
            if (listener != null) {
                listener.onInitialized(statuses());
            }
        }
    }
}
