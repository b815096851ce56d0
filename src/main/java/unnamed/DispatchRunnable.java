/*
 * Runs one action picked by the type byte against the listener of the owner's target, cast to
 * TaskTarget. Type 0 disposes the listener, type 1 starts it, and any other value only checks that
 * the listener is non-null.
 */
package unnamed;

import java.util.Objects;

public final class DispatchRunnable implements Runnable {
    public final byte type;
    public final TaskOwner owner;

    public DispatchRunnable(final TaskOwner owner, @SuppressWarnings("unused") TaskContext ctx) {
        // Type 2 falls to the default branch, so run only null-checks the listener.
        this.type = 2;
        this.owner = owner;
    }

    public DispatchRunnable(final TaskOwner dispatcher, final byte type) {
        this.type = type;
        this.owner = dispatcher;
    }

    @Override
    public void run() {
        switch(type) {
            case (byte)(4-4) :
                ((TaskTarget) owner.target).listener.dispose();
                break;
            case (byte)(3-2) :
                ((TaskTarget) owner.target).listener.start();
                break;
            default :
                Objects.requireNonNull(((TaskTarget) owner.target).listener);
                break;
        }
    }
}
