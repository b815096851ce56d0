/*
 * Holds one listener, null until it is set, and assigns it under the lock object.
 */
package unnamed;

public final class LockedListenerHolder {
    public HeldListener listener = null;
    public final Object lock = new Object();

    public final void setListener(HeldListener heldListener) {
        synchronized (this.lock) {
            this.listener = heldListener;
        }
    }
}
