/*
 * Singleton that passes the content of an ee.a_2 to yc.b_2.t and estimates byte sizes. Both branch
 * on the int from image.f(), using the same codes as ImageBufferConverter.
 */
package alrarix;

import androidx.annotation.NonNull;

import com.google.mlkit.common.MlKitException;

import rc.i_2;

public class MlKitImageUtils {
    private static final rc.d_2 logger = new rc.d_2("MLKitImageUtils", "");
    private static MlKitImageUtils instance = new MlKitImageUtils();

    private MlKitImageUtils() {
    }

    @NonNull
    public static MlKitImageUtils getInstance() {
        return instance;
    }

    @NonNull
    public yc.a_2 toInputImage(@NonNull ee.a_2 image) throws MlKitException {
        switch (image.f()) {
            case -1:
                return yc.b_2.t(i_2.g(image.c()));
            case 17:
            case 842094169:
                return yc.b_2.t(i_2.g(image.d()));
            case 35:
                return yc.b_2.t(image.h());
            default:
                int format = image.f();
                String message = (new StringBuilder(37)).append("Unsupported image format: ").append(format).toString();
                // Other values raise MlKitException with code 3 and the value in the message.
                throw new MlKitException(message, 3);
        }
    }

    public int getFormat(@NonNull ee.a_2 image) {
        return image.f();
    }

    public int getByteSize(@NonNull ee.a_2 image) {
        if (image.f() == -1) {
            // For -1 this is the bitmap's allocation size rather than its pixel count.
            return i_2.g(image.c()).getAllocationByteCount();
        } else if (image.f() != 17 && image.f() != 842094169) {
            // For 35 the estimate is the first plane's limit times 3/2, so 1000 becomes 1500;
            // unlisted values report 0.
            return image.f() == 35 ? i_2.g(image.i())[0].getBuffer().limit() * 3 / 2 : 0;
        } else {
            return i_2.g(image.d()).limit();
        }
    }
}
