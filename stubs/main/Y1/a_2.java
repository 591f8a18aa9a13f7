package Y1;

import android.os.Parcelable;

/** Stand-in for the ad SDK's Parcelable base. */
public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
