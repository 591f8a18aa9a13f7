package com.google.android.gms.internal.ads;

import adsclient.ClientSingletons;

/** Stand-in for the ad SDK's flag: a key and its default; p() reads its value. */
public final class L7 {
    public final String key;
    public final Object defaultValue;

    public L7(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object p() {
        return ClientSingletons.instance.flags.read(this);
    }
}
