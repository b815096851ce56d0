/*
 * Draws draggable vertical and horizontal scrollbar thumbs over a RecyclerView and turns thumb
 * drags into scrollBy calls. A byte state drives the behaviour: 0 means inactive, 1 means shown
 * and idle, and 2 means a thumb is being dragged. After construction, only setState changes that
 * state; it also starts the fade-in animation and posts hideRunnable with a delay. c decides
 * whether to claim a touch, a handles down, move and up events while dragging, and
 * computeScrollDelta maps thumb movement to a content offset. h paints the track and thumb
 * drawables each frame from the cached view size and the thumb position and size fields.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class FastScroller extends va2 implements bb2 {
    /**
     * Applied to the vertical thumb drawable when a drag starts; EMPTY_STATE_SET replaces it when
     * the drag ends (see setState).
     */
    public static final int[] STATE_PRESSED_STATE_SET;
    public static final int[] EMPTY_STATE_SET;
    /**
     * Fade phases kept in animationState. startShowAnimation only restarts from OUT or FADING_OUT,
     * and h draws nothing while the value is OUT.
     */
    private static final int ANIMATION_STATE_OUT = 0;
    private static final int ANIMATION_STATE_FADING_IN = 1;
    private static final int ANIMATION_STATE_FADING_OUT = 3;

    /**
     * Every thumb and track size is at least gap pixels, even when the drawable reports a smaller
     * intrinsic width.
     */
    public final int verticalThumbWidth;
    public final int verticalTrackWidth;
    public final int horizontalThumbHeight;
    public final int horizontalTrackHeight;
    public final StateListDrawable verticalThumbDrawable;
    public final StateListDrawable horizontalThumbDrawable;
    public final Drawable verticalTrackDrawable;
    public final Drawable horizontalTrackDrawable;

    /**
     * Inset at both ends of the drag range in a; only this margin is read there, for both axes.
     */
    public final int horizontalMargin;
    public final int verticalMargin;

    /**
     * Cached view size. h compares it with the live size every frame and drops to state 0 when
     * they differ.
     */
    public int recyclerViewHeight = 0;
    /**
     * Scratch [start, end] pixel ranges a drag may move through. They are refilled on each move
     * event before computeScrollDelta reads them.
     */
    public final int[] horizontalRange;
    public final int[] verticalRange;

    public boolean horizontalVisible;
    public boolean verticalVisible;
    public int recyclerViewWidth;

    /**
     * setState compares new values against this one, so it assigns the field only at its very end.
     */
    public byte state;
    public int verticalThumbCenterY;
    public int verticalThumbHeight;
    /**
     * Drag anchor that computeScrollDelta measures movement from. On touch down it is stored
     * truncated to whole pixels, and it is reset to 0 on release.
     */
    public float verticalDragY;
    public RecyclerView recyclerView;
    public final ValueAnimator showHideAnimator;
    public byte animationState;
    /**
     * Posted to recyclerView with a delay when the state leaves dragging or becomes 1, and removed
     * when a drag starts.
     */
    public final DispatchRunnable2 hideRunnable;
    public int horizontalThumbCenterX;
    /**
     * Which thumb is held: 1 horizontal, 2 vertical, 0 none.
     */
    public byte dragState = 0;
    public float horizontalDragX;
    public int horizontalThumbWidth;

    /**
     * Scales a thumb movement to a content scroll: the movement divided by the track length, times
     * the scrollable distance (total range minus viewport). Example: range [10, 510], total 3000,
     * viewport 1000, drag from 100 to 150 gives 50 / 500 * 2000 = 200. At offset 500 the target
     * 700 lies in [0, 2000), so 200 is returned.
     */
    public static int computeScrollDelta(float startPosition, float endPosition, int[] scrollRange, int totalScrollRange, int scrollOffset, int viewPortSize) {
        int range = scrollRange[1] - scrollRange[0];
        // A zero-length track would divide by zero, so nothing scrolls.
        if (range == 0) return 0;
        int scrollableRange = totalScrollRange - viewPortSize;
        // Float math, then truncation toward zero by the int cast, so a move worth less than one
        // content pixel yields 0.
        int delta = (int)((endPosition - startPosition) / range * scrollableRange);
        int targetPosition = scrollOffset + delta;
        // A target outside [0, scrollableRange) cancels the whole move instead of clamping it.
        // When content is shorter than the viewport, scrollableRange is negative and every call
        // returns 0.
        return targetPosition < scrollableRange && targetPosition >= 0 ? delta : 0;
    }

    /**
     * Sizes thumbs and tracks, wires the animator listeners and attaches to recyclerView1. All
     * four drawables are dereferenced directly, so none may be null.
     */
    public FastScroller(RecyclerView recyclerView1, StateListDrawable verticalThumb, Drawable verticalTrack, StateListDrawable horizontalThumb, Drawable horizontalTrack, int gap, int horizontalMargin, int verticalMargin) {
        recyclerView = null;
        recyclerViewWidth = 0;
        horizontalVisible = false;
        verticalVisible = false;
        state = (byte) 0;
        verticalRange = new int[2];
        horizontalRange = new int[2];
        // Runs between 0 and 1; startShowAnimation retargets it from its current value.
        showHideAnimator = ValueAnimator.ofFloat(0F, 1F);
        animationState = ANIMATION_STATE_OUT;

        this.hideRunnable = new DispatchRunnable2(this, (byte) 12);

        mn0 verticalscrollListener = new mn0(this);
        this.verticalThumbDrawable = verticalThumb;
        this.verticalTrackDrawable = verticalTrack;
        this.horizontalThumbDrawable = horizontalThumb;
        this.horizontalTrackDrawable = horizontalTrack;
        this.verticalThumbWidth = Math.max(gap, verticalThumb.getIntrinsicWidth());
        this.verticalTrackWidth = Math.max(gap, verticalTrack.getIntrinsicWidth());
        this.horizontalThumbHeight = Math.max(gap, horizontalThumb.getIntrinsicWidth());
        this.horizontalTrackHeight = Math.max(gap, horizontalTrack.getIntrinsicWidth());
        this.verticalMargin = horizontalMargin;
        this.horizontalMargin = verticalMargin;
        this.verticalThumbDrawable.setAlpha(255);
        this.verticalTrackDrawable.setAlpha(255);
        showHideAnimator.addListener(new PlayingAnimatorListener(this, (byte) 2));
        showHideAnimator.addUpdateListener(new TextScaleUpdateListener(this, (byte) 3));

        // Attaches this scroller and the mn0 listener to recyclerView1. h and
        // isPointOnVerticalThumb dereference this.recyclerView, so it must be set before they run.
        if (this.recyclerView != recyclerView1) {
            if (this.recyclerView != null) {
                this.recyclerView.X(this);
                RecyclerView rv = this.recyclerView;
                rv.x.remove(this);

                if (rv.y == this) {
                    rv.y = (bb2) null;
                }

                if (this.recyclerView.q0 != null) {
                    this.recyclerView.q0.remove(verticalscrollListener);
                }

                this.recyclerView.removeCallbacks(this.hideRunnable);
            }

            this.recyclerView = recyclerView1;
            this.recyclerView.g(this);
            this.recyclerView.x.add(this);
            this.recyclerView.h(verticalscrollListener);
        }
    }

    @Override
    public final void e(boolean disallowIntercept) {
    }

    /**
     * Ignores every event while state is 0. A down on a thumb starts a drag; an up while dragging
     * returns to state 1 and clears the anchors. A move while dragging clamps the pointer to the
     * track range and scrolls by the mapped delta.
     */
    @Override
    public final void a(RecyclerView recyclerView, MotionEvent e) {
        int action = e.getAction();
        if (state != 0) {
            if (action == MotionEvent.ACTION_DOWN) {
                boolean vThumb = isPointOnVerticalThumb(e.getX(), e.getY());
                boolean hThumb = isPointOnHorizontalThumb(e.getX(), e.getY());
                if (vThumb || hThumb) {
                    // Horizontal is tested first, so a point inside both thumbs starts a
                    // horizontal drag.
                    if (hThumb) {
                        this.dragState = 1;
                        this.horizontalDragX = (int) e.getX();
                    } else if (vThumb) {
                        this.dragState = 2;
                        this.verticalDragY = (int) e.getY();
                    }
                    setState(2);
                    return;
                }
            } else if (action == MotionEvent.ACTION_UP && this.state == 2) {
                this.verticalDragY = 0;
                this.horizontalDragX = 0;
                this.setState(1);
                this.dragState = 0;
                return;
            } else if (action == MotionEvent.ACTION_MOVE && this.state == 2) {
                // Keeps the bars visible during a drag by starting a fade-in if none is already
                // running.
                this.startShowAnimation();
                byte drag = this.dragState;
                RecyclerView recyclerView1 = this.recyclerView;
                int margin = this.horizontalMargin;
                if (drag == 1) {
                    float newDragX = e.getX();
                    this.horizontalRange[0] = margin;
                    int visibleEnd = this.recyclerViewWidth - margin;
                    this.horizontalRange[1] = visibleEnd;

                    // Clamps the pointer into [margin, width - margin]; e.g. margin 8, width 1080
                    // and pointer 1100 give 1072.
                    float boundedDragX = Math.max(margin, Math.min(visibleEnd, newDragX));
                    // Positions within 2 px of the thumb center are skipped and leave the anchor
                    // unchanged, which filters jitter while the thumb sits under the finger.
                    if (!(Math.abs(this.horizontalThumbCenterX - boundedDragX) < 2.0F)) {
                        int scrolledX = computeScrollDelta(horizontalDragX, boundedDragX, this.horizontalRange, recyclerView1.computeHorizontalScrollRange(), recyclerView1.computeHorizontalScrollOffset(), this.recyclerViewWidth);
                        if (scrolledX != 0) {
                            recyclerView1.scrollBy(scrolledX, 0);
                        }

                        // The anchor advances even when computeScrollDelta rejected the move, so
                        // the next delta starts from here.
                        this.horizontalDragX = boundedDragX;
                    }
                }

                // dragState is 1 or 2 here, so at most one axis is handled per event.
                if (this.dragState == 2) {
                    float newDragY = e.getY();
                    this.verticalRange[0] = margin;
                    int verticalTopMargin = this.recyclerViewHeight - margin;
                    this.verticalRange[1] = verticalTopMargin;

                    float topY = Math.max(margin, Math.min(verticalTopMargin, newDragY));
                    if (Math.abs(this.verticalThumbCenterY - topY) < 2.0F) {
                    } else {
                        int scrolledY = computeScrollDelta(this.verticalDragY, topY, this.verticalRange, recyclerView1.computeVerticalScrollRange(), recyclerView1.computeVerticalScrollOffset(), this.recyclerViewHeight);
                        if (scrolledY != 0) {
                            recyclerView1.scrollBy(0, scrolledY);
                        }

                        this.verticalDragY = topY;
                    }
                }
            }
        }
    }

    /**
     * Claims a touch stream in two cases: a down on a thumb in state 1, which starts a drag
     * exactly as a does, or any event in state 2. Every other state returns false.
     */
    @Override
    public final boolean c(RecyclerView recyclerView,
                                         MotionEvent e) {
        byte currentState = this.state;
        if (currentState == 1) {
            boolean onVertical = this.isPointOnVerticalThumb(e.getX(), e.getY());
            boolean onHorizontal = this.isPointOnHorizontalThumb(e.getX(), e.getY());
            if (e.getAction() == MotionEvent.ACTION_DOWN && (onVertical || onHorizontal)) {
                if (onHorizontal) {
                    this.dragState = (byte) 1;
                    this.horizontalDragX = (int) e.getX();
                } else if (onVertical) {
                    this.dragState = (byte) 2;
                    this.verticalDragY = (int) e.getY();
                }
                this.setState(2);
                return true;
            }
        } else if (currentState == 2) {
            return true;
        }
        return false;
    }

    /**
     * Draws only when the cached size matches the view and animationState is not OUT. Bounds are
     * set at the origin and the canvas is translated instead, so each translate must be undone in
     * reverse to leave the canvas unchanged for later drawing.
     */
    @Override
    public final void h(Canvas canvas,
                           RecyclerView recyclerView) {
        if (this.recyclerViewWidth == this.recyclerView.getWidth()) {
            if (this.recyclerViewHeight == this.recyclerView.getHeight()) {
                if (this.animationState != 0) {
                    if (this.verticalVisible) {
                        int thumbLeft = this.recyclerViewWidth - this.verticalThumbWidth;
                        int thumbHeight = this.verticalThumbHeight;
                        // Thumb is centered on verticalThumbCenterY; e.g. center 300 and height
                        // 100 put its top at 250.
                        int thumbTop = this.verticalThumbCenterY - thumbHeight / 2;
                        int thumbWidth = this.verticalThumbWidth;
                        this.verticalThumbDrawable.setBounds(0, 0, thumbWidth, thumbHeight);
                        this.verticalTrackDrawable.setBounds(0, 0, this.verticalTrackWidth, this.recyclerViewHeight);
                        WeakHashMap viewMap = aa3.a;
                        // Direction 1 is right-to-left: the track stays at the left edge, and the
                        // thumb is mirrored by translating by its width and scaling x by -1, which
                        // lands it in [0, thumbWidth].
                        if (this.recyclerView.getLayoutDirection() == 1) {
                            this.verticalTrackDrawable.draw(canvas);
                            canvas.translate((float) thumbWidth, (float) thumbTop);
                            canvas.scale(-1.0F, 1.0F);
                            this.verticalThumbDrawable.draw(canvas);
                            canvas.scale(-1.0F, 1.0F);
                            canvas.translate((float) (-thumbWidth), (float) (-thumbTop));
                        } else {
                            canvas.translate((float) thumbLeft, 0.0F);
                            this.verticalTrackDrawable.draw(canvas);
                            canvas.translate(0.0F, (float) thumbTop);
                            this.verticalThumbDrawable.draw(canvas);
                            // Undoes both earlier translations in one step.
                            canvas.translate((float) (-thumbLeft), (float) (-thumbTop));
                        }
                    }

                    if (this.horizontalVisible) {
                        int thumbHeight = this.horizontalThumbHeight;
                        // Horizontal bar runs along the bottom edge, with its thumb centered on
                        // horizontalThumbCenterX.
                        int thumbTop = this.recyclerViewHeight - thumbHeight;
                        int thumbWidth = this.horizontalThumbWidth;
                        int thumbLeft = this.horizontalThumbCenterX - thumbWidth / 2;
                        this.horizontalThumbDrawable.setBounds(0, 0, thumbWidth, thumbHeight);
                        this.horizontalTrackDrawable.setBounds(0, 0, this.recyclerViewWidth, this.horizontalTrackHeight);
                        canvas.translate(0.0F, (float) thumbTop);
                        this.horizontalTrackDrawable.draw(canvas);
                        canvas.translate((float) thumbLeft, 0.0F);
                        this.horizontalThumbDrawable.draw(canvas);
                        canvas.translate((float) (-thumbLeft), (float) (-thumbTop));
                    }
                }

            } else {
                // On a size change the new size is cached and state drops to 0, whose invalidate
                // redraws; this frame draws nothing.
                this.recyclerViewWidth = this.recyclerView.getWidth();
                this.recyclerViewHeight = this.recyclerView.getHeight();
                this.setState(0);
            }
        } else {
            this.recyclerViewWidth = this.recyclerView.getWidth();
            this.recyclerViewHeight = this.recyclerView.getHeight();
            this.setState(0);
        }
    }

    /**
     * Hit test: y must be in the bottom strip of horizontalThumbHeight, and x within center ±
     * width / 2 inclusive. The half width rounds down, so width 41 gives ±20.
     */
    public final boolean isPointOnHorizontalThumb(float x, float y) {
        if (y >= this.recyclerViewHeight - this.horizontalThumbHeight) {
            int centerX = this.horizontalThumbCenterX;
            int width = this.horizontalThumbWidth;
            if (x >= centerX - width / 2 && x <= width / 2 + centerX) {
                return true;
            }
        }

        return false;
    }

    /**
     * Hit test: x must be in a thumb-wide strip on the left for right-to-left layouts or on the
     * right otherwise, and y within center ± height / 2.
     */
    public final boolean isPointOnVerticalThumb(float x, float y) {
        WeakHashMap viewMap = aa3.a;
        int layoutDirection = recyclerView.getLayoutDirection();
        int thumbWidth = this.verticalThumbWidth;
        if (layoutDirection == 1 ? x <= thumbWidth : x >= this.recyclerViewWidth - thumbWidth) {
            int centerY = this.verticalThumbCenterY;
            int halfHeight = this.verticalThumbHeight / 2;
            if (y >= centerY - halfHeight && y <= halfHeight + centerY) {
                return true;
            }
        }

        return false;
    }

    /**
     * Entering 2 presses the vertical thumb and cancels a pending hide. Any non-zero state starts
     * the fade-in, while 0 only invalidates. Leaving 2 unpresses the thumb and reposts the hide
     * after 1200 ms; entering 1 from 0 or 1 reposts it after 1500 ms. Example: 2 to 1 takes the
     * 1200 ms branch, 0 to 1 the 1500 ms branch.
     */
    public final void setState(int newState) {
        RecyclerView thisView = this.recyclerView;
        DispatchRunnable2 thisHideRunnable = hideRunnable;
        Drawable vsrd = verticalThumbDrawable;
        if (newState == 2 && this.state != 2) {
            vsrd.setState(STATE_PRESSED_STATE_SET);
            thisView.removeCallbacks(thisHideRunnable);
        }

        if (newState == 0) {
            thisView.invalidate();
        } else {
            startShowAnimation();
        }

        if (this.state == 2 && newState != 2) {
            vsrd.setState(EMPTY_STATE_SET);
            // Removing before posting leaves a single pending hide instead of stacking several.
            thisView.removeCallbacks(thisHideRunnable);
            thisView.postDelayed(thisHideRunnable, 1200);
        } else if (newState == 1) {
            thisView.removeCallbacks(thisHideRunnable);
            thisView.postDelayed(thisHideRunnable, 1500);
        }

        this.state = (byte) newState;
    }

    /**
     * Starts a 500 ms fade toward 1 only when hidden or fading out. A running fade-out is
     * cancelled and the new fade begins at its current value, so alpha does not jump. Any other
     * animationState leaves the animator alone.
     */
    public final void startShowAnimation() {
        int current = animationState;
        ValueAnimator showHideAnimator = this.showHideAnimator;

        if (current != ANIMATION_STATE_OUT) {
            if (current != ANIMATION_STATE_FADING_OUT) {
                return;
            }

            showHideAnimator.cancel();
        }

        this.animationState = (byte) ANIMATION_STATE_FADING_IN;
        showHideAnimator.setFloatValues((float) showHideAnimator.getAnimatedValue(), 1.0F);
        showHideAnimator.setDuration(500);
        showHideAnimator.setStartDelay(0);
        showHideAnimator.start();
    }

    static {
        STATE_PRESSED_STATE_SET = new int[]{16842919};
        EMPTY_STATE_SET = new int[0];
    }
}
