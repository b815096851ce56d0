// Stand-in for a one-shot ready signal (ConditionVariable) as the recovered sources call it.
package unnamed;

import android.os.ConditionVariable;

public final class ReadySignal {
    private final ConditionVariable condition = new ConditionVariable();

    public void open() {
        this.condition.open();
    }
}
