/*
 * Passes the binder, interface descriptor and a kind byte straight to oh3, and marks the result as
 * an IInterface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ServiceBinder extends oh3 implements IInterface {
    public ServiceBinder(IBinder binder, String descriptor, byte kind) {
        super(binder, descriptor, kind);
    }
}
