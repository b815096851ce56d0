/*
 * Holds a context, a clock holder and a deadline fixed at construction as elapsed-realtime plus
 * the given span, for example 5000 + 1000 = 6000.
 */
package unnamed;

import android.os.SystemClock;

public final class TimedResult {
    public final ExecutionContext source;
    public final long timestamp;
    public final ClockHolder mTimer;

    public TimedResult(ExecutionContext value, long sizeMillis, ClockHolder time) {
        source = value;
        mTimer = time;
        // deadline on the elapsed-realtime clock
        timestamp = SystemClock.elapsedRealtime() + sizeMillis;
    }
}
