/*
 * Sends a getService call to a remote service broker over Binder: the interface token, callback
 * binder and request go into one Parcel, the call runs synchronously, and an exception reported by
 * the remote side is rethrown here.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class GmsServiceBrokerProxy implements IInterface {
   public final IBinder remote;

   public GmsServiceBrokerProxy(IBinder remote) {
      this.remote = remote;
   }

   
   
   @Override
   public final IBinder asBinder() {
      return this.remote;
   }

   public final void getService(ServiceCallbacks callbacks, ServiceRequest request) {
      try {
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();
         try {
            data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
            data.writeStrongBinder(callbacks);
            data.writeInt(1);
            ParcelWriter.write(request, data, 0);
            // Flags 0 make transact wait for the reply; readException then rethrows any exception
            // written into that reply.
            this.remote.transact(46, data, reply, 0);
            reply.readException();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions such as RemoteException without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
