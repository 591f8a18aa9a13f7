package V2;

import android.os.Parcel;

/**
 * Stand-in for the ad SDK's parcel writer. An object and each of its fields start with a header of
 * two ints, the id and the size of what follows; A0.a_2 reads them back.
 */
public final class b_2 {
    /** Writes id's header with the size left open; returns where the body starts. */
    public static int F(Parcel parcel, int id) {
        I(parcel, id, 0);
        return parcel.dataPosition();
    }

    /** Ends the object or field that F began at start by writing its size into its header. */
    public static void H(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void I(Parcel parcel, int id, int size) {
        parcel.writeInt(id);
        parcel.writeInt(size);
    }

    /** A null value writes no field. */
    public static void A(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = F(parcel, id);
            parcel.writeString(value);
            H(parcel, start);
        }
    }
}
