package app.ui;

import E1.k_2;

import G1.j_2;

import T1.m_2;

import X1.v_2;

import android.os.RemoteException;
import android.util.Log;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.Ya;
import com.google.android.gms.internal.ads.nr;
import com.ixdenia.pingbooster.MainActivity;

import u1.q_2;

/**
 * One class serves two roles, chosen by mode. In mode 0 target holds a MainActivity; in mode 1 it
 * holds the j_2. The adapter argument is not kept.
 */
public final class AdEventListener extends q_2 {
    public final Object target;
    // 0: callbacks of MainActivity's interstitial ad, 1: forwarding to a mediation listener
    public final int mode;

    public AdEventListener(MainActivity activity) {
        this.mode = 0;
        this.target = activity;
    }

    public AdEventListener(AbstractAdViewAdapter adapter, j_2 info) {
        this.mode = 1;
        this.target = info;
    }

    @Override
    public final void b() {
        switch (this.mode) {
            case 0:
                int index = MainActivity.DEFAULT_FLAG;
                Object target = this.target;
                // startVpn runs before interstitialAd is cleared. After that, the next start click
                // goes straight to the VPN unless another ad has loaded.
                MainActivity activity = (MainActivity) target;
                activity.startVpn();
                Log.d("MainActivity", "Ad dismissed");
                activity.interstitialAd = null;
                return;
            case 1:
            default:
                // In mode 1 target is cast to nr, so a j_2 of any other class throws
                // ClassCastException here.
                j_2 mediationListener = (j_2) this.target;
                nr adapterListener = (nr) mediationListener;
                v_2.b("#008 Must be called on the main UI thread.");
                k_2.d("Adapter called onAdClosed.");
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((Ya) adapterListener.n).c();
                } catch (RemoteException e) {
                    k_2.k("#007 Could not call remote method.", e);
                }
        }
    }

    @Override
    public void e() {
        // Impression and click only log in mode 0. Mode 1 does nothing for them.
        switch (this.mode) {
            case 0:
                Log.d("MainActivity", "Ad impression recorded");
            case 1:
            default:
        }
    }

    @Override
    public void a() {
        switch (this.mode) {
            case 0:
                Log.d("MainActivity", "Ad clicked");
            case 1:
            default:
        }
    }

    @Override
    public final void g() {
        // Showing the ad only logs in mode 0. Mode 1 forwards the open event through the adapter
        // listener.
        switch (this.mode) {
            case 0:
                Log.d("MainActivity", "Ad shown");
                return;
            case 1:
            default:
                j_2 mediationListener = (j_2) this.target;
                nr adapterListener = (nr) mediationListener;
                v_2.b("#008 Must be called on the main UI thread.");
                k_2.d("Adapter called onAdOpened.");
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((Ya) adapterListener.n).p();
                } catch (RemoteException e) {
                    k_2.k("#007 Could not call remote method.", e);
                }
        }
    }

    @Override
    public void d(m_2 adShowError) {
        int i = this.mode;
        switch (i) {
            case 0:
                m_2 adError = adShowError;
                // A failed show clears the ad but does not start the VPN, so the user must tap
                // start again.
                Log.e("MainActivity", "Ad failed to show: " + adError);
                ((MainActivity) this.target).interstitialAd = null;
                return;
            case 1:
            default:
        }
    }
}
