/*
 * Sends calls across a Binder. Each method gets a parcel from obtainQueryParcel, writes any
 * argument into it and transacts with its own code: 1 for stop and 2 for setCallback.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ServiceStub extends oh3 implements ServiceCallbacks {
    public ServiceStub(IBinder binder, String descriptor, byte flags) {
        super(binder, descriptor, flags);
    }

    @Override
    public final void stop() {
        Parcel _data = obtainQueryParcel();
        transactVoidUnchecked(1, _data);
    }

    @Override
    public final void setCallback(ResultCallback2 callback) {
        Parcel _data = obtainQueryParcel();
        ParcelUtil.write(_data, callback);
        transactVoidUnchecked(2, _data);
    }
}
