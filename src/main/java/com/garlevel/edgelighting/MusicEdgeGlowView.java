/*
 * Runs a rainbow-coloured streak once around a rounded rectangle inset from the view edges, and
 * draws it as a soft halo outside that outline. startGlow rebuilds the outline and its length
 * through updatePath, then the sweep gradient. It then makes the view visible and animates a
 * distance from 0 to one full perimeter in 1.4s, with listeners built around this view and the
 * caller's callback. onDraw turns animatedDistance into a segment 32% of the perimeter long and a
 * gradient rotation, and draws nothing while pathLength or glowAlpha is zero.
 */
package com.garlevel.edgelighting;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.SweepGradient;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import kotlin.jvm.functions.Function0;

import unnamed.GlowEndListener;
import unnamed.GlowRetryRunnable;
import unnamed.GlowUpdateListener;
import unnamed.MathUtils;
import unnamed.CanvasClips;

public final class MusicEdgeGlowView extends View {
    public final float density = getResources().getDisplayMetrics().density;
    public final Paint glowPaint;
    public final Path borderPath = new Path();
    public final Path segmentPath = new Path();
    public final RectF rect = new RectF();
    public final PathMeasure pathMeasure = new PathMeasure();
    public final Matrix rotateMatrix = new Matrix();
    public final int[] gradientColors = new int[]{
            0xFFFF1744, 0xFFFF9100, 0xFFFFEA00, 0xFF00E676,
            0xFF00E5FF, 0xFF2979FF, 0xFFD500F9, 0xFFFF1744};
    public final float strokeWidth = 5f * density;
    /**
     * The inset of twice the stroke width leaves room for the halo. The widest pass is 3× the
     * stroke, so it reaches 1.5 strokes outside the outline and still stays inside the view.
     */
    public final float inset = strokeWidth * 2f;

    public SweepGradient sweepGradient;
    public float cornerRadius = density * 18f;
    public float pathLength;
    public float segmentLength;
    public float animatedDistance;
    public float glowAlpha;
    public ValueAnimator animator;

    public MusicEdgeGlowView(Context context) {
        this(context, null);
    }

    public MusicEdgeGlowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicEdgeGlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
        glowPaint.setStrokeWidth(strokeWidth);
        // The view stays invisible until startGlow has a path to draw.
        setVisibility(INVISIBLE);
    }

    public final void startGlow(Function0 callback) {
        if (getWidth() <= 0 || getHeight() <= 0) {
            // Not laid out yet: retry once the view is attached and measured
            post(new GlowRetryRunnable(this, callback, (byte) 13));
            return;
        }
        // Listeners are removed before cancel because cancel also reports the end to listeners. A
        // restarted glow therefore never calls the previous callback.
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        animator = null;
        updatePath();
        // A zero-length outline returns without starting anything, and the callback is not handed
        // to any animator in that case.
        if (pathLength <= 0f) return;
        updateShader();
        setVisibility(VISIBLE);
        glowAlpha = 1.0F;
        float endDistance = pathLength * 1.0F;
        ValueAnimator glowAnimator = ValueAnimator.ofFloat(0f, endDistance);
        glowAnimator.setDuration(1400L);
        glowAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        glowAnimator.addUpdateListener(new GlowUpdateListener(this, endDistance, (byte) 1));
        glowAnimator.addListener(new GlowEndListener(this, callback, (byte) 4));
        glowAnimator.start();
        animator = glowAnimator;
    }

    @Override public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePath();
        updateShader();
    }

    @Override public final void onDetachedFromWindow() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        animator = null;
        sweepGradient = null;
        glowPaint.setShader(null);
        super.onDetachedFromWindow();
    }

    @Override public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pathLength <= 0f || glowAlpha <= 0f) return;
        // The gradient rotation follows progress around the perimeter, so halfway along the
        // colours have turned 180 degrees.
        float rotation = animatedDistance / pathLength * 360.0F;
        rotateMatrix.setRotate(rotation, getWidth() / 2.0F, getHeight() / 2.0F);
        if (sweepGradient != null) sweepGradient.setLocalMatrix(rotateMatrix);
        glowPaint.setShader(sweepGradient);
        segmentPath.reset();
        // For a 1000px perimeter the segment is 320px. A distance of 900 gives a start of 900 and
        // an end of 1220, so two pieces are added, 900–1000 and 0–220, and each begins a new
        // contour.
        float start = animatedDistance % pathLength;
        float end = segmentLength + start;
        if (end <= pathLength) {
            pathMeasure.getSegment(start, end, segmentPath, true);
        } else {
            // Segment wraps past the end of the path
            pathMeasure.getSegment(start, pathLength, segmentPath, true);
            pathMeasure.getSegment(0.0F, end - pathLength, segmentPath, true);
        }

        float currentAlpha = glowAlpha;
        int clipSaveCount = canvas.save();
        // Clipping out the outline keeps only the part of each stroke that lies outside the
        // rounded rectangle, so the halo spreads toward the view edges. From API 26 this goes
        // through CanvasClips, and older releases use clipPath with DIFFERENCE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CanvasClips.clipOutPath(canvas, borderPath);
        } else {
            canvas.clipPath(borderPath, Region.Op.DIFFERENCE);
        }
        float baseWidth = strokeWidth * 1.0F;
        // Four passes use widths of 3, 2, 1 and 0 times the stroke, with alphas of 12, 51, 115 and
        // 205 at full glowAlpha. The wide passes are faint and the core is brightest, and Paint
        // draws the width-0 pass as a hairline.
        for (int i = 1; i < 5; i++) {
            float ratio = i / 4.0F;
            glowPaint.setStrokeWidth((1.0F - ratio) * 4.0F * baseWidth);
            glowPaint.setAlpha(MathUtils.clamp((int) (205.0F * ratio * ratio * 1.0F * currentAlpha), 0, 255));
            canvas.drawPath(segmentPath, glowPaint);
        }
        canvas.restoreToCount(clipSaveCount);
        // Restores the base width and alpha of the paint after the passes.
        glowPaint.setStrokeWidth(strokeWidth);
        glowPaint.setAlpha(MathUtils.clamp((int) (255.0F * currentAlpha), 0, 255));
    }

    public final void updatePath() {
        if (getWidth() <= 0 || getHeight() <= 0) return;
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        borderPath.reset();
        borderPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        pathMeasure.setPath(borderPath, false);
        pathLength = pathMeasure.getLength();
        // The streak is 32% of the perimeter and is recomputed whenever the size or corner radius
        // changes.
        segmentLength = pathLength * 0.32F;
    }

    public final void updateShader() {
        if (getWidth() <= 0 || getHeight() <= 0) return;
        // The colour list starts and ends with the same red, so the evenly spaced sweep has no
        // seam where it wraps at 360 degrees.
        sweepGradient = new SweepGradient(getWidth() / 2.0F, getHeight() / 2.0F, gradientColors, null);
        glowPaint.setShader(sweepGradient);
    }

    public final void setCornerRadius(float radiusDp) {
        // The radius is taken in dp. The shader does not depend on it, so only the path is
        // rebuilt.
        this.cornerRadius = radiusDp * density;
        updatePath();
        invalidate();
    }
}
