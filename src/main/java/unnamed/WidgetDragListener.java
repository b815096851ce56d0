/*
 * Drags element views around an editor canvas owned by AmbientEditorActivity. A press restores
 * every view to its cached target, records how far the finger sits from the view's corner, and
 * selects the view. Each move limits the new position to the canvas margins, snaps it to the
 * canvas centre and to the edges or centres of the other visible elements, and then asks the
 * activity to resolve overlaps and slides displaced neighbours out of the way. A release either
 * animates everything to the resolved layout or, for a tap, only undoes the press enlargement. The
 * FloatRef and BooleanRef holders and the activity's cachedValues map carry state from one touch
 * event to the next.
 */
package unnamed;

import android.graphics.PointF;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import com.garlevel.edgelighting.AmbientEditorActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.FloatRef;

public final class WidgetDragListener implements View.OnTouchListener {
    /**
     * Every element view that is restored on press and may be animated on release; entries are
     * cast to View.
     */
    public final List allViews;
    public final AmbientEditorActivity activity;
    /**
     * Offset from the finger's raw screen position to the view's x and y, set on press so the grab
     * point stays under the finger.
     */
    public final FloatRef dragOffsetX;
    public final FloatRef dragOffsetY;
    /**
     * Raw screen coordinates of the press, used only to measure travel against touchSlop.
     */
    public final FloatRef startX;
    public final FloatRef startY;
    /**
     * Turns true once travel exceeds touchSlop and stays true until the next press; it decides
     * whether release runs the overlap layout.
     */
    public final BooleanRef wasDragging;
    /**
     * Whether the previous move ended snapped, so the haptic tick fires only on the change from
     * unsnapped to snapped.
     */
    public final BooleanRef edgeSnappedH;
    /**
     * Distance in pixels the finger must travel from the press before the view starts to move.
     */
    public final int touchSlop;

    public WidgetDragListener(List allViews, AmbientEditorActivity activity, FloatRef dragOffsetX, FloatRef dragOffsetY, FloatRef startX, FloatRef startY, BooleanRef wasDragging, BooleanRef edgeSnappedH, int touchSlop) {
        this.allViews = allViews;
        this.activity = activity;
        this.dragOffsetX = dragOffsetX;
        this.dragOffsetY = dragOffsetY;
        this.startX = startX;
        this.startY = startY;
        this.wasDragging = wasDragging;
        this.edgeSnappedH = edgeSnappedH;
        this.touchSlop = touchSlop;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Maps a view id to the last PointF target handed out in this gesture; a press replays and
        // then clears it, and each move fills it again.
        LinkedHashMap cachedValues = this.activity.cachedValues;
        switch (event.getActionMasked()) {
            // Cancel any running animations, settle every view at its cached
            // position, then start a fresh gesture.
            case MotionEvent.ACTION_DOWN: {
                // Restore every element to its last committed position before a new drag starts
                for (Object element : this.allViews) {
                    View view = (View) element;
                    // Cancelling first stops an animation left over from the previous gesture from
                    // overwriting the x and y restored below.
                    view.animate().cancel();
                    PointF cached = (PointF) cachedValues.get(view.getId());
                    if (cached != null) {
                        view.setX(cached.x);
                        view.setY(cached.y);
                    }
                }

                // Cleared after the replay, so on the first move of the new gesture every
                // neighbour counts as moved and may be animated.
                cachedValues.clear();
                // Example: a view at x 100 pressed at raw x 340 gives an offset of -240, so a
                // later raw x of 400 places the view at 160.
                this.dragOffsetX.element = v.getX() - event.getRawX();
                this.dragOffsetY.element = v.getY() - event.getRawY();
                this.startX.element = event.getRawX();
                this.startY.element = event.getRawY();
                this.wasDragging.element = false;
                this.edgeSnappedH.element = false;
                this.activity.selectElement(v);
                // Runs after the restore loop, so any positions it records are the settled ones
                // rather than mid-animation ones.
                this.activity.snapshotPositions();
                this.activity.fitSelectionBox(v);
                // The 2 % enlargement and elevation 30 lift the pressed element, and the selection
                // box at 31 stays one step above it.
                v.animate().scaleX(1.02f).scaleY(1.02f).setDuration(100L).start();
                v.setElevation(30.0f);
                if (this.activity.selectionBox == null) {
                    // Throws UninitializedPropertyAccessException when the activity's selectionBox
                    // has not been assigned; the same check guards canvas and the drag element
                    // fields below.
                    Intrinsics.throwUninitializedPropertyAccessException("selectionBox");
                    throw null;
                }

                this.activity.selectionBox.setElevation(31.0f);
                return true;
            }
            // Drop the element back to its resting elevation. If a
            // drag happened, settle the overlap layout.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Elevations 5 and 6 keep the selection box one step above the element, as 30 and
                // 31 did while it was pressed.
                v.setElevation(5.0f);
                if (this.activity.selectionBox == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectionBox");
                    throw null;
                }

                this.activity.selectionBox.setElevation(6.0f);
                // Reset so that the first snap of the next gesture produces a haptic tick again.
                this.edgeSnappedH.element = false;
                this.activity.setHighlighted(v, false);
                if (this.wasDragging.element) {
                    if (this.activity.canvas == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("canvas");
                        throw null;
                    }

                    float canvasW = (float) this.activity.canvas.getWidth();
                    if (this.activity.canvas == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("canvas");
                        throw null;
                    }

                    float canvasH = (float) this.activity.canvas.getHeight();
                    float density = this.activity.getResources().getDisplayMetrics().density;
                    float topLimit = this.activity.getTopLimit();
                    // Recomputes the layout for the dropped position with the current canvas size;
                    // the returned map gives target positions keyed by view id.
                    LinkedHashMap midsFinal = this.activity.resolveOverlaps(v, v.getX(), v.getY(), AmbientEditorActivity.widthOf(v), AmbientEditorActivity.heightOf(v), density, topLimit, canvasW, canvasH);
                    PointF resolved = (PointF) midsFinal.get(v.getId());
                    // When the map has no entry for the dragged view, it settles where it was
                    // released.
                    PointF finalPos = resolved == null ? new PointF(v.getX(), v.getY()) : resolved;

                    for (Object element : this.allViews) {
                        View view = (View) element;
                        // Only other visible views that have an entry in the map slide to their
                        // target over 180 ms; the rest are left where they are.
                        if (view.getId() != v.getId() && view.getVisibility() == View.VISIBLE) {
                            PointF pos = (PointF) midsFinal.get(view.getId());
                            if (pos != null) {
                                view.animate().x(pos.x).y(pos.y).setDuration(180L).setInterpolator(new EasingInterpolator((byte) 1)).start();
                            }
                        }
                    }

                    // The selection box sits 6 dp outside the element; the int cast truncates, so
                    // density 2.625 gives 15.75 and then 15 px.
                    int selOffset = (int) (6.0F * density);
                    if (this.activity.selectionBox == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectionBox");
                        throw null;
                    }

                    ViewPropertyAnimator animator = this.activity.selectionBox.animate();
                    animator.x(finalPos.x - (float) selOffset).y(finalPos.y - (float) selOffset).setDuration(180L).setInterpolator(new EasingInterpolator((byte) 1)).start();
                    // The dragged view returns to scale 1 while it slides to its final position,
                    // and ViewAnimTask runs when the animation ends, receiving that position, the
                    // views, the activity and the resolved map.
                    v.animate()
                            .x(finalPos.x)
                            .y(finalPos.y)
                            .scaleX(1.0F)
                            .scaleY(1.0F)
                            .setDuration(180L)
                            .setInterpolator(new EasingInterpolator((byte) 1))
                            .withEndAction(new ViewAnimTask(v, finalPos, this.allViews, this.activity, midsFinal))
                            .start();
                    return true;
                }

                // Tap path: the view never moved, so only the press enlargement is undone and the
                // selection is refreshed.
                v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                this.activity.fitSelectionBox(v);
                this.activity.selectElement(v);
                return true;
            }
            // The drag starts only once the finger has travelled farther than the
            // touch slop from the down point, measured as straight-line distance. Once started, it
            // stays on for the rest of the gesture.
            case MotionEvent.ACTION_MOVE: {
                // Example: dx 6 and dy 8 give a distance of 10, which starts the drag with a
                // touchSlop of 8 but not with 10, because the comparison is strict.
                float dx = event.getRawX() - this.startX.element;
                float dy = event.getRawY() - this.startY.element;
                if (!this.wasDragging.element && Math.hypot((double) dx, (double) dy) > (double) this.touchSlop) {
                    this.wasDragging.element = true;
                }

                if (this.wasDragging.element) {
                    if (this.activity.canvas == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("canvas");
                        throw null;
                    }

                    float cw = (float) this.activity.canvas.getWidth();
                    if (this.activity.canvas == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("canvas");
                        throw null;
                    }

                    float ch = (float) this.activity.canvas.getHeight();
                    float density = this.activity.getResources().getDisplayMetrics().density;
                    float minTopY = this.activity.getTopLimit();
                    // Raising maxY to at least minTopY keeps the vertical range from being
                    // inverted when computeMaxY returns less than the top limit.
                    float maxY = Math.max(minTopY, this.activity.computeMaxY(ch, density, v.getHeight()));
                    // 12 dp margin on both sides; if the element is too wide, maxX falls back to
                    // the margin, e.g. cw 1080, width 1100, density 3 gives 1080 - 1100 - 36 =
                    // -56, so maxX becomes 36.
                    float marginPx = 12.0F * density;
                    float maxX = cw - AmbientEditorActivity.widthOf(v) - marginPx;
                    if (maxX < marginPx) {
                        maxX = marginPx;
                    }

                    // Finger position plus the grab offset, passed through MathUtils.clamp with
                    // the margins and limits computed above as bounds.
                    float newX = MathUtils.clamp(event.getRawX() + this.dragOffsetX.element, marginPx, maxX);
                    float newY = MathUtils.clamp(event.getRawY() + this.dragOffsetY.element, minTopY, maxY);
                    // 10 dp snap distance, which is 30 px at density 3.
                    float snapThreshold = 10.0F * density;
                    float selfW = AmbientEditorActivity.widthOf(v);
                    float selfH = AmbientEditorActivity.heightOf(v);
                    if (this.activity.canvas == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("canvas");
                        throw null;
                    }

                    boolean edgeSnapped;
                    // Snap to the horizontal center of the canvas
                    if (Math.abs(selfW / 2.0F + newX - (float) this.activity.canvas.getWidth() / 2.0F) < snapThreshold) {
                        if (this.activity.canvas == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("canvas");
                            throw null;
                        }

                        // Example: canvas 1080 wide, selfW 400, threshold 30: centring applies for
                        // newX between 310 and 370 exclusive and sets newX to 340.
                        newX = MathUtils.clamp(((float) this.activity.canvas.getWidth() - selfW) / 2.0F, marginPx, maxX);
                        edgeSnapped = true;
                    } else {
                        edgeSnapped = false;
                    }

                    View dragClock = this.activity.dragClock;
                    if (dragClock == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dragClock");
                        throw null;
                    }
                    TextView dragDate = this.activity.dragDate;
                    if (dragDate == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dragDate");
                        throw null;
                    }
                    View dragWeather = this.activity.dragWeather;
                    if (dragWeather == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dragWeather");
                        throw null;
                    }
                    View dragIcons = this.activity.dragIcons;
                    if (dragIcons == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dragIcons");
                        throw null;
                    }
                    View dragMessage = this.activity.dragMessage;
                    if (dragMessage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dragMessage");
                        throw null;
                    }

                    // Snapping looks only at these five element fields of the activity, not at
                    // allViews; the dragged view and invisible ones are filtered out by id and
                    // visibility.
                    Iterable candidates = CollectionsKt.listOf(new View[]{dragClock, dragDate, dragWeather, dragIcons, dragMessage});
                    ArrayList others = new ArrayList();

                    for (Object element : candidates) {
                        View candidate = (View) element;
                        if (candidate.getId() != v.getId() && candidate.getVisibility() == View.VISIBLE) {
                            others.add(element);
                        }
                    }

                    // Align edges and vertical centers with the other visible elements
                    int size = others.size();
                    for (int index = 0; index < size; index++) {
                        View other = (View) others.get(index);
                        // The neighbour's reference point comes from savedPositions when that map
                        // has an entry, otherwise from its live x and y, which may be
                        // mid-animation.
                        PointF otherPos = (PointF) this.activity.savedPositions.get(other.getId());
                        if (otherPos == null) {
                            otherPos = new PointF(other.getX(), other.getY());
                        }

                        float oW = AmbientEditorActivity.widthOf(other);
                        float oH = AmbientEditorActivity.heightOf(other);
                        // Left-edge alignment is tried before right-edge alignment; because newX
                        // is updated inside the loop, a later neighbour can override an earlier
                        // snap.
                        if (Math.abs(newX - otherPos.x) < snapThreshold) {
                            newX = MathUtils.clamp(otherPos.x, marginPx, maxX);
                            edgeSnapped = true;
                        } else if (Math.abs(newX + selfW - (otherPos.x + oW)) < snapThreshold) {
                            newX = MathUtils.clamp(otherPos.x + oW - selfW, marginPx, maxX);
                            edgeSnapped = true;
                        }

                        float right = newX + selfW;
                        // Vertical snapping applies only when the two elements sit side by side
                        // without horizontal overlap, and centre alignment wins over top
                        // alignment; e.g. selfH 100, other y 500 and height 200 give a centre of
                        // 600 and newY 550.
                        if (right <= otherPos.x || newX >= otherPos.x + oW) {
                            float halfH = selfH / 2.0F;
                            float centerY = newY + halfH;
                            float oCY = oH / 2.0F + otherPos.y;
                            if (Math.abs(centerY - oCY) < snapThreshold) {
                                newY = MathUtils.clamp(oCY - halfH, minTopY, maxY);
                                edgeSnapped = true;
                            } else if (Math.abs(newY - otherPos.y) < snapThreshold) {
                                newY = MathUtils.clamp(otherPos.y, minTopY, maxY);
                                edgeSnapped = true;
                            }
                        }
                    }

                    // Ticks only on entering the snapped state, not on every move while the view
                    // stays snapped.
                    if (edgeSnapped && !this.edgeSnappedH.element) {
                        v.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                    }

                    this.edgeSnappedH.element = edgeSnapped;
                    // The dragged view is placed directly, without animation, so it tracks the
                    // finger, and the selection box follows with the same 6 dp offset.
                    v.setX(newX);
                    v.setY(newY);
                    int selOffset = (int) (6.0F * this.activity.getResources().getDisplayMetrics().density);
                    if (this.activity.selectionBox == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectionBox");
                        throw null;
                    }

                    this.activity.selectionBox.setX(v.getX() - (float) selOffset);
                    if (this.activity.selectionBox == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectionBox");
                        throw null;
                    }

                    this.activity.selectionBox.setY(v.getY() - (float) selOffset);
                    // The overlap layout is computed from the snapped position on every move, so
                    // neighbours react while the drag is still in progress.
                    LinkedHashMap finalPositions = this.activity.resolveOverlaps(v, newX, newY, AmbientEditorActivity.widthOf(v), AmbientEditorActivity.heightOf(v), density, minTopY, cw, ch);
                    dragClock = this.activity.dragClock;
                    if (dragClock == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dragClock");
                        throw null;
                    }
                    dragDate = this.activity.dragDate;
                    if (dragDate == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dragDate");
                        throw null;
                    }
                    dragWeather = this.activity.dragWeather;
                    if (dragWeather == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dragWeather");
                        throw null;
                    }
                    dragIcons = this.activity.dragIcons;
                    if (dragIcons == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dragIcons");
                        throw null;
                    }
                    dragMessage = this.activity.dragMessage;
                    if (dragMessage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dragMessage");
                        throw null;
                    }

                    for (View neighbour : CollectionsKt.listOf(new View[]{dragClock, dragDate, dragWeather, dragIcons, dragMessage})) {
                        if (neighbour.getId() != v.getId() && neighbour.getVisibility() == View.VISIBLE) {
                            PointF fp = (PointF) finalPositions.get(neighbour.getId());
                            if (fp != null) {
                                PointF prevFp = (PointF) cachedValues.get(neighbour.getId());
                                // A neighbour counts as moved when it has no cached target or its
                                // target shifted by more than 1 px on either axis; the cache is
                                // updated either way, and an animation starts only if the view is
                                // also more than 1 px from the target, so repeated identical
                                // targets do not restart it.
                                boolean moved = prevFp == null || Math.abs(prevFp.x - fp.x) > 1.0F || Math.abs(prevFp.y - fp.y) > 1.0F;
                                cachedValues.put(neighbour.getId(), fp);
                                if (moved && (Math.abs(neighbour.getX() - fp.x) > 1.0F || Math.abs(neighbour.getY() - fp.y) > 1.0F)) {
                                    neighbour.animate().x(fp.x).y(fp.y).setDuration(150L).setInterpolator(new EasingInterpolator((byte) 1)).start();
                                }
                            }
                        }
                    }

                    Integer selfId = v.getId();
                    PointF selfTarget = (PointF) finalPositions.get(v.getId());
                    // The dragged view's entry is its resolved target, or the raw new position if
                    // it has none; the next press replays this value.
                    cachedValues.put(selfId, selfTarget == null ? new PointF(newX, newY) : selfTarget);
                    // A 2 px tolerance marks the element as touching a bound; when maxX has fallen
                    // back to the margin, atLeft and atRight are true together.
                    boolean atLeft = Math.abs(newX - marginPx) < 2.0F;
                    boolean atRight = Math.abs(newX - maxX) < 2.0F;
                    boolean atTop = Math.abs(newY - minTopY) < 2.0F;
                    boolean atBottom = Math.abs(newY - maxY) < 2.0F;
                    this.activity.setHighlighted(v, atLeft || atRight || atTop || atBottom);
                    return true;
                }

                // Moves still inside the slop are consumed without moving the view.
                return true;
            }
            default:
                // Other actions, such as a second pointer going down, are not consumed.
                return false;
        }
    }
}
