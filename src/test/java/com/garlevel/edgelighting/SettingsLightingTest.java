/*
 * Drives the LIGHTING section of SettingsActivity on a fixed 360×760 dp portrait screen through
 * its real views: carousel cards, dialogs, seek bars, rows and Compose colour editors. Each action
 * is a click, tap or slide followed by idling the main looper. Each check then reads both the
 * saved preference and the matching field on the activity's previewView, or the static
 * EdgeGlowView.currentStyle. Starting the activity, the shared preferences and the view-search
 * helpers come from SettingsSectionsTest, and premium is granted before start where a test needs
 * it. tearDown destroys the activity and resets the embedding backend and the static overlay, both
 * of which outlive a test.
 */
package com.garlevel.edgelighting;

import static com.garlevel.edgelighting.SettingsSectionsTest.find;
import static com.garlevel.edgelighting.SettingsSectionsTest.firstOfType;
import static com.garlevel.edgelighting.SettingsSectionsTest.prefs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.window.embedding.EmbeddingBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Proxy;
import java.time.Duration;

import unnamed.AnimationStyleAdapter;
import unnamed.EdgeGlowOverlay;

/** The LIGHTING section of the settings: style carousel, colours, sliders, rows and the split-screen overlay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-port-hdpi")
public class SettingsLightingTest {
    /**
     * Carousel adapter positions of the styles the tests tap; BURST has no badge, while FIREBALL
     * carries PRO.
     */
    private static final int BURST = 2;
    private static final int FIREBALL = 16;
    private static final int EMOJI = 29;

    /**
     * Kept so tearDown and the embedded test can pause and destroy the same activity.
     */
    private ActivityController<SettingsActivity> controller;

    /**
     * The preview's style is shared by every EdgeGlowView, so the activity is destroyed: a late
     * billing answer to it then no longer redraws the preview of the next test.
     */
    @After
    public void tearDown() {
        controller.destroy();
        // Undoes overrideDecorator from the embedded test, so later tests see the normal backend.
        EmbeddingBackend.reset();
        // The overlay is held statically, so it is hidden here even if a test ended before pause
        // removed it.
        EdgeGlowOverlay.hide();
    }

    private static void idle(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void grantPremium() {
        PremiumManager.INSTANCE.setPremiumUser(RuntimeEnvironment.getApplication(), true);
    }

    private ActivityController<SettingsActivity> start() {
        // The style tutorial is marked seen before start so it doesn't cover the section.
        prefs().edit().putBoolean("seen_style_tutorial", true).commit();
        controller = SettingsSectionsTest.start("LIGHTING");
        return controller;
    }

    /** The card of the style at this carousel position, scrolled into view. */
    private static View styleCard(SettingsActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerStyles);
        // Scrolling and then idling lets the RecyclerView lay out and bind the card;
        // findViewHolderForAdapterPosition returns null for a position that isn't laid out.
        list.scrollToPosition(position);
        idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String badge(View card) {
        // Empty string when the badge is hidden, otherwise its label, such as PRO.
        return card.findViewById(R.id.styleBadge).getVisibility() == View.VISIBLE
                ? ((TextView) card.findViewById(R.id.styleBadgeLabel)).getText().toString() : "";
    }

    private static void click(View view) {
        view.performClick();
        // Half a second of idling lets dialogs open and delayed work finish before the next check.
        idle(500);
    }

    /** Taps the clickable view that holds this text. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        // Text views inside rows often have no listener, so the walk climbs to the first ancestor
        // that has one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static void slide(SeekBar bar, int progress) {
        bar.setProgress(progress);
        // setProgress reports the change as not coming from the user, so the listener is called
        // again with fromUser true to reach code that reacts to user moves.
        Shadows.shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
        idle(100);
    }

    private static View dialogView(SettingsActivity activity) {
        // Dialog content lives in its own window, so lookups go through its decor view rather than
        // the activity's.
        return activity.activeDialog.getWindow().getDecorView();
    }

    @Test
    public void choosingAStyleSavesItAndThePreviewDrawsIt() {
        SettingsActivity activity = start().get();

        click(styleCard(activity, BURST));

        // One tap updates three places: the stored style, the static style every EdgeGlowView
        // draws, and the adapter's highlight.
        assertEquals("BURST", prefs().getString("anim_style", null));
        assertSame(EdgeGlowView.AnimationStyle.BURST, EdgeGlowView.currentStyle);
        assertEquals("BURST", ((AnimationStyleAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerStyles)).getAdapter()).selectedStyle);
    }

    @Test
    public void premiumStyleStaysGatedAndTheCarouselKeepsTheSavedStyle() {
        SettingsActivity activity = start().get();
        assertEquals("", badge(styleCard(activity, BURST)));
        assertEquals("PRO", badge(styleCard(activity, FIREBALL)));

        click(styleCard(activity, FIREBALL));

        // A locked style opens the unlock dialog instead of being chosen.
        assertTrue(activity.activeDialog.isShowing());
        assertEquals(activity.getString(R.string.unlock_style_title),
                ((TextView) dialogView(activity).findViewById(R.id.dialogTitle)).getText().toString());
        // No style is stored, and the preview stays on ORBIT, the style drawn when none is saved.
        assertNull(prefs().getString("anim_style", null));
        assertSame(EdgeGlowView.AnimationStyle.ORBIT, EdgeGlowView.currentStyle);
        AnimationStyleAdapter adapter = (AnimationStyleAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerStyles)).getAdapter();
        assertEquals("ORBIT", adapter.selectedStyle);
        click(dialogView(activity).findViewById(R.id.btnCancel));
        // Cancelling leaves the highlight on the saved style.
        assertEquals("ORBIT", adapter.selectedStyle);
        assertNull(prefs().getString("anim_style", null));
    }

    @Test
    public void emojiStyleOpensThePickerAndThePreviewDrawsTheChosenEmoji() {
        grantPremium();
        SettingsActivity activity = start().get();

        // Premium is granted above, so the emoji style opens its picker sheet.
        click(styleCard(activity, EMOJI));
        Dialog sheet = activity.activeDialog;
        assertTrue(sheet.isShowing());
        // tap climbs from the emoji's text view up to its clickable cell.
        tap(sheet.getWindow().getDecorView(), "\ud83d\udc3c");

        assertEquals("EMOJI", prefs().getString("anim_style", null));
        assertEquals("\ud83d\udc3c", prefs().getString("selected_emoji", null));
        assertEquals("\ud83d\udc3c", activity.previewView.emoji);
        assertSame(EdgeGlowView.AnimationStyle.EMOJI, EdgeGlowView.currentStyle);
        // Choosing an emoji also dismisses the sheet.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void presetThemeColoursThePreviewAndCustomColoursStayGated() {
        SettingsActivity activity = start().get();
        click(activity.findViewById(R.id.rowColorMode));
        // Preset switches the mode and reveals the preset theme buttons.
        tap(dialogView(activity), "Preset");
        assertEquals("Preset", prefs().getString("color_mode", null));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.containerPresets).getVisibility());

        click(activity.findViewById(R.id.btnThemeSunset));

        assertEquals("Sunset", prefs().getString("preset_name", null));
        // The preview receives five colours for Sunset, with the first and last the same.
        assertArrayEquals(new int[]{0xFF2C3E50, 0xFFFD746C, 0xFFFF9068, 0xFFFFE259, 0xFF2C3E50}, activity.previewView.colors);
        click(activity.findViewById(R.id.rowColorMode));
        // Custom is still locked, so the unlock dialog opens and the mode stays Preset.
        tap(dialogView(activity), "Custom");
        assertEquals(activity.getString(R.string.unlock_custom_title),
                ((TextView) dialogView(activity).findViewById(R.id.dialogTitle)).getText().toString());
        assertEquals("Preset", prefs().getString("color_mode", null));
    }

    @Test
    public void customColourEditorsSaveTheirPickedColoursForThePreview() {
        grantPremium();
        SettingsActivity activity = start().get();
        click(activity.findViewById(R.id.rowColorMode));
        // With premium, Custom is stored and its editors are shown.
        tap(dialogView(activity), "Custom");
        assertEquals("Custom", prefs().getString("color_mode", null));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.containerCustomColors).getVisibility());

        // Hues 120, 240 and 0 come out as pure green, blue and red, the full-saturation,
        // full-value colours of those hues.
        pickHue(activity, R.id.composeCustomStart, 120);
        pickHue(activity, R.id.composeCustomMid, 240);
        pickHue(activity, R.id.composeCustomEnd, 0);

        assertEquals(0xFF00FF00, prefs().getInt("color_primary_int", 0));
        assertEquals(0xFF0000FF, prefs().getInt("color_secondary_int", 0));
        assertEquals(0xFFFF0000, prefs().getInt("color_tertiary_int", 0));
        // The preview gets the three picks followed by the start colour again.
        assertArrayEquals(new int[]{0xFF00FF00, 0xFF0000FF, 0xFFFF0000, 0xFF00FF00}, activity.previewView.colors);
    }

    /** Opens the editor's colour picker from its swatch, moves the hue slider and presses Select. */
    private static void pickHue(SettingsActivity activity, int editorId, int hue) {
        ComposeView editor = activity.findViewById(editorId);
        // The editor's first child is its swatch; clicking it opens the picker.
        click(editor.getChildAt(0));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The picker is added as the last child of the content view.
        View picker = content.getChildAt(content.getChildCount() - 1);
        // The hue is set on the first SeekBar found in the picker.
        slide((SeekBar) firstOfType(picker, SeekBar.class), hue);
        tap(content.getChildAt(content.getChildCount() - 1), "Select");
        // An index of -1 shows that Select removed the picker from the content view.
        assertEquals(-1, content.indexOfChild(picker));
    }

    @Test
    public void slidersReachThePreview() {
        SettingsActivity activity = start().get();

        // Speed progress 4 is expected to come out as 2.0.
        slide(activity.findViewById(R.id.seekSpeed), 4);
        slide(activity.findViewById(R.id.seekThickness), 40);
        slide(activity.findViewById(R.id.seekRadius), 60);
        // Density progress 2 is the case below the minimum.
        slide(activity.findViewById(R.id.seekDensity), 2);

        assertEquals(2.0f, prefs().getFloat("anim_speed", 0f), 0f);
        assertEquals(2.0f, activity.previewView.animationSpeed, 0f);
        // The label is built from the same format string and value, so the check does not depend
        // on locale formatting.
        assertEquals(activity.getString(R.string.fmt_speed_value, 2.0f),
                ((TextView) activity.findViewById(R.id.textSpeedValue)).getText().toString());
        assertEquals(40f, prefs().getFloat("edge_thickness", 0f), 0f);
        assertEquals(40f, activity.previewView.strokeWidth, 0f);
        assertEquals(60f, prefs().getFloat("edge_radius", 0f), 0f);
        assertEquals(60f, activity.previewView.cornerRadius, 0f);
        // Density never goes below 4.
        assertEquals(4, prefs().getInt("effect_density", 0));
        assertEquals(4, activity.previewView.effectDensity);
    }

    @Test
    public void rowsSwitchTheClassicEdgeAndNotchAndAlwaysOnTakesALightingDuration() {
        SettingsActivity activity = start().get();
        // The duration row stays hidden until display_mode is AOD.
        assertEquals(View.GONE, activity.findViewById(R.id.rowLightingDuration).getVisibility());

        click(activity.findViewById(R.id.rowClassicEdge));
        click(activity.findViewById(R.id.rowNotchSupport));

        assertTrue(prefs().getBoolean("classic_edge_style", false));
        assertTrue(activity.previewView.classicStyle);
        assertTrue(prefs().getBoolean("notch_support_enabled", false));
        assertTrue(activity.previewView.notchSupport);

        // Written straight to the preferences; the row appears after idling, so the activity
        // reacts to preference changes.
        prefs().edit().putString("display_mode", "AOD").commit();
        idle(100);
        View durationRow = activity.findViewById(R.id.rowLightingDuration);
        assertEquals(View.VISIBLE, durationRow.getVisibility());
        click(durationRow);
        // Builds the label with the activity's own formatter, so the tap finds exactly the option
        // text shown.
        String thirtySeconds = SettingsActivity.formatReminderDuration(activity, 30000L);
        tap(dialogView(activity), thirtySeconds);
        assertEquals(30000L, prefs().getLong("lighting_duration", 0L));
        // The row subtitle then shows the chosen 30,000 ms.
        assertEquals(thirtySeconds, ((TextView) durationRow.findViewById(R.id.rowSubtitle)).getText().toString());
    }

    @Test
    public void embeddedSettingsDrawTheOverlayGlowAndReleaseItAfterPause() {
        // No split rules or window extensions here: androidx.window's test hook answers "embedded".
        EmbeddingBackend.overrideDecorator(backend -> (EmbeddingBackend) Proxy.newProxyInstance(
                EmbeddingBackend.class.getClassLoader(), new Class<?>[]{EmbeddingBackend.class},
                (proxy, method, args) -> method.getName().equals("isActivityEmbedded") ? Boolean.TRUE : method.invoke(backend, args)));
        // The overlay needs the draw-over-apps permission to attach.
        ShadowSettings.setCanDrawOverlays(true);
        SettingsActivity activity = start().get();

        // When embedded, the in-page preview is hidden and the glow is drawn in an overlay window
        // instead.
        assertEquals(View.GONE, activity.previewView.getVisibility());
        EdgeGlowView overlay = EdgeGlowOverlay.overlayView;
        // WindowManagerGlobal lists the views added as windows, so this shows the overlay is
        // attached.
        assertTrue(WindowManagerGlobal.getInstance().getWindowViews().contains(overlay));
        // A change made in the other pane reaches the overlay through the preferences listener.
        prefs().edit().putFloat("edge_thickness", 40f).commit();
        idle(100);
        // A commit made outside the activity reaches the overlay's strokeWidth.
        assertEquals(40f, overlay.strokeWidth, 0f);

        controller.pause();
        idle(100);
        // The overlay is still attached 100 ms after pause, so its removal is delayed.
        assertTrue(WindowManagerGlobal.getInstance().getWindowViews().contains(overlay));
        idle(200);
        // It is gone by 300 ms, and the static reference is cleared with it.
        assertFalse(WindowManagerGlobal.getInstance().getWindowViews().contains(overlay));
        assertNull(EdgeGlowOverlay.overlayView);
    }
}
