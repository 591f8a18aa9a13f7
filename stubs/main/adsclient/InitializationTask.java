package adsclient;

import android.content.Context;

/** Stand-in for the ad SDK's start-up task, run on one of its executors. */
public final class InitializationTask implements Runnable {
    public final MobileAdsSettingManager manager;
    public final Context context;

    public InitializationTask(MobileAdsSettingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
