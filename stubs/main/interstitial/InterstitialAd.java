package interstitial;

import adrequest.AdRequest;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.ma;

import F1.b_2;

import u1.j_2;

/** Stand-in for the ad SDK's interstitial ad; no ad network is reached. */
public abstract class InterstitialAd {
    /** Answers on the main looper: an ad for an ad unit id of the form ca-app-pub-N/N, else an error. */
    public static void load(Context context, String adUnitId, AdRequest request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
                callback.f(new ma(adUnitId));
            } else {
                callback.c(new j_2(1, "Invalid ad unit id: " + adUnitId));
            }
        });
    }

    /** Shows the ad over activity. */
    public abstract void b(Activity activity);
}
