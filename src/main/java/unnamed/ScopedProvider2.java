/*
 * Wraps a provider so its value is computed once and then reused. get uses double-checked locking
 * on the volatile instance field. scope returns an existing ScopedProvider2 unchanged, so wrappers
 * are never nested.
 */
package unnamed;

public final class ScopedProvider2 implements ValueProvider {
    public static final Object UNINITIALIZED = new Object();
    public volatile ValueProvider factory;
    public volatile Object instance;

    public static ValueProvider scope(ValueProvider provider) {
        if (provider instanceof ScopedProvider2) {
            return provider;
        }
        ScopedProvider2 scopedProvider2 = new ScopedProvider2();
        scopedProvider2.instance = UNINITIALIZED;
        scopedProvider2.factory = provider;
        return scopedProvider2;
    }

    @Override // unnamed.ValueProvider
    public final Object get() {
        Object current = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (current == uninitialized) {
            synchronized (this) {
                current = this.instance;
                if (current == uninitialized) {
                    current = this.factory.get();
                    Object stored = this.instance;
                    // A recursive call on the same thread can store a value during factory.get. A
                    // different result then throws here, while an identical one is accepted.
                    if (stored != uninitialized && stored != current) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + stored + " & " + current + ". This is likely due to a circular dependency.");
                    }
                    this.instance = current;
                    // The factory is dropped once the value is stored, so it can be garbage
                    // collected.
                    this.factory = null;
                }
            }
        }
        return current;
    }
}
