package safeparcel;

import android.os.Parcel;

/**
 * Stand-in for the ad SDK's parcel writer. An object and each of its fields start with a header of
 * two ints, the id and the size of what follows; SafeParcelCreator reads them back.
 */
public final class SafeParcelWriter {
    /** Writes id's header with the size left open; returns where the body starts. */
    public static int beginHeader(Parcel parcel, int id) {
        writeHeader(parcel, id, 0);
        return parcel.dataPosition();
    }

    /** Ends the object or field that beginHeader began at start by writing its size into its header. */
    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        // This stub always writes two ints; the library packs a size below 65535 into the same int
        // as the id.
        parcel.writeInt(id);
        parcel.writeInt(size);
    }

    /** A null value writes no field. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginHeader(parcel, id);
            parcel.writeString(value);
            finishHeader(parcel, start);
        }
    }
}
