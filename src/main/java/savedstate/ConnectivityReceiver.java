/*
 * Refreshes the two status labels on each connectivity broadcast by asking the activity whether a
 * VPN is active, reached through the callback's activity field.
 */
package savedstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ui.VpnPermissionCallback;

import com.ixdenia.pingbooster.MainActivity;
import com.ixdenia.pingbooster.R;

/** On each connectivity broadcast, shows whether the VPN is active. */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final VpnPermissionCallback callback;

    public ConnectivityReceiver(VpnPermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MainActivity activity = callback.activity;
        // The intent's extras are ignored; the state is read fresh from the activity on every
        // broadcast, so a missed broadcast is corrected by the next one.
        boolean active = activity.isVpnActive();
        // Both labels change together, so the status line and the connect card always agree.
        activity.activityViews.statusText.setText(active ? R.string.vpn_active : R.string.vpn_inactive);
        activity.activityViews.connectText.setText(active ? R.string.connected : R.string.connect);
    }
}
