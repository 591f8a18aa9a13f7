package d;

import android.content.Intent;

/** Stand-in for AndroidX's ActivityResult: the result code and its data. */
public final class a_2 {
    public final int m;
    public final Intent data;

    public a_2(int resultCode, Intent data) {
        this.m = resultCode;
        this.data = data;
    }
}
