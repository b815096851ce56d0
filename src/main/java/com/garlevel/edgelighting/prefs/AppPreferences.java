/*
 * Holds a context and opens the "EdgeLightingPrefs" store only when init() is called, loading
 * nightDay at that point. Until init() runs, getPreferences returns null and nightDay is false.
 * This is the same store PremiumManager reads, so values are shared between them.
 */
package com.garlevel.edgelighting.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences ("EdgeLightingPrefs") as the screens of the older version read them: the
 * store itself and the values loaded by init().
 */
public class AppPreferences {

    private final Context context;
    /**
     * Null until init() has run.
     */
    private SharedPreferences preferences;

    /** Dark (true) or light panels for the bottom sheets; read by CustomBottomSheetDialog. */
    public boolean nightDay;

    public AppPreferences(Context context) {
        this.context = context;
    }

    public void init() {
        preferences = context.getSharedPreferences("EdgeLightingPrefs", Context.MODE_PRIVATE);
        // The app's screens are dark, so the dark panel is the default.
        nightDay = preferences.getBoolean("night_day", true);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
