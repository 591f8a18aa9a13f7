package interstitial;

import adrequest.AdRequest;

import ads.LoadAdError;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.LoadedInterstitialAd;

/** Stand-in for the ad SDK's interstitial ad; no ad network is reached. */
public abstract class InterstitialAd {
    /** Answers on the main looper: an ad for an ad unit id of the form ca-app-pub-N/N, else an error. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // No main-thread or null check is made here; the SDK's load throws when called off the
        // main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
                callback.onAdLoaded(new LoadedInterstitialAd());
            } else {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id: " + adUnitId));
            }
        });
    }

    /** Shows the ad over activity. */
    public abstract void show(Activity activity);
}
