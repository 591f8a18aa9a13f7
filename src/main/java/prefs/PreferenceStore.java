/*
 * Wraps the private "settings" SharedPreferences file; every instance made from any context opens
 * the same file, which is how the activity and the VPN service share choices.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings: "defined", "app-list" (JSON of package to "true") and one key per package. */
public final class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public void save(String key, String value) {
        // apply writes to disk in the background but updates the in-memory map at once, so a read
        // right after a save returns the new value.
        preferences.edit().putString(key, value).apply();
    }
}
