package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's adapter creator. */
public final class AdapterCreator {
}
