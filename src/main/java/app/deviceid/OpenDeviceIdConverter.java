/*
 * Adapts a bound identifier service. toProxy wraps the raw IBinder in the AIDL interface.
 * convertToPair sends two raw binder transactions on the proxy's remote object, first for the
 * identifier string and then for an int flag, and returns both as a Pair.
 */
package app.deviceid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import aidl.OpenDeviceIdentifierService;
import helper.ServiceBinder;

public class OpenDeviceIdConverter implements ServiceBinder.Converter<OpenDeviceIdentifierService, Pair<String, Boolean>> {

    @Override
    public OpenDeviceIdentifierService toProxy(IBinder binder) {
        return OpenDeviceIdentifierService.Stub.asInterface(binder);
    }

    @Override
    public Pair<String, Boolean> convertToPair(OpenDeviceIdentifierService service) throws RemoteException {
        // A null service yields a null Pair, and no transaction is sent.
        if (service == null) {
            return null;
        }
        OpenDeviceIdentifierService.Stub.Proxy proxy = (OpenDeviceIdentifierService.Stub.Proxy) service;

        // Transaction 1 returns the identifier string
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String identifier;
        // The interface token is written before transact. readException rethrows any exception the
        // service reported before the reply is read. The finally block recycles both parcels even
        // when transact or readException throws.
        try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            proxy.mRemote.transact(1, data, reply, 0);
            reply.readException();
            identifier = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }

        // Transaction 2 returns a flag as an int
        Parcel flagData = Parcel.obtain();
        Parcel flagReply = Parcel.obtain();
        boolean flag;
        try {
            flagData.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            proxy.mRemote.transact(2, flagData, flagReply, 0);
            flagReply.readException();
            // Any nonzero int reads as true and zero reads as false.
            flag = flagReply.readInt() != 0;
        } finally {
            flagReply.recycle();
            flagData.recycle();
        }
        return new Pair<>(identifier, flag);
    }

    public OpenDeviceIdConverter(OpenDeviceIdProvider provider) {}
}
