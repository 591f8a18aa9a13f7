package com.google.android.gms.internal.ads;

import adsclient.ClientSingletons;

import android.content.Context;

/** Stand-in for the ad SDK's flag set: a(Context) opens the app's flag store. */
public final class Q7 {
    public static final L7 za = new L7("init_on_executor", false);

    public static void a(Context context) {
        ClientSingletons.instance.flags.store = context.getSharedPreferences("ad_flags", Context.MODE_PRIVATE);
    }
}
