/*
 * View layout listener that ignores the old and new bounds and simply re-runs a stored block each
 * time it is called. The kind byte is kept but not read.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Runs a block again whenever the view is laid out anew.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final byte kind;
    public final Function0 block;

    public LayoutChangeListener(Function0 block, byte kind) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
            int oldBottom) {
        this.block.invoke();
    }
}
