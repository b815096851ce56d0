/*
 * Binder proxy whose onEvent writes the payload into a parcel from obtainQueryParcel and sends it
 * as transaction code 1 through transactVoidUnchecked.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RemoteCallbackProxy extends RemoteProxyBase implements RemoteResultCallback {
    @Override
    public final void onEvent(EventPayload eventPayload) {
        Parcel obtainQueryParcel = obtainQueryParcel();
        ParcelUtil.writeTo(obtainQueryParcel, eventPayload);
        transactVoidUnchecked(1, obtainQueryParcel);
    }

    public RemoteCallbackProxy(IBinder binder, String descriptor, byte b) {
        super(binder, descriptor, b);
    }
}
