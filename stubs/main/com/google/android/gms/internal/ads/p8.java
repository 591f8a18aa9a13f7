package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's start-up flags. */
public final class p8 {
    public static final L7 a = new L7("init_on_bg_thread", false);
    public static final L7 b = new L7("init_on_secondary_thread", false);
}
