/*
 * Adapts the caller's onDone to a Function0 that returns Unit; onDone must be non-null, since it
 * is invoked without a check.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Continues after an interstitial attempt by running the caller's onDone. */
public final class ShowAction implements Function0 {
    public final byte kind;
    public final Function0 onDone;

    public ShowAction(Function0 onDone, byte kind) {
        this.kind = kind;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        onDone.invoke();
        return Unit.INSTANCE;
    }
}
