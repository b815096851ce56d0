/*
 * Animator update listener that copies each animated distance into MusicEdgeGlowView and derives
 * the glow's alpha from how far along the trip is. The trip's total length, endDistance, is fixed
 * at construction.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.garlevel.edgelighting.MusicEdgeGlowView;

/**
 * Moves MusicEdgeGlowView's segment along its border (kind 1); the glow fades out over the last
 * quarter of the trip so it does not vanish abruptly.
 */
public final class GlowUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final MusicEdgeGlowView view;
    public final float endDistance;

    public GlowUpdateListener(MusicEdgeGlowView view, float endDistance, byte kind) {
        this.kind = kind;
        this.view = view;
        this.endDistance = endDistance;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 1:
                // The animator must produce Float values, as ValueAnimator.ofFloat does, or this
                // cast fails.
                float distance = (Float) animation.getAnimatedValue();
                MusicEdgeGlowView view = this.view;
                view.animatedDistance = distance;
                // A zero or negative endDistance counts as a finished trip: fraction 1 gives alpha
                // 0.
                float fraction = this.endDistance > 0f ? distance / this.endDistance : 1f;
                // Example with endDistance 400: a distance of 300 gives fraction 0.75 and alpha 1.
                // A distance of 360 gives 0.9 and alpha 0.1 / 0.25 = 0.4. At 400 the alpha is 0.
                // Max keeps a distance beyond the end at 0 rather than negative.
                view.glowAlpha = fraction <= 0.75f ? 1.0f : Math.max(0f, (1.0f - fraction) / 0.25f);
                view.invalidate();
                return;
            default:
                throw new IllegalStateException("Unknown listener kind " + this.kind);
        }
    }
}
