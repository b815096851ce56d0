/*
 * Zero-argument action behind the picker's select button: it unpacks the ARGB int from the Compose
 * colour, passes it to onColorSelected, then calls onDismiss.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The colour picker's select button: hands the shown colour (as an ARGB Integer) to the picker's
 * result callback, then closes the picker.
 */
public final class ColorStateLambda implements Function0 {
    public final Function1 onColorSelected;
    public final long color;
    public final Function0 onDismiss;

    public ColorStateLambda(Function1 onColorSelected, long color, Function0 onDismiss) {
        this.onColorSelected = onColorSelected;
        this.color = color;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        // A Compose sRGB colour keeps its ARGB int in the high 32 bits.
        int argb = (int) (this.color >>> 32);
        this.onColorSelected.invoke(Integer.valueOf(argb));
        // Dismiss runs after the callback, so the colour is handed over before the picker closes.
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
