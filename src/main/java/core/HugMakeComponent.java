package core;

/**
 * The payment server's RSA public key (Base64) for encrypted packets. That server isn't part of
 * this project, so no key is set and encrypted packing gives no packet data.
 */
public final class HugMakeComponent {
    public static final String publicKey = null;
}
