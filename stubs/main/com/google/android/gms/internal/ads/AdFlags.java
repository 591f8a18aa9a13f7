package com.google.android.gms.internal.ads;

import adsclient.ClientSingletons;

import android.content.Context;

/** Stand-in for the ad SDK's flag set: load(Context) opens the app's flag store. */
public final class AdFlags {
    public static final AdFlag initOnExecutor = new AdFlag("init_on_executor", false);

    public static void load(Context context) {
        ClientSingletons.instance.flags.store = context.getSharedPreferences("ad_flags", Context.MODE_PRIVATE);
    }
}
