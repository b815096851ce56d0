/*
 * One-shot gate that threads wait on until open() is called. Nothing shown resets the flag, so
 * once opened the gate stays open. All waiting and notifying synchronize on the instance itself.
 */
package unnamed;

import android.os.SystemClock;

public final class ConditionVariable {
    public boolean opened;

    /**
     * Returns true only for the call that actually opens the gate; later calls return false and
     * wake nobody.
     */
    public final boolean open() {
        synchronized (this) {
            if (this.opened) {
                return false;
            }
            this.opened = true;
            notifyAll();
            return true;
        }
    }

    /**
     * An interrupt does not end the wait; the thread's interrupt status is restored after the gate
     * opens.
     */
    public final synchronized void block() {
        boolean interrupted = false;
        while (!this.opened) {
            try {
                wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * A timeout of zero or less just reads the flag. Otherwise this waits until a deadline on the
     * elapsed-realtime clock, recomputing the remaining time after each wakeup, and returns
     * whether the gate opened.
     */
    public final synchronized boolean blockFor(long timeoutMs) {
        boolean interrupted;
        if (timeoutMs <= 0) {
            return this.opened;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long endTime = timeoutMs + elapsedRealtime;
        // On overflow of the deadline, wait without a timeout
        if (endTime < elapsedRealtime) {
            block();
        } else {
            interrupted = false;
            while (!this.opened && elapsedRealtime < endTime) {
                try {
                    wait(endTime - elapsedRealtime);
                } catch (InterruptedException e) {
                    interrupted = true;
                }
                elapsedRealtime = SystemClock.elapsedRealtime();
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
        return this.opened;
    }
}
