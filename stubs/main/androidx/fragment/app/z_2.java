package androidx.fragment.app;

import android.content.Intent;

import d.a_2;

/** Stand-in for AndroidX's activity-result contracts; kind 2 starts an Intent for a result. */
public final class z_2 {
    public final int kind;

    public z_2(int kind) {
        this.kind = kind;
    }

    public Intent createIntent(Intent input) {
        return input;
    }

    public a_2 parseResult(int resultCode, Intent data) {
        return new a_2(resultCode, data);
    }
}
