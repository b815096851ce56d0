/*
 * Draws a moving band of light over the card and its children. startShimmer only sets a flag.
 * updateShimmer starts the sweep when that flag is set and the card is attached and visible, and
 * stops it otherwise; attach, detach and visibility changes all call it again. A looping animator
 * writes a progress value from 0 to 1 and invalidates the card. dispatchDraw turns that progress
 * into an offset of a cached gradient, clipped to the card's rounded corners. stopShimmer does not
 * clear the flag, so the sweep resumes when the card is shown or attached again.
 */
package com.garlevel.edgelighting;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.cardview.widget.CardView;

/**
 * Card that draws a diagonal band of light sweeping across it while the shimmer runs (the PRO and
 * purchase buttons).
 */
public final class ShimmerCardView extends CardView {
    public boolean shimmerEnabled;
    public float shimmerProgress;
    public ValueAnimator shimmerAnimator;
    public final Paint shimmerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Matrix shimmerMatrix = new Matrix();
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();
    public LinearGradient shimmerGradient;
    public int gradientWidth;

    public ShimmerCardView(Context context) {
        this(context, null);
    }

    public ShimmerCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public final void startShimmer() {
        shimmerEnabled = true;
        updateShimmer();
    }

    public final void stopShimmer() {
        // The field is cleared before the cancel, so updateShimmer's running check sees no
        // animator and dispatchDraw stops drawing the band on the invalidate below.
        ValueAnimator animator = shimmerAnimator;
        shimmerAnimator = null;
        if (animator != null) animator.cancel();
        // Reset so that the next sweep starts from the left edge.
        shimmerProgress = 0f;
        invalidate();
    }

    /** Runs the sweep only while it is enabled and the card can be seen. */
    public final void updateShimmer() {
        boolean run = shimmerEnabled && isAttachedToWindow() && getVisibility() == View.VISIBLE;
        if (!run) {
            stopShimmer();
            return;
        }
        // The sweep is already running; returning here avoids starting a second animator.
        if (shimmerAnimator != null) return;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1800L);
        // The 400 ms wait applies only before the first pass. After that, the sweeps repeat back
        // to back every 1800 ms at a constant speed.
        animator.setStartDelay(400L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shimmerProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        shimmerAnimator = animator;
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Placed after super, so the attach check inside updateShimmer already passes and an
        // enabled shimmer restarts.
        updateShimmer();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animator is cancelled before detaching, so it does not keep invalidating a card that
        // is off screen.
        stopShimmer();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only changes to the card's own visibility restart or stop the sweep; the check in
        // updateShimmer also reads only the card's own flag.
        if (changedView == this) updateShimmer();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // With no animator there is no band, and a card with zero size skips building a gradient.
        if (shimmerAnimator == null || getWidth() == 0 || getHeight() == 0) return;
        // The band is a third of the card's width, and at least 1 px so the gradient never has
        // zero length.
        int bandWidth = Math.max(1, getWidth() / 3);
        // The gradient is rebuilt only when the width changes; otherwise the cached shader is
        // reused from frame to frame.
        if (shimmerGradient == null || gradientWidth != bandWidth) {
            gradientWidth = bandWidth;
            // The band is transparent at both ends and partly opaque white in the middle. CLAMP
            // keeps everything outside the band transparent.
            shimmerGradient = new LinearGradient(0f, 0f, bandWidth, 0f,
                    new int[]{0x00FFFFFF, 0x59FFFFFF, 0x00FFFFFF}, new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
            shimmerPaint.setShader(shimmerGradient);
        }
        // The band starts fully left of the card and ends fully right of it, tilted by 20 degrees.
        float travel = getWidth() + 2f * bandWidth;
        shimmerMatrix.reset();
        // The gradient is tilted about the top center of the band, then shifted along the x axis.
        // For example, with a width of 300, the band is 100 and the travel is 500, so the band's
        // center at y = 0 moves from -100 at progress 0, to 150 (the middle) at 0.5, to 400 at 1.
        shimmerMatrix.setRotate(20f, bandWidth / 2f, 0f);
        shimmerMatrix.postTranslate(-bandWidth + shimmerProgress * travel - bandWidth / 2f, 0f);
        shimmerGradient.setLocalMatrix(shimmerMatrix);

        bounds.set(0f, 0f, getWidth(), getHeight());
        clipPath.reset();
        // The clip uses the card's corner radius so the light does not spill past the rounded
        // corners.
        clipPath.addRoundRect(bounds, getRadius(), getRadius(), Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        // This is drawn after super.dispatchDraw, so the light passes over the children.
        canvas.drawRect(bounds, shimmerPaint);
        canvas.restoreToCount(save);
    }
}
