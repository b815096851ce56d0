/*
 * A client-side binder proxy. Each method writes its argument into a fresh request parcel and
 * sends it with transaction code 1, 2 or 3, and the remote side must map those codes to the same
 * methods.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ServiceProxy3 extends BinderProxy implements ServiceContract {

    public ServiceProxy3(IBinder binder, String descriptor, byte flags) {
        super(binder, descriptor, flags);
    }

    @Override
    public final void addListener(ServiceListener listener) {
        Parcel p = this.obtainQueryParcel();
        ParcelUtil.writeStrongBinder(p, listener);
        this.transactVoidUnchecked(1, p);
    }

    @Override
    public final void setMode(int mode) {
        Parcel p = this.obtainQueryParcel();
        p.writeInt(mode);
        this.transactVoidUnchecked(2, p);
    }

    @Override
    public final void sendEvent(ResultCallback2 event) {
        Parcel p = this.obtainQueryParcel();
        ParcelUtil.writeParcelable(p, event);
        this.transactVoidUnchecked(3, p);
    }
}
