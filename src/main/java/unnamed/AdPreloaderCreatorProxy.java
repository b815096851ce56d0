/*
 * Wraps an IBinder as a client proxy for the ads IAdPreloaderCreator binder interface, passing
 * variant tag 3 to the shared proxy base.
 */
package unnamed;

import android.os.IBinder;

public final class AdPreloaderCreatorProxy extends BinderProxy {
    public AdPreloaderCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdPreloaderCreator", (byte) 3);
    }
}
