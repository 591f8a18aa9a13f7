package A1;

/** Stand-in for the ad SDK's remote interstitial: holds the attached callback. */
public final class K_2 {
    public s_2 callback;

    public void v2(s_2 callback) {
        this.callback = callback;
    }
}
