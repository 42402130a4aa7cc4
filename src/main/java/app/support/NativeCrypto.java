package app.support;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Encodings that data formats and the carrier page ask for.
 */
public class NativeCrypto {

    private NativeCrypto() {
    }

    /**
     * The carrier order page takes its parameters Base64-encoded (URL-safe).
     */
    public static String encrypt(String data) {
        return data == null ? "" : Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /**
     * Text kept in Base64, such as the OAID SDK's certificate.
     */
    public static String decode(String base64) {
        return base64 == null ? "" : new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /**
     * MD5 of the bytes as 32 lower-case hex digits, e.g. a downloaded file's checksum.
     */
    public static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
