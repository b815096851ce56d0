/*
 * Applies a view's final playing or paused state when its transition ends, unless the transition
 * was cancelled. One class serves two view types, picked by kind, and the SquigglySeekBar
 * constructor always sets kind 1.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.garlevel.edgelighting.EdgeGlowView;
import com.garlevel.edgelighting.SquigglySeekBar;

/**
 * Settles a view once its play-state animation ends: EdgeGlowView's fade (kind 0) or
 * SquigglySeekBar's amplitude transition (kind 1). A cancelled animation was replaced by a newer
 * one, which settles the view itself.
 */
public final class PlayingAnimatorListener extends AnimatorListenerAdapter {
    public final byte kind;
    public final Object view;
    public final boolean playing;
    /**
     * Set in onAnimationCancel, which the framework calls before onAnimationEnd, so onAnimationEnd
     * can tell a cancel from a natural finish.
     */
    public boolean cancelled;

    public PlayingAnimatorListener(boolean playing, EdgeGlowView view, byte kind) {
        this.kind = kind;
        this.view = view;
        this.playing = playing;
    }

    public PlayingAnimatorListener(SquigglySeekBar seekBar, boolean playing) {
        this.kind = 1;
        this.view = seekBar;
        this.playing = playing;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 0:
                if (this.cancelled) {
                    return;
                }
                EdgeGlowView glowView = (EdgeGlowView) this.view;
                // The render scale is 1 when playing and 0 when paused.
                glowView.setRenderScale(this.playing ? 1.0f : 0.0f);
                // Faded out: the frame clock stops until the glow runs again.
                if (!this.playing && glowView.animator != null) {
                    glowView.animator.pause();
                }
                return;
            case 1:
                SquigglySeekBar seekBar = (SquigglySeekBar) this.view;
                // Cleared before the cancel check, so the flag drops even when a cancelled
                // transition hands over to a newer one.
                seekBar.amplitudeAnimating = false;
                if (this.cancelled) {
                    return;
                }
                // A max amplitude set during the transition takes effect now.
                seekBar.amplitude = this.playing ? seekBar.maxAmplitude : 0.0f;
                // The wiggle is updated before invalidate, so the redraw uses the final amplitude.
                seekBar.updateWiggle();
                seekBar.invalidate();
                return;
            default:
                // Any other kind throws when an animation ends.
                throw new IllegalStateException("Unknown listener kind " + this.kind);
        }
    }
}
