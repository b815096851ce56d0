/*
 * A plain WeakReference subclass, and holding it does not stop the referent from being garbage
 * collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakObjectRef extends WeakReference {
    public WeakObjectRef(Object obj) {
        super(obj);
    }
}
