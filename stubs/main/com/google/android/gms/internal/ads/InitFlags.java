package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's start-up flags. */
public final class InitFlags {
    public static final AdFlag onBackgroundThread = new AdFlag("init_on_bg_thread", false);
    public static final AdFlag onSecondaryThread = new AdFlag("init_on_secondary_thread", false);
}
