package interstitial;

import ads.FullScreenContentCallback;

/** Stand-in for the ad SDK's wrapper of a full-screen callback for the remote ad. */
public final class RemoteCallback {
    public final FullScreenContentCallback callback;

    public RemoteCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
