/*
 * Client-side binder proxy for a remote process. Every call follows one order: obtain request and
 * reply parcels, write the interface token and any arguments, transact with a fixed code, let
 * readException rethrow a remote failure, read the result, then recycle both parcels. The binder
 * field must be set before any call, and each code and argument order must match what the remote
 * side reads.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public final class RemoteProcessProxy implements RemoteProcess {
    /**
     * Set by whoever creates the proxy; while it is null, each transacting method throws
     * NullPointerException.
     */
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final ParcelFileDescriptor getErrorStream() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("moe.shizuku.server.IRemoteProcess");
            // Code 3 asks for the error stream; the call is synchronous, so it blocks until the
            // remote side replies.
            if (!this.binder.transact(3, data, reply, 0)) {
                int i = RemoteConstants.transactionStatus;
            }
            reply.readException();
            // A zero int marks a null descriptor; otherwise a descriptor follows in the reply.
            if (reply.readInt() == 0) {
                return null;
            }
            return ParcelFileDescriptor.CREATOR.createFromParcel(reply);
        } finally {
            // Runs on success and failure alike, returning both parcels to the pool.
            reply.recycle();
            data.recycle();
        }
    }

    public final ParcelFileDescriptor getInputStream() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("moe.shizuku.server.IRemoteProcess");
            // Code 1 returns the input stream descriptor.
            if (!this.binder.transact(1, data, reply, 0)) {
                int i = RemoteConstants.transactionStatus;
            }
            reply.readException();
            if (reply.readInt() == 0) {
                return null;
            }
            return ParcelFileDescriptor.CREATOR.createFromParcel(reply);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final int getPid() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("moe.shizuku.server.IRemoteProcess");
            // Code 5; the pid comes back as a plain int with no presence flag.
            if (!this.binder.transact(5, data, reply, 0)) {
                int i = RemoteConstants.transactionStatus;
            }
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final ParcelFileDescriptor getOutputStream() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("moe.shizuku.server.IRemoteProcess");
            // Code 2 returns the output stream descriptor with the same null flag as the error
            // stream.
            if (!this.binder.transact(2, data, reply, 0)) {
                int i = RemoteConstants.transactionStatus;
            }
            reply.readException();
            if (reply.readInt() == 0) {
                return null;
            }
            return ParcelFileDescriptor.CREATOR.createFromParcel(reply);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean isAlive() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("moe.shizuku.server.IRemoteProcess");
            if (!this.binder.transact(7, data, reply, 0)) {
                int i = RemoteConstants.transactionStatus;
            }
            reply.readException();
            // Any non-zero int counts as alive.
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean requestPermission(long j, String str) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("moe.shizuku.server.IRemoteProcess");
            // The long is written before the string; the remote side must read them in that order.
            data.writeLong(j);
            data.writeString(str);
            if (!this.binder.transact(8, data, reply, 0)) {
                int i = RemoteConstants.transactionStatus;
            }
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final int waitFor() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("moe.shizuku.server.IRemoteProcess");
            // Code 4; because the call waits for the reply, the caller's thread is held until the
            // remote side answers with its int result.
            if (!this.binder.transact(4, data, reply, 0)) {
                int i = RemoteConstants.transactionStatus;
            }
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
