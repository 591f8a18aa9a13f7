package adsclient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** Stand-in for the ad SDK's start-up listener: marks the manager initialized and tells the queued listeners. */
public final class InitializationListener {
    public final MobileAdsSettingManager manager;

    public InitializationListener(MobileAdsSettingManager manager, int kind) {
        this.manager = manager;
    }

    public void onInitialized(List adapterStatuses) {
        ArrayList listeners;
        synchronized (manager.lock) {
            manager.isInitializing = false;
            manager.isInitialized = true;
            listeners = new ArrayList(manager.initListeners);
            manager.initListeners.clear();
        }
        Map status = MobileAdsSettingManager.toInitializationStatus(adapterStatuses);
        for (Object listener : listeners) {
            ((Consumer) listener).accept(status);
        }
    }
}
