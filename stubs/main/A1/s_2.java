package A1;

import u1.q_2;

/** Stand-in for the ad SDK's wrapper of a full-screen callback for the remote ad. */
public final class s_2 {
    public final q_2 callback;

    public s_2(q_2 callback) {
        this.callback = callback;
    }
}
