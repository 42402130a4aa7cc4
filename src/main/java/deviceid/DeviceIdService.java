/*
 * A Binder interface for asking a remote service for a device identifier. asInterface returns the
 * local object when the binder belongs to this process. Otherwise it wraps the binder in a proxy
 * that sends the request as a Parcel transaction and reads the reply string.
 */
package deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdService extends IInterface {
  String getDeviceId() throws RemoteException;

  abstract class DeviceIdServiceStub extends Binder implements DeviceIdService {

    public static DeviceIdService asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      // The descriptor must match the one the service side uses; the proxy writes the same token.
      IInterface iin = binder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
      if ((iin != null) && (iin instanceof DeviceIdService)) {
        return (DeviceIdService) iin;
      }
      return new DeviceIdServiceProxy(binder);
    }

    public static class DeviceIdServiceProxy implements DeviceIdService {

      public IBinder remote;

      public DeviceIdServiceProxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public String getDeviceId() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
          // Transaction code 1 selects getDeviceId, and flags 0 make this a blocking two-way call.
          remote.transact(1, _data, _reply, 0);
          // Rethrows any exception the service wrote to the reply before the result string is
          // read.
          _reply.readException();
          return _reply.readString();
        } finally {
          // Both Parcels are recycled even when the transaction or the read throws.
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }
    }
  }
}
