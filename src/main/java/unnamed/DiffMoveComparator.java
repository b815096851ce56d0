/*
 * Holds one static helper that aligns an activity's display density and font scale with the system
 * configuration; the class cannot be instantiated.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

/** Display helpers of the app's activities. */
public final class DiffMoveComparator {
    private DiffMoveComparator() {
    }

    /**
     * The language wrapper (LanguageContexts.wrap) gives the activity a configuration copied when it
     * was attached; this brings its density and font scale back in line with the system's current
     * ones (display size or font size changed, multi-window) while keeping the chosen language.
     */
    @SuppressWarnings("deprecation")
    public static void refresh(Activity activity) {
        Resources resources = activity.getResources();
        Configuration system = Resources.getSystem().getConfiguration();
        Configuration current = resources.getConfiguration();
        // If the system density is unset, or its font scale is zero or less, nothing is copied.
        if (system.densityDpi == Configuration.DENSITY_DPI_UNDEFINED || system.fontScale <= 0f) return;
        // Nothing to do when both values already match, which avoids a needless resource update.
        if (current.densityDpi == system.densityDpi && current.fontScale == system.fontScale) return;
        // Copying the current configuration keeps its locale, and only density and font scale
        // change; for example current 480 dpi and system 420 dpi give 420, with the language kept.
        Configuration updated = new Configuration(current);
        updated.densityDpi = system.densityDpi;
        updated.fontScale = system.fontScale;
        resources.updateConfiguration(updated, null);
    }
}
