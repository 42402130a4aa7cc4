/*
 * Feeds OpenDeviceIdConverter a local Binder that answers like the identifier service. The proxy's
 * parcels therefore pass through real transact calls, and the converter's pair of id and flag can
 * be checked.
 */
package app.deviceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;
import android.util.Pair;

import aidl.OpenDeviceIdentifierService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenDeviceIdConverterTest {

    /** The maker's identifier service: transaction 1 gives the OAID, 2 the limit-tracking flag. */
    private static final class RemoteSide extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Fails the transaction if the proxy wrote another interface token.
            data.enforceInterface(OpenDeviceIdentifierService.DESCRIPTOR);
            // The proxy reads the exception header before the value, so it has to be written
            // first.
            reply.writeNoException();
            if (code == 1) {
                reply.writeString("oaid-7");
            } else {
                // Any code other than 1 is answered with 1, which the converter reads as true.
                reply.writeInt(1);
            }
            return true;
        }
    }

    @Test
    public void readsTheIdAndTheFlagThroughTheBinder() throws Exception {
        OpenDeviceIdConverter converter = new OpenDeviceIdConverter(new OpenDeviceIdProvider());
        Pair<String, Boolean> result = converter.convertToPair(converter.toProxy(new RemoteSide()));
        assertEquals("oaid-7", result.first);
        assertTrue(result.second);
        // A null binder yields null rather than a pair.
        assertNull(converter.convertToPair(null));
    }
}
