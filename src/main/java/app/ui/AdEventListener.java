/*
 * Handles full-screen interstitial events in one of two ways, picked by mode. In mode 0 it drives
 * MainActivity: dismissal starts the VPN and drops the used ad, a failed show also drops the ad,
 * and the other events only log. In mode 1 it forwards dismissal and show to the adapter
 * listener's remote listener as onAdClosed and onAdOpened, and ignores impressions, clicks and
 * show failures.
 */
package app.ui;

import ads.AdError;
import ads.FullScreenContentCallback;

import adsutil.AdLog;

import android.os.RemoteException;
import android.util.Log;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.internal.ads.AdapterListener;
import com.ixdenia.pingbooster.MainActivity;

import common.Checks;

/**
 * One class serves two roles, chosen by mode. In mode 0 target holds a MainActivity; in mode 1 it
 * holds the mediation listener. The adapter argument is not kept.
 */
public final class AdEventListener extends FullScreenContentCallback {
    public final Object target;
    // 0: callbacks of MainActivity's interstitial ad, 1: forwarding to a mediation listener
    public final int mode;

    /**
     * AdLoadCallback builds this mode 0 form for every interstitial it loads.
     */
    public AdEventListener(MainActivity activity) {
        this.mode = 0;
        this.target = activity;
    }

    public AdEventListener(AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
        this.mode = 1;
        this.target = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.mode) {
            case 0:
                MainActivity activity = (MainActivity) this.target;
                // The VPN starts here because MainClickListener shows a loaded ad instead of
                // starting the VPN, so dismissal is the point where the deferred start happens.
                activity.startVpn();
                Log.d("MainActivity", "Ad dismissed");
                // With the field cleared, the next click in MainClickListener starts the VPN
                // directly instead of showing an ad that was already used.
                activity.interstitialAd = null;
                return;
            case 1:
            default:
                // In mode 1 target is cast to AdapterListener, so a mediation listener of any other
                // class throws ClassCastException here.
                AdapterListener adapterListener = (AdapterListener) this.target;
                // The main-thread check runs before the remote call is attempted.
                Checks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdClosed.");
                try {
                    adapterListener.remoteListener.onAdClosed();
                } catch (RemoteException e) {
                    // The RemoteException is logged and not rethrown, so a remote side that is
                    // gone does not break the dismissal callback.
                    AdLog.warn("#007 Could not call remote method.", e);
                }
        }
    }

    @Override
    public void onAdImpression() {
        switch (this.mode) {
            case 0:
                // Only mode 0 logs impressions; in mode 1 they are ignored.
                Log.d("MainActivity", "Ad impression recorded");
            case 1:
            default:
        }
    }

    @Override
    public void onAdClicked() {
        switch (this.mode) {
            case 0:
                // Only mode 0 logs clicks; in mode 1 they are ignored.
                Log.d("MainActivity", "Ad clicked");
            case 1:
            default:
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.mode) {
            case 0:
                Log.d("MainActivity", "Ad shown");
                return;
            case 1:
            default:
                AdapterListener adapterListener = (AdapterListener) this.target;
                Checks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdOpened.");
                try {
                    adapterListener.remoteListener.onAdOpened();
                } catch (RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", e);
                }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.mode) {
            case 0:
                // Dropping the ad after a failed show means the next click starts the VPN without
                // an ad.
                Log.e("MainActivity", "Ad failed to show: " + adError);
                ((MainActivity) this.target).interstitialAd = null;
                return;
            case 1:
            default:
        }
    }
}
