/*
 * Record of a runnable, its delay in milliseconds and its owning scheduler. The ScheduledFuture
 * field is assigned separately once the task has been scheduled.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledTask {
    public final Runnable task;
    public final long delayMillis;
    public final TaskScheduler owner;
    public ScheduledFuture future;

    public ScheduledTask(TaskScheduler ownerVal, Runnable taskVal, long delayVal) {
        this.owner = ownerVal;
        this.task = taskVal;
        this.delayMillis = delayVal;
    }
}
