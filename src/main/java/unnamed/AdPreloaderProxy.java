/*
 * Client-side Binder proxy for the interface descriptor given at construction. Each method starts
 * a parcel with obtainQueryParcel, writes its one argument and sends it as a transaction with its
 * own fixed code, expecting no reply value.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdPreloaderProxy extends BinderProxy implements AdPreloader{

    public AdPreloaderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdPreloader", (byte)3);
    }

    @Override
    public final void setPreloadCount(int i) {
        Parcel parcel = obtainQueryParcel();
        parcel.writeInt(i);
        transactVoidUnchecked(18, parcel);
    }

    @Override
    public final void setPreloadListener(PreloadListener preloadListener) {
        Parcel parcel = obtainQueryParcel();
        ParcelUtil.writeStrongInterface(parcel, preloadListener);
        transactVoidUnchecked(8, parcel);
    }
}
