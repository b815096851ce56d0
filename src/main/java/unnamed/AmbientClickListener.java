package unnamed;

import android.graphics.PointF;
import android.view.View;
import android.widget.TextView;

import com.garlevel.edgelighting.AmbientEditorActivity;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Editor button handler: actionId 0 closes the editor, 1 resets the layout, and any other value
 * restores then saves positions.
 */
public final class AmbientClickListener implements View.OnClickListener {
    public final byte actionId;
    public final AmbientEditorActivity activity;

    public AmbientClickListener(AmbientEditorActivity ambientEditorActivity, byte b) {
        this.actionId = b;
        this.activity = ambientEditorActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                AmbientEditorActivity ambientEditorActivity = this.activity;
                int i = AmbientEditorActivity.DEFAULT_FLAG;
                ambientEditorActivity.finish();
                return;
            }

            case 1: {
                AmbientEditorActivity ambientEditorActivity2 = this.activity;
                int i2 = AmbientEditorActivity.DEFAULT_FLAG;
                View view2 = ambientEditorActivity2.canvas;
                float width;
                if (view2 != null) {
                    width = (float)view2.getWidth();
                    // A canvas that has not been laid out yet has width 0, so the reset is skipped
                    // until it has a real size.
                    if (width <= 0.0f) {
                        return;
                    }
                    ambientEditorActivity2.selectElement(null);
                    // The clock returns to its scale limit while the other elements go back to 1.
                    ambientEditorActivity2.scaleClock = ambientEditorActivity2.getClockScaleLimit();
                    ambientEditorActivity2.scaleDate = 1.0f;
                    ambientEditorActivity2.scaleWeather = 1.0f;
                    ambientEditorActivity2.scaleIcons = 1.0f;
                    ambientEditorActivity2.scaleMessages = 1.0f;
                    ambientEditorActivity2.applyAppearance();
                    ambientEditorActivity2.layoutPreview(width);
                    // Cached positions are dropped and taken again after the new layout, so a
                    // later restore uses the reset positions.
                    ambientEditorActivity2.cachedValues.clear();
                    ambientEditorActivity2.snapshotPositions();
                    new Thread(new EditorBackgroundTask(ambientEditorActivity2, (byte) 0)).start();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("canvas");
                    throw null;
                }
                return;
            }

            default: {
                int i3 = AmbientEditorActivity.DEFAULT_FLAG;
                // Disabling the button stops a second tap from starting another save while this
                // one runs.
                view.setEnabled(false);

                final AmbientEditorActivity activity = this.activity;
                final View clock = activity.dragClock;
                final LinkedHashMap cache = activity.cachedValues;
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
                    View it = (View) iterator.next();
                    // Running animations are cancelled first so they cannot move a view after its
                    // position is restored.
                    it.animate().cancel();
                    PointF cachedPointF = (PointF) cache.get(it.getId());
                    if (cachedPointF != null) {
                        it.setX(cachedPointF.x);
                        it.setY(cachedPointF.y);
                    }
                }
                cache.clear();

                final AmbientEditorActivity block = this.activity;
                View canvasView = block.canvas;
                if (canvasView == null) { Intrinsics.throwUninitializedPropertyAccessException("canvas"); throw null; }
                final float width = canvasView.getWidth();

                View canvasView2 = block.canvas;
                if (canvasView2 == null) { Intrinsics.throwUninitializedPropertyAccessException("canvas"); throw null; }

                final float height = canvasView2.getHeight();
                // With no measured canvas nothing can be normalized, so the editor closes without
                // saving.
                if (width <= 0.0f || height <= 0.0f) {
                    block.finish();
                } else {
                    float end = (height - block.topInset) - block.bottomInset;
                    // The usable height has the insets removed and is clamped to at least 1 so the
                    // division below can never be by zero or a negative.
                    float height2 = end < 1.0f ? 1.0f : end;

                    View icons2 = block.dragIcons;
                    if (icons2 == null) { Intrinsics.throwUninitializedPropertyAccessException("dragIcons"); throw null; }
                    float iconsCenterX = (icons2.getX() + icons2.getWidth() / 2.0f) / width;
                    // An icons center between 38% and 62% of the width counts as centered; for
                    // example, 0.5 gives CENTER and 0.2 gives LEFT.
                    final String iconsAlignValue = (0.38f <= iconsCenterX && iconsCenterX <= 0.62f) ? "CENTER"
                            : (iconsCenterX < 0.38f) ? "LEFT" : "RIGHT";

                    View clock2 = block.dragClock;
                    if (clock2 == null) { Intrinsics.throwUninitializedPropertyAccessException("dragClock"); throw null; }
                    // Views that are not yet laid out report width 0, so the measured width is
                    // used in their place.
                    int clockWidth = clock2.getWidth() > 0 ? (clock2 = block.dragClock).getWidth() : (clock2 = block.dragClock).getMeasuredWidth();
                    final float clockCenterX = (clock2.getX() + clockWidth / 2.0f) / width;
                    TextView date2 = block.dragDate;
                    if (date2 == null) { Intrinsics.throwUninitializedPropertyAccessException("dragDate"); throw null; }
                    int dateWidth = date2.getWidth() > 0 ? (date2 = block.dragDate).getWidth() : (date2 = block.dragDate).getMeasuredWidth();
                    final float dateCenterX = (date2.getX() + dateWidth / 2.0f) / width;
                    View weather2 = block.dragWeather;
                    if (weather2 == null) { Intrinsics.throwUninitializedPropertyAccessException("dragWeather"); throw null; }
                    int weatherWidth = weather2.getWidth() > 0 ? (weather2 = block.dragWeather).getWidth() : (weather2 = block.dragWeather).getMeasuredWidth();
                    final float weatherCenterX = (weather2.getX() + weatherWidth / 2.0f) / width;

                    // The message width is computed from the canvas width, not read from the view.
                    int messageWidth = block.computeMessageWidth(width);
                    View message2 = block.dragMessage;
                    if (message2 == null) { Intrinsics.throwUninitializedPropertyAccessException("dragMessage"); throw null; }
                    final float messageCenterX = (message2.getX() + messageWidth / 2.0f) / width;

                    View clockView = block.dragClock;
                    if (clockView == null) { Intrinsics.throwUninitializedPropertyAccessException("dragClock"); throw null; }
                    final float clockLeft = clockView.getX() / width;
                    View clockView2 = block.dragClock;
                    if (clockView2 == null) { Intrinsics.throwUninitializedPropertyAccessException("dragClock"); throw null; }
                    // Tops are measured from the top inset as a fraction of the usable height;
                    // left edges are fractions of the full width.
                    final float clockTop = (clockView2.getY() - block.topInset) / height2;

                    View dateView = block.dragDate;
                    if (dateView == null) { Intrinsics.throwUninitializedPropertyAccessException("dragDate"); throw null; }
                    final float dateLeft = dateView.getX() / width;
                    View dateView2 = block.dragDate;
                    if (dateView2 == null) { Intrinsics.throwUninitializedPropertyAccessException("dragDate"); throw null; }
                    final float dateTop = (dateView2.getY() - block.topInset) / height2;

                    View weatherLeftParam = block.dragWeather;
                    if (weatherLeftParam == null) { Intrinsics.throwUninitializedPropertyAccessException("dragWeather"); throw null; }
                    final float weatherLeft = weatherLeftParam.getX() / width;
                    weatherLeftParam = block.dragWeather;
                    if (weatherLeftParam == null) { Intrinsics.throwUninitializedPropertyAccessException("dragWeather"); throw null; }
                    final float weatherTop = (weatherLeftParam.getY() - block.topInset) / height2;

                    View iconsView = block.dragIcons;
                    if (iconsView == null) { Intrinsics.throwUninitializedPropertyAccessException("dragIcons"); throw null; }
                    final float iconsLeft = iconsView.getX() / width;
                    iconsView = block.dragIcons;
                    if (iconsView == null) { Intrinsics.throwUninitializedPropertyAccessException("dragIcons"); throw null; }
                    final float iconsTop = (iconsView.getY() - block.topInset) / height2;

                    View messageView = block.dragMessage;
                    if (messageView == null) { Intrinsics.throwUninitializedPropertyAccessException("dragMessage"); throw null; }
                    final float messageLeft = messageView.getX() / width;
                    messageView = block.dragMessage;
                    if (messageView == null) { Intrinsics.throwUninitializedPropertyAccessException("dragMessage"); throw null; }
                    final float messageTop = (messageView.getY() - block.topInset) / height2;

                    // Saving happens on a background thread with all values already captured, so
                    // no views are read off the main thread.
                    Thread thread = new Thread(new LayoutSaveTask(block, clockLeft, clockCenterX, clockTop,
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
