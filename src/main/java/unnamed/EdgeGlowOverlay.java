/*
 * Keeps one full-screen edge glow view in a system overlay window, shared by every activity that
 * calls show(). show() tracks callers by identity hash in activeIds. While the caller is embedded
 * and overlay drawing is permitted, it caches the WindowManager, builds the view once, applies
 * preferences and attaches it. Otherwise it drops the id and posts hideRunnable once no id
 * remains. hide() detaches and discards the view and clears every id, so the next show() builds a
 * fresh view, and refreshSettings reapplies preferences only to an attached view.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.window.embedding.ActivityEmbeddingController;

import com.garlevel.edgelighting.EdgeGlowView;

import java.util.LinkedHashSet;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public abstract class EdgeGlowOverlay {
    /**
     * True only between a successful addView and the removal attempt in hide(); show() checks it
     * so the same view is never added twice.
     */
    public static boolean overlayAttached;
    public static WindowManager windowManager;
    public static EdgeGlowView overlayView;

    /**
     * Identity hashes of activities that currently want the overlay; show() posts hideRunnable
     * when this becomes empty.
     */
    public static final LinkedHashSet activeIds = new LinkedHashSet();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final DeferredTask hideRunnable = new DeferredTask((byte) 5);
    /**
     * Copies stored preferences onto the view, using defaults for missing keys (thickness 25,
     * radius 150, speed 1, style ORBIT); the emoji is read only for the EMOJI style.
     */
    public static void applySettings(EdgeGlowView view, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("EdgeLightingPrefs", Context.MODE_PRIVATE);
        float floatValue = sharedPreferences.getFloat("edge_thickness", 25.0f);
        float floatValue2 = sharedPreferences.getFloat("edge_radius", 150.0f);
        view.setStrokeWidth(floatValue);
        view.setCornerRadius(floatValue2);
        view.setNotchSupport(sharedPreferences.getBoolean("notch_support_enabled", false));
        float f = sharedPreferences.getFloat("anim_speed", 1.0f);
        view.setAnimationSpeed(f);
        view.setClassicStyleEnabled(sharedPreferences.getBoolean("classic_edge_style", false));
        String orEmpty = sharedPreferences.getString("anim_style", "ORBIT");
        if (orEmpty == null) {
            orEmpty = "ORBIT";
        }
        view.setStyle(orEmpty);
        if (orEmpty.equals("EMOJI")) {
            String string = sharedPreferences.getString("selected_emoji", "\ud83d\udc31");

            view.setEmoji(string == null ? "\ud83d\udc31" : string);
        }
        // Color has a fixed precedence: match_app_color overrides color_mode, then Preset picks a
        // named palette and Custom builds one from three stored ints; any other mode, including
        // the default Rainbow, resets the view's colors.
        boolean matchAppColor = sharedPreferences.getBoolean("match_app_color", false);
        String colorMode = sharedPreferences.getString("color_mode", "Rainbow");
        if (matchAppColor) {
            view.randomizeColors();
        } else if (Intrinsics.areEqual(colorMode, "Preset")) {
            String presetName = sharedPreferences.getString("preset_name", "Cyberpunk");
            // A null or unrecognised preset name gets the same palette as the null case; every
            // array here begins and ends with the same value.
            view.setColors(presetName == null ? new int[]{-16711681, -65281, -16711681} : presetName.equals("Sunset") ? new int[]{-13877680, -166804, -28568, -7591, -13877680} : presetName.equals("Nebula") ? new int[]{-15596776, -14548890, -7459358, -65332, -11927328, -15596776} : presetName.equals("Cyberpunk") ? new int[]{-65332, -13421569, -65332} : presetName.equals("Forest") ? new int[]{-16443081, -16757382, -16742509, -5706990, -16443081} : presetName.equals("Oceanic") ? new int[]{-16777146, -14895648, -16711681, -12525360, -16744320, -16777146} : new int[]{-16711681, -65281, -16711681});
        } else {
            int[] colorArr;
            if (Intrinsics.areEqual(colorMode, "Custom")) {
                int primary = sharedPreferences.getInt("color_primary_int", -16711681);
                int secondary = sharedPreferences.getInt("color_secondary_int", -65281);
                int tertiary = sharedPreferences.getInt("color_tertiary_int", -256);
                // The primary is repeated at the end, so a Custom palette also starts and ends on
                // the same value, like the presets.
                colorArr = new int[]{primary, secondary, tertiary, primary};

                view.setColors(colorArr);
            } else {
                view.resetColors();
            }
        }
        // A failure from setEffectDensity is swallowed, keeping every setting applied above.
        int density = sharedPreferences.getInt("effect_density", 8);
        try {
            view.setEffectDensity(density);
        } catch (Throwable ignored) {

        }
    }

    public static void hide() {
        // Cancels a pending hideRunnable first, so it cannot run again after this direct hide.
        mainHandler.removeCallbacks(hideRunnable);
        WindowManager wm = windowManager;
        EdgeGlowView view = overlayView;
        if (wm != null && view != null && overlayAttached) {
            try {
                view.setPaused(false, false);
                wm.removeViewImmediate(view);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Marked detached even if removal threw, so a later show() attempts addView again.
            overlayAttached = false;
        }
        // The view and all ids are dropped even when nothing was attached.
        overlayView = null;
        activeIds.clear();
    }

    public static void refreshSettings(Context context) {
        EdgeGlowView view = overlayView;
        if (view != null && overlayAttached) {
            applySettings(view, context);
        }
    }

    public static void show(LocaleAwareActivity activity) {
        boolean embedded = false;
        try {
            // Any failure in this check counts as not embedded.
            embedded = ActivityEmbeddingController.getInstance(activity).isActivityEmbedded(activity);
        } catch (Throwable ignored) {
        }

        // The identity hash maps the same activity to the same id on every call.
        int id = System.identityHashCode(activity);

        // Not embedded or without permission, this activity stops counting. The overlay hides once
        // no activity still wants it.
        if (!embedded || !Settings.canDrawOverlays(activity)) {
            activeIds.remove(id);
            if (activeIds.isEmpty()) mainHandler.post(hideRunnable);
            return;
        }

        // Cancelling a pending hide before registering keeps the overlay up when one activity
        // takes over from another.
        mainHandler.removeCallbacks(hideRunnable);
        activeIds.add(id);

        if (!Settings.canDrawOverlays(activity)) return;
        WindowManager wm = windowManager;
        if (wm == null) {
            // Taken from the application context and cached in the static field, where hide() also
            // reads it.
            Object service = activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            wm = service instanceof WindowManager ? (WindowManager) service : null;
            windowManager = wm;
        }
        if (wm == null) return;

        EdgeGlowView view = overlayView;
        if (view == null) {
            // Built from the application context because this single view is shared by every
            // activity that shows it.
            view = new EdgeGlowView(Objects.requireNonNull(activity.getApplicationContext()), null, 6, 0);
            view.setAlpha(0.8f);
            overlayView = view;
        }
        applySettings(view, activity);
        if (!overlayAttached) {
            // API 26 and later require TYPE_APPLICATION_OVERLAY; older releases use TYPE_PHONE.
            int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(-1, -1, type, 792, -3);
            // Lets the window extend into the display cutout on short edges.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

            try {
                wm.addView(view, params);
                overlayAttached = true;
                view.setPaused(true, false);
            } catch (Exception exception) {
                // overlayAttached stays false, so the next show() retries addView.
                exception.printStackTrace();
            }
        } else view.setPaused(true, false);
    }
}
