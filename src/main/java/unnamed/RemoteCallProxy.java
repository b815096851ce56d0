/*
 * Binder proxy for EventSink: onEvent writes the callback interface into a request parcel and
 * sends it as transaction code 1 through transactVoidUnchecked.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RemoteCallProxy extends BaseProxy implements EventSink {

    public RemoteCallProxy(IBinder iBinder, String descriptor, byte b) {
        super(iBinder, descriptor, b);
    }

    @Override
    public final void onEvent(ResultCallback2 callback) {
        final Parcel obtainQueryParcel = obtainQueryParcel();
        ParcelUtil.writeInterface(obtainQueryParcel, callback);
        transactVoidUnchecked(1, obtainQueryParcel);
    }
}
