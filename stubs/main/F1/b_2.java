package F1;

import u1.j_2;

/** Stand-in for the ad SDK's interstitial load callback: c on failure, f with the loaded ad. */
public abstract class b_2 {
    public abstract void c(j_2 error);

    public abstract void f(Object ad);
}
