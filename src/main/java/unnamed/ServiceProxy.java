/*
 * An is1 backed by a binder: asBinder returns mRemote, and defaultImpl is a static slot.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy implements is1 {
    public static is1 defaultImpl;
    public IBinder mRemote;

    @Override  // android.os.IInterface
    public IBinder asBinder() {
        return this.mRemote;
    }
}
