package codec;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import util.ErrorReporter;

/**
 * RSA (PKCS#1) of a packet's content key with the receiver's public key (Base64 X.509); null when
 * there is no key or it fails.
 */
public class KeyCipher {
    public static byte[] encrypt(String content, String publicKey) {
        if (publicKey == null) {
            return null;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(content.getBytes());
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }
    }
}
