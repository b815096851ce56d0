/*
 * A Runnable whose action is picked by a kind byte fixed at construction and that operates on a
 * ListPopupState owner. Kind 0 hides the list selection on the owner's drop-down list and requests
 * a new layout. Any other kind acts only when the list is attached and has more items than child
 * views. Then, if the child count is at most owner.u, it sets input method mode 2 on owner.H and
 * calls owner.c().
 */
package unnamed;

import android.view.View;

public final class DelayedTask implements Runnable {
    public final byte kind;
    public final ListPopupState owner;

    public DelayedTask(ListPopupState owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        ListPopupState owner = this.owner;
        switch (kind) {
            case 0:
                DropDownList list = owner.k;
                if (list != null) {
                    list.setListSelectionHidden(true);
                    list.requestLayout();
                    return;
                }
                return;
            default:
                View view = owner.k;
                // This returns early when the list is absent, is detached from a window, or
                // already has at least as many child views as items.
                if (view == null || !view.isAttachedToWindow() || owner.k.getCount() <= owner.k.getChildCount()) {
                    return;
                }
                int childCount = owner.k.getChildCount();
                int i = owner.u;
                if (childCount <= i) {
                    owner.H.setInputMethodMode(2);
                    owner.c();
                    return;
                }
                return;
        }
    }
}
