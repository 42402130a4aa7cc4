package aidl;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The device maker's identifier service (an AIDL interface of that service): the client side
 * only, a proxy over the service's binder.
 */
public interface OpenDeviceIdentifierService extends IInterface {
    String DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";

    abstract class Stub {
        public static OpenDeviceIdentifierService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof OpenDeviceIdentifierService ? (OpenDeviceIdentifierService) local : new Proxy(binder);
        }

        public static class Proxy implements OpenDeviceIdentifierService {
            public final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
