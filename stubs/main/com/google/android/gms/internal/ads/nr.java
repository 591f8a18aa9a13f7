package com.google.android.gms.internal.ads;

import G1.j_2;

/** Stand-in for the ad SDK's mediation listener that forwards to a remote listener n. */
public final class nr implements j_2 {
    public final Ya n;

    public nr(Ya n) {
        this.n = n;
    }
}
