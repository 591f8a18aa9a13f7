package safeparcel;

import android.os.Parcelable;

/** Stand-in for the ad SDK's Parcelable base. */
public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
