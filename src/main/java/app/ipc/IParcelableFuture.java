/*
 * Binder interface for a remote future that yields a NetworkResponse, with cancel, status queries
 * and a read that takes a timeout. The Stub side unpacks each call in onTransact after checking
 * the descriptor, runs the abstract method and writes the outcome. Codes 1 to 4 map to cancel,
 * isCancelled, isDone and getResponse.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import anetwork.channel.aidl.NetworkResponse;

public interface IParcelableFuture extends IInterface {
   boolean cancel(boolean mayInterrupt) throws RemoteException;

   boolean isCancelled() throws RemoteException;

   boolean isDone() throws RemoteException;

   NetworkResponse getResponse(long timeout) throws RemoteException;

   public abstract static class Stub extends Binder implements IParcelableFuture {
      public Stub() {
         this.attachInterface(this, "anetwork.channel.aidl.ParcelableFuture");
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch(code) {
         case 1:
            data.enforceInterface("anetwork.channel.aidl.ParcelableFuture");
            // The mayInterrupt flag arrives as an int, and any nonzero value means true.
            boolean cancel = this.cancel(0 != data.readInt());
            reply.writeNoException();
            // Booleans are sent back as 1 or 0 because the reply holds an int.
            reply.writeInt(cancel?1:0);
            return true;
         case 2:
            data.enforceInterface("anetwork.channel.aidl.ParcelableFuture");
            boolean cancelled = this.isCancelled();
            reply.writeNoException();
            reply.writeInt(cancelled?1:0);
            return true;
         case 3:
            data.enforceInterface("anetwork.channel.aidl.ParcelableFuture");
            boolean done = this.isDone();
            reply.writeNoException();
            reply.writeInt(done?1:0);
            return true;
         case 4:
            data.enforceInterface("anetwork.channel.aidl.ParcelableFuture");
            // The timeout is read as a long from the parcel and passed to getResponse unchanged.
            NetworkResponse response = this.getResponse(data.readLong());
            reply.writeNoException();
            if(response != null) {
               reply.writeInt(1);
               // The leading 1 tells the reader that a response follows; flag 1 is the
               // return-value write flag for writeToParcel.
               response.writeToParcel(reply, 1);
            } else {
               reply.writeInt(0);
            }

            return true;
         // interface descriptor query
         case 1598968902:
            reply.writeString("anetwork.channel.aidl.ParcelableFuture");
            return true;
         default:
            return super.onTransact(code, data, reply, flags);
         }
      }
   }
}
