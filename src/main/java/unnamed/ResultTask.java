/*
 * Packs a deferred BillingManager step into one Function0 whose meaning depends on kind. first and
 * second are untyped, so each branch casts them to the types its kind implies, and a mismatch
 * fails with ClassCastException only when the task is invoked.
 */
package unnamed;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * BillingManager work run on the main thread: 3 = show the message (second) as a toast,
 * 4 = query the product details again for the callback (second) once connected,
 * 5 = hand the formatted price (second, may be null) to the callback (first).
 */
public final class ResultTask implements Function0 {
    public final byte kind;
    public final Object first;
    public final Object second;

    public ResultTask(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 3: {
                BillingManager manager = (BillingManager) first;
                Toast.makeText(manager.context, (String) second, Toast.LENGTH_SHORT).show();
                break;
            }
            // Kind 4 repeats the product-details query with the same callback.
            case 4:
                ((BillingManager) first).queryProductDetails((Function0) second);
                break;
            // Every kind other than 3 and 4 is treated as the price hand-off, and second is passed
            // on even when it is null.
            default:
                ((Function1) first).invoke(second);
                break;
        }
        return Unit.INSTANCE;
    }
}
