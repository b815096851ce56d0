/*
 * Forwards on/off state changes to a listener on an executor, only while the DISPATCH_ENABLED flag
 * is set. Only real transitions are forwarded.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ChangeDispatcher implements StateChangeListener {

    public final ProtoRecord listener;
    public final Executor executor;
    public final AtomicReference lastValue = new AtomicReference();

    public ChangeDispatcher(ProtoRecord listener, Executor executor)
    {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final synchronized void onStateChanged(StateChange flag)
    {
        if (listener == null) {
            return;
        }
        if ((Boolean)FlagRegistry.INSTANCE.flags.get(FlagKeys.DISPATCH_ENABLED)) {
            if (flag.active) {
                // getAndSet stores the new value and returns the old one, so repeated equal states
                // are dropped. With an initial null, the sequence true, true, false dispatches 1,
                // then nothing, then 0.
                if (Boolean.TRUE.equals(lastValue.getAndSet(Boolean.TRUE)) == false) {
                    executor.execute(new DispatchTask(listener, (byte)1));
                }
            } else {
                if (Boolean.FALSE.equals(lastValue.getAndSet(Boolean.FALSE)) == false) {
                    executor.execute(new DispatchTask(listener, (byte)0));
                }
            }
        }
    }
}
