// Stand-in for WorkManager's Logger as the recovered sources call it.
package unnamed;

public final class WorkLog {
    private static final WorkLog INSTANCE = new WorkLog();

    public static WorkLog get() {
        return INSTANCE;
    }

    /** Debug lines are not kept. */
    public void debug() {
    }
}
