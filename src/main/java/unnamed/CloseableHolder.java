/*
 * Keeps AutoCloseable objects in an na3 store, either keyed in its map b or unkeyed in its list c,
 * with both guarded by a lock on its field a. The clear method sets the store's flag d once,
 * passes every stored object to na3.a, and empties the unkeyed list, then calls the onCleared
 * hook. Once d is set, each added object is passed straight to na3.a instead of being stored.
 */
package unnamed;

import java.io.Closeable;
import java.util.Iterator;

public abstract class CloseableHolder {
    private final na3 impl = new na3();

    public void onCleared() {
    }

    /**
     * The d check lets the release step run at most once, while onCleared runs on every call,
     * repeat calls included. The keyed map is not emptied, so getCloseable still returns its
     * entries after clearing.
     */
    public final void clear$lifecycle_viewmodel() {
        na3 impl = this.impl;
        if (impl != null && !impl.d) {
            impl.d = true;
            synchronized (impl.a) {
                Iterator it = impl.b.values().iterator();
                while (it.hasNext()) {
                    na3.a((AutoCloseable) it.next());
                }
                Iterator it2 = impl.c.iterator();
                while (it2.hasNext()) {
                    na3.a((AutoCloseable) it2.next());
                }
                impl.c.clear();
            }
        }
        onCleared();
    }

    public final <T extends AutoCloseable> T getCloseable(String key) {
        // Throws NullPointerException on a null key before any lookup.
        key.getClass();
        na3 impl = this.impl;
        if (impl != null) {
            T closeable;
            synchronized (impl.a) {
                closeable = (T) impl.b.get(key);
            }
            return closeable;
        }
        return null;
    }

    public final void addCloseable(String key, AutoCloseable closeable) {
        AutoCloseable previous;
        key.getClass();
        closeable.getClass();
        na3 impl = this.impl;
        if (impl != null) {
            if (impl.d) {
                na3.a(closeable);
                return;
            }
            synchronized (impl.a) {
                // When a key is replaced, the previous object is passed to na3.a outside the lock.
                // For a new key, previous is null and that null is what gets passed.
                previous = (AutoCloseable) impl.b.put(key, closeable);
            }
            na3.a(previous);
        }
    }

    /**
     * Unkeyed objects are only appended, so adding the same object twice stores it twice.
     */
    public void addCloseable(AutoCloseable closeable) {
        closeable.getClass();
        na3 impl = this.impl;
        if (impl != null) {
            if (impl.d) {
                na3.a(closeable);
                return;
            }
            synchronized (impl.a) {
                impl.c.add(closeable);
            }
        }
    }

    @RuntimeOnly
    public void addCloseable(Closeable closeable) {
        closeable.getClass();
        na3 impl = this.impl;
        if (impl != null) {
            if (impl.d) {
                na3.a(closeable);
                return;
            }
            synchronized (impl.a) {
                impl.c.add(closeable);
            }
        }
    }
}
