package E1;

import android.util.Log;

/** Stand-in for the ad SDK's client log. */
public final class k_2 {
    public static void d(String message) {
        Log.d("Ads", message);
    }

    public static void k(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
