/*
 * Hides a view once its fade-out ends.
 */
package unnamed;

import android.view.View;

/**
 * End action of a fade-out: the faded view is taken out of the layout.
 */
public final class ViewFadeAction implements Runnable {
    public final byte kind;
    public final View view;

    public ViewFadeAction(View view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        // GONE, unlike INVISIBLE, also frees the view's space in the layout.
        this.view.setVisibility(View.GONE);
    }
}
