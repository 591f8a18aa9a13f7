package h2;

import android.os.Handler;

/** Stand-in for the ad SDK's holder of a Handler. */
public final class e {
    public final Handler o;

    public e(Handler o) {
        this.o = o;
    }
}
