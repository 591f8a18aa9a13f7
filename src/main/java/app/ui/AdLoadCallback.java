/*
 * Receives the outcome of an interstitial load for MainActivity. A failure clears the activity's
 * interstitialAd. A success closes the loading dialog if it is on screen, stores the ad on the
 * activity, and registers a mode 0 AdEventListener through the ad's remote interface, so that
 * dismissing the ad later starts the VPN.
 */
package app.ui;

import ads.LoadAdError;

import adsutil.AdLog;

import android.app.Dialog;
import android.os.RemoteException;
import android.util.Log;

import app.dialog.AdDialogHolder;

import com.google.android.gms.internal.ads.LoadedInterstitialAd;
import com.ixdenia.pingbooster.MainActivity;

import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;
import interstitial.RemoteCallback;
import interstitial.RemoteInterstitial;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("MainActivity", "Ad failed to load: " + loadAdError);
        activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd loadedAd) {
        AdDialogHolder dialog = activity.loadingDialog;
        // The dialog is dismissed only when the holder exists, its dialog exists and that dialog
        // is showing.
        if (dialog != null) {
            Dialog dialogInstance = dialog.dialog;
            boolean showing = dialogInstance != null && dialogInstance.isShowing();
            if (showing) {
                activity.loadingDialog.dismiss();
            }
        }
        // The ad is stored before the listener is attached, so MainClickListener can show it even
        // if attaching the listener fails.
        activity.interstitialAd = loadedAd;
        AdEventListener eventListener = new AdEventListener(activity);
        LoadedInterstitialAd adResponse = (LoadedInterstitialAd) loadedAd;
        try {
            RemoteInterstitial adRemoteInterface = adResponse.remoteAd;
            // If remoteAd is null, no listener is attached, and dismissing this ad will not start
            // the VPN or clear the field.
            if (adRemoteInterface != null) {
                adRemoteInterface.setCallback(new RemoteCallback(eventListener));
            }
        } catch (RemoteException e) {
            // A failure to set the callback is only logged; the stored ad is kept.
            AdLog.warn("#007 Could not call remote method.", e);
        }
        Log.i("MainActivity", "Ad loaded successfully");
    }
}
