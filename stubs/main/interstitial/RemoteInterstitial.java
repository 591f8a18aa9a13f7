package interstitial;

import android.os.RemoteException;

/** Stand-in for the ad SDK's remote interstitial: holds the attached callback. */
public final class RemoteInterstitial {
    public RemoteCallback callback;

    public void setCallback(RemoteCallback callback) throws RemoteException {
        this.callback = callback;
    }
}
