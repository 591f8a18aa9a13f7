package com.google.android.gms.internal.ads;

import adsclient.ClientSingletons;

/** Stand-in for the ad SDK's flag: a key and its default. */
public final class AdFlag {
    public final String key;
    public final Object defaultValue;

    public AdFlag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object value() {
        return ClientSingletons.instance.flags.read(this);
    }
}
