package app.crypto;

/**
 * A packed message's bytes, and whether its content is compressed.
 */
public class Packet {
    private final boolean compressed;
    private final byte[] data;

    public Packet(boolean compressed, byte[] data) {
        this.compressed = compressed;
        this.data = data;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public byte[] getData() {
        return data;
    }
}
