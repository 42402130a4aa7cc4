/*
 * Checks DeviceIdServiceStub.asInterface both ways. A plain binder gets a proxy whose getDeviceId
 * sends transaction 1 and reads the reply. A binder with a local interface attached under the
 * descriptor is handed back unchanged.
 */
package deviceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdServiceTest {

    private static final String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";

    /** The other side of the Samsung id service: answers transaction 1 with the id. */
    private static final class RemoteSide extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws unless the proxy wrote the interface token first, so the call checks that
            // too.
            data.enforceInterface(DESCRIPTOR);
            reply.writeNoException();
            // Any code but 1 reads back null, so a proxy that uses another code fails the
            // assertion.
            reply.writeString(code == 1 ? "device-42" : null);
            return true;
        }
    }

    @Test
    public void proxyReadsTheIdThroughTheBinder() throws Exception {
        DeviceIdService service = DeviceIdService.DeviceIdServiceStub.asInterface(new RemoteSide());
        assertEquals("device-42", service.getDeviceId());
    }

    @Test
    public void localServiceIsReturnedAsItself() {
        DeviceIdService.DeviceIdServiceStub local = new DeviceIdService.DeviceIdServiceStub() {
            { attachInterface(this, DESCRIPTOR); }
            @Override
            public String getDeviceId() {
                return "local";
            }
            @Override
            public android.os.IBinder asBinder() {
                return this;
            }
        };
        assertSame(local, DeviceIdService.DeviceIdServiceStub.asInterface(local));
    }
}
