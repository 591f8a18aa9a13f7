/*
 * Logs the status map under the tag MainActivity, and MainActivityTest counts that line to check
 * that start-up reached this callback exactly once.
 */
package app.ui;

import android.util.Log;

import java.util.Map;
import java.util.function.Consumer;

/** Told by the ad SDK when its start-up ends, with each adapter's state. */
public final class AdInitCallback implements Consumer<Map> {
    @Override
    public void accept(Map status) {
        Log.d("MainActivity", "Ads initialized: " + status);
    }
}
