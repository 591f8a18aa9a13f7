package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelCreator;
import safeparcel.SafeParcelWriter;

public final class TaggedValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TaggedValue> CREATOR = new SafeParcelCreator(7);
    public final String name;
    public final int value;

    public TaggedValue(String tagname, int tagvalue) {
        this.name = tagname;
        this.value = tagvalue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {

        // The name goes in as field 1, and the int as field 2 with a 4-byte writeInt. Both go
        // between the beginHeader and finishHeader calls that share start.
        int start = SafeParcelWriter.beginHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 1, this.name);
        SafeParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.value);
        SafeParcelWriter.finishHeader(parcel, start);
    }
}
