/*
 * Parcelable creator that rebuilds a VisionImageMetadataParcel from a safe-parcel stream. It reads
 * fields while the parcel position is below the bound from SafeParcelReader.E, passes that bound
 * to SafeParcelReader.t, and then builds the parcel from the collected values.
 */
package alrarix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.mlkit.vision.common.internal.VisionImageMetadataParcel;

public final class VisionImageMetadataCreator implements Parcelable.Creator<VisionImageMetadataParcel> {
    public VisionImageMetadataCreator() {
    }

    @Override
    public final VisionImageMetadataParcel createFromParcel(Parcel parcel) {
        // Fields absent from the parcel keep these zero defaults.
        int width = 0;
        long timestampMillis = 0L;
        int rotation = 0;
        int height = 0;
        int format = 0;

        int i = SafeParcelReader.E(parcel);
        while (parcel.dataPosition() < i) {
            int j = SafeParcelReader.y(parcel);
            // Fields are matched by the id from SafeParcelReader.u, not by their order: 1 width, 2
            // height, 3 rotation, 4 timestampMillis (read with B, the others with A), 5 format;
            // other ids go to D.
            switch (SafeParcelReader.u(j)) {
                case 1:
                    width = SafeParcelReader.A(parcel, j);
                    break;
                case 2:
                    height = SafeParcelReader.A(parcel, j);
                    break;
                case 3:
                    rotation = SafeParcelReader.A(parcel, j);
                    break;
                case 4:
                    timestampMillis = SafeParcelReader.B(parcel, j);
                    break;
                case 5:
                    format = SafeParcelReader.A(parcel, j);
                    break;
                default:
                    SafeParcelReader.D(parcel, j);
                    break;
            }
        }
        SafeParcelReader.t(parcel, i);
        // The argument order matches the field ids 1 to 5.
        return new VisionImageMetadataParcel(width, height, rotation, timestampMillis, format);
    }

    @Override
    public final VisionImageMetadataParcel[] newArray(int i) {
        // Returns an array of nulls of the requested length.
        return new VisionImageMetadataParcel[i];
    }
}
