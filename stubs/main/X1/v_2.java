package X1;

import android.os.Looper;

/** Stand-in for the ad SDK's thread checks. */
public final class v_2 {
    /** Throws IllegalStateException with message off the main thread. */
    public static void b(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
