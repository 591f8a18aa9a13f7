package app.model;

import V2.b_2;

import android.os.Parcel;
import android.os.Parcelable;

public final class TaggedValue extends Y1.a_2 {
    public static final Parcelable.Creator<TaggedValue> CREATOR = new A0.a_2(7);
    public final String name;
    public final int value;

    public TaggedValue(String tagname, int tagvalue) {
        this.name = tagname;
        this.value = tagvalue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {

        // The name goes in as field 1, and the int as field 2 with a 4-byte writeInt. Both go
        // between the F and H calls that share start.
        int start = b_2.F(parcel, 20293);
        b_2.A(parcel, 1, this.name);
        b_2.I(parcel, 2, 4);
        parcel.writeInt(this.value);
        b_2.H(parcel, start);
    }
}
