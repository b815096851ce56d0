/*
 * Per-frame animator callback that copies the current float value into a field of one custom view,
 * picked by kind, then invalidates that view so the next draw uses the value.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.garlevel.edgelighting.AnalogClockView;
import com.garlevel.edgelighting.FlipDigitView;
import com.garlevel.edgelighting.SquigglySeekBar;

/**
 * Frame listener of the app's custom views: kind 0 advances AnalogClockView's reveal, kind 6 the
 * fold of a FlipDigitView and kind 16 the wave phase of a SquigglySeekBar. Each writes the animated
 * value and redraws the view.
 */
public final class WiggleFrameListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final Object target;

    public WiggleFrameListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, because the value is cast before the kind is
        // checked.
        float value = ((Float) animation.getAnimatedValue()).floatValue();
        switch (this.kind) {
            case 0: {
                AnalogClockView analogClockView = (AnalogClockView) this.target;
                analogClockView.progress = value;
                // The reveal has played once it reaches the end.
                if (animation.getAnimatedFraction() >= 1.0f) {
                    analogClockView.isAnimating = false;
                }
                analogClockView.invalidate();
                return;
            }
            case 6: {
                FlipDigitView flipDigitView = (FlipDigitView) this.target;
                flipDigitView.flipProgress = value;
                flipDigitView.invalidate();
                return;
            }
            // Every kind other than 0 and 6 lands here and is treated as a SquigglySeekBar.
            default: {
                SquigglySeekBar seekBar = (SquigglySeekBar) this.target;
                seekBar.phase = value;
                seekBar.invalidate();
                return;
            }
        }
    }
}
