/*
 * Checks PayloadCodec's framing and round trip. Each chunk is prefixed by its length as five
 * decimal digits. A chunk too long for five digits, or a call with no chunks, gives null. A
 * message packed with compression unpacks to the same header and content.
 */
package app.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayloadCodecTest {

    @Test
    public void chunksCarryFiveDigitLengths() {
        // "ab" becomes 00002ab, and the empty chunk becomes a bare 00000 with no body.
        assertEquals("00002ab00000", new String(PayloadCodec.packChunks("ab".getBytes(), new byte[0])));
        assertNull(PayloadCodec.packChunks());
    }

    @Test
    public void chunkTooLongForFiveDigitsIsRefused() {
        // 99999 is the largest length five digits can hold, giving the data plus 5 header bytes;
        // 100000 needs six digits.
        assertEquals(99999 + 5, PayloadCodec.packChunks(new byte[99999]).length);
        assertNull(PayloadCodec.packChunks(new byte[100000]));
    }

    @Test
    public void compressedPacketUnpacksToTheSameMessage() {
        PayloadCodec codec = new PayloadCodec(false);
        Packet packet = codec.pack(new Message("{\"v\":1}", "hello hello hello"), true, null);
        assertTrue(packet.isCompressed());
        Message back = codec.unpack(packet, null);
        assertEquals("{\"v\":1}", back.getHeader());
        assertEquals("hello hello hello", back.getContent());
        // A null message packs to null.
        assertNull(codec.pack(null, true, null));
    }
}
