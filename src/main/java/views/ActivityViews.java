package views;

import android.view.View;

/** The views of the main layout that MainActivity binds. */
public final class ActivityViews {
    public final int variant;
    public View bottomSheet;
    public View headerText;
    public View contentLayout;
    public View emptyText;
    public View gameList;
    public View connectCard;
    public View connectText;
    public View connectIcon;
    public View statusText;

    public ActivityViews(int variant) {
        this.variant = variant;
    }
}
