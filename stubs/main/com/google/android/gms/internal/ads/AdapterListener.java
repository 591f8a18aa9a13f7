package com.google.android.gms.internal.ads;

import com.google.ads.mediation.MediationInterstitialListener;

/** Stand-in for the ad SDK's mediation listener that forwards to a remote listener. */
public final class AdapterListener implements MediationInterstitialListener {
    public final RemoteMediationListener remoteListener;

    public AdapterListener(RemoteMediationListener remoteListener) {
        this.remoteListener = remoteListener;
    }
}
