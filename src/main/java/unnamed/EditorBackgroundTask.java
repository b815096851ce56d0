/*
 * Clears the editor's stored layout in a single preferences edit, building the key names from the
 * element list.
 */
package unnamed;

import android.content.SharedPreferences;

import com.garlevel.edgelighting.AmbientEditorActivity;

/**
 * Kind 0, run off the main thread when the editor is reset: forgets the custom layout (every
 * stored position, the icons alignment and the element scales) and returns the ambient screen to
 * the DEFAULT layout.
 */
public final class EditorBackgroundTask implements Runnable {
    /**
     * Each name yields four keys; for example clock gives pos_clock_x_pct, pos_clock_center_x_pct,
     * pos_clock_y_pct and scale_clock. The names must match the keys the editor writes.
     */
    public static final String[] ELEMENTS = {"clock", "date", "weather", "icons", "messages"};

    public final byte kind;
    public final AmbientEditorActivity activity;

    public EditorBackgroundTask(AmbientEditorActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SharedPreferences.Editor editor = this.activity.getPrefs().edit();
        for (String element : ELEMENTS) {
            editor.remove("pos_" + element + "_x_pct");
            editor.remove("pos_" + element + "_center_x_pct");
            editor.remove("pos_" + element + "_y_pct");
            editor.remove("scale_" + element);
        }
        editor.remove("pos_icons_align");
        editor.putString("ambient_layout_mode", "DEFAULT");
        // All removals and the mode land together. commit blocks until the write finishes, which
        // suits a thread off the main one, and its success result is not checked.
        editor.commit();
    }
}
