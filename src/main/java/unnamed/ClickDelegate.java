/*
 * Lets one listener class forward taps. Kind 6 treats target as a Function0 and invokes it. Every
 * other kind casts target to a View and calls performClick, which runs that view's own listener
 * along with its click feedback.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Kind 6 runs a block on a tap (the back button). Kind 7 passes the tap on to a settings row, so
 * the PRO badge opens the same premium gate as the row.
 */
public final class ClickDelegate implements View.OnClickListener {
    public final byte kind;
    public final Object target;

    public ClickDelegate(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 6) {
            ((Function0) this.target).invoke();
            return;
        }
        ((View) this.target).performClick();
    }
}
