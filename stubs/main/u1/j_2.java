package u1;

import T1.m_2;

/** Stand-in for the ad SDK's load error. */
public final class j_2 extends m_2 {
    public j_2(int code, String message) {
        super(code, message);
    }
}
