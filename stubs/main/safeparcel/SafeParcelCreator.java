package safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.TaggedValue;

/** Stand-in for the ad SDK's Parcelable creators; here only kind 7, which reads back what TaggedValue writes. */
public final class SafeParcelCreator implements Parcelable.Creator {
    public SafeParcelCreator(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        int end = parcel.readInt() + parcel.dataPosition();
        String name = null;
        int value = 0;
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            int next = parcel.readInt() + parcel.dataPosition();
            if (id == 1) {
                name = parcel.readString();
            } else if (id == 2) {
                value = parcel.readInt();
            }
            // a field it doesn't know is skipped
            parcel.setDataPosition(next);
        }
        return new TaggedValue(name, value);
    }

    @Override
    public Object[] newArray(int size) {
        return new TaggedValue[size];
    }
}
