package adsclient;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.AdFlag;

/** Stand-in for the ad SDK's client singletons. */
public final class ClientSingletons {
    public static final ClientSingletons instance = new ClientSingletons();
    public final Flags flags = new Flags();

    /** Flag values: the store's value where AdFlags.load has opened one and it holds the key, else the default. */
    public static final class Flags {
        public SharedPreferences store;

        public Object read(AdFlag flag) {
            Object value = store == null ? null : store.getAll().get(flag.key);
            return value != null ? value : flag.defaultValue;
        }
    }
}
