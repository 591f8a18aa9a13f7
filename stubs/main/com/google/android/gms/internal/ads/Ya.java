package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's remote mediation listener: c on close, p on open. */
public interface Ya {
    void c();

    void p();
}
