/*
 * Turns the result of the VPN consent screen, delivered through the activity result API, into one
 * of two outcomes. Either the VPN service is started for MainActivity, or the refusal is logged
 * and the user is shown a short toast.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ixdenia.pingbooster.MainActivity;
import com.ixdenia.pingbooster.vpn.PegaVpnService;

/**
 * Receives the result of the VPN consent request. Only RESULT_OK starts PegaVpnService.
 */
public final class VpnPermissionCallback implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;

    public VpnPermissionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // the user granted the VPN permission
        if (result.getResultCode() == Activity.RESULT_OK) {
            // The service is started with an explicit intent that carries no extras.
            Intent serviceIntent = new Intent(this.activity, PegaVpnService.class);
            activity.startService(serviceIntent);
        } else {
            // Any other result code, such as RESULT_CANCELED when the user backs out, counts as a
            // refusal.
            Log.e("VPN Permission", "User denied VPN permission.");
            Toast.makeText(activity, "VPN permission denied. Cannot start VPN.", Toast.LENGTH_SHORT).show();
        }
    }
}
