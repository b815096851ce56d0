/*
 * Robolectric tests for the APPEARANCE section of SettingsActivity, drawn with native graphics on
 * a fixed 360x760 dp portrait screen so text measurement is real. Each test opens the section by
 * its MODE extra and taps cards in the horizontal clock-style and font lists. It then checks the
 * stored preferences, the highlighted card and the visible colour targets. It also checks
 * AmbientEditorActivity, built from the intent the settings screen actually started. Shared
 * preference access comes from SettingsSectionsTest.prefs.
 */
package com.garlevel.edgelighting;

import static com.garlevel.edgelighting.SettingsSectionsTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The APPEARANCE section of the settings: clock style, premium styles, font and date. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-port-hdpi")
public class AppearanceSectionTest {

    /**
     * One second of simulated main-looper time, enough for posted work and short animations to
     * finish before assertions.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private static SettingsActivity openAppearance() {
        // The seen_appearance_tutorial flag is set before launch, so every test starts from the
        // same state with it already true.
        prefs().edit().putBoolean("seen_appearance_tutorial", true).commit();
        // The MODE extra picks which section SettingsActivity shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("MODE", "APPEARANCE");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The card (or font chip) at a position of a horizontal list, scrolled into view. */
    private static View item(SettingsActivity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // findViewHolderForAdapterPosition returns null for positions not laid out. So the list is
        // scrolled and the looper idled before the holder is read.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static AmbientEditorActivity openStartedEditor(SettingsActivity activity) {
        activity.findViewById(R.id.rowCustomizeCanvas).performClick();
        // The editor is not started automatically in Robolectric. The recorded intent is replayed,
        // so the editor sees exactly the extras the settings screen sent.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(AmbientEditorActivity.class.getName(), started.getComponent().getClassName());
        AmbientEditorActivity editor = Robolectric.buildActivity(AmbientEditorActivity.class, started).setup().get();
        idle();
        return editor;
    }

    @Test
    public void choosingAClockStyleStoresItDropsTheCustomLayoutAndTheEditorDrawsThatKind() {
        // This seeds a custom layout and a saved clock position, which the style change should
        // clear. It also sets a wide monospace font for the line-fitting check below.
        prefs().edit().putString("ambient_layout_mode", "CUSTOM").putFloat("pos_clock_x_pct", 0.1f)
                .putString("app_font_name", "DejaVu Sans Mono").commit();
        SettingsActivity activity = openAppearance();
        // The enum ordinal is used as the adapter position. This holds only while the clock-style
        // cards follow ClockStyle's declaration order.
        int classic = ClockStyle.ANALOG_CLASSIC.ordinal();

        item(activity, R.id.recyclerClockStyles, classic).performClick();
        idle();

        assertEquals("analog_classic", prefs().getString("clock_style", null));
        // A custom layout was sized for the old clock, so it is dropped.
        assertEquals("DEFAULT", prefs().getString("ambient_layout_mode", null));
        assertFalse(prefs().contains("pos_clock_x_pct"));
        // The chosen card is the highlighted one and the colour targets become the dial's.
        assertEquals(1.0f, item(activity, R.id.recyclerClockStyles, classic).findViewById(R.id.previewContainer).getAlpha(), 0f);
        // Position 0 is not the chosen style, so its preview stays dimmed at half alpha.
        assertEquals(0.5f, item(activity, R.id.recyclerClockStyles, 0).findViewById(R.id.previewContainer).getAlpha(), 0f);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnAnalogDial).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnDigitalHours).getVisibility());
        // In a wide font the hand targets still read in full on one line.
        activity.findViewById(R.id.btnAnalogMinuteHand).performClick();
        idle();
        for (int id : new int[]{R.id.btnAnalogHourHand, R.id.btnAnalogMinuteHand}) {
            TextView target = activity.findViewById(id);
            // If the first line ends at the last character, the whole label fits on one line. A
            // wrap would make getLineEnd(0) smaller than the length.
            assertEquals(target.getText().length(), target.getLayout().getLineEnd(0));
        }

        AmbientEditorActivity editor = openStartedEditor(activity);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.dragAnalogClockView).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.dragClockHour).getVisibility());
        // The editor's analog view is checked by its style field, not just its visibility, to
        // prove the chosen kind reached it.
        assertSame(ClockStyle.ANALOG_CLASSIC, ((AnalogClockView) editor.findViewById(R.id.dragAnalogClockView)).style);
    }

    @Test
    public void premiumClockStyleAndStealthModeWaitForAnUnlock() {
        SettingsActivity activity = openAppearance();
        int flip = ClockStyle.FLIP.ordinal();

        // Picking a premium style without an unlock opens a dialog instead of saving. So
        // clock_style stays absent (null), with no fallback written.
        item(activity, R.id.recyclerClockStyles, flip).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The key is absent rather than a default value, showing the tap wrote nothing.
        assertNull(prefs().getString("clock_style", null));
        ShadowDialog.getLatestDialog().dismiss();
        activity.findViewById(R.id.rowStealthMode).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(prefs().getBoolean("stealth_mode_enabled", false));
        ShadowDialog.getLatestDialog().dismiss();

        // A watched ad unlocks one style or feature for a day.
        PremiumManager.INSTANCE.unlockFeatureTemporarily(activity, "flip");
        // Styles unlock under their stored value ("flip") and features under a "feature_" key,
        // matching what the later taps check.
        PremiumManager.INSTANCE.unlockFeatureTemporarily(activity, "feature_stealth_mode");
        // After both unlocks, the same two taps now go straight through without a dialog.
        item(activity, R.id.recyclerClockStyles, flip).performClick();
        activity.findViewById(R.id.rowStealthMode).performClick();
        idle();
        assertEquals("flip", prefs().getString("clock_style", null));
        assertTrue(prefs().getBoolean("stealth_mode_enabled", false));
    }

    @Test
    public void chosenFontIsBroadcastAndTheEditorUsesItAndHidesTheDateWhenTurnedOff() {
        SettingsActivity activity = openAppearance();
        Application app = RuntimeEnvironment.getApplication();

        // Font list position 3 is the entry stored as "DejaVu Sans Condensed", as the assertion
        // below shows.
        item(activity, R.id.recyclerFonts, 3).performClick();
        // show_date defaults to true when absent, so one tap turns it off.
        activity.findViewById(R.id.rowShowDate).performClick();
        idle();

        assertEquals("DejaVu Sans Condensed", prefs().getString("app_font_name", null));
        // get(0) expects the font change to be the first broadcast the application sent in this
        // test.
        Intent broadcast = Shadows.shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.garlevel.edgelighting.ACTION_FONT_CHANGED", broadcast.getAction());
        assertFalse(prefs().getBoolean("show_date", true));

        AmbientEditorActivity editor = openStartedEditor(activity);
        // assertSame relies on ResourcesCompat.getFont handing back the same cached Typeface for a
        // font resource. The editor must have loaded it by that resource.
        assertSame(ResourcesCompat.getFont(app, R.font.dejavu_sans_condensed), editor.dragDate.getTypeface());
        assertEquals(View.GONE, editor.dragDate.getVisibility());
    }
}
