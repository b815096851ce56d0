/*
 * Client-side binder stub. Each method takes a parcel from obtainQueryParcel, writes its arguments
 * and sends it with a fixed transaction code: 2 for removeEvent and 3 for sendEvent.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class EventServiceProxy extends BinderProxy implements EventService {
    public EventServiceProxy(IBinder iBinder, String descriptor, byte b) {
        super(iBinder, descriptor, b);
    }

    @Override
    public final void removeEvent(String str) {
        Parcel obtainQueryParcel = obtainQueryParcel();
        obtainQueryParcel.writeString(str);
        transactVoidUnchecked(2, obtainQueryParcel);
    }

    @Override
    public final void sendEvent(String str, Bundle bundle, String str2) {
        Parcel obtainQueryParcel = obtainQueryParcel();
        // The write order is str, str2 and then the bundle, which differs from the parameter
        // order. The receiving side must read in this same order.
        obtainQueryParcel.writeString(str);
        obtainQueryParcel.writeString(str2);
        ParcelUtil.writeParcelable(obtainQueryParcel, bundle);
        transactVoidUnchecked(3, obtainQueryParcel);
    }
}
