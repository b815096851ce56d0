/*
 * Marker binder interface that adds no methods beyond IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface NativeContentAdApi extends IInterface {}
