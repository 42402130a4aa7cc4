package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

/**
 * Stand-in for the play services' field reader of parcels (not served on Maven Central). A
 * record is an int header (size in the high 16 bits, id in the low 16) and its fields, each an
 * int header of the same shape followed by size bytes.
 */
public final class SafeParcelReader {
    private SafeParcelReader() {
    }

    /** Reads the record's header and returns where the record ends. */
    public static int E(Parcel parcel) {
        int header = y(parcel);
        return parcel.dataPosition() + size(header);
    }

    /** Reads a field's header. */
    public static int y(Parcel parcel) {
        return parcel.readInt();
    }

    /** The field id of a header. */
    public static int u(int header) {
        return header & 0xFFFF;
    }

    public static int A(Parcel parcel, int header) {
        return parcel.readInt();
    }

    public static long B(Parcel parcel, int header) {
        return parcel.readLong();
    }

    /** Skips a field that the reader doesn't know. */
    public static void D(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + size(header));
    }

    /** Checks that the record was read to its end. */
    public static void t(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }

    private static int size(int header) {
        return header >>> 16;
    }
}
