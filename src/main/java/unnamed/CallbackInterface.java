/*
 * Binder interface type that extends IInterface and adds no methods of its own.
 */
package unnamed;

import android.os.IInterface;

public interface CallbackInterface extends IInterface {
}
