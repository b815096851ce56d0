/*
 * Delivers one purchase result to every listener in list order when invoked.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Hands the purchase answer (true: an unlock is owned) to each listener. */
public final class NotifyTask implements Function0 {
    public final byte kind;
    public final List listeners;
    public final boolean owned;

    public NotifyTask(List listeners, boolean owned, byte kind) {
        this.kind = kind;
        this.listeners = listeners;
        this.owned = owned;
    }

    @Override
    public final Object invoke() {
        // Each element must be a Function1; an exception from one listener stops delivery to the
        // rest.
        for (Object listener : listeners) {
            ((Function1) listener).invoke(Boolean.valueOf(owned));
        }
        return Unit.INSTANCE;
    }
}
