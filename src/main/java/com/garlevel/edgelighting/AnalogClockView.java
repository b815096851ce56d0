/*
 * Draws a square analog clock whose dial markings and hands are picked by the ordinal of the
 * current style. onDraw works out the centre and radius, draws the markings for that ordinal, and
 * then always calls drawHands. The static helpers build shapes into the shared scratch paths,
 * paints and bounds rect. Every paint keeps its colour, alpha and width between draws, so each
 * branch sets what it relies on. The progress field drives a staged reveal for ordinals 17 to 20
 * in both the markings and the hands. The lifecycle overrides start, cancel and reset that reveal
 * as the view is attached, shown, hidden or detached.
 */
package com.garlevel.edgelighting;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import unnamed.DispatchTask;
import unnamed.MathUtils;
import unnamed.SpringAnim;

/**
 * Ordinals with no case in onDraw's switch draw no dial markings at all. Ordinals with no case in
 * drawHands fall to its default branch, which draws the rounded-rectangle hands with drop shadows.
 */
public final class AnalogClockView extends View {
    public static final int DEFAULT_STATE;
    /**
     * Dash pattern for the dashed outer ring of ordinal 15. It is rebuilt only when the radius
     * differs from lastDashRadius.
     */
    public DashPathEffect dashEffect;
    /**
     * The secondaryColor that the current sweepGradient was built from. A mismatch makes drawHands
     * rebuild the gradient.
     */
    public int cachedHandColor;
    /**
     * Centred at the origin because ordinal 15 draws it after translating the canvas to the clock
     * centre. It therefore depends only on the colour, not on the view's size or position.
     */
    public SweepGradient sweepGradient;
    /**
     * Together with cachedCenterY, cachedGradientRadius and cachedGradientColor, this records the
     * inputs that linearGradient was built from. Ordinal 12 rebuilds the gradient when any of them
     * changes, because it runs in view coordinates from the dial's top-left corner to its
     * bottom-right corner.
     */
    public float cachedCenterX;
    public float cachedCenterY;
    public float cachedGradientRadius;
    public int cachedGradientColor;
    public LinearGradient linearGradient;
    /**
     * Cancelled on detach, when the view is hidden, and by cancelAnimation. A null value is
     * tolerated in each of those places.
     */
    public ValueAnimator animator;
    /**
     * Set by startAnimation and cleared on detach and on hide. The attach and visibility handlers
     * check it so that a view that is already revealing does not restart from progress 0.
     */
    public boolean isAnimating;
    /**
     * Combined with style.isAnimated(), this decides whether attaching or becoming visible starts
     * a reveal, and whether detaching or hiding puts progress back to 0.
     */
    public boolean animateOnShow;
    /**
     * Read only for the sub-dial labels and digits of ordinal 10. When it is null, the labels fall
     * back to Typeface.DEFAULT and the digits to Typeface.DEFAULT_BOLD.
     */
    public Typeface typeface;
    /**
     * Any int is accepted: drawing reduces it with (h % 12 + 12) % 12, so 13 and -11 both give 1.
     * A result of 0 shows as 12 where a number is printed.
     */
    public int hours = 10;
    /**
     * Passed through MathUtils.clampInt(…, 0, 59) for the hour hand's fraction and for the printed
     * minutes. The minute angle itself uses the raw value times 6 degrees.
     */
    public int minutes = 10;
    public ClockStyle style = ClockStyle.ANALOG_CLASSIC;
    /**
     * Colour of the hour hand in most styles. secondaryColor colours the minute hand the same way.
     */
    public int primaryColor = -1;
    public int secondaryColor = -1;
    /**
     * Base colour of every dial marking; each marking sets its own alpha on top of it.
     */
    public int dialColor = -3355444;
    /**
     * Centre-aligned fill paint shared by many dial cases and by drawFittedText. Colour, alpha,
     * style, text size and typeface all carry over from one use to the next.
     */
    public final Paint fillPaint;
    public final Paint strokePaint;
    /**
     * Fill drawn under the hands and hubs, offset down and to the right by 1.5% of the radius.
     */
    public final Paint shadowPaint;
    /**
     * Its stroke width is reset to 1.2% of the radius at the start of drawHands. Ordinals 13 and
     * 15 then change its colour, alpha and width for their own lines.
     */
    public final Paint outlinePaint;
    public final Paint primaryFillPaint;
    public final Paint secondaryFillPaint;
    public final Paint centerFillPaint;
    /**
     * Scratch rectangle reused by drawRoundedBar, by the arcs of ordinals 14, 15 and 19, and by
     * drawArc calls. Its contents are only valid until the next helper call.
     */
    public final RectF bounds;
    /**
     * Filled by drawFittedText so that each label can be centred vertically on its anchor point.
     */
    public final Paint.FontMetrics fontMetrics;
    /**
     * Stroke-style paint for the square ticks of ordinal 11, so those squares are outlined rather
     * than filled.
     */
    public final Paint tickPaint;

    /**
     * Fill paint for the square dots of drawDotTrail and for the square hub of ordinal 11.
     */
    public final Paint dotPaint;

    /**
     * Round-capped stroke for the hour and minute progress arcs of ordinal 14.
     */
    public final Paint arcPaint;

    /**
     * Fill paint for the knobs at the ends of the ordinal 14 arcs.
     */
    public final Paint knobPaint;

    /**
     * Thin stroke for the spokes that ordinal 16 draws from each hour point to both hand tips.
     */
    public final Paint tickLinePaint;

    /**
     * Round-capped stroke used for both the hour and minute lines of ordinal 16.
     */
    public final Paint hourStrokePaint;

    /**
     * Fill paint for the three concentric circles drawn by drawHubDot.
     */
    public final Paint circlePaint;

    /**
     * Solid primaryColor stroke used for part of the ordinal 12 digit outlines.
     */
    public final Paint hourHandPaint;

    /**
     * Stroke for the rest of the ordinal 12 digit outlines; it carries linearGradient as its
     * shader.
     */
    public final Paint minuteHandPaint;

    /**
     * Holds sweepGradient as its shader for the fading wedge behind the ordinal 15 minute line.
     */
    public final Paint sweepPaint;

    /**
     * Starts at -1, which no positive radius can equal, so the first ordinal 15 draw always builds
     * dashEffect.
     */
    public float lastDashRadius;

    // Reveal progress of the animated styles, from 0 to 1
    public float progress;

    /**
     * Scratch path rebuilt by drawRadialBurst and by ordinals 18 and 20 before each use.
     */
    public final Path tailPath;

    /**
     * Scratch path rewound and rebuilt by each of the tear, arrow and diamond hand helpers.
     */
    public final Path handPath;

    /**
     * Fill paint shared by the hand helpers, the bursts and ordinals 18 and 20. Each of them sets
     * its colour and alpha before drawing.
     */
    public final Paint ghostFillPaint;

    /**
     * Round-capped, round-joined stroke that outlines the ghost shapes and draws the ordinal 19
     * hand bars.
     */
    public final Paint ghostStrokePaint;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Every paint is created anti-aliased, with its style, cap and join fixed here; colours,
     * alphas and widths are left to draw time. progress starts at 1, so a view that never animates
     * draws ordinals 17 to 20 fully revealed.
     */
    public AnalogClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Paint.Style fill = Paint.Style.FILL;
        Paint.Style stroke = Paint.Style.STROKE;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(fill);
        fillPaint.setTextAlign(Paint.Align.CENTER);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(stroke);
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStyle(fill);
        shadowPaint.setColor(1677721600);
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(stroke);
        outlinePaint.setColor(1342177280);
        primaryFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        primaryFillPaint.setStyle(fill);
        secondaryFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondaryFillPaint.setStyle(fill);
        centerFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerFillPaint.setStyle(fill);
        bounds = new RectF();
        fontMetrics = new Paint.FontMetrics();
        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setStyle(stroke);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(fill);
        Paint.Cap round = Paint.Cap.ROUND;
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(stroke);
        arcPaint.setStrokeCap(round);
        knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        knobPaint.setStyle(fill);
        tickLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickLinePaint.setStyle(stroke);
        hourStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hourStrokePaint.setStyle(stroke);
        hourStrokePaint.setStrokeCap(round);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(fill);
        Paint.Join roundJoin = Paint.Join.ROUND;
        hourHandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hourHandPaint.setStyle(stroke);
        hourHandPaint.setStrokeCap(round);
        hourHandPaint.setStrokeJoin(roundJoin);
        minuteHandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        minuteHandPaint.setStyle(stroke);
        minuteHandPaint.setStrokeCap(round);
        minuteHandPaint.setStrokeJoin(roundJoin);
        sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sweepPaint.setStyle(fill);
        new Paint(Paint.ANTI_ALIAS_FLAG).setStyle(fill);
        lastDashRadius = -1.0f;
        progress = 1.0f;
        tailPath = new Path();
        handPath = new Path();
        ghostFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ghostFillPaint.setStyle(fill);
        ghostStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ghostStrokePaint.setStyle(stroke);
        ghostStrokePaint.setStrokeCap(round);
        ghostStrokePaint.setStrokeJoin(roundJoin);
    }

    /**
     * Passes mask 4, which leaves bit 2 clear, so attrs reaches the main constructor with
     * defStyleAttr 0.
     */
    public AnalogClockView(Context context, AttributeSet attrs) {
        this(context, attrs, 4, 0);
    }

    public AnalogClockView(Context context) {
        // Passes mask 6, which has bit 2 set; attrs is null here in any case.
        this(context, null, 6, 0);
    }

    // Bit 2 of the mask drops the given attributes
    public AnalogClockView(Context context, AttributeSet attrs, int defaultMask, int marker) {
        // marker is ignored, and defStyleAttr is always 0 on this path.
        this(context, (defaultMask & 2) != 0 ? null : attrs, 0);
    }

    /**
     * Draws a teardrop hand pointing up from the pivot in local coordinates, then rotated by
     * angleDeg clockwise from 12 o'clock. It returns at once when handLength is at most one pixel,
     * so a hand at the very start of its reveal draws nothing. The tail below the pivot is
     * 0.10·size·length, so with size 200 and length 0.5 it reaches 10 px below the centre. The
     * stroke is drawn before the fill, so the fill covers the inner half of the stroke and only a
     * rim shows outside the shape.
     */
    public static final void drawTearHand(final AnalogClockView analogClockView, final float size, final float length, final Canvas canvas, final float centerX, final float centerY, final float angleDeg, final float handLength, final float handWidth, final int lightColor) {
        if (handLength <= 1f) return;
        final Path path = analogClockView.handPath;
        final Paint ghostFill = analogClockView.ghostFillPaint;
        final Paint ghostStroke = analogClockView.ghostStrokePaint;
        path.rewind();
        final float baseY = 0.10f * size * length;
        final float topY = -handLength;
        final float wing = handWidth;
        // Both curves have their control points at 45% of the way to the tip. A quadratic curve
        // only reaches half its control offset, so the drop's greatest half-width is about wing/2,
        // not wing.
        final float midY = 0.45f * topY;
        path.moveTo(0f, baseY);
        path.quadTo(-wing, midY, 0f, topY);
        path.quadTo(wing, midY, 0f, baseY);
        path.close();
        ghostStroke.setColor(-771751936);
        ghostStroke.setStrokeWidth(size * 0.022f);
        ghostFill.setColor(lightColor);
        ghostFill.setAlpha(255);
        // The shape is built with its tip on the negative y axis. Translating to the centre and
        // then rotating places it at the hand angle, and restore keeps that transform from
        // reaching later draws.
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.rotate(angleDeg);
        canvas.drawPath(path, ghostStroke);
        canvas.drawPath(path, ghostFill);
        canvas.restore();
    }

    /**
     * Draws an arrow-shaped hand: a kite whose shoulders are 2w apart at 22% of the tip height,
     * with its tail 0.12·size·length below the pivot. Like the teardrop, it skips hands of one
     * pixel or less. The same stroke-then-fill order leaves a rim around the fill.
     */
    public static final void drawArrowHand(final AnalogClockView analogClockView, final float size, final float length, final Canvas canvas, final float centerX, final float centerY, final float angleDeg, final float handLength, final float w, final int lightColor) {
        if (handLength <= 1f) return;
        final Path path = analogClockView.handPath;
        final Paint ghostFill = analogClockView.ghostFillPaint;
        final Paint ghostStroke = analogClockView.ghostStrokePaint;
        path.rewind();
        path.moveTo(0f, 0.12f * size * length);
        final float tipY = -handLength;
        final float shoulderY = 0.22f * tipY;
        path.lineTo(-w, shoulderY);
        path.lineTo(0f, tipY);
        path.lineTo(w, shoulderY);
        path.close();
        ghostStroke.setColor(-687865856);
        ghostStroke.setStrokeWidth(0.022f * size);
        ghostFill.setColor(lightColor);
        ghostFill.setAlpha(255);
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.rotate(angleDeg);
        canvas.drawPath(path, ghostStroke);
        canvas.drawPath(path, ghostFill);
        // After the outline and fill, the same stroke paint is narrowed to 0.8% of size to draw a
        // spine from the pivot to 88% of the tip height, on top of the fill.
        ghostStroke.setStrokeWidth(size * 0.008f);
        canvas.drawLine(0f, 0f, 0f, tipY * 0.88f, ghostStroke);
        canvas.restore();
    }

    /**
     * Draws a diamond hand that is widest, at 2w, right at the pivot, with its tail
     * 0.13·size·length below and its tip at handLength above. Unlike the tear and arrow helpers,
     * it has no minimum-length check, so it draws even when very short.
     */
    public static final void drawDiamondHand(final AnalogClockView analogClockView, final float size, final float length, final Canvas canvas, final float centerX, final float centerY, final float angleDeg, final float handLength, final float w, final int lightColor) {
        final Path path = analogClockView.handPath;
        path.rewind();
        final float tailY = 0.13f * size * length;
        final float tipY = -handLength;
        path.moveTo(0f, tailY);
        path.lineTo(-w, 0f);
        path.lineTo(0f, tipY);
        path.lineTo(w, 0f);
        path.close();
        final Paint ghostStroke = analogClockView.ghostStrokePaint;
        ghostStroke.setColor(-687865856);
        ghostStroke.setStrokeWidth(size * 0.022f);
        final Paint ghostFill = analogClockView.ghostFillPaint;
        ghostFill.setColor(lightColor);
        ghostFill.setAlpha(255);
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.rotate(angleDeg);
        canvas.drawPath(path, ghostStroke);
        canvas.drawPath(path, ghostFill);
        canvas.restore();
    }

    /**
     * Draws a pill of baseWidth by height centred on cx, cy and rotated by angle degrees. The
     * corner radius is half the shorter side, so the short ends are full semicircles; for example,
     * 20 by 100 gives a radius of 10. It writes into the shared bounds rect.
     */
    public static final void drawRoundedBar(Canvas canvas, final AnalogClockView analogClockView, final float cx, final float cy, final float baseWidth, final float height, final float angle, final Paint paint) {
        canvas.save();
        canvas.translate(cx, cy);
        canvas.rotate(angle);
        final RectF rect = analogClockView.bounds;
        rect.set(-baseWidth / 2f, -height / 2f, baseWidth / 2f, height / 2f);
        final float cr = Math.min(baseWidth, height) / 2f;
        canvas.drawRoundRect(rect, cr, cr, paint);
        canvas.restore();
    }

    /**
     * Sets fillPaint to baseSize and shrinks it in proportion when the text would be wider than
     * maxWidth. For example, base 40 measuring 120 px against a max of 90 becomes 40·90/120 = 30.
     * The w > 0 test keeps an empty string from dividing by zero. The shrunken size stays on
     * fillPaint after the call.
     */
    public static final void drawFittedText(final AnalogClockView analogClockView, final float baseSize, final float maxWidth, final Canvas canvas, final String text, final float cx, final float cy) {
        final Paint paint = analogClockView.fillPaint;
        final Paint.FontMetrics fm = analogClockView.fontMetrics;
        paint.setTextSize(baseSize);
        final float w = paint.measureText(text);
        if (w > maxWidth && w > 0f) {
            paint.setTextSize(maxWidth / w * baseSize);
        }
        paint.getFontMetrics(fm);
        // ascent is negative and descent positive, so subtracting their mean moves the baseline
        // until the glyphs' vertical middle sits on cy. Horizontal centring comes from the CENTER
        // alignment set in the constructor.
        canvas.drawText(text, cx, cy - ((fm.descent + fm.ascent) / 2f), paint);
    }

    /**
     * Draws three concentric discs at the given point: the given colour at full radius, a fixed
     * colour at half, and a third at 22% of the radius. The last colour set on circlePaint stays
     * on it.
     */
    public static final void drawHubDot(final AnalogClockView analogClockView, final Canvas canvas, final float x, final float y, final float dotRadius, final int color) {
        final Paint paint = analogClockView.circlePaint;
        paint.setColor(color);
        canvas.drawCircle(x, y, dotRadius, paint);
        paint.setColor(-16777216);
        canvas.drawCircle(x, y, 0.5f * dotRadius, paint);
        paint.setColor(-1);
        canvas.drawCircle(x, y, dotRadius * 0.22f, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each axis is measured on its own against a shared preferred size, and the smaller result
        // is used for both axes so the view is always square.
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        final ViewGroup.LayoutParams widthParams = getLayoutParams();
        final Integer validWidth = widthParams != null && widthParams.width > 0 ? Integer.valueOf(widthParams.width) : null;
        final ViewGroup.LayoutParams heightParams = getLayoutParams();
        final Integer validHeight = heightParams != null && heightParams.height > 0 ? Integer.valueOf(heightParams.height) : null;
        // The preferred size is a positive layout width, else a positive layout height, else 160
        // dp. At density 2.0 the fallback is 320 px. Wrap or match values are non-positive and so
        // are skipped.
        final int defaultSize = validWidth != null ? validWidth : validHeight != null ? validHeight : (int) (160f * getResources().getDisplayMetrics().density);
        final int measuredWidth;
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                // AT_MOST takes the preferred size capped by the limit, EXACTLY takes the given
                // size, and UNSPECIFIED takes the preferred size.
                measuredWidth = defaultSize <= widthSize ? defaultSize : widthSize;
                break;
            case MeasureSpec.EXACTLY:
                measuredWidth = widthSize;
                break;
            default:
                measuredWidth = defaultSize;
        }
        final int measuredHeight;
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                measuredHeight = defaultSize <= heightSize ? defaultSize : heightSize;
                break;
            case MeasureSpec.EXACTLY:
                measuredHeight = heightSize;
                break;
            default:
                measuredHeight = defaultSize;
        }
        // For example, EXACTLY 400 wide with AT_MOST 300 high and a 320 px preference gives 400
        // and 300, so the view measures 300 by 300.
        final int size = Math.min(measuredWidth, measuredHeight);
        setMeasuredDimension(size, size);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final int width = getWidth();
        final int height = getHeight();
        float cx = width / 2f;
        float cy = height / 2f;
        // Uses 97% of half the shorter side so strokes at the rim stay inside the view. A 400 by
        // 300 view gives cx 200, cy 150 and radius 145.5.
        float radius = Math.min(width, height) / 2f * 0.97f;
        // A zero-sized view returns before any drawing, so no style divides or scales by a radius
        // of zero.
        if (width <= 0 || height <= 0 || radius <= 0f) return;
        final Paint ghostFill = this.ghostFillPaint;
        final Paint ghostStroke = this.ghostStrokePaint;
        final Path path = this.tailPath;
        // Dial markings, selected by the style's ordinal
        switch (style.ordinal()) {
            // Twelve dots on a ring at 0.95 of the radius, with the four quarter dots 1.4 times
            // larger. Angle i·30 − 90 puts i = 0 at 12 o'clock, because canvas y grows downward; i
            // = 3 gives 0°, which is 3 o'clock.
            case 6: {
                fillPaint.setColor(dialColor);
                fillPaint.setAlpha(180);
                float dotR = 0.032f * radius;
                float ringR = 0.95f * radius;
                for (int i = 0; i < 12; i++) {
                    double angleRad = Math.toRadians(i * 30.0 - 90.0);
                    double r = ringR;
                    canvas.drawCircle(cx + (float) (Math.cos(angleRad) * r), (float) (Math.sin(angleRad) * r) + cy, i % 3 == 0 ? 1.4f * dotR : dotR, fillPaint);
                }
                break;
            }
            // Twelve rounded bars hanging inward from the rim. The canvas is rotated 30° after
            // each bar, so the rotations add up to a full turn, and restore undoes them. Quarter
            // bars are 0.18r long and opaque; the others are 0.1r long at alpha 140.
            case 7: {
                fillPaint.setColor(dialColor);
                canvas.save();
                canvas.translate(cx, cy);
                for (int i = 0; i < 12; i++) {
                    float outerLen;
                    float innerLen;
                    boolean isMain = i % 3 == 0;
                    if (isMain) {
                        outerLen = radius * 0.18f;
                        innerLen = radius * 0.045f;
                        fillPaint.setAlpha(255);
                    } else {
                        outerLen = radius * 0.1f;
                        innerLen = radius * 0.025f;
                        fillPaint.setAlpha(140);
                    }
                    canvas.drawRoundRect(-innerLen / 2f, -radius, innerLen / 2f, -radius + outerLen, innerLen / 2f, innerLen / 2f, fillPaint);
                    canvas.rotate(30f);
                }
                canvas.restore();
                break;
            }
            // A faint rim ring plus 60 ticks, one every 6°. Every fifth tick is a main tick, 0.14r
            // long and as wide as the ring; the rest are 0.06r long and 0.015r wide.
            case 8: {
                strokePaint.setColor(dialColor);
                float ringWidth = radius * 0.035f;
                strokePaint.setStrokeWidth(ringWidth);
                strokePaint.setAlpha(90);
                canvas.drawCircle(cx, cy, radius * 0.97f, strokePaint);
                canvas.save();
                canvas.translate(cx, cy);
                for (int i = 0; i < 60; i++) {
                    boolean isMain = i % 5 == 0;
                    fillPaint.setColor(dialColor);
                    fillPaint.setAlpha(isMain ? 240 : 80);
                    float len = isMain ? 0.14f * radius : 0.06f * radius;
                    float wid = isMain ? ringWidth : 0.015f * radius;
                    float top = -radius * 0.96f;
                    canvas.drawRect(-wid / 2f, top, wid / 2f, len + top, fillPaint);
                    canvas.rotate(6f);
                }
                canvas.restore();
                break;
            }
            // Crosshair lines run from the rim to 0.25r from the centre on each side, leaving the
            // middle clear for the hands. Then comes a ring at 0.95r with 12 hanging bars, the
            // quarter bars longer and brighter.
            case 9: {
                strokePaint.setColor(dialColor);
                strokePaint.setAlpha(60);
                float lineWidth = radius * 0.015f;
                strokePaint.setStrokeWidth(lineWidth);
                float innerR = radius * 0.25f;
                canvas.drawLine(cx, cy - radius, cx, cy - innerR, strokePaint);
                canvas.drawLine(cx, cy + innerR, cx, cy + radius, strokePaint);
                canvas.drawLine(cx - radius, cy, cx - innerR, cy, strokePaint);
                canvas.drawLine(cx + innerR, cy, cx + radius, cy, strokePaint);
                strokePaint.setAlpha(80);
                canvas.drawCircle(cx, cy, radius * 0.95f, strokePaint);
                canvas.save();
                canvas.translate(cx, cy);
                fillPaint.setColor(dialColor);
                for (int i = 0; i < 12; i++) {
                    boolean isMain = i % 3 == 0;
                    fillPaint.setAlpha(isMain ? 240 : 100);
                    float len = isMain ? radius * 0.16f : radius * 0.06f;
                    float wid = isMain ? radius * 0.035f : lineWidth;
                    canvas.drawRect(-wid / 2f, -radius * 0.95f, wid / 2f, -radius * 0.95f + len, fillPaint);
                    canvas.rotate(30f);
                }
                canvas.restore();
                break;
            }
            // Two sub-dials of radius 0.3r sit 0.4r above and below the centre, each with a faint
            // fill and a stroked rim. The upper one prints the hour and the lower the minutes,
            // each with a small label half a sub-radius above its centre.
            case 10: {
                strokePaint.setColor(dialColor);
                strokePaint.setStrokeWidth(radius * 0.02f);
                strokePaint.setAlpha(110);
                float subR = radius * 0.3f;
                float subOffset = radius * 0.4f;
                float subCyTop = cy - subOffset;
                float subCyBottom = cy + subOffset;
                fillPaint.setColor(dialColor);
                fillPaint.setAlpha(25);
                canvas.drawCircle(cx, subCyTop, subR, fillPaint);
                canvas.drawCircle(cx, subCyBottom, subR, fillPaint);
                canvas.drawCircle(cx, subCyTop, subR, strokePaint);
                canvas.drawCircle(cx, subCyBottom, subR, strokePaint);
                fillPaint.setTextSize(radius * 0.075f);
                fillPaint.setAlpha(140);
                fillPaint.setTypeface(typeface != null ? typeface : Typeface.DEFAULT);
                float labelOffset = subR * 0.5f;
                canvas.drawText("HR", cx, subCyTop - labelOffset, fillPaint);
                canvas.drawText("MIN", cx, subCyBottom - labelOffset, fillPaint);
                fillPaint.setColor(dialColor);
                fillPaint.setTypeface(typeface != null ? typeface : Typeface.DEFAULT_BOLD);
                fillPaint.setAlpha(240);
                // Hours of 0 or 12 print as 12, so the upper sub-dial always shows 1 to 12.
                int h12 = (hours % 12 + 12) % 12;
                String hrText = String.valueOf(h12 == 0 ? 12 : h12);
                // Minutes are clamped and padded to two digits, so 7 prints as 07. Locale.US keeps
                // ASCII digits whatever the default locale is.
                String minText = String.format(Locale.US, "%02d", MathUtils.clampInt(minutes, 0, 59));
                // Digits sit 0.18·subR below each sub-dial centre and are shrunk by drawFittedText
                // to fit within 1.5·subR.
                float subTextOffset = subR * 0.18f;
                float subTextSize = radius * 0.23f;
                float maxTextW = subR * 1.5f;
                drawFittedText(this, subTextSize, maxTextW, canvas, hrText, cx, subCyTop + subTextOffset);
                drawFittedText(this, subTextSize, maxTextW, canvas, minText, cx, subCyBottom + subTextOffset);
                // Same 60-tick outer ring as ordinal 12's dial, at a length of 0.12r for main
                // ticks and 0.05r for the rest.
                canvas.save();
                canvas.translate(cx, cy);
                for (int i = 0; i < 60; i++) {
                    boolean isMainTick = i % 5 == 0;
                    fillPaint.setColor(dialColor);
                    fillPaint.setAlpha(isMainTick ? 240 : 90);
                    float tickLen;
                    float tickWid;
                    if (isMainTick) {
                        tickLen = radius * 0.12f;
                        tickWid = radius * 0.03f;
                    } else {
                        tickLen = radius * 0.05f;
                        tickWid = radius * 0.012f;
                    }
                    canvas.drawRect(-tickWid / 2f, -radius, tickWid / 2f, -radius + tickLen, fillPaint);
                    canvas.rotate(6f);
                }
                canvas.restore();
                break;
            }
            // Sixty small squares on a ring at 0.95r, drawn with the stroke-style tickPaint so
            // they appear as outlines. A major square has half-side 1.5·0.035r/2 ≈ 0.026r; a minor
            // one 0.6·0.035r/2 = 0.0105r.
            case 11: {
                float dotWidth = radius * 0.035f;
                tickPaint.setColor(dialColor);
                for (int i = 0; i < 60; i++) {
                    boolean isMajor = i % 5 == 0;
                    double dotA = Math.toRadians(i * 6.0 - 90.0);
                    float half = (isMajor ? 1.5f : 0.6f) * dotWidth / 2f;
                    tickPaint.setAlpha(isMajor ? 255 : 100);
                    tickPaint.setStrokeWidth((isMajor ? 0.012f : 0.006f) * radius);
                    float ringR = 0.95f * radius;
                    float dotX = (float) Math.cos(dotA) * ringR + cx;
                    float dotY = ringR * (float) Math.sin(dotA) + cy;
                    canvas.drawRect(dotX - half, dotY - half, dotX + half, half + dotY, tickPaint);
                }
                break;
            }
            // Two concentric rings at 0.5r and 0.94r. There is a dot at each hour on the outer
            // ring, and an extra dot on the inner ring at the four quarters only, plus a small
            // centre disc.
            case 13: {
                strokePaint.setColor(dialColor);
                strokePaint.setAlpha(90);
                strokePaint.setStrokeWidth(radius * 0.012f);
                float innerR = radius * 0.5f;
                canvas.drawCircle(cx, cy, innerR, strokePaint);
                float outerR = radius * 0.94f;
                canvas.drawCircle(cx, cy, outerR, strokePaint);
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setColor(dialColor);
                for (int i = 0; i < 12; i++) {
                    double ang = Math.toRadians(i * 30.0 - 90.0);
                    boolean isMain = i % 3 == 0;
                    fillPaint.setAlpha(isMain ? 220 : 80);
                    float dotR = (isMain ? 0.022f : 0.01f) * radius;
                    canvas.drawCircle((float) Math.cos(ang) * outerR + cx, (float) Math.sin(ang) * outerR + cy, dotR, fillPaint);
                    if (isMain) {
                        fillPaint.setAlpha(140);
                        canvas.drawCircle((float) Math.cos(ang) * innerR + cx, (float) Math.sin(ang) * innerR + cy, radius * 0.016f, fillPaint);
                    }
                }
                fillPaint.setAlpha(180);
                canvas.drawCircle(cx, cy, radius * 0.035f, fillPaint);
                break;
            }
            // Two wide, faint tracks at 0.55r and 0.92r, the same radii that ordinal 14's hand
            // arcs use, with a dot at every hour on each track.
            case 14: {
                strokePaint.setColor(dialColor);
                strokePaint.setAlpha(25);
                strokePaint.setStrokeWidth(radius * 0.07f);
                // The round cap set here stays on strokePaint for every later use.
                strokePaint.setStrokeCap(Paint.Cap.ROUND);
                float rIn = radius * 0.55f;
                canvas.drawCircle(cx, cy, rIn, strokePaint);
                float rOut = radius * 0.92f;
                canvas.drawCircle(cx, cy, rOut, strokePaint);
                fillPaint.setColor(dialColor);
                fillPaint.setAlpha(180);
                for (int i = 0; i < 12; i++) {
                    double ang = Math.toRadians(i * 30.0 - 90.0);
                    canvas.drawCircle((float) Math.cos(ang) * rIn + cx, (float) Math.sin(ang) * rIn + cy, radius * 0.02f, fillPaint);
                    canvas.drawCircle((float) Math.cos(ang) * rOut + cx, (float) Math.sin(ang) * rOut + cy, radius * 0.025f, fillPaint);
                }
                break;
            }
            // Faint rings at a third and two thirds of the radius, a dashed ring at 0.96r, and
            // full-width vertical and horizontal lines through the centre.
            case 15: {
                strokePaint.setColor(dialColor);
                strokePaint.setStrokeWidth(radius * 0.008f);
                strokePaint.setAlpha(35);
                canvas.drawCircle(cx, cy, radius * 0.33f, strokePaint);
                canvas.drawCircle(cx, cy, radius * 0.66f, strokePaint);
                // The dash length is 4% of the radius, so the effect is rebuilt only when the
                // radius changes. For example, at radius 145.5 the dashes and gaps are 5.82 px.
                if (lastDashRadius != radius) {
                    lastDashRadius = radius;
                    float dashLen = radius * 0.04f;
                    dashEffect = new DashPathEffect(new float[]{dashLen, dashLen}, 0f);
                }
                strokePaint.setPathEffect(dashEffect);
                strokePaint.setAlpha(60);
                float fleurLen = radius * 0.96f;
                canvas.drawCircle(cx, cy, fleurLen, strokePaint);
                // Clears the dash before drawing the cross lines, because otherwise the effect
                // would stay on strokePaint and dash every later stroke drawn with it.
                strokePaint.setPathEffect(null);
                strokePaint.setAlpha(40);
                canvas.drawLine(cx, cy - fleurLen, cx, cy + fleurLen, strokePaint);
                canvas.drawLine(cx - fleurLen, cy, cx + fleurLen, cy, strokePaint);
                break;
            }
            // A thin ring at 0.94r with a dot at each hour; the quarter dots are larger and
            // brighter.
            case 16: {
                float ringR = radius * 0.94f;
                strokePaint.setStrokeWidth(radius * 0.006f);
                strokePaint.setColor(dialColor);
                strokePaint.setAlpha(40);
                canvas.drawCircle(cx, cy, ringR, strokePaint);
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setColor(dialColor);
                for (int i = 0; i < 12; i++) {
                    double ang = Math.toRadians(i * 30.0 - 90.0);
                    float px = (float) Math.cos(ang) * ringR + cx;
                    float py = (float) Math.sin(ang) * ringR + cy;
                    boolean isMain = i % 3 == 0;
                    fillPaint.setAlpha(isMain ? 240 : 110);
                    canvas.drawCircle(px, py, radius * (isMain ? 0.026f : 0.016f), fillPaint);
                }
                break;
            }
            // An outer ring of 60 ticks, then a large outlined numeral for the current hour built
            // from pills and circles behind the hands.
            case 12: {
                int hour12 = (hours % 12 + 12) % 12;
                if (hour12 == 0) hour12 = 12;
                canvas.save();
                canvas.translate(cx, cy);
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setColor(dialColor);
                for (int i = 0; i < 60; i++) {
                    boolean isMain = i % 5 == 0;
                    fillPaint.setAlpha(isMain ? 240 : 90);
                    float len = isMain ? radius * 0.12f : radius * 0.05f;
                    float wid = isMain ? radius * 0.03f : radius * 0.012f;
                    canvas.drawRect(-wid / 2f, -radius, wid / 2f, -radius + len, fillPaint);
                    canvas.rotate(6f);
                }
                canvas.restore();
                float sw = radius * 0.016f;
                hourHandPaint.setStrokeWidth(sw);
                hourHandPaint.setColor(primaryColor);
                // The gradient is rebuilt only when the centre, radius or primary colour changes;
                // otherwise the cached one is reused on every frame.
                if (linearGradient == null || cachedCenterX != cx || cachedCenterY != cy || cachedGradientRadius != radius || cachedGradientColor != primaryColor) {
                    cachedCenterX = cx;
                    cachedCenterY = cy;
                    cachedGradientRadius = radius;
                    cachedGradientColor = primaryColor;
                    // The gradient runs diagonally across the dial's bounding square, with stops
                    // at 0, 0.5 and 1. The middle stop is primaryColor and the end stop is
                    // primaryColor at alpha 60. CLAMP holds the end colours outside the square.
                    linearGradient = new LinearGradient(cx - radius, cy - radius, cx + radius, cy + radius, new int[]{-1, primaryColor, Color.argb(60, Color.red(primaryColor), Color.green(primaryColor), Color.blue(primaryColor))}, new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
                }
                minuteHandPaint.setStrokeWidth(sw);
                minuteHandPaint.setShader(linearGradient);
                canvas.save();
                // Scales the numeral by 2% about the clock centre; the restore after the inner
                // switch removes the scale before the hands are drawn.
                canvas.scale(1.02f, 1.02f, cx, cy);
                // Outline digit shapes for the current hour
                switch (hour12) {
                    // Each shape alternates between the solid hourHandPaint and the gradient
                    // minuteHandPaint. Both are strokes, so overlapping parts show as crossing
                    // outlines.
                    case 1: {
                        drawRoundedBar(canvas, this, cx, cy, radius * 0.32f, radius * 1.18f, 0f, minuteHandPaint);
                        break;
                    }
                    case 2: {
                        canvas.drawCircle(cx - radius * 0.04f, cy - radius * 0.25f, radius * 0.35f, hourHandPaint);
                        drawRoundedBar(canvas, this, cx - radius * 0.05f, cy + radius * 0.13f, radius * 0.23f, radius * 0.82f, 35f, minuteHandPaint);
                        drawRoundedBar(canvas, this, cx, cy + radius * 0.48f, radius * 0.8f, radius * 0.23f, 0f, hourHandPaint);
                        break;
                    }
                    case 3: {
                        float gap = radius * 0.48f;
                        drawRoundedBar(canvas, this, cx - radius * 0.05f, cy - gap, radius * 0.62f, radius * 0.22f, 0f, minuteHandPaint);
                        drawRoundedBar(canvas, this, cx - radius * 0.1f, cy, gap, radius * 0.2f, 0f, hourHandPaint);
                        drawRoundedBar(canvas, this, cx - radius * 0.05f, cy + gap, radius * 0.62f, radius * 0.22f, 0f, minuteHandPaint);
                        drawRoundedBar(canvas, this, cx + radius * 0.19f, cy, radius * 0.23f, radius * 1.18f, 0f, hourHandPaint);
                        break;
                    }
                    case 4: {
                        float gap = radius * 0.24f;
                        float wid = radius * 0.22f;
                        drawRoundedBar(canvas, this, cx + gap, cy, wid, radius * 1.18f, 0f, hourHandPaint);
                        drawRoundedBar(canvas, this, cx - gap, cy - wid, wid, radius * 0.74f, 0f, minuteHandPaint);
                        drawRoundedBar(canvas, this, cx, cy + radius * 0.15f, radius * 0.7f, wid, 0f, minuteHandPaint);
                        break;
                    }
                    case 5: {
                        drawRoundedBar(canvas, this, cx, cy - radius * 0.48f, radius * 0.68f, radius * 0.23f, 0f, hourHandPaint);
                        float wid = radius * 0.22f;
                        drawRoundedBar(canvas, this, cx - wid, cy - radius * 0.18f, wid, radius * 0.5f, 0f, minuteHandPaint);
                        canvas.drawCircle(cx - radius * 0.02f, cy + radius * 0.24f, radius * 0.35f, hourHandPaint);
                        break;
                    }
                    case 6: {
                        canvas.drawCircle(cx, cy + radius * 0.25f, radius * 0.35f, hourHandPaint);
                        drawRoundedBar(canvas, this, cx - radius * 0.09f, cy - radius * 0.21f, radius * 0.26f, radius * 0.88f, 25f, minuteHandPaint);
                        break;
                    }
                    case 7: {
                        float wid = radius * 0.23f;
                        drawRoundedBar(canvas, this, cx, cy - radius * 0.48f, radius * 0.72f, wid, 0f, hourHandPaint);
                        drawRoundedBar(canvas, this, cx, cy + radius * 0.08f, wid, radius * 1.12f, 25f, minuteHandPaint);
                        break;
                    }
                    case 8: {
                        canvas.drawCircle(cx, cy - radius * 0.26f, radius * 0.34f, minuteHandPaint);
                        canvas.drawCircle(cx, cy + radius * 0.24f, radius * 0.35f, hourHandPaint);
                        break;
                    }
                    case 9: {
                        canvas.drawCircle(cx, cy - radius * 0.25f, radius * 0.35f, hourHandPaint);
                        drawRoundedBar(canvas, this, cx + radius * 0.09f, cy + radius * 0.21f, radius * 0.26f, radius * 0.88f, 25f, minuteHandPaint);
                        break;
                    }
                    case 10: {
                        drawRoundedBar(canvas, this, cx - radius * 0.42f, cy, radius * 0.22f, radius * 1.18f, 0f, minuteHandPaint);
                        canvas.drawCircle(cx + radius * 0.08f, cy, radius * 0.54f, hourHandPaint);
                        break;
                    }
                    case 11: {
                        float gap = radius * 0.18f;
                        float wid = radius * 0.22f;
                        drawRoundedBar(canvas, this, cx - gap, cy, wid, radius * 1.18f, 0f, minuteHandPaint);
                        drawRoundedBar(canvas, this, cx + gap, cy, wid, radius * 1.18f, 0f, hourHandPaint);
                        break;
                    }
                    case 12: {
                        float wid = radius * 0.22f;
                        drawRoundedBar(canvas, this, cx - radius * 0.35f, cy, wid, radius * 1.18f, 0f, minuteHandPaint);
                        float xb = cx + radius * 0.2f;
                        canvas.drawCircle(xb - radius * 0.03f, cy - radius * 0.27f, radius * 0.32f, hourHandPaint);
                        drawRoundedBar(canvas, this, xb - radius * 0.05f, cy + radius * 0.13f, radius * 0.2f, radius * 0.8f, 35f, minuteHandPaint);
                        drawRoundedBar(canvas, this, xb, cy + radius * 0.48f, radius * 0.64f, wid, 0f, hourHandPaint);
                        break;
                    }
                    default:
                        break;
                }
                canvas.restore();
                break;
            }
            case 17: {
                // The outer burst starts once progress passes 0.05 and completes at 0.85. The
                // inner burst starts at 0.15 and completes at 0.95. For example, progress 0.45
                // gives (0.45 − 0.05)/0.8 = 0.5 before clamping.
                float prog = MathUtils.clamp((progress - 0.05f) / 0.8f, 0f, 1f);
                float eased = SpringAnim.subMulTimes(prog, 2f, 3f, prog * prog);
                float prog2 = MathUtils.clamp((progress - 0.15f) / 0.8f, 0f, 1f);
                float eased2 = SpringAnim.subMulTimes(prog2, 2f, 3f, prog2 * prog2);
                float outerR = radius * 0.94f;
                // The outer burst has 12 petals to 0.94r that untwist from 55°. The inner burst
                // has petals to 0.62r, offset 15°, that untwist from −55°, so the two layers turn
                // in opposite directions as they settle.
                drawRadialBurst(this, radius, canvas, cx, cy, eased, outerR, radius * 0.22f, 0f, 55f, dialColor, 22, 130);
                drawRadialBurst(this, radius, canvas, cx, cy, eased2, radius * 0.62f, radius * 0.16f, 15f, -55f, dialColor, 30, 95);
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setColor(dialColor);
                // The dot ring grows from 0.14 of outerR at eased 0 to the full outerR at eased 1.
                // Meanwhile the dots rotate back from 55° ahead to their hour positions, and their
                // size and alpha scale with eased.
                float pr = (eased * 0.86f + 0.14f) * outerR;
                float dotAngleOffset = (1f - eased) * 55f;
                for (int i = 0; i < 12; i++) {
                    boolean isMain = i % 3 == 0;
                    fillPaint.setAlpha((int) ((isMain ? 220 : 110) * eased));
                    double da = Math.toRadians(i * 30.0 + dotAngleOffset - 90.0);
                    canvas.drawCircle((float) Math.cos(da) * pr + cx, (float) Math.sin(da) * pr + cy, radius * (isMain ? 0.025f : 0.013f) * eased, fillPaint);
                }
                break;
            }
            case 18: {
                // One eased value drives the whole layout: the 12 kite shapes turn back from 88°
                // and grow outward, and a ring is drawn at their inner ends.
                float prog = MathUtils.clamp((progress - 0.05f) / 0.82f, 0f, 1f);
                float eased = SpringAnim.subMulTimes(prog, 2f, 3f, prog * prog);
                float dialOffset = (1f - eased) * 88f;
                float tipR = SpringAnim.mulAddTimes(eased, 0.68f, 0.28f, radius);
                float baseR = SpringAnim.mulAddTimes(eased, 0.46f, 0.06f, radius);
                // The half-width of each kite goes from 0.42·0.16r ≈ 0.067r at eased 0 to 0.16r at
                // eased 1.
                float halfBase = (0.58f * eased + 0.42f) * (0.16f * radius);
                // The kite runs from baseR at the inner end to tipR at the outer end, and is
                // widest at 74% of tipR. It is built once and then drawn 12 times under different
                // rotations.
                path.rewind();
                path.moveTo(0f, -baseR);
                path.lineTo(-halfBase, -tipR * 0.74f);
                path.lineTo(0f, -tipR);
                path.lineTo(halfBase, -tipR * 0.74f);
                path.close();
                ghostFill.setColor(dialColor);
                ghostStroke.setColor(dialColor);
                ghostStroke.setStrokeWidth(0.012f * radius);
                for (int i = 0; i < 12; i++) {
                    boolean isMain = i % 3 == 0;
                    ghostFill.setAlpha(isMain ? 36 : 18);
                    ghostStroke.setAlpha(isMain ? 155 : 90);
                    canvas.save();
                    canvas.translate(cx, cy);
                    canvas.rotate(i * 30f + dialOffset);
                    canvas.drawPath(path, ghostFill);
                    canvas.drawPath(path, ghostStroke);
                    canvas.restore();
                }
                strokePaint.setColor(dialColor);
                strokePaint.setStrokeWidth(0.011f * radius);
                strokePaint.setAlpha((int) (110f * eased));
                canvas.drawCircle(cx, cy, baseR, strokePaint);
                break;
            }
            case 19: {
                // Three rings appear one after another. Each starts 0.11 of progress after the
                // previous one and takes 0.62 of progress to finish, so the outer ring starts at
                // 0.27 and is done at 0.89.
                float prog1 = MathUtils.clamp((progress - 0.05f) / 0.62f, 0f, 1f);
                float eased1 = SpringAnim.subMulTimes(prog1, 2f, 3f, prog1 * prog1);
                float prog2 = MathUtils.clamp((progress - 0.16f) / 0.62f, 0f, 1f);
                float eased2 = SpringAnim.subMulTimes(prog2, 2f, 3f, prog2 * prog2);
                float prog3 = MathUtils.clamp((progress - 0.27f) / 0.62f, 0f, 1f);
                float eased3 = SpringAnim.subMulTimes(prog3, 2f, 3f, prog3 * prog3);
                strokePaint.setColor(dialColor);
                strokePaint.setStrokeWidth(0.012f * radius);
                strokePaint.setAlpha((int) (55f * eased1));
                canvas.drawCircle(cx, cy, 0.36f * radius * eased1, strokePaint);
                strokePaint.setStrokeWidth(0.011f * radius);
                strokePaint.setAlpha((int) (75f * eased2));
                canvas.drawCircle(cx, cy, 0.66f * radius * eased2, strokePaint);
                strokePaint.setStrokeWidth(0.014f * radius);
                strokePaint.setAlpha((int) (125f * eased3));
                float outerR = 0.94f * radius * eased3;
                canvas.drawCircle(cx, cy, outerR, strokePaint);
                ghostStroke.setColor(dialColor);
                ghostStroke.setStrokeWidth(0.016f * radius);
                ghostStroke.setAlpha((int) (120f * eased3));
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setColor(dialColor);
                for (int i = 0; i < 12; i++) {
                    boolean isMain = i % 3 == 0;
                    float angle = i * 30f - 90f;
                    double da = Math.toRadians(angle);
                    float px = (float) Math.cos(da) * outerR + cx;
                    float py = (float) Math.sin(da) * outerR + cy;
                    // The tick arcs are skipped until the outer ring is wider than 0.15r, which
                    // means eased3 must be above about 0.16. Before that, the arcs would crowd the
                    // centre.
                    if (outerR > 0.15f * radius) {
                        bounds.set(cx - outerR, cy - outerR, cx + outerR, cy + outerR);
                        // Each arc is centred on its hour angle: main arcs sweep 13° and the
                        // others 7°, both scaled by eased3.
                        float tk = (isMain ? 13f : 7f) * eased3;
                        canvas.drawArc(bounds, angle - tk / 2f, tk, false, ghostStroke);
                    }
                    fillPaint.setAlpha((int) ((isMain ? 220 : 120) * eased3));
                    canvas.drawCircle(px, py, (isMain ? 0.028f : 0.015f) * radius * eased3, fillPaint);
                }
                break;
            }
            case 20: {
                // The ring grows from 0.12r to 0.68r as eased goes from 0 to 1, while 24 rays
                // outside it turn back from 45°.
                float prog = MathUtils.clamp((progress - 0.05f) / 0.82f, 0f, 1f);
                float eased = SpringAnim.subMulTimes(prog, 2f, 3f, prog * prog);
                float grow = eased * 0.56f;
                float ringR = (grow + 0.12f) * radius;
                float burstRotate = (1f - eased) * 45f;
                strokePaint.setColor(dialColor);
                strokePaint.setStrokeWidth(0.012f * radius);
                strokePaint.setAlpha((int) (115f * eased));
                canvas.drawCircle(cx, cy, ringR, strokePaint);
                canvas.save();
                canvas.translate(cx, cy);
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setColor(dialColor);
                for (int i = 0; i < 60; i++) {
                    // Tick i starts to fade in once eased passes i/60·0.82 and is fully shown 0.18
                    // later. For example, tick 30 starts at 0.41 and is solid by 0.59, so the
                    // ticks fill in clockwise from 12 o'clock.
                    float tickFade = MathUtils.clamp((eased - i / 60f * 0.82f) / 0.18f, 0f, 1f);
                    if (tickFade > 0f) {
                        boolean isMain = i % 5 == 0;
                        fillPaint.setAlpha((int) ((isMain ? 220 : 95) * tickFade));
                        float len = isMain ? 0.1f * radius : 0.045f * radius;
                        float wid = (isMain ? 0.024f : 0.01f) * radius;
                        canvas.drawRect(-wid / 2f, -radius * 0.96f, wid / 2f, len + -radius * 0.96f, fillPaint);
                    }
                    // The canvas rotates even for ticks that are skipped, so every later tick
                    // still lands on its own 6° slot.
                    canvas.rotate(6f);
                }
                canvas.restore();
                // The rays start just outside the ring. They are drawn only while their outer end
                // lies beyond that start, which keeps early frames from drawing inverted rays.
                float prismInnerR = 0.02f * radius + ringR;
                float prismOuterR = SpringAnim.mulAddTimes(eased, 0.67f, 0.18f, radius);
                float shortOuterR = (grow + 0.16f) * radius;
                if (prismOuterR > prismInnerR) {
                    ghostFill.setColor(dialColor);
                    for (int i = 0; i < 24; i++) {
                        // Even-indexed rays reach prismOuterR, and odd ones reach only 0.04r past
                        // the ring. Every sixth ray, one per quarter, is the widest.
                        boolean isMain = i % 2 == 0;
                        boolean isAxis = i % 6 == 0;
                        float oR = isMain ? prismOuterR : shortOuterR;
                        float hW = (isAxis ? 0.026f : isMain ? 0.016f : 0.01f) * radius;
                        ghostFill.setAlpha((int) ((isMain ? 135 : 75) * eased));
                        path.rewind();
                        path.moveTo(0f, -prismInnerR);
                        path.lineTo(-hW, -(prismInnerR + oR) * 0.48f);
                        path.lineTo(0f, -oR);
                        path.lineTo(hW, -(prismInnerR + oR) * 0.48f);
                        path.close();
                        canvas.save();
                        canvas.translate(cx, cy);
                        canvas.rotate(i * 15f + burstRotate);
                        canvas.drawPath(path, ghostFill);
                        canvas.restore();
                    }
                }
                break;
            }
            default:
                break;
        }
        // The hands come after the markings so that they sit on top of them.
        drawHands(canvas, cx, cy, radius);
    }

    /**
     * Builds one petal into tailPath, using two cubic curves from the centre to a tip at
     * currentOuterR, and draws it 12 times, 30° apart. Each copy is filled and then stroked. The
     * petal's length, its width and both alphas come from SpringAnim.mulAddTimes applied to ease
     * and the given maxima.
     */
    public static final void drawRadialBurst(final AnalogClockView analogClockView, final float size, final Canvas canvas, final float centerX, final float centerY, final float ease, final float outerR, final float w, final float baseAngle, final float twistDeg, final int lightColor, final int fillAlpha, final int strokeAlpha) {
        float remaining = 1f - ease;
        float currentOuterR = SpringAnim.mulAddTimes(ease, 0.86f, 0.14f, outerR);
        float currentBaseR = SpringAnim.mulAddTimes(ease, 0.76f, 0.24f, w);
        Path path = analogClockView.tailPath;
        path.rewind();
        path.moveTo(0f, 0f);
        float upperY = -currentOuterR * 0.82f;
        float lowerY = -currentOuterR * 0.36f;
        path.cubicTo(-currentBaseR, lowerY, -currentBaseR * 0.68f, upperY, 0f, -currentOuterR);
        path.cubicTo(currentBaseR * 0.68f, upperY, currentBaseR, lowerY, 0f, 0f);
        path.close();
        Paint ghostFill = analogClockView.ghostFillPaint;
        ghostFill.setColor(lightColor);
        ghostFill.setAlpha((int) SpringAnim.mulAddTimes(ease, 0.8f, 0.2f, fillAlpha));
        Paint ghostStroke = analogClockView.ghostStrokePaint;
        ghostStroke.setColor(lightColor);
        ghostStroke.setAlpha((int) SpringAnim.mulAddTimes(ease, 0.6f, 0.4f, strokeAlpha));
        ghostStroke.setStrokeWidth(0.012f * size);
        // The twist shrinks as ease grows: at ease 0 every petal is turned by the full twistDeg,
        // and at ease 1 they rest on baseAngle plus multiples of 30°.
        float currentTwist = twistDeg * remaining;
        for (int i = 0; i < 12; i++) {
            canvas.save();
            canvas.translate(centerX, centerY);
            canvas.rotate((i * 30f) + baseAngle + currentTwist);
            canvas.drawPath(path, ghostFill);
            canvas.drawPath(path, ghostStroke);
            canvas.restore();
        }
    }

    public final void drawHands(Canvas canvas, float cx, float cy, float radius) {
        // The hour angle includes the minutes. For example, 10:10 gives (10/60 + 10)·30 = 305°,
        // and the minute hand is at 10·6 = 60°. Both angles are clockwise from 12 o'clock.
        float hour12 = (hours % 12 + 12) % 12;
        float hour = (MathUtils.clampInt(minutes, 0, 59) / 60f + hour12) * 30f;
        float minute = minutes * 6f;
        float hourLen = radius * 0.52f;
        float minuteLen = radius * 0.84f;
        primaryFillPaint.setColor(primaryColor);
        secondaryFillPaint.setColor(secondaryColor);
        centerFillPaint.setColor(primaryColor);
        float hourHandWidth = radius * 0.055f;
        float minuteHandWidth = radius * 0.04f;
        // 1.5% of the radius, used as the shadow offset. Ordinal 14 also uses it as the radius of
        // the inner dot of each knob.
        float shadowOffset = radius * 0.015f;
        float outlineWidth = radius * 0.012f;
        outlinePaint.setStrokeWidth(outlineWidth);
        // Hands, selected by the style's ordinal
        switch (style.ordinal()) {
            // Hands with a circular bob on the tail. For each hand, the shadow is drawn first at
            // the offset centre, then the fill and outline at the true centre, so the shadow stays
            // underneath. The minute hand is drawn last, over the hour hand.
            case 9: {
                float hourWidth = radius * 0.025f;
                canvas.save();
                float shadowX = cx + shadowOffset;
                float shadowY = cy + shadowOffset;
                canvas.translate(shadowX, shadowY);
                canvas.rotate(hour);
                float hourHalf = hourWidth / 2f;
                float hourTop = -hourLen;
                float hourTail = 0.18f * radius;
                float minuteWidth = radius * 0.02f;
                float hourLeft = -hourWidth / 2f;
                canvas.drawRoundRect(hourLeft, hourTop, hourHalf, hourTail, hourHalf, hourHalf, shadowPaint);
                float hourBobY = 0.14f * radius;
                float hourBobR = radius * 0.045f;
                canvas.drawCircle(0f, hourBobY, hourBobR, shadowPaint);
                canvas.restore();
                canvas.save();
                canvas.translate(cx, cy);
                canvas.rotate(hour);
                canvas.drawRoundRect(hourLeft, hourTop, hourHalf, hourTail, hourHalf, hourHalf, primaryFillPaint);
                canvas.drawCircle(0f, hourBobY, hourBobR, primaryFillPaint);
                canvas.drawRoundRect(hourLeft, hourTop, hourHalf, hourTail, hourHalf, hourHalf, outlinePaint);
                canvas.drawCircle(0f, hourBobY, hourBobR, outlinePaint);
                canvas.restore();
                canvas.save();
                canvas.translate(shadowX, shadowY);
                canvas.rotate(minute);
                float minuteLeft = -minuteWidth / 2f;
                float minuteTop = -minuteLen;
                float minuteHalf = minuteWidth / 2f;
                float minuteTail = 0.2f * radius;
                canvas.drawRoundRect(minuteLeft, minuteTop, minuteHalf, minuteTail, minuteHalf, minuteHalf, shadowPaint);
                float minuteBobY = radius * 0.16f;
                float minuteBobR = radius * 0.038f;
                canvas.drawCircle(0f, minuteBobY, minuteBobR, shadowPaint);
                canvas.restore();
                canvas.save();
                canvas.translate(cx, cy);
                canvas.rotate(minute);
                canvas.drawRoundRect(minuteLeft, minuteTop, minuteHalf, minuteTail, minuteHalf, minuteHalf, secondaryFillPaint);
                canvas.drawCircle(0f, minuteBobY, minuteBobR, secondaryFillPaint);
                canvas.drawRoundRect(minuteLeft, minuteTop, minuteHalf, minuteTail, minuteHalf, minuteHalf, outlinePaint);
                canvas.drawCircle(0f, minuteBobY, minuteBobR, outlinePaint);
                canvas.restore();
                float hubR = radius * 0.065f;
                canvas.drawCircle(cx, cy, hubR, centerFillPaint);
                // The hub's centre colour stays on centerFillPaint after this point; the next
                // drawHands call resets it from primaryColor.
                centerFillPaint.setColor(-16777216);
                canvas.drawCircle(cx, cy, hubR * 0.45f, centerFillPaint);
                return;
            }
            // Each hand is a row of squares. The trails are drawn once in a fixed colour at alpha
            // 80, then again in the hand colours at full alpha over the same squares, and are
            // finished with a square hub.
            case 11: {
                float hourDot = minuteHandWidth * 1.4f;
                drawDotTrail(this, cx, cy, canvas, hour, hourLen, -16777216, hourDot, 80);
                float minuteDot = minuteHandWidth * 1.0f;
                drawDotTrail(this, cx, cy, canvas, minute, minuteLen, -16777216, minuteDot, 80);
                drawDotTrail(this, cx, cy, canvas, hour, hourLen, primaryColor, hourDot, 255);
                drawDotTrail(this, cx, cy, canvas, minute, minuteLen, secondaryColor, minuteDot, 255);
                dotPaint.setColor(primaryColor);
                dotPaint.setAlpha(255);
                float hubHalf = minuteHandWidth * 2.2f / 2f;
                canvas.drawRect(cx - hubHalf, cy - hubHalf, cx + hubHalf, cy + hubHalf, dotPaint);
                dotPaint.setColor(-16777216);
                float innerHalf = minuteDot / 2f;
                canvas.drawRect(cx - innerHalf, cy - innerHalf, cx + innerHalf, cy + innerHalf, dotPaint);
                return;
            }
            case 13: {
                canvas.save();
                canvas.translate(cx, cy);
                // Subtracting 90° turns the clockwise-from-12 angle into the canvas convention,
                // where 0 points to 3 o'clock.
                double ha = Math.toRadians(hour - 90.0);
                float hLen = radius * 0.5f;
                float hx = (float) Math.cos(ha) * hLen;
                float hy = hLen * (float) Math.sin(ha);
                double ma = Math.toRadians(minute - 90.0);
                float mLen = radius * 0.94f;
                float mx = (float) Math.cos(ma) * mLen;
                float my = mLen * (float) Math.sin(ma);
                outlinePaint.setStrokeWidth(radius * 0.007f);
                outlinePaint.setColor(primaryColor);
                outlinePaint.setAlpha(60);
                canvas.drawLine(0f, 0f, hx, hy, outlinePaint);
                outlinePaint.setColor(secondaryColor);
                outlinePaint.setAlpha(75);
                canvas.drawLine(0f, 0f, mx, my, outlinePaint);
                primaryFillPaint.setColor(primaryColor);
                primaryFillPaint.setAlpha(255);
                canvas.drawCircle(hx, hy, radius * 0.075f, primaryFillPaint);
                primaryFillPaint.setColor(-16777216);
                canvas.drawCircle(hx, hy, radius * 0.025f, primaryFillPaint);
                secondaryFillPaint.setColor(secondaryColor);
                secondaryFillPaint.setAlpha(255);
                canvas.drawCircle(mx, my, radius * 0.05f, secondaryFillPaint);
                secondaryFillPaint.setColor(-1);
                canvas.drawCircle(mx, my, radius * 0.016f, secondaryFillPaint);
                canvas.restore();
                return;
            }
            // Each hand becomes an arc that starts at 12 o'clock and sweeps clockwise by its
            // angle, with a knob at the end. At 10:10 the hour arc on the 0.55r track sweeps 305°
            // and the minute arc on the 0.92r track sweeps 60°.
            case 14: {
                arcPaint.setStrokeWidth(radius * 0.07f);
                arcPaint.setColor(primaryColor);
                arcPaint.setAlpha(140);
                float hourR = radius * 0.55f;
                bounds.set(cx - hourR, cy - hourR, cx + hourR, cy + hourR);
                canvas.drawArc(bounds, -90f, hour, false, arcPaint);
                double hourRad = Math.toRadians(hour - 90.0);
                float hourX = hourR * (float) Math.cos(hourRad) + cx;
                float hourY = (float) Math.sin(hourRad) * hourR + cy;
                knobPaint.setColor(primaryColor);
                float knobR = radius * 0.035f;
                canvas.drawCircle(hourX, hourY, knobR, knobPaint);
                knobPaint.setColor(-1);
                canvas.drawCircle(hourX, hourY, shadowOffset, knobPaint);
                arcPaint.setColor(secondaryColor);
                arcPaint.setAlpha(140);
                float minuteR = radius * 0.92f;
                bounds.set(cx - minuteR, cy - minuteR, cx + minuteR, cy + minuteR);
                canvas.drawArc(bounds, -90f, minute, false, arcPaint);
                double minuteRad = Math.toRadians(minute - 90.0);
                float minuteX = (float) Math.cos(minuteRad) * minuteR + cx;
                float minuteY = minuteR * (float) Math.sin(minuteRad) + cy;
                knobPaint.setColor(secondaryColor);
                canvas.drawCircle(minuteX, minuteY, knobR, knobPaint);
                knobPaint.setColor(-1);
                canvas.drawCircle(minuteX, minuteY, shadowOffset, knobPaint);
                return;
            }
            case 15: {
                // The cache is checked against secondaryColor alone, because the gradient sits at
                // the local origin.
                SweepGradient gradient = sweepGradient;
                if (gradient == null || cachedHandColor != secondaryColor) {
                    cachedHandColor = secondaryColor;
                    int red = Color.red(cachedHandColor);
                    int green = Color.green(secondaryColor);
                    int blue = Color.blue(secondaryColor);
                    // The sweep is clear up to 90% of the turn and fades in to alpha 80 between
                    // 324° and 360°. Once the canvas is rotated, the −35° to 0° wedge covers
                    // almost exactly that fading band and trails behind the minute line.
                    gradient = sweepGradient = new SweepGradient(0f, 0f, new int[]{0, 0, Color.argb(80, red, green, blue)}, new float[]{0f, 0.9f, 1f});
                }
                sweepPaint.setShader(gradient);
                canvas.save();
                canvas.translate(cx, cy);
                // Rotating by minute − 90 puts the local +x axis on the minute direction, so the
                // line along +x is the minute hand.
                canvas.rotate(minute - 90f);
                float sweepMin = -radius * 0.96f;
                float sweepMax = radius * 0.96f;
                bounds.set(sweepMin, sweepMin, sweepMax, sweepMax);
                canvas.drawArc(bounds, -35f, 35f, true, sweepPaint);
                outlinePaint.setColor(secondaryColor);
                outlinePaint.setAlpha(180);
                outlinePaint.setStrokeWidth(outlineWidth);
                canvas.drawLine(0f, 0f, sweepMax, 0f, outlinePaint);
                canvas.restore();
                float hourR = radius * 0.55f;
                double hourRad = Math.toRadians(hour - 90.0);
                float hourX = (float) Math.cos(hourRad) * hourR + cx;
                float hourY = hourR * (float) Math.sin(hourRad) + cy;
                outlinePaint.setColor(primaryColor);
                outlinePaint.setAlpha(100);
                float thinWidth = radius * 0.008f;
                outlinePaint.setStrokeWidth(thinWidth);
                canvas.drawLine(cx, cy, hourX, hourY, outlinePaint);
                fillPaint.setColor(primaryColor);
                fillPaint.setAlpha(200);
                canvas.drawCircle(hourX, hourY, 0.028f * radius, fillPaint);
                strokePaint.setColor(primaryColor);
                strokePaint.setAlpha(110);
                strokePaint.setStrokeWidth(thinWidth);
                canvas.drawCircle(hourX, hourY, hourHandWidth, strokePaint);
                centerFillPaint.setColor(-16777216);
                float hubR = 0.03f * radius;
                canvas.drawCircle(cx, cy, hubR, centerFillPaint);
                strokePaint.setColor(secondaryColor);
                strokePaint.setAlpha(160);
                strokePaint.setStrokeWidth(thinWidth);
                canvas.drawCircle(cx, cy, hubR, strokePaint);
                return;
            }
            // Each of the 12 hour points on the 0.94r ring gets one spoke to the hour tip and one
            // to the minute tip. The hour tip here uses whole hours only, so it jumps from hour to
            // hour instead of moving between them.
            case 16: {
                float spokeR = radius * 0.94f;
                float hourR = 0.46f * radius;
                float minuteR = 0.74f * radius;
                double hourRad = Math.toRadians(hour12 * 30f - 90.0);
                float hourX = (float) Math.cos(hourRad) * hourR + cx;
                float hourY = hourR * (float) Math.sin(hourRad) + cy;
                double minuteRad = Math.toRadians(minute - 90.0);
                float minuteX = (float) Math.cos(minuteRad) * minuteR + cx;
                float minuteY = minuteR * (float) Math.sin(minuteRad) + cy;
                for (int i = 0; i < 12; i++) {
                    double spokeRad = Math.toRadians(i * 30.0 - 90.0);
                    float sx = (float) Math.cos(spokeRad) * spokeR + cx;
                    float sy = (float) Math.sin(spokeRad) * spokeR + cy;
                    tickLinePaint.setColor(primaryColor);
                    tickLinePaint.setStrokeWidth(0.006f * radius);
                    tickLinePaint.setAlpha(45);
                    canvas.drawLine(sx, sy, hourX, hourY, tickLinePaint);
                    tickLinePaint.setColor(secondaryColor);
                    tickLinePaint.setStrokeWidth(radius * 0.008f);
                    tickLinePaint.setAlpha(75);
                    canvas.drawLine(sx, sy, minuteX, minuteY, tickLinePaint);
                }
                hourStrokePaint.setColor(primaryColor);
                hourStrokePaint.setStrokeWidth(0.022f * radius);
                canvas.drawLine(cx, cy, hourX, hourY, hourStrokePaint);
                hourStrokePaint.setColor(secondaryColor);
                hourStrokePaint.setStrokeWidth(radius * 0.016f);
                canvas.drawLine(cx, cy, minuteX, minuteY, hourStrokePaint);
                drawHubDot(this, canvas, hourX, hourY, minuteHandWidth, primaryColor);
                drawHubDot(this, canvas, minuteX, minuteY, radius * 0.032f, secondaryColor);
                centerFillPaint.setColor(primaryColor);
                canvas.drawCircle(cx, cy, radius * 0.038f, centerFillPaint);
                centerFillPaint.setColor(-16777216);
                canvas.drawCircle(cx, cy, radius * 0.02f, centerFillPaint);
                centerFillPaint.setColor(-1);
                canvas.drawCircle(cx, cy, radius * 0.008f, centerFillPaint);
                return;
            }
            // Two-tone hands: an outer pill drawn in one fixed fill and outline, with an inner
            // insert in a narrower colour drawn over it. The insert is inset by twice the stroke
            // width, so the hour insert is 0.07r − 0.032r = 0.038r wide. It starts one stroke
            // width below the tip and ends just short of the pivot.
            case 12: {
                float strokeWidth = radius * 0.016f;
                float hThick = radius * 0.07f;
                float inset = strokeWidth * 2f;
                float xbWidth = hThick - inset;
                float mThick = 0.06f * radius;
                canvas.save();
                float shadowX = cx + shadowOffset;
                float shadowY = cy + shadowOffset;
                canvas.translate(shadowX, shadowY);
                canvas.rotate(hour);
                float hourTop = -(radius * 0.54f);
                float hHalf = hThick / 2f;
                float minuteReach = radius * 0.75f;
                float yThickW = mThick - inset;
                float hLeft = -hThick / 2f;
                // The hour pill runs from 0.54r above the pivot down to mThick, 0.06r, below it.
                canvas.drawRoundRect(hLeft, hourTop, hHalf, mThick, hHalf, hHalf, shadowPaint);
                canvas.restore();
                primaryFillPaint.setColor(-1);
                canvas.save();
                canvas.translate(cx, cy);
                canvas.rotate(hour);
                canvas.drawRoundRect(hLeft, hourTop, hHalf, mThick, hHalf, hHalf, primaryFillPaint);
                canvas.drawRoundRect(hLeft, hourTop, hHalf, mThick, hHalf, hHalf, outlinePaint);
                primaryFillPaint.setColor(-13813708);
                float innerLeft = -xbWidth / 2f;
                float innerTop = hourTop + strokeWidth;
                float innerHalf = xbWidth / 2f;
                float negRadius = -radius;
                float innerBottom = negRadius * 0.09f;
                canvas.drawRoundRect(innerLeft, innerTop, innerHalf, innerBottom, innerHalf, innerHalf, primaryFillPaint);
                canvas.drawRoundRect(innerLeft, innerTop, innerHalf, innerBottom, innerHalf, innerHalf, outlinePaint);
                canvas.restore();
                canvas.save();
                canvas.translate(shadowX, shadowY);
                canvas.rotate(minute);
                float mLeft = -mThick / 2f;
                float mTop = -minuteReach;
                float mHalf = mThick / 2f;
                canvas.drawRoundRect(mLeft, mTop, mHalf, mThick, mHalf, mHalf, shadowPaint);
                canvas.restore();
                secondaryFillPaint.setColor(-1);
                canvas.save();
                canvas.translate(cx, cy);
                canvas.rotate(minute);
                canvas.drawRoundRect(mLeft, mTop, mHalf, mThick, mHalf, mHalf, secondaryFillPaint);
                canvas.drawRoundRect(mLeft, mTop, mHalf, mThick, mHalf, mHalf, outlinePaint);
                secondaryFillPaint.setColor(secondaryColor);
                float mInnerLeft = -yThickW / 2f;
                float mInnerTop = mTop + strokeWidth;
                float mInnerHalf = yThickW / 2f;
                float mInnerBottom = negRadius * 0.1f;
                canvas.drawRoundRect(mInnerLeft, mInnerTop, mInnerHalf, mInnerBottom, mInnerHalf, mInnerHalf, secondaryFillPaint);
                canvas.drawRoundRect(mInnerLeft, mInnerTop, mInnerHalf, mInnerBottom, mInnerHalf, mInnerHalf, outlinePaint);
                canvas.restore();
                float jewelR = radius * 0.052f;
                canvas.drawCircle(shadowX, shadowY, jewelR, shadowPaint);
                centerFillPaint.setColor(-1);
                canvas.drawCircle(cx, cy, jewelR, centerFillPaint);
                canvas.drawCircle(cx, cy, jewelR, outlinePaint);
                centerFillPaint.setColor(-14999008);
                canvas.drawCircle(cx, cy, jewelR * 0.44f, centerFillPaint);
                return;
            }
            case 17: {
                // The hands start at progress 0.36 and are fully out at 1. For example, progress
                // 0.68 gives prog 0.5: the hour hand trails by 22.5° and the minute hand by 31.5°,
                // both at half length.
                float prog = MathUtils.clamp((progress - 0.36f) / 0.64f, 0f, 1f);
                float hOff = (1f - prog) * 45f;
                drawTearHand(this, radius, prog, canvas, cx, cy, hour - hOff, hourLen * prog, radius * 0.048f, primaryColor);
                drawTearHand(this, radius, prog, canvas, cx, cy, minute - hOff * 1.4f, minuteLen * prog, radius * 0.034f, secondaryColor);
                // The pivot disc grows with prog, with an extra darker ring 1.25 times its size
                // drawn underneath it.
                float pivot = SpringAnim.mulAddTimes(prog, 0.6f, 0.4f, 0.064f * radius);
                centerFillPaint.setColor(-16777216);
                canvas.drawCircle(cx, cy, pivot * 1.25f, centerFillPaint);
                centerFillPaint.setColor(primaryColor);
                canvas.drawCircle(cx, cy, pivot, centerFillPaint);
                centerFillPaint.setColor(-16777216);
                canvas.drawCircle(cx, cy, pivot * 0.42f, centerFillPaint);
                return;
            }
            case 18: {
                // The hour hand closes in from 36° ahead of its angle and the minute hand from 48°
                // behind it, so they swing toward each other as reveal drops to 0.
                float prog = MathUtils.clamp((progress - 0.36f) / 0.64f, 0f, 1f);
                float reveal = 1f - prog;
                drawArrowHand(this, radius, prog, canvas, cx, cy, 36f * reveal + hour, hourLen * prog, radius * 0.048f, primaryColor);
                drawArrowHand(this, radius, prog, canvas, cx, cy, minute - reveal * 48f, minuteLen * prog, radius * 0.034f, secondaryColor);
                float pivot = radius * 0.058f;
                centerFillPaint.setColor(-16777216);
                canvas.drawCircle(cx, cy, pivot * 1.25f, centerFillPaint);
                centerFillPaint.setColor(primaryColor);
                canvas.drawCircle(cx, cy, pivot, centerFillPaint);
                centerFillPaint.setColor(-16777216);
                canvas.drawCircle(cx, cy, pivot * 0.45f, centerFillPaint);
                return;
            }
            case 19: {
                float prog = MathUtils.clamp((progress - 0.36f) / 0.64f, 0f, 1f);
                // Both angles are multiplied by a factor that goes from 0.75 to 1. At prog 0, a
                // minute angle of 60° is drawn at 45°, and it reaches 60° as prog reaches 1.
                float turn = 0.25f * prog + 0.75f;
                float minuteAngle = minute * turn;
                float minuteReach = minuteLen * prog;
                canvas.save();
                canvas.translate(cx, cy);
                canvas.rotate(hour * turn);
                // Each hand is drawn as a wide line in a fixed colour with a dot at its tip, then
                // as a narrower line in the hand colour with a smaller dot on top, which leaves a
                // rim around both.
                ghostStrokePaint.setColor(-687865856);
                ghostStrokePaint.setStrokeWidth(radius * 0.052f);
                float hourTip = -(radius * 0.54f * prog);
                float hourTail = 0.08f * radius * prog;
                canvas.drawLine(0f, hourTail, 0f, hourTip, ghostStrokePaint);
                primaryFillPaint.setColor(-16777216);
                canvas.drawCircle(0f, hourTip, 0.056f * radius * prog, primaryFillPaint);
                ghostStrokePaint.setColor(primaryColor);
                ghostStrokePaint.setAlpha(255);
                ghostStrokePaint.setStrokeWidth(radius * 0.034f);
                canvas.drawLine(0f, hourTail, 0f, hourTip, ghostStrokePaint);
                primaryFillPaint.setColor(primaryColor);
                canvas.drawCircle(0f, hourTip, radius * 0.046f * prog, primaryFillPaint);
                primaryFillPaint.setColor(-16777216);
                canvas.drawCircle(0f, hourTip, 0.018f * radius * prog, primaryFillPaint);
                canvas.restore();
                canvas.save();
                canvas.translate(cx, cy);
                canvas.rotate(minuteAngle);
                ghostStrokePaint.setColor(-687865856);
                ghostStrokePaint.setStrokeWidth(minuteHandWidth);
                float minuteTail = radius * 0.1f * prog;
                float minuteTip = -minuteReach;
                canvas.drawLine(0f, minuteTail, 0f, minuteTip, ghostStrokePaint);
                secondaryFillPaint.setColor(-16777216);
                canvas.drawCircle(0f, minuteTip, radius * 0.045f * prog, secondaryFillPaint);
                ghostStrokePaint.setColor(secondaryColor);
                ghostStrokePaint.setStrokeWidth(0.024f * radius);
                canvas.drawLine(0f, minuteTail, 0f, minuteTip, ghostStrokePaint);
                secondaryFillPaint.setColor(secondaryColor);
                canvas.drawCircle(0f, minuteTip, radius * 0.035f * prog, secondaryFillPaint);
                secondaryFillPaint.setColor(-16777216);
                canvas.drawCircle(0f, minuteTip, 0.014f * radius * prog, secondaryFillPaint);
                canvas.restore();
                float pivot = radius * 0.058f;
                centerFillPaint.setColor(-16777216);
                canvas.drawCircle(cx, cy, pivot * 1.25f, centerFillPaint);
                centerFillPaint.setColor(primaryColor);
                canvas.drawCircle(cx, cy, pivot, centerFillPaint);
                centerFillPaint.setColor(-16777216);
                canvas.drawCircle(cx, cy, pivot * 0.42f, centerFillPaint);
                return;
            }
            case 20: {
                float prog = MathUtils.clamp((progress - 0.36f) / 0.64f, 0f, 1f);
                // The hand lengths and tails grow from 35% to 100%, while both angles sweep out
                // from 12 o'clock (0°) to their targets as prog goes from 0 to 1.
                float scale = prog * 0.65f + 0.35f;
                drawDiamondHand(this, radius, scale, canvas, cx, cy, hour * prog, hourLen * scale, radius * 0.046f, primaryColor);
                drawDiamondHand(this, radius, scale, canvas, cx, cy, minute * prog, minuteLen * scale, radius * 0.032f, secondaryColor);
                float pivot = 0.062f * radius;
                centerFillPaint.setColor(-16777216);
                canvas.drawCircle(cx, cy, pivot * 1.25f, centerFillPaint);
                centerFillPaint.setColor(primaryColor);
                canvas.drawCircle(cx, cy, pivot, centerFillPaint);
                centerFillPaint.setColor(-16777216);
                canvas.drawCircle(cx, cy, pivot * 0.42f, centerFillPaint);
                return;
            }
            default: {
                // Rounded-rectangle hands. For each hand, its shadow is drawn at the offset centre
                // before the hand itself, and the hub adds its own shadow, fill, outline and dark
                // core.
                canvas.save();
                float shadowX = cx + shadowOffset;
                float shadowY = cy + shadowOffset;
                canvas.translate(shadowX, shadowY);
                canvas.rotate(hour);
                float hourTop = -hourLen;
                float hourHalf = hourHandWidth / 2f;
                float hourLeft = -hourHandWidth / 2f;
                float hourTail = radius * 0.1f;
                canvas.drawRoundRect(hourLeft, hourTop, hourHalf, hourTail, hourHalf, hourHalf, shadowPaint);
                canvas.restore();
                canvas.save();
                canvas.translate(cx, cy);
                canvas.rotate(hour);
                canvas.drawRoundRect(hourLeft, hourTop, hourHalf, hourTail, hourHalf, hourHalf, primaryFillPaint);
                canvas.drawRoundRect(hourLeft, hourTop, hourHalf, hourTail, hourHalf, hourHalf, outlinePaint);
                canvas.restore();
                canvas.save();
                canvas.translate(shadowX, shadowY);
                canvas.rotate(minute);
                float minuteLeft = -minuteHandWidth / 2f;
                float minuteTop = -minuteLen;
                float minuteHalf = minuteHandWidth / 2f;
                float minuteTail = 0.12f * radius;
                canvas.drawRoundRect(minuteLeft, minuteTop, minuteHalf, minuteTail, minuteHalf, minuteHalf, shadowPaint);
                canvas.restore();
                canvas.save();
                canvas.translate(cx, cy);
                canvas.rotate(minute);
                canvas.drawRoundRect(minuteLeft, minuteTop, minuteHalf, minuteTail, minuteHalf, minuteHalf, secondaryFillPaint);
                canvas.drawRoundRect(minuteLeft, minuteTop, minuteHalf, minuteTail, minuteHalf, minuteHalf, outlinePaint);
                canvas.restore();
                float hubR = radius * 0.065f;
                canvas.drawCircle(shadowX, shadowY, hubR, shadowPaint);
                canvas.drawCircle(cx, cy, hubR, centerFillPaint);
                canvas.drawCircle(cx, cy, hubR, outlinePaint);
                centerFillPaint.setColor(-16777216);
                canvas.drawCircle(cx, cy, hubR * 0.45f, centerFillPaint);
                return;
            }
        }
    }

    /**
     * Places squares of side dotSize along a ray at angleDeg, starting at the centre and stepping
     * 1.3·dotSize while the distance stays within length. For example, length 100 and dot 10 give
     * steps of 13, and squares at 0, 13, …, 91, eight in all. A step of 0 or less would never
     * advance, so that case returns before the loop.
     */
    public static final void drawDotTrail(final AnalogClockView analogClockView, final float cx, final float cy, final Canvas canvas, final float angleDeg, final float length, final int color, final float dotSize, final int alpha) {
        float segment = dotSize * 1.3f;
        if (segment <= 0f) return;
        float travelled = 0f;
        double rad = Math.toRadians(angleDeg - 90.0);
        float dx = (float) Math.cos(rad);
        float dy = (float) Math.sin(rad);
        Paint paint = analogClockView.dotPaint;
        paint.setColor(color);
        paint.setAlpha(alpha);
        float half = dotSize / 2f;
        while (travelled <= length) {
            float px = travelled * dx + cx;
            float py = travelled * dy + cy;
            canvas.drawRect(px - half, py - half, px + half, py + half, paint);
            travelled += segment;
        }
    }

    public final void startAnimation() {
        // Both fields are set before the DispatchTask exists, so a frame drawn in between already
        // shows the start of the reveal.
        this.isAnimating = true;
        this.progress = 0f;
        DispatchTask run = new DispatchTask(this, (byte) 2);
        // On the main thread the task runs at once; from any other thread it is posted to the
        // view's queue.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            run.invoke();
            return;
        }
        post(run::invoke);
    }

    public final void cancelAnimation() {
        // Cancelling happens only on the main thread; from any other thread this method posts
        // itself and runs again there.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            ValueAnimator current = animator;
            if (current != null) {
                current.cancel();
            }
            return;
        }
        post(this::cancelAnimation);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isShown() requires the view and all of its ancestors to be visible, so attaching a
        // hidden view does not start the reveal; onVisibilityChanged starts it later instead.
        if (isShown() && style.isAnimated() && animateOnShow && !isAnimating) {
            startAnimation();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // The animator is cancelled before the flags are reset, so nothing keeps moving progress
        // once the view has left the window.
        ValueAnimator current = animator;
        if (current != null) {
            current.cancel();
        }
        isAnimating = false;
        // Putting progress back to 0 makes a re-attached animated view replay its reveal instead
        // of appearing already complete.
        if (style.isAnimated() && animateOnShow) {
            progress = 0f;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onVisibilityChanged(final View changedView, final int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // changedView may be an ancestor, so isShown() is checked to confirm the whole chain is
        // visible before starting.
        if (visibility == View.VISIBLE && isShown()) {
            if (style.isAnimated() && animateOnShow && !isAnimating) {
                startAnimation();
            }
        } else {
            // Any other visibility cancels the animation and resets the flags, just as on detach,
            // so the next show starts the reveal from the beginning.
            cancelAnimation();
            isAnimating = false;
            if (style.isAnimated() && animateOnShow) {
                progress = 0f;
            }
        }
    }
}
