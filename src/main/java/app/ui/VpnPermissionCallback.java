package app.ui;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.ixdenia.pingbooster.MainActivity;
import com.ixdenia.pingbooster.vpn.PegaVpnService;

import d.a_2;
import d.b_2;

/**
 * Receives the result of the VPN consent request. Only the code -1 starts PegaVpnService.
 */
public final class VpnPermissionCallback implements b_2 {
    public final MainActivity activity;

    public VpnPermissionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void f(Object o) {
        a_2 result = (a_2) o;
        int index = MainActivity.DEFAULT_FLAG;
        // -1 is RESULT_OK: the user granted the VPN permission
        if (result.m == -1) {
            Intent serviceIntent = new Intent(this.activity, PegaVpnService.class);
            activity.startService(serviceIntent);
        } else {
            // Any other result code, including a dismissed dialog, only logs and shows a short
            // toast. The user has to ask again.
            Log.e("VPN Permission", "User denied VPN permission.");
            Toast.makeText(activity, "VPN permission denied. Cannot start VPN.", 0).show();
        }
    }
}
