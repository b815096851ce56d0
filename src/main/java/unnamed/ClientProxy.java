/*
 * Binder proxy whose notifyClient packs a callback interface and a string into a query parcel and
 * passes it to transactVoidUnchecked with transaction code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ClientProxy extends BinderProxy implements NotifyingClient {
    public ClientProxy(IBinder iBinder, String descriptor, byte kind) {
        super(iBinder, descriptor, kind);
    }

    @Override // unnamed.NotifyingClient
    public final void notifyClient(RemoteCallback callback, String str) {
        Parcel obtainQueryParcel = obtainQueryParcel();
        // The write order is the wire format, so the receiving side must read the callback first
        // and then the string.
        ParcelUtil.writeInterface(obtainQueryParcel, callback);
        obtainQueryParcel.writeString(str);
        transactVoidUnchecked(1, obtainQueryParcel);
    }
}
