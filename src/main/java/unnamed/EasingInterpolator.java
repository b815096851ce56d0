/*
 * Maps animation progress from 0 to 1 through a cubic ease-out.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * Kind 1: the ease-out curve of the layout editor's settle animations, 1 - (1 - t)^3, fast at the
 * start and gentle at the end.
 */
public final class EasingInterpolator implements Interpolator {
    public final byte kind;

    public EasingInterpolator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final float getInterpolation(float input) {
        float remaining = 1.0f - input;
        // For example t = 0.5 leaves 0.5, which cubed is 0.125, giving 0.875. t = 0 gives 0 and t
        // = 1 gives 1.
        return 1.0f - remaining * remaining * remaining;
    }
}
