// Stand-in for the listener of DefaultItemAnimator's change animations as the recovered sources call it.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ChangeAnimationListener extends AnimatorListenerAdapter {
    public final byte kind;
    public final ItemChangeAnimator animator;
    public final ItemChange change;
    public final ViewPropertyAnimator viewAnimator;
    public final View view;

    public ChangeAnimationListener(ItemChangeAnimator animator, ItemChange change, ViewPropertyAnimator viewAnimator, View view, byte kind) {
        this.kind = kind;
        this.animator = animator;
        this.change = change;
        this.viewAnimator = viewAnimator;
        this.view = view;
    }

    /** The view is put back to rest and its holder leaves the animating list. */
    @Override
    public void onAnimationEnd(Animator animation) {
        this.viewAnimator.setListener(null);
        this.view.setAlpha(1.0f);
        this.view.setTranslationX(0.0f);
        this.view.setTranslationY(0.0f);
        // Unlike DefaultItemAnimator, this stub only drops the holder from the list and sends no
        // change-finished or all-finished callback.
        this.animator.changesAnimating.remove((Object) (this.kind == 0 ? this.change.oldHolder : this.change.newHolder));
    }
}
