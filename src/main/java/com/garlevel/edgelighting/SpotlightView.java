/*
 * Draws a dark scrim over the whole view with a rounded hole around a target view, and lets
 * touches that start in the hole through. updateHole turns the difference between the target's and
 * this view's screen positions into the hole rectangle. A pre-draw listener on the window runs it
 * before every frame and redraws only when the hole has moved, so the hole follows scrolling and
 * animation. onDraw fills the scrim with an even-odd path so the hole stays clear, then outlines
 * it.
 */
package com.garlevel.edgelighting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Full-screen dark scrim for the tutorials, with a rounded hole cut around the target view. The hole
 * follows the target while it scrolls or animates, and touches inside it reach the target. The
 * tutorial's hint, hand and OK button sit inside it, so they fade and hide with it.
 */
public final class SpotlightView extends FrameLayout {
    public final Paint scrimPaint;
    public final Paint ringPaint;
    public final Path scrimPath = new Path();
    public final RectF hole = new RectF();
    public final int[] targetLocation = new int[2];
    public final int[] ownLocation = new int[2];
    public final float holePadding;
    public final float holeRadius;
    /**
     * A null target gives no hole, so the scrim covers everything.
     */
    public View target;

    public final ViewTreeObserver.OnPreDrawListener followTarget = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            // Returning true lets the frame go ahead. The listener runs before every frame of the
            // window, which is how a target's movement is picked up.
            if (updateHole()) invalidate();
            return true;
        }
    };

    public SpotlightView(Context context) {
        this(context, null);
    }

    public SpotlightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpotlightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        // 8 dp of padding and a 20 dp corner radius; at density 3 these are 24 px and 60 px.
        holePadding = 8f * density;
        holeRadius = 20f * density;

        scrimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scrimPaint.setStyle(Paint.Style.FILL);
        scrimPaint.setColor(0xD9000000);

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2f * density);
        ringPaint.setColor(0x99FFFFFF);
    }

    public final void setTarget(View target) {
        this.target = target;
        updateHole();
        invalidate();
    }

    /** Works out the hole from the target's place on screen; returns true when it moved. */
    public final boolean updateHole() {
        // These zeros stand when the target is null, detached or not visible, which gives an empty
        // rectangle, so no hole is cut.
        float left = 0f, top = 0f, right = 0f, bottom = 0f;
        View view = target;
        if (view != null && view.isAttachedToWindow() && view.getVisibility() == VISIBLE) {
            view.getLocationOnScreen(targetLocation);
            getLocationOnScreen(ownLocation);
            // Converts to this view's own coordinates. For example, a target at screen (100, 400)
            // over this view at (0, 0) with 24 px of padding gives left 76, top 376, and a right
            // edge of 76 + width + 48.
            left = targetLocation[0] - ownLocation[0] - holePadding;
            top = targetLocation[1] - ownLocation[1] - holePadding;
            right = left + view.getWidth() + 2f * holePadding;
            bottom = top + view.getHeight() + 2f * holePadding;
        }
        // An unchanged hole returns false, so onPreDraw does not invalidate on every frame and
        // start a redraw loop.
        if (hole.left == left && hole.top == top && hole.right == right && hole.bottom == bottom) {
            return false;
        }
        hole.set(left, top, right, bottom);
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added on attach and removed on detach, so the listener is registered with the observer
        // of the window this view is in.
        getViewTreeObserver().addOnPreDrawListener(followTarget);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(followTarget);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputed here as well, so the first draw after setTarget uses a current hole; whether
        // it moved does not matter while drawing.
        updateHole();
        scrimPath.reset();
        // With even-odd filling, the hole lies inside both shapes and is left unpainted.
        scrimPath.setFillType(Path.FillType.EVEN_ODD);
        scrimPath.addRect(0f, 0f, getWidth(), getHeight(), Path.Direction.CW);
        if (!hole.isEmpty()) {
            scrimPath.addRoundRect(hole, holeRadius, holeRadius, Path.Direction.CW);
        }
        canvas.drawPath(scrimPath, scrimPaint);
        if (!hole.isEmpty()) {
            // A thin light outline around the hole, drawn only when a hole exists.
            canvas.drawRoundRect(hole, holeRadius, holeRadius, ringPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Inside the hole the touch is refused, so it goes on to the target underneath.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !hole.isEmpty() && hole.contains(event.getX(), event.getY())) {
            // Only the down event is tested, because once it is refused the rest of that gesture
            // no longer comes to this view. Outside the hole, the default handling decides.
            return false;
        }
        return super.onTouchEvent(event);
    }
}
