/*
 * Animator listener that finishes a fragment's view transition when its animation ends, and
 * signals the given completion.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class FragmentTransitionListener extends AnimatorListenerAdapter {
    public final androidx.fragment.app.d completion;
    public final androidx.fragment.app.v fragment;
    public final View animatingView;
    public final ViewGroup container;
    public final boolean isPop;

    public FragmentTransitionListener(ViewGroup viewGroup, View view, boolean isPop, androidx.fragment.app.v fragment, androidx.fragment.app.d completion) {
        this.container = viewGroup;
        this.animatingView = view;
        this.isPop = isPop;
        this.fragment = fragment;
        this.completion = completion;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Ends the container's view transition so that the container can finish its work on the
        // animated view.
        this.container.endViewTransition(this.animatingView);
        androidx.fragment.app.v fragment = this.fragment;
        if (this.isPop) {
            // This step is applied only for a pop transition.
            StringBuilders.applyState(this.animatingView, fragment.a);
        }
        // Completion is signalled after the view transition has been ended.
        this.completion.a();
        if (androidx.fragment.app.p.G(2)) {
            Objects.toString(fragment);
        }
    }
}
