/*
 * Draws four rounded bars whose heights are read from the levels array, and animates that array
 * with a Runnable that re-posts itself about every 16 ms. While playing, each bar follows the
 * absolute value of a sine wave at its own speed. After a pause, the bars ease down to the idle
 * level, and the loop stops once every bar has settled. setPlaying is the only call that starts
 * the loop. onDraw only reads levels, so the frame runnable and drawing share state through that
 * array and the view's message queue.
 */
package com.garlevel.edgelighting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small music equalizer: bars that bounce while the track plays and settle low when it pauses.
 */
public final class EqualizerView extends View {
    private static final int BAR_COUNT = 4;
    /**
     * Also serves as the assumed elapsed time of the first frame after a start or reset.
     */
    private static final long FRAME_MS = 16L;
    // Each bar moves at its own speed so the bars never line up.
    private static final float[] BAR_SPEEDS = {0.0061f, 0.0083f, 0.0052f, 0.0074f};
    private static final float IDLE_LEVEL = 0.2f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private final float[] levels = new float[BAR_COUNT];
    /**
     * Starting angles in radians, offset so the bars begin out of step; they only grow while
     * playing and are never wrapped back.
     */
    private final float[] phases = {0.0f, 1.3f, 2.6f, 0.7f};
    private boolean playing;
    private long lastFrameTime;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = android.os.SystemClock.uptimeMillis();
            // A zero lastFrameTime means no frame has run since the loop started, so one nominal
            // frame is assumed. After that, the real elapsed time is used, which keeps the bar
            // speed the same when frames arrive late.
            long elapsed = lastFrameTime == 0L ? FRAME_MS : now - lastFrameTime;
            lastFrameTime = now;
            boolean moving = false;
            for (int i = 0; i < BAR_COUNT; i++) {
                float target;
                if (playing) {
                    phases[i] += BAR_SPEEDS[i] * elapsed;
                    // Because |sin| lies between 0 and 1, the target lies between 0.3 and 1.0 of
                    // the height; for example |sin| = 0.5 gives 0.3 + 0.35 = 0.65.
                    target = 0.3f + 0.7f * (float) Math.abs(Math.sin(phases[i]));
                } else {
                    target = IDLE_LEVEL;
                }
                // Eases toward the target, so pausing lowers the bars smoothly.
                levels[i] += (target - levels[i]) * 0.35f;
                // This is checked after the step. Going from 1.0 to 0.2, the 0.8 gap shrinks to
                // 65% each frame, so it falls below 0.005 after 12 frames (0.8 × 0.65^12 ≈
                // 0.0046).
                if (Math.abs(target - levels[i]) > 0.005f) {
                    moving = true;
                }
            }
            // Redraws on every frame, including the last one that settles the bars.
            invalidate();
            if (playing || moving) {
                postDelayed(this, FRAME_MS);
            } else {
                // The loop ends here, and the clock is cleared so the next start begins with a
                // nominal frame.
                lastFrameTime = 0L;
            }
        }
    };

    public EqualizerView(Context context) {
        this(context, null);
    }

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(0xFFFFFFFF);
        for (int i = 0; i < BAR_COUNT; i++) {
            levels[i] = IDLE_LEVEL;
        }
    }

    public final void setPlaying(boolean playing) {
        // Repeating the same state returns early, so calling setPlaying(true) over and over
        // neither restarts nor speeds up the loop.
        if (this.playing == playing) {
            return;
        }
        this.playing = playing;
        // Drops any pending frame so that only one loop is ever queued, and clears the clock so
        // the first step after the change uses FRAME_MS.
        removeCallbacks(frame);
        lastFrameTime = 0L;
        postDelayed(frame, FRAME_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending frame ends the loop. Nothing here posts it again on reattach; only
        // a setPlaying call with a changed value does.
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0f || height <= 0f) {
            return;
        }
        // With 4 bars and 3 gaps, the gap is width/12 and each bar is 3·width/16. For example, a
        // width of 160 gives a gap of about 13.3 and a bar width of 30.
        float gap = width / (BAR_COUNT * 3f);
        float barWidth = (width - gap * (BAR_COUNT - 1)) / BAR_COUNT;
        float radius = barWidth / 2f;
        float bottom = getPaddingTop() + height;
        for (int i = 0; i < BAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (barWidth + gap);
            // A bar is never shorter than it is wide, so with a radius of half the width it is at
            // least a circle. For example, a height of 40 at level 0.2 gives 8, which is raised to
            // 30.
            float barHeight = Math.max(barWidth, levels[i] * height);
            barRect.set(left, bottom - barHeight, left + barWidth, bottom);
            canvas.drawRoundRect(barRect, radius, radius, barPaint);
        }
    }
}
