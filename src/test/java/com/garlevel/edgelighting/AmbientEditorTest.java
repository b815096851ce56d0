/*
 * Robolectric tests on a fixed 360 by 760 dp portrait screen with native graphics, so the editor
 * lays out its five draggable elements at real sizes. Touches are built as MotionEvents and sent
 * straight to an element, and results are read from element positions and from the preferences
 * reached through SettingsSectionsTest.prefs. Save and reset write off the main thread, so await
 * polls until their effect shows. The tests check that a drop pushes overlapping elements aside,
 * that scale and layout survive reopening, and that reset restores the defaults and clears the
 * stored keys.
 */
package com.garlevel.edgelighting;

import static com.garlevel.edgelighting.SettingsSectionsTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The ambient layout editor: dragging, scaling, saving and resetting the canvas. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-port-hdpi")
public class AmbientEditorTest {

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static AmbientEditorActivity open() {
        AmbientEditorActivity editor = Robolectric.buildActivity(AmbientEditorActivity.class).setup().get();
        idle();
        return editor;
    }

    /** Save and Reset store from a background thread; Save then closes the editor on the main thread. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms real sleep plus a full looper drain, about 5 s, then the check
        // fails if the condition never held; the final idle runs anything posted after it became
        // true.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
        idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool once dispatch has returned.
        event.recycle();
    }

    /** Drags the element by a finger that goes down on its corner and moves to (toX, toY). */
    private static void drag(View view, float toX, float toY) {
        // Starting 5 px inside the element's top-left corner keeps the down event within its
        // bounds.
        float fromX = view.getX() + 5;
        float fromY = view.getY() + 5;
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        // Eight equal MOVE steps with 20 ms of looper time each; for example, from y 100 to 260
        // the finger moves 20 px per step.
        for (int step = 1; step <= 8; step++) {
            touch(view, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 8, fromY + (toY - fromY) * step / 8);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        touch(view, MotionEvent.ACTION_UP, toX, toY);
        idle();
    }

    private static void assertNoOverlap(AmbientEditorActivity editor) {
        View[] elements = {editor.dragClock, editor.dragDate, editor.dragWeather, editor.dragIcons, editor.dragMessage};
        for (int i = 0; i < elements.length; i++) {
            for (int j = i + 1; j < elements.length; j++) {
                View a = elements[i];
                View b = elements[j];
                // Hidden elements take no room and are left out of the check.
                if (a.getVisibility() == View.VISIBLE && b.getVisibility() == View.VISIBLE) {
                    // Strict comparisons mean rectangles that only touch along an edge do not
                    // count as overlapping.
                    boolean overlap = a.getX() < b.getX() + b.getWidth() && b.getX() < a.getX() + a.getWidth()
                            && a.getY() < b.getY() + b.getHeight() && b.getY() < a.getY() + a.getHeight();
                    assertFalse("elements " + i + " and " + j + " overlap", overlap);
                }
            }
        }
    }

    @Test
    public void elementDroppedOnAnotherPushesItAside() {
        AmbientEditorActivity editor = open();
        float iconsY = editor.dragIcons.getY();

        // The date is dropped 20 px inside the icons' top-left corner, right on top of them.
        drag(editor.dragDate, editor.dragIcons.getX() + 20, iconsY + 20);
        assertNoOverlap(editor);
        // The dropped element stays under the finger (up to a snap); the one below makes room.
        assertEquals(iconsY + 15, editor.dragDate.getY(), 16f);
        assertTrue(Math.abs(editor.dragIcons.getY() - iconsY) > 20);

        // A second drop onto the moved date checks that pushing still works once several elements
        // have shifted.
        drag(editor.dragMessage, editor.dragDate.getX() + 5, editor.dragDate.getY() + 5);
        assertNoOverlap(editor);
    }

    @Test
    public void scaleSliderAndSaveStoreTheLayoutThatReopens() throws InterruptedException {
        AmbientEditorActivity editor = open();
        View date = editor.dragDate;
        // A tap without moving selects the element and shows its scale card.
        touch(date, MotionEvent.ACTION_DOWN, date.getX() + 5, date.getY() + 5);
        touch(date, MotionEvent.ACTION_UP, date.getX() + 5, date.getY() + 5);
        idle();
        assertEquals(View.VISIBLE, editor.cardScaleControl.getVisibility());
        SeekBar seek = editor.seekElementScale;
        SeekBar.OnSeekBarChangeListener slider = Shadows.shadowOf(seek).getOnSeekBarChangeListener();
        // The listener is called by hand around setProgress so the editor sees a full user drag;
        // progress 20 is expected to save scale_date 0.7 and give the reopened date 16 sp times
        // 0.7, about 11.2 sp.
        slider.onStartTrackingTouch(seek);
        seek.setProgress(20);
        slider.onProgressChanged(seek, 20, true);
        slider.onStopTrackingTouch(seek);
        idle();
        float dateX = date.getX();
        float dateY = date.getY();

        editor.findViewById(R.id.btnSaveCanvas).performClick();
        await(editor::isFinishing);

        // Saving switches the layout mode to CUSTOM and stores x, centre x and y percentages for
        // all five elements.
        assertEquals("CUSTOM", prefs().getString("ambient_layout_mode", null));
        Map<String, ?> saved = prefs().getAll();
        for (String element : new String[]{"clock", "date", "weather", "icons", "messages"}) {
            assertTrue(saved.containsKey("pos_" + element + "_x_pct"));
            assertTrue(saved.containsKey("pos_" + element + "_center_x_pct"));
            assertTrue(saved.containsKey("pos_" + element + "_y_pct"));
        }
        assertEquals(0.7f, prefs().getFloat("scale_date", 0f), 0.001f);

        AmbientEditorActivity reopened = open();
        // Reopening from the stored percentages puts the date within 1 px of where it was saved.
        assertEquals(dateX, reopened.dragDate.getX(), 1f);
        assertEquals(dateY, reopened.dragDate.getY(), 1f);
        // Dividing the text size in pixels by scaledDensity gives sp for comparison.
        float sizeSp = reopened.dragDate.getTextSize() / reopened.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(16f * 0.7f, sizeSp, 0.1f);
    }

    @Test
    public void resetPutsTheDefaultLayoutBackAndForgetsTheCustomOne() throws InterruptedException {
        AmbientEditorActivity first = open();
        float defaultDateY = first.dragDate.getY();
        float defaultMessageY = first.dragMessage.getY();
        // The date is dragged 40 px below the message element, so the saved layout clearly differs
        // from the default.
        drag(first.dragDate, first.dragDate.getX() + 5, first.dragMessage.getY() + first.dragMessage.getHeight() + 40);
        first.findViewById(R.id.btnSaveCanvas).performClick();
        await(first::isFinishing);

        AmbientEditorActivity editor = open();
        assertTrue(Math.abs(editor.dragDate.getY() - defaultDateY) > 20);
        editor.findViewById(R.id.btnResetCanvas).performClick();
        // Reset counts as done once the mode reads DEFAULT again.
        await(() -> "DEFAULT".equals(prefs().getString("ambient_layout_mode", null)));

        assertEquals(defaultDateY, editor.dragDate.getY(), 1f);
        assertEquals(defaultMessageY, editor.dragMessage.getY(), 1f);
        // No position or scale key may be left behind after reset.
        for (String key : prefs().getAll().keySet()) {
            assertFalse(key, key.startsWith("pos_") || key.startsWith("scale_"));
        }
        // Unlike Save, Reset leaves the editor open.
        assertFalse(editor.isFinishing());
    }
}
