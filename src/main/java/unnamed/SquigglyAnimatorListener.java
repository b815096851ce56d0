/*
 * Drives a squiggly seek bar's wave amplitude from an animator: each frame copies the animated
 * float into amplitude and redraws the bar. When keepRunning is false, a value at or below 0.05,
 * for example 0.04, snaps the amplitude to zero and pauses the wiggle animator, so the wave
 * settles flat.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.garlevel.edgelighting.SquigglySeekBar;

public final class SquigglyAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SquigglySeekBar seekBar;
    public final boolean keepRunning;

	public SquigglyAnimatorListener(SquigglySeekBar seekBar, boolean keepRunning) {
		this.seekBar = seekBar;
		this.keepRunning = keepRunning;
	}

	public final void onAnimationUpdate(ValueAnimator animation) {
		int i = SquigglySeekBar.DEFAULT_PROGRESS;
		animation.getClass();
		Object animatedValue = animation.getAnimatedValue();
		animatedValue.getClass();
		float floatValue = ((Float) animatedValue).floatValue();
		SquigglySeekBar bar = seekBar;
		float f = floatValue;
		bar.amplitude = f;
		if (!keepRunning && floatValue <= 0.05f) {
			bar.amplitude = 0.0f;
			bar.wiggleAnimator.pause();
		}
		bar.invalidate();
	}
}
