/*
 * Binder proxy that asks a remote service to create a binder from the given wrapper, name and
 * interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RemoteBinderProxy extends BinderProxy {
    public RemoteBinderProxy(IBinder binder, String descriptor, byte mode) {
        super(binder, descriptor, mode);
    }

    public final IBinder createBinder(ObjectWrapper wrapper, String name, RemoteInterface remote) {
        Parcel data = obtainQueryParcel();
        ParcelUtil.writeStrongInterface(data, wrapper);
        data.writeString(name);
        ParcelUtil.writeStrongInterface(data, remote);
        data.writeInt(263305000);
        // Uses transaction code 1. The returned binder is read before the reply is recycled, and
        // the reply must not be touched afterwards.
        Parcel reply = transactWithReplyUnchecked(1, data);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder;
    }
}
