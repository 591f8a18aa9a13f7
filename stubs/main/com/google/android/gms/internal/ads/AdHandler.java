package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the ad SDK's Handler on a looper; the other arguments are not used here. */
public final class AdHandler extends Handler {
    public AdHandler(Looper looper, int kind, boolean async) {
        super(looper);
    }
}
