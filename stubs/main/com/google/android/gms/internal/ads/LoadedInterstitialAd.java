package com.google.android.gms.internal.ads;

import ads.AdError;
import ads.FullScreenContentCallback;

import android.app.Activity;

import interstitial.InterstitialAd;
import interstitial.RemoteInterstitial;

/** Stand-in for the ad SDK's loaded interstitial; remoteAd holds the attached callback. */
public final class LoadedInterstitialAd extends InterstitialAd {
    public final RemoteInterstitial remoteAd = new RemoteInterstitial();
    public boolean shown;

    /** Shows the ad once: shown, impression, then dismissed; again, it fails to show. */
    @Override
    public void show(Activity activity) {
        FullScreenContentCallback callback = remoteAd.callback == null ? null : remoteAd.callback.callback;
        if (callback == null) {
            shown = true;
        } else if (shown) {
            callback.onAdFailedToShowFullScreenContent(new AdError(3, "The ad has already been shown."));
        } else {
            shown = true;
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            // Here dismissal follows at once; a real interstitial is dismissed only when the user
            // closes it.
            callback.onAdDismissedFullScreenContent();
        }
    }
}
