/*
 * Binder interface for reading a connection's result across processes: body stream, headers,
 * status code, description and statistics, plus cancel. Stub is the receiving side. Its onTransact
 * checks each incoming parcel against the interface descriptor, calls the matching abstract method
 * on this object, and writes a no-exception marker before the result. Codes 1 to 6 map to
 * getInputStream, getStatusCode, getDesc, getHeaders, getStatisticData and cancel, so a calling
 * proxy must use the same numbering and descriptor.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import anetwork.channel.aidl.c_2;
import anetwork.channel.statist.StatisticData;

import java.util.Map;

public interface IConnection extends IInterface {
   StatisticData getStatisticData() throws RemoteException;

   c_2 getInputStream() throws RemoteException;

   Map getHeaders() throws RemoteException;

   int getStatusCode() throws RemoteException;

   String getDesc() throws RemoteException;

   void cancel() throws RemoteException;

   public abstract static class Stub extends Binder implements IConnection {
      public Stub() {
         // Registers this object under the descriptor, so a same-process queryLocalInterface with
         // that descriptor returns this object instead of a proxy.
         this.attachInterface(this, "anetwork.channel.aidl.Connection");
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch(code) {
         case 1:
            data.enforceInterface("anetwork.channel.aidl.Connection");
            IInterface inputStream = this.getInputStream();
            reply.writeNoException();
            // The stream is sent as a binder reference rather than as data; a null stream is
            // written as a null binder, so the reader still finds a value in that slot.
            reply.writeStrongBinder(inputStream != null?inputStream.asBinder():null);
            return true;
         case 2:
            data.enforceInterface("anetwork.channel.aidl.Connection");
            int statusCode = this.getStatusCode();
            reply.writeNoException();
            reply.writeInt(statusCode);
            return true;
         case 3:
            data.enforceInterface("anetwork.channel.aidl.Connection");
            String desc = this.getDesc();
            reply.writeNoException();
            reply.writeString(desc);
            return true;
         case 4:
            data.enforceInterface("anetwork.channel.aidl.Connection");
            Map headers = this.getHeaders();
            reply.writeNoException();
            reply.writeMap(headers);
            return true;
         case 5:
            data.enforceInterface("anetwork.channel.aidl.Connection");
            StatisticData statisticData = this.getStatisticData();
            reply.writeNoException();
            // A 1 or 0 flag comes before the payload so the reader can tell a null result from
            // serialized statistics.
            if(statisticData != null) {
               reply.writeInt(1);
               reply.writeSerializable(statisticData);
            } else {
               reply.writeInt(0);
            }

            return true;
         case 6:
            data.enforceInterface("anetwork.channel.aidl.Connection");
            this.cancel();
            reply.writeNoException();
            return true;
         // interface descriptor query
         case 1598968902:
            reply.writeString("anetwork.channel.aidl.Connection");
            return true;
         default:
            // Codes not listed fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
         }
      }
   }
}
