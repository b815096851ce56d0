// Stand-in for the holder of androidx.lifecycle.Lifecycle's internalScopeRef as the recovered sources call it.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicHolder {
    public AtomicReference ref;
}
