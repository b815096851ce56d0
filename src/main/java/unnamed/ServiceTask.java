/*
 * Runnable whose variant byte selects between two connection tasks. Variant 0 passes the target to
 * the owner's process with argument 1. Any other variant closes the target if it is open and has
 * no active users while the owner is running, then always reschedules the next check using the
 * interval from the flag registry.
 */
package unnamed;

public final class ServiceTask implements Runnable {
    public final byte variant;
    public final ConnectionOwner owner;
    public final ConnectionTarget target;

    public ServiceTask(ConnectionOwner connectionOwner, ConnectionTarget connectionTarget, byte variant) {
        this.variant = variant;
        this.owner = connectionOwner;
        this.target = connectionTarget;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte variant = this.variant;
        ConnectionTarget connectionTarget = this.target;
        ConnectionOwner connectionOwner = this.owner;
        switch (variant) {
            case 0:
                connectionOwner.process(connectionTarget, 1);
                return;
            default:
                // The stopped check comes first, so a stopped owner never closes the target. The
                // reschedule below still runs in that case.
                if (!connectionOwner.stopped.get() && connectionTarget.getActiveCount() == 0 && connectionTarget.isOpen()) {
                    connectionTarget.close();
                }
                connectionOwner.scheduleCheck((Long) FlagRegistry.instance.values.get(FlagDefinitions.SCHEDULE_INTERVAL));
                return;
        }
    }
}
