// Stand-in for kotlinx.coroutines' ThreadState (runInterruptible) as the recovered sources call it:
// state 0 working, 1 finished, 2 interrupting, 3 interrupted; invoked when the job is cancelled.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

public final class InterruptGuard implements Function1 {
    public static final long STATE_OFFSET;

    static {
        try {
            STATE_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(InterruptGuard.class.getDeclaredField("state"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public volatile int state;
    public final Thread targetThread = Thread.currentThread();
    /**
     * Set by the caller; kotlinx's ThreadState sets it itself in setup, by registering with the
     * job.
     */
    public DisposableHandle handle;

    public static void failOnState(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }

    /** The block finished: a later cancellation must not interrupt the thread any more. */
    public void clear() {
        while (true) {
            int current = this.state;
            if (current == 0) {
                if (UnsafeHolder.UNSAFE.compareAndSwapInt(this, STATE_OFFSET, 0, 1)) {
                    if (this.handle != null) {
                        this.handle.dispose();
                    }
                    return;
                }
            } else if (current == 3) {
                Thread.interrupted();
                return;
            } else if (current != 2) {
                failOnState(current);
            }
        }
    }

    @Override
    public Object invoke(Object cause) {
        if (UnsafeHolder.UNSAFE.compareAndSwapInt(this, STATE_OFFSET, 0, 2)) {
            this.targetThread.interrupt();
            this.state = 3;
        }
        return Unit.INSTANCE;
    }
}
