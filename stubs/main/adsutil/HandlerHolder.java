package adsutil;

import android.os.Handler;

/** Stand-in for the ad SDK's holder of a Handler. */
public final class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
