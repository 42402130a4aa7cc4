package codec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import util.ErrorReporter;

/**
 * Triple DES (CBC, PKCS5 padding) of a packet's content with a 24-character key and an
 * 8-character IV; null when it fails.
 */
public class CryptoUtil {
    public static byte[] encrypt(String key, byte[] data, String iv) {
        return run(Cipher.ENCRYPT_MODE, key, data, iv);
    }

    public static byte[] decrypt(String key, byte[] data, String iv) {
        return run(Cipher.DECRYPT_MODE, key, data, iv);
    }

    private static byte[] run(int mode, String key, byte[] data, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getBytes(), "DESede"), new IvParameterSpec(iv.getBytes()));
            return cipher.doFinal(data);
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }
    }
}
