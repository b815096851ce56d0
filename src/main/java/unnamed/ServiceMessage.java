/*
 * Dispatches a posted runnable to its untyped target by kind; only kind 2, which casts the target
 * to UpdateCallback, is handled.
 */
package unnamed;

/**
 * Posted runnable; kind 2 runs MusicPlayerUiUpdater's track update (UpdateCallback) once the
 * album art had time to load.
 */
public final class ServiceMessage implements Runnable {
    public final Object target;
    public final byte kind;

    public ServiceMessage(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                ((UpdateCallback) target).invoke();
                return;
            default:
                // Any other kind throws when the message runs.
                throw new IllegalStateException("ServiceMessage kind " + kind);
        }
    }
}
