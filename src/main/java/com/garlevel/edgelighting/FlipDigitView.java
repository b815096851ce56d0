/*
 * Draws a two-digit split-flap card by drawing each half of the card clipped to its side of a
 * horizontal hinge at mid-height, and can animate a text change as a flap turning around that
 * hinge. When animating, setText stores the incoming text in targetText and starts a 0-to-1
 * ValueAnimator whose update listener is built around this view; onDraw reads flipProgress to
 * choose the frame. While flipProgress is below 1, the fixed halves show the new text on top and
 * the old text below, and a rotated half is drawn over them. Once flipProgress reaches 1, onDraw
 * copies targetText into currentText. The size-dependent gradients are built in onSizeChanged, so
 * drawing relies on that having run with a non-zero size.
 */
package com.garlevel.edgelighting;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import kotlin.jvm.internal.Intrinsics;

import unnamed.MathUtils;
import unnamed.WiggleFrameListener;

public final class FlipDigitView extends View {
    public final Paint textPaint;
    public final Paint backgroundPaint;
    public final Paint shadePaint;
    public final Paint borderPaint;
    public final Paint darkLinePaint;
    public final Paint lightLinePaint;
    public final Paint flipShadePaint;
    public final Paint hingeShadePaint;
    public final Camera camera = new Camera();
    public final Matrix matrix = new Matrix();
    public final RectF bounds = new RectF();
    public final RectF insetBounds = new RectF();
    public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    /**
     * currentText is the text on the settled card and on the old half during a flip, and
     * targetText is the text flipping in. They differ only between an animated setText and the
     * first onDraw that sees flipProgress at 1.
     */
    public String currentText = "00";
    public String targetText = "00";
    /**
     * A value of 1 means no flip is running. onDraw treats values below 0.5 as the upper flap
     * falling and values from 0.5 up to 1 as the lower flap rising.
     */
    public float flipProgress = 1f;
    public ValueAnimator flipAnimator;

    public FlipDigitView(Context context) {
        this(context, null);
    }

    public FlipDigitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlipDigitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(0xFF1B1E23);

        shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);

        darkLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        darkLinePaint.setStyle(Paint.Style.STROKE);
        darkLinePaint.setColor(0xDC000000);

        lightLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lightLinePaint.setStyle(Paint.Style.STROKE);
        lightLinePaint.setColor(0x46FFFFFF);

        flipShadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        flipShadePaint.setStyle(Paint.Style.FILL);

        hingeShadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hingeShadePaint.setStyle(Paint.Style.FILL);

        setClickable(false);
        setFocusable(false);
    }

    public final void setTextSizeSp(float sizeSp) {
        textPaint.setTextSize(sizeSp * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
    }

    public final void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public final void setText(String nextText, boolean animate) {
        // Returns early only when the text is unchanged and no flip is running, so passing the
        // same text during a flip still replaces the target.
        if (Intrinsics.areEqual(currentText, nextText) && flipProgress >= 1.0F) return;
        // A view with no size has nothing to rotate, so it commits the text at once, as a
        // non-animated call does, and leaves no flip pending.
        if (!animate || getWidth() == 0 || getHeight() == 0) {
            currentText = nextText;
            targetText = nextText;
            flipProgress = 1.0F;
            invalidate();
            return;
        }
        // currentText is left alone here and keeps showing on the lower half until onDraw commits
        // the target.
        targetText = nextText;
        // Cancelling the running flip drops its target, so only nextText flips in, starting from
        // currentText.
        if (flipAnimator != null) flipAnimator.cancel();
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.setDuration(460L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new WiggleFrameListener(this, (byte) 6));
        animator.start();
        flipAnimator = animator;
    }

    @Override public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) return;
        float width = w;
        float height = h;
        float density = getResources().getDisplayMetrics().density;
        // The border stroke is 1.2dp, which is 3.6px at density 3. The inset is then 1.8px, so the
        // outer edge of the stroke lands on the view bounds instead of being half cut off.
        float strokeWidth = density * 1.2F;
        float hinge = height / 2.0F;

        bounds.set(0.0F, 0.0F, width, height);
        float inset = strokeWidth / 2.0F;
        insetBounds.set(inset, inset, width - inset, height - inset);
        // The gradient changes sharply between 49% and 51% of the height, which gives a visible
        // break at the hinge.
        shadePaint.setShader(new LinearGradient(0f, 0f, 0f, height,
                new int[]{0x55FFFFFF, 0x19FFFFFF, 0x0AFFFFFF, 0x28FFFFFF},
                new float[]{0f, 0.49f, 0.51f, 1f}, Shader.TileMode.CLAMP));
        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setShader(new LinearGradient(0f, 0f, 0f, height,
                new int[]{0xA0FFFFFF, 0x32FFFFFF, 0x23FFFFFF, 0x5AFFFFFF},
                new float[]{0f, 0.45f, 0.55f, 1f}, Shader.TileMode.CLAMP));
        // The hinge shadow fades from dark at the hinge to transparent 16% of the height below it,
        // so in a 100px view it spans y 50 to 66. drawHalf applies it to the lower half only.
        hingeShadePaint.setShader(new LinearGradient(0f, hinge, 0f, height * 0.16F + hinge,
                new int[]{0x8C000000, 0x00000000}, null, Shader.TileMode.CLAMP));
    }

    @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is based on "00" rather than the current text, so changing digits does not
        // change the requested size. A 60px text size asks for 87px of height, and resolveSize
        // then honours an exact or at-most spec from the parent.
        float desiredWidth = textPaint.measureText("00") * 1.55F;
        float desiredHeight = textPaint.getTextSize() * 1.45F;
        setMeasuredDimension(
                resolveSize((int) desiredWidth, widthMeasureSpec),
                resolveSize((int) desiredHeight, heightMeasureSpec));
    }

    @Override public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        if (width <= 0.0F || height <= 0.0F) return;

        float density = getResources().getDisplayMetrics().density;
        float radius = height * 0.14F;
        float hinge = height / 2.0F;
        float centerX = width / 2.0F;
        textPaint.getFontMetrics(fontMetrics);
        // Centres the glyphs vertically on the hinge. Ascent is negative, so with an ascent of -45
        // and a descent of 12 the baseline sits 16.5px below the hinge.
        float baseline = hinge - (fontMetrics.descent + fontMetrics.ascent) / 2.0F;

        if (flipProgress >= 1.0F) {
            // A finished flip is committed here, and nothing else copies targetText into
            // currentText.
            currentText = targetText;
            drawHalf(canvas, currentText, true, width, height, hinge, centerX, baseline, radius);
            drawHalf(canvas, currentText, false, width, height, hinge, centerX, baseline, radius);
            drawHingeLine(canvas, width, hinge, density);
            return;
        }

        // Behind the moving flap, the upper half already shows the new text and the lower half
        // still shows the old text, so the flap hides each one until it passes.
        drawHalf(canvas, targetText, true, width, height, hinge, centerX, baseline, radius);
        drawHalf(canvas, currentText, false, width, height, hinge, centerX, baseline, radius);

        // The camera's z location is scaled by density, so the perspective depth of the turning
        // flap follows the screen density.
        float depth = -10.0F * density;
        float angle;
        int clipSaveCount;
        if (flipProgress < 0.5F) {
            // First half: the old upper half folds down towards the hinge
            float localProgress = flipProgress / 0.5F;
            // At flipProgress 0.25, localProgress is 0.5, so the old upper half is tilted -45
            // degrees and the shade alpha is 90 of 255.
            angle = -localProgress * 90.0F;
            clipSaveCount = canvas.save();
            try {
                // Saving and restoring the camera stops rotateX from adding up across frames, and
                // only the resulting matrix is kept.
                camera.save();
                camera.setLocation(0.0F, 0.0F, depth);
                camera.rotateX(angle);
                camera.getMatrix(matrix);
                camera.restore();
                // Camera rotates around the origin, so the matrix first moves the hinge centre to
                // the origin and then moves it back. Without both translations the flap would
                // pivot on the top-left corner of the view.
                matrix.preTranslate(-centerX, -hinge);
                matrix.postTranslate(centerX, hinge);
                canvas.concat(matrix);
                drawHalf(canvas, currentText, true, width, height, hinge, centerX, baseline, radius);
                flipShadePaint.setColor(Color.argb(MathUtils.clamp(
                        (int) (localProgress * 180.0F), 0, 255), 0, 0, 0));
                // The clip and the shade rectangle are in rotated space, so the darkening follows
                // the flap as it folds and deepens as the flap nears edge-on.
                canvas.clipRect(0.0F, 0.0F, width, hinge);
                canvas.drawRect(0.0F, 0.0F, width, hinge, flipShadePaint);
            } finally {
                canvas.restoreToCount(clipSaveCount);
            }
        } else {
            // Second half: the new lower half unfolds from the hinge
            float localProgress = (flipProgress - 0.5F) / 0.5F;
            // At flipProgress 0.75, localProgress is 0.5, which gives 45 degrees and an alpha of
            // 90. At 1 the angle is 0 and the shade is gone.
            angle = 90.0F - localProgress * 90.0F;
            clipSaveCount = canvas.save();
            try {
                camera.save();
                camera.setLocation(0.0F, 0.0F, depth);
                camera.rotateX(angle);
                camera.getMatrix(matrix);
                camera.restore();
                matrix.preTranslate(-centerX, -hinge);
                matrix.postTranslate(centerX, hinge);
                canvas.concat(matrix);
                drawHalf(canvas, targetText, false, width, height, hinge, centerX, baseline, radius);
                flipShadePaint.setColor(Color.argb(MathUtils.clamp(
                        (int) ((1.0F - localProgress) * 180.0F), 0, 255), 0, 0, 0));
                canvas.clipRect(0.0F, hinge, width, height);
                canvas.drawRect(0.0F, hinge, width, height, flipShadePaint);
            } finally {
                canvas.restoreToCount(clipSaveCount);
            }
        }
        // The hinge line is drawn last so that it stays on top of the moving flap.
        drawHingeLine(canvas, width, hinge, density);
    }

    @Override public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (flipAnimator != null) flipAnimator.cancel();
        // Removing the update listeners drops the animator's reference to the listener built with
        // this view.
        if (flipAnimator != null) flipAnimator.removeAllUpdateListeners();
        flipAnimator = null;
    }

    /**
     * Draws the whole card (background, gloss gradient, border and text) and lets the clip keep
     * only one side of the hinge, so the rounded corners show only on the outer edge of each half.
     * The clip is undone in finally, so later drawing is not cut off if a draw call throws.
     */
    public final void drawHalf(Canvas canvas, String text, boolean upper, float width, float height, float hinge, float centerX, float baseline, float radius) {
        int clipSaveCount = canvas.save();
        try {
            if (upper) {
                canvas.clipRect(0.0F, 0.0F, width, hinge);
            } else {
                canvas.clipRect(0.0F, hinge, width, height);
            }
            canvas.drawRoundRect(bounds, radius, radius, backgroundPaint);
            canvas.drawRoundRect(bounds, radius, radius, shadePaint);
            canvas.drawRoundRect(insetBounds, radius, radius, borderPaint);
            canvas.drawText(text, centerX, baseline, textPaint);
            if (!upper) {
                canvas.drawRect(0.0F, hinge, width, height * 0.16F + hinge, hingeShadePaint);
            }
        } finally {
            canvas.restoreToCount(clipSaveCount);
        }
    }

    public final void drawHingeLine(Canvas canvas, float width, float hinge, float density) {
        // Draws a thin light line just above the hinge and a thicker dark line just below it, each
        // 0.75dp from the centre.
        darkLinePaint.setStrokeWidth(1.4F * density);
        lightLinePaint.setStrokeWidth(0.8F * density);
        canvas.drawLine(0.0F, hinge - 0.75F * density, width, hinge - 0.75F * density, lightLinePaint);
        canvas.drawLine(0.0F, hinge + 0.75F * density, width, hinge + 0.75F * density, darkLinePaint);
    }
}
