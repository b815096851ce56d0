/*
 * Drag callback for a SwipeDismissBehavior. It records the pointer and starting left edge on
 * capture, limits horizontal movement to a range set by behavior.l and layout direction, locks
 * vertical movement and fades the view as it moves away. On release it picks a target one width
 * away to dismiss, or the start position. behavior.i.p then decides whether a TaskRunnable3
 * follow-up runs on the next animation frame or at once.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissCallback extends MathUtils {
    public final SwipeDismissBehavior behavior;
    /**
     * -1 means no pointer is captured; set on capture and reset on release.
     */
    public int activePointerId;
    /**
     * Left edge at capture; clamping, fading and release decisions are all measured from it.
     */
    public int initialX;

    public SwipeDismissCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    @Override
    public final void onViewCaptured(View view, int pointerId) {
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        this.activePointerId = pointerId;
        this.initialX = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            // behavior.k is true only while the parent is told to stop intercepting touch events.
            swipeDismissBehavior.k = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.k = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top) {
        float width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        float startFraction = swipeDismissBehavior.m;
        float endFraction = swipeDismissBehavior.n;
        // Opaque up to width*m from the start, clear from width*n on, linear between: width 200, m
        // 0.1 and n 0.6 give bounds 20 and 120, and an offset of 70 gives alpha 0.5. Interpolation
        // runs only when the lower bound is below the upper, so it never divides by zero.
        float width2 = width * startFraction;
        float width3 = view.getWidth() * endFraction;
        float abs = Math.abs(left - this.initialX);
        if (abs <= width2) {
            view.setAlpha(1.0f);
        } else if (abs >= width3) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - (abs - width2) / (width3 - width2)), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        boolean dismissed = false;
        int targetX;
        this.activePointerId = -1;
        int width = view.getWidth();

        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        boolean dismiss;
        // With a fling, behavior.l 2 dismisses in any direction, 0 and 1 dismiss only toward one
        // side (mirrored for right-to-left), and other values never dismiss.
        if (xVelocity != 0.0f) {
            boolean isRtl = view.getLayoutDirection() == 1;
            byte direction = swipeDismissBehavior.l;
            if (direction == 2) {
                dismiss = true;
            } else if (direction == 0) {
                dismiss = isRtl ? xVelocity < 0.0f : xVelocity > 0.0f;
            } else if (direction == 1) {
                dismiss = isRtl ? xVelocity > 0.0f : xVelocity < 0.0f;
            } else {
                dismiss = false;
            }
        } else {
            // Without velocity the view must have moved at least half its width, rounded; for
            // width 301 that is 151 pixels.
            int offset = view.getLeft() - this.initialX;
            int round = Math.round(view.getWidth() * 0.5f);
            dismiss = Math.abs(offset) >= round;
        }
        if (dismiss) {
            // A dismissed view moves one width right, unless the fling goes left or the view sits
            // left of its start, in which case it moves one width left.
            if (!(xVelocity < 0.0f) && view.getLeft() >= this.initialX) {
                targetX = this.initialX + width;
            } else {
                targetX = this.initialX - width;
            }
            dismissed = true;
        } else {
            targetX = this.initialX;
        }
        // The follow-up runs on the next animation frame when this call returns true; a dismiss
        // already at its target runs it at once.
        if (swipeDismissBehavior.i.p(targetX, view.getTop())) {
            view.postOnAnimation(new TaskRunnable3(swipeDismissBehavior, view, dismissed));
        } else if (dismissed) {
            new TaskRunnable3(swipeDismissBehavior, view, true).run();
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        int capturedId = this.activePointerId;
        // A capture is allowed only when no pointer is held or the same pointer asks again, and
        // behavior.w accepts the view.
        return (capturedId == -1 || capturedId == pointerId) && this.behavior.w(view);
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left) {
        // Allows one width of travel on one side of the start when behavior.l is 0 or 1 (swapped
        // for right-to-left), or on both sides otherwise; initialX 0, width 300, l 0,
        // left-to-right clamps left to 0..300.
        boolean isRtl = view.getLayoutDirection() == 1;
        byte direction = this.behavior.l;
        int min;
        int max;
        if (direction == 0) {
            if (isRtl) {
                min = this.initialX - view.getWidth();
                max = this.initialX;
            } else {
                min = this.initialX;
                max = view.getWidth() + min;
            }
        } else if (direction == 1) {
            if (isRtl) {
                min = this.initialX;
                max = view.getWidth() + min;
            } else {
                min = this.initialX - view.getWidth();
                max = this.initialX;
            }
        } else {
            min = this.initialX - view.getWidth();
            max = this.initialX + view.getWidth();
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(View view, int top) {
        // Returning the current top locks vertical dragging.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }
}
