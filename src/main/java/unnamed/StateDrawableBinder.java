/*
 * Links a drawable to a change source. The constructor creates the source from the item provider's
 * factory, registers it and subscribes itself, after which each invalidation redraws the drawable;
 * item-change callbacks are ignored.
 */
package unnamed;

import java.util.List;

public final class StateDrawableBinder implements ItemsListener, InvalidationListener {
    public StateListener listener;
    public final BoundDrawable owner;
    public final ChangeSource changeSource;

    // remainder that takes the sign of the modulus
    public static int floorMod(int value, int modulus) {
        boolean signsDiffer;
        int remainder = value % modulus;
        signsDiffer = (value ^ modulus) < 0;
        // For example, value -7 with modulus 3 gives remainder -1, and since the signs differ 3 is
        // added, giving 2; 7 and 3 return 1 unchanged. A modulus of 0 throws ArithmeticException.
        if (!signsDiffer || remainder == 0) {
            modulus = 0;
        }
        return remainder + modulus;
    }

    public StateDrawableBinder(BoundDrawable drawable, ChangeRegistry registry, ItemProvider itemProvider) {
        this.owner = drawable;
        this.changeSource = itemProvider.factory.newChangeSource();
        registry.register(this.changeSource);
        this.changeSource.addListener(this);
    }

    @Override // unnamed.ItemsListener
    public final void onItemsChanged(List list, List list2) {
    }

    @Override // unnamed.InvalidationListener
    public final void onInvalidated() {
        this.owner.invalidateSelf();
    }
}
