/*
 * Animator end listener that resets MusicEdgeGlowView's glow state when an animation finishes,
 * then runs an optional callback. Behaviour is selected by the kind byte, and only kind 4 is
 * handled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.garlevel.edgelighting.MusicEdgeGlowView;

import kotlin.jvm.functions.Function0;

/**
 * Ends one trip of MusicEdgeGlowView's glow (kind 4): hides the view and runs the caller's
 * callback.
 */
public final class GlowEndListener extends AnimatorListenerAdapter {
    public final byte kind;
    public final MusicEdgeGlowView view;
    public final Function0 callback;

    public GlowEndListener(MusicEdgeGlowView view, Function0 callback, byte kind) {
        this.kind = kind;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 4:
                MusicEdgeGlowView view = this.view;
                // Zero alpha and a cleared animator reference leave the view with no glow and no
                // running animation, before it is hidden and redrawn.
                view.glowAlpha = 0f;
                view.animator = null;
                view.setVisibility(View.INVISIBLE);
                view.invalidate();
                // The callback may be null. When present, it runs only after the view is already
                // hidden.
                if (this.callback != null) {
                    this.callback.invoke();
                }
                return;
            default:
                // Any kind other than 4 is a construction error and fails on the first animation
                // end.
                throw new IllegalStateException("Unknown listener kind " + this.kind);
        }
    }
}
