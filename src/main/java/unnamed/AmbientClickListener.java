/*
 * Handles the ambient editor's buttons, choosing the action from the byte given at construction.
 * Action 0 closes the activity. Action 1 resets every element's scale, lays out the preview again,
 * takes a fresh position snapshot and starts a background task. Any other value moves each
 * draggable view back to its position in activity.cachedValues (a map from view id to PointF),
 * turns every element's position into fractions of the canvas and passes them to LayoutSaveTask on
 * a new thread. Every path except 0 needs the canvas and drag views initialized, or the Kotlin
 * runtime throws.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;
import android.widget.TextView;

import com.garlevel.edgelighting.AmbientEditorActivity;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AmbientClickListener implements View.OnClickListener {
    /**
     * 0 closes, 1 resets, and every other value, negative bytes included, runs the
     * restore-and-save path.
     */
    public final byte actionId;
    public final AmbientEditorActivity activity;

    public AmbientClickListener(AmbientEditorActivity activity, byte actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                activity.finish();
                return;
            }

            case 1: {
                float width;
                if (activity.canvas != null) {
                    width = (float)activity.canvas.getWidth();
                    // A width of zero or less means the canvas has no size yet, so the click does
                    // nothing and no state changes.
                    if (width <= 0.0f) {
                        return;
                    }
                    activity.selectElement(null);
                    // The clock takes the scale limit computed by the activity, not 1.0 like the
                    // other four elements.
                    activity.scaleClock = activity.getClockScaleLimit();
                    activity.scaleDate = 1.0f;
                    activity.scaleWeather = 1.0f;
                    activity.scaleIcons = 1.0f;
                    activity.scaleMessages = 1.0f;
                    // The new scales are applied before layoutPreview runs with the canvas width,
                    // so the layout uses them.
                    activity.applyAppearance();
                    activity.layoutPreview(width);
                    // The cache is emptied before snapshotPositions, so it holds only entries from
                    // after this reset.
                    activity.cachedValues.clear();
                    activity.snapshotPositions();
                    new Thread(new EditorBackgroundTask(activity, (byte) 0)).start();
                } else {
                    // throwUninitializedPropertyAccessException always throws, so the following
                    // throw null is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("canvas");
                    throw null;
                }
                return;
            }

            default: {
                // Disabling the clicked view first stops a second tap from starting another
                // restore and save; this listener never enables it again.
                view.setEnabled(false);

                final View clock = activity.dragClock;
                final LinkedHashMap cache = activity.cachedValues;
                // An uninitialized drag view throws here, before any view has been moved.
                if (clock == null) { Intrinsics.throwUninitializedPropertyAccessException("dragClock"); throw null; }
                final TextView date = activity.dragDate;
                if (date == null) { Intrinsics.throwUninitializedPropertyAccessException("dragDate"); throw null; }
                final View weather = activity.dragWeather;
                if (weather == null) { Intrinsics.throwUninitializedPropertyAccessException("dragWeather"); throw null; }
                final View icons = activity.dragIcons;
                if (icons == null) { Intrinsics.throwUninitializedPropertyAccessException("dragIcons"); throw null; }
                final View message = activity.dragMessage;
                if (message == null) { Intrinsics.throwUninitializedPropertyAccessException("dragMessage"); throw null; }

                // Put every draggable view back to its cached position.
                Iterator iterator = CollectionsKt.listOf(new View[]{clock, date,
                        weather, icons, message
                }).iterator();
                while (iterator.hasNext()) {
                    View draggable = (View) iterator.next();
                    // Cancelling first stops a running animation from writing over the restored x
                    // and y.
                    draggable.animate().cancel();
                    // Keys are the views' ids, boxed to Integer; a view with no entry stays where
                    // it is.
                    PointF cachedPosition = (PointF) cache.get(draggable.getId());
                    if (cachedPosition != null) {
                        draggable.setX(cachedPosition.x);
                        draggable.setY(cachedPosition.y);
                    }
                }
                cache.clear();

                if (activity.canvas == null) { Intrinsics.throwUninitializedPropertyAccessException("canvas"); throw null; }
                final float width = activity.canvas.getWidth();

                if (activity.canvas == null) { Intrinsics.throwUninitializedPropertyAccessException("canvas"); throw null; }

                final float height = activity.canvas.getHeight();
                // With no canvas size, no fractions can be computed, so the editor closes without
                // saving.
                if (width <= 0.0f || height <= 0.0f) {
                    activity.finish();
                } else {
                    float heightInsideInsets = (height - activity.topInset) - activity.bottomInset;
                    // Clamping to 1 keeps the top fractions finite. For example, height 100 with
                    // insets 60 and 50 gives -10, which becomes 1.
                    float usableHeight = heightInsideInsets < 1.0f ? 1.0f : heightInsideInsets;

                    if (activity.dragIcons == null) { Intrinsics.throwUninitializedPropertyAccessException("dragIcons"); throw null; }
                    // Centre x as a fraction of canvas width: x 400 and width 200 on a 1000-wide
                    // canvas give (400 + 100) / 1000 = 0.5. Unlike the other views, this one has
                    // no measured-width fallback.
                    float iconsCenterX = (activity.dragIcons.getX() + activity.dragIcons.getWidth() / 2.0f) / width;
                    // The band 0.38 to 0.62, both ends included, means CENTER. So 0.5 gives
                    // CENTER, 0.2 gives LEFT and 0.7 gives RIGHT.
                    final String iconsAlignValue = (0.38f <= iconsCenterX && iconsCenterX <= 0.62f) ? "CENTER"
                            : (iconsCenterX < 0.38f) ? "LEFT" : "RIGHT";

                    if (activity.dragClock == null) { Intrinsics.throwUninitializedPropertyAccessException("dragClock"); throw null; }
                    // A view that has not been laid out reports width 0, so its measured width is
                    // used in its place.
                    int clockWidth = activity.dragClock.getWidth() > 0 ? activity.dragClock.getWidth() : activity.dragClock.getMeasuredWidth();
                    final float clockCenterX = (activity.dragClock.getX() + clockWidth / 2.0f) / width;
                    if (activity.dragDate == null) { Intrinsics.throwUninitializedPropertyAccessException("dragDate"); throw null; }
                    int dateWidth = activity.dragDate.getWidth() > 0 ? activity.dragDate.getWidth() : activity.dragDate.getMeasuredWidth();
                    final float dateCenterX = (activity.dragDate.getX() + dateWidth / 2.0f) / width;
                    if (activity.dragWeather == null) { Intrinsics.throwUninitializedPropertyAccessException("dragWeather"); throw null; }
                    int weatherWidth = activity.dragWeather.getWidth() > 0 ? activity.dragWeather.getWidth() : activity.dragWeather.getMeasuredWidth();
                    final float weatherCenterX = (activity.dragWeather.getX() + weatherWidth / 2.0f) / width;

                    // The message centre uses the width computed by the activity for this canvas
                    // width, not the view's own width.
                    int messageWidth = activity.computeMessageWidth(width);
                    if (activity.dragMessage == null) { Intrinsics.throwUninitializedPropertyAccessException("dragMessage"); throw null; }
                    final float messageCenterX = (activity.dragMessage.getX() + messageWidth / 2.0f) / width;

                    if (activity.dragClock == null) { Intrinsics.throwUninitializedPropertyAccessException("dragClock"); throw null; }
                    // Left edges are fractions of the full canvas width, with no inset.
                    final float clockLeft = activity.dragClock.getX() / width;
                    if (activity.dragClock == null) { Intrinsics.throwUninitializedPropertyAccessException("dragClock"); throw null; }
                    // Tops are measured below the top inset as fractions of the usable height: y
                    // 300, top inset 100 and usable height 800 give 0.25.
                    final float clockTop = (activity.dragClock.getY() - activity.topInset) / usableHeight;

                    if (activity.dragDate == null) { Intrinsics.throwUninitializedPropertyAccessException("dragDate"); throw null; }
                    final float dateLeft = activity.dragDate.getX() / width;
                    if (activity.dragDate == null) { Intrinsics.throwUninitializedPropertyAccessException("dragDate"); throw null; }
                    final float dateTop = (activity.dragDate.getY() - activity.topInset) / usableHeight;

                    if (activity.dragWeather == null) { Intrinsics.throwUninitializedPropertyAccessException("dragWeather"); throw null; }
                    final float weatherLeft = activity.dragWeather.getX() / width;
                    if (activity.dragWeather == null) { Intrinsics.throwUninitializedPropertyAccessException("dragWeather"); throw null; }
                    final float weatherTop = (activity.dragWeather.getY() - activity.topInset) / usableHeight;

                    if (activity.dragIcons == null) { Intrinsics.throwUninitializedPropertyAccessException("dragIcons"); throw null; }
                    final float iconsLeft = activity.dragIcons.getX() / width;
                    if (activity.dragIcons == null) { Intrinsics.throwUninitializedPropertyAccessException("dragIcons"); throw null; }
                    final float iconsTop = (activity.dragIcons.getY() - activity.topInset) / usableHeight;

                    if (activity.dragMessage == null) { Intrinsics.throwUninitializedPropertyAccessException("dragMessage"); throw null; }
                    final float messageLeft = activity.dragMessage.getX() / width;
                    if (activity.dragMessage == null) { Intrinsics.throwUninitializedPropertyAccessException("dragMessage"); throw null; }
                    final float messageTop = (activity.dragMessage.getY() - activity.topInset) / usableHeight;

                    // Every value is read on the click thread and passed to the task as a plain
                    // argument. Each element's values go in the order left, centre x, top, and the
                    // icons alignment follows the icons top.
                    Thread thread = new Thread(new LayoutSaveTask(activity, clockLeft, clockCenterX, clockTop,
                            dateLeft, dateCenterX, dateTop, weatherLeft,
                            weatherCenterX, weatherTop, iconsLeft, iconsCenterX,
                            iconsTop, iconsAlignValue, messageLeft, messageCenterX,
                            messageTop
                    ));
                    thread.start();
                }
                return;
            }
        }
    }
}
