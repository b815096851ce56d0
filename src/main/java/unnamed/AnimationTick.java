/*
 * One listener class serves two animators, chosen by kind at construction. Kind 0 hands every
 * frame to EdgeGlowView.onAnimationFrame, and kind 1 passes the animated value straight to
 * setRenderScale. Any other kind throws on the first update.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.garlevel.edgelighting.EdgeGlowView;

/**
 * Update listener of EdgeGlowView's animators: kind 0 is the repeating frame clock, kind 1 the
 * fade that scales the whole glow in or out.
 */
public final class AnimationTick implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final EdgeGlowView view;

    public AnimationTick(EdgeGlowView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 0:
                EdgeGlowView.onAnimationFrame(this.view, animation);
                return;
            case 1:
                // The cast holds only when the fade animator produces Float values.
                this.view.setRenderScale((Float) animation.getAnimatedValue());
                return;
            default:
                throw new IllegalStateException("Unknown listener kind " + this.kind);
        }
    }
}
