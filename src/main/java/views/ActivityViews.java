/*
 * Holds the main screen's views. Only variant is set on construction; every view field stays null
 * until it is assigned.
 */
package views;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of the main layout that MainActivity binds. */
public final class ActivityViews {
    public final int variant;
    /**
     * MainActivityTest shows this sheet set to GONE, and emptyText set to VISIBLE, when no game is
     * installed.
     */
    public LinearLayout bottomSheet;
    public TextView headerText;
    public ConstraintLayout contentLayout;
    public TextView emptyText;
    public RecyclerView gameList;
    /**
     * Clicking this card starts the connect flow, which shows an ad or asks for consent before the
     * VPN service starts.
     */
    public CardView connectCard;
    public TextView connectText;
    public ImageView connectIcon;
    public TextView statusText;

    public ActivityViews(int variant) {
        this.variant = variant;
    }
}
