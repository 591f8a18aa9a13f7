/*
 * Handles clicks on two MainActivity controls, chosen by type. Type 0 shows the loaded
 * interstitial if there is one and otherwise starts the VPN at once. When an ad is shown,
 * AdEventListener starts the VPN after it is dismissed. Type 1 and any other value switch the
 * bottom sheet between expanded and collapsed.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixdenia.pingbooster.MainActivity;

import interstitial.InterstitialAd;

public final class MainClickListener implements View.OnClickListener {
    public final int type;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // A non-null value means AdLoadCallback stored an ad that has not yet been
                // dismissed or failed to show.
                InterstitialAd interstitial = activity.interstitialAd;
                if (interstitial != null) {
                    interstitial.show(activity);
                    break;
                } else {
                    activity.startVpn();
                    break;
                }
            case 1:
            default:
                // toggles the bottom sheet between expanded and collapsed
                BottomSheetBehavior behavior = activity.bottomSheetBehavior;
                int state = behavior.getState();
                // Any state other than expanded, including hidden, dragging or settling, leads to
                // expanding; only an expanded sheet is collapsed.
                if (state != BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    break;
                } else {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    break;
                }
        }
    }
}
