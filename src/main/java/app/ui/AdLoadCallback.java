package app.ui;

import A1.K_2;
import A1.s_2;

import E1.k_2;

import F1.b_2;

import android.app.Dialog;
import android.os.RemoteException;
import android.util.Log;

import app.dialog.AdDialogHolder;

import com.google.android.gms.internal.ads.ma;
import com.ixdenia.pingbooster.MainActivity;

import interstitial.InterstitialAd;

import u1.j_2;

/**
 * Load callbacks for MainActivity's interstitial. A failed load leaves interstitialAd null, so the
 * start button calls startVpn directly.
 */
public final class AdLoadCallback extends b_2 {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void c(j_2 error) {
        j_2 loadAdError = error;
        Log.e("MainActivity", "Ad failed to load: " + loadAdError);
        activity.interstitialAd = null;
    }

    @Override
    public final void f(Object ad) {
        InterstitialAd loadedAd = (InterstitialAd) ad;
        MainActivity activity = this.activity;
        AdDialogHolder dialog = activity.loadingDialog;
        // The loading dialog is dismissed only if it exists and is showing. A null inner dialog
        // counts as not showing.
        if (dialog != null) {
            Dialog dialogInstance = dialog.dialog;
            boolean showing = dialogInstance == null ? false : dialogInstance.isShowing();
            if (showing== true) {
                activity.loadingDialog.dismiss();
            }
        }
       activity.interstitialAd = loadedAd;
        // A mode 0 listener starts the VPN on dismissal and clears interstitialAd, so each loaded
        // ad is used once.
        AdEventListener eventListener = new AdEventListener(activity);
        ma adResponse = (ma) loadedAd;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            K_2 adRemoteInterface = adResponse.c;
            if (adRemoteInterface != null) {
                adRemoteInterface.v2(new s_2(eventListener));
            }
        } catch (RemoteException e) {
            // A RemoteException is only logged. The ad stays stored without the listener attached.
            k_2.k("#007 Could not call remote method.", e);
        }
        Log.i("MainActivity", "Ad loaded successfully");
    }
}
