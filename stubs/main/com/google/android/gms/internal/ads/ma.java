package com.google.android.gms.internal.ads;

import A1.K_2;

import T1.m_2;

import android.app.Activity;

import interstitial.InterstitialAd;

import u1.q_2;

/** Stand-in for the ad SDK's loaded interstitial; c holds the attached callback. */
public final class ma extends InterstitialAd {
    public final String adUnitId;
    public final K_2 c = new K_2();
    public boolean shown;

    public ma(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Shows the ad once: shown, impression, then dismissed; again, it fails to show. */
    @Override
    public void b(Activity activity) {
        q_2 callback = c.callback == null ? null : c.callback.callback;
        if (callback == null) {
            shown = true;
        } else if (shown) {
            callback.d(new m_2(3, "The ad has already been shown."));
        } else {
            shown = true;
            callback.g();
            callback.e();
            callback.b();
        }
    }
}
