package u1;

import T1.m_2;

/** Stand-in for the ad SDK's full-screen ad callback: clicked, dismissed, failed to show, impression, shown. */
public abstract class q_2 {
    public void a() {
    }

    public void b() {
    }

    public void d(m_2 error) {
    }

    public void e() {
    }

    public void g() {
    }
}
