/*
 * A compute task with two modes chosen by the constructor. Mode 0 wraps a payload in an
 * already-completed future stamped with the current wall-clock time and the timeout, and reports
 * priority 4. Mode 1 runs another task, bounds its future by the timeout on the given scheduler,
 * and maps any failure through a fallback. It reports the wrapped task's priority.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimeoutFuture2 implements ComputeTask {
    /**
     * This is 0 when built from a clock holder and a payload, and 1 when wrapping another task; it
     * decides how source and payload are cast.
     */
    public final byte kind;
    public final Object source;
    public final long timeoutMillis;
    public final Object payload;

    public TimeoutFuture2(ClockHolder source, Payload payload, long timeoutMillis) {
        this.kind = 0;
        this.source = source;
        this.payload = payload;
        this.timeoutMillis = timeoutMillis;
    }

    public TimeoutFuture2(ComputeTask source, long timeoutMillis, ScheduledExecutorService payload) {
        this.kind = 1;
        this.source = source;
        this.timeoutMillis = timeoutMillis;
        this.payload = payload;
    }

    @Override
    public int getPriority() {
        switch (kind) {
            case 0:
                return 4;
            default:
                return ((ComputeTask) source).getPriority();
        }
    }

    @Override
    public ExecutionContext compute() {
        switch (kind) {
            case 0: {
                return FutureUtils.immediateFuture(new TimedPayload((Payload) payload, System.currentTimeMillis(), timeoutMillis));
            }
            default: {
                ExecutionContext originalFuture = ((ComputeTask) source).compute();
                long timeout = timeoutMillis;
                TimeUnit unit;
                // a remote flag switches the timeout unit to microseconds
                boolean useMicros = ((Boolean) RemoteConfig.instance.values.get(Flags.MICROSECOND_TIMEOUT)).booleanValue();
                if (useMicros) {
                    unit = TimeUnit.MICROSECONDS;
                } else {
                    unit = TimeUnit.MILLISECONDS;
                }
                // bound the original future by the timeout when one is set
                ExecutionContext timeoutFuture = timeout > 0 ?
                        FutureUtils.withTimeout(originalFuture, timeout, unit, (ScheduledExecutorService) payload)
                        : originalFuture;
                // any failure, a timeout included, goes to the fallback
                return FutureUtils.catching(timeoutFuture, Throwable.class, new FallbackMapper(this, (byte) 8), SharedExecutors.DIRECT);
            }
        }
    }

}
