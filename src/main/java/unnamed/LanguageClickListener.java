/*
 * Menu-item handler that saves a chosen language code in the "EdgeLightingPrefs" preferences and
 * broadcasts a locale-change intent inside the app. Saving and broadcasting happen only when the
 * code differs from the stored one.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.garlevel.edgelighting.MainActivity;

/**
 * A language in the main screen's language menu (kind 0): stores app_language and tells the open
 * screens, this one included, whose LocaleAwareActivity receiver rebuilds them in the new language.
 */
public final class LanguageClickListener implements MenuItem.OnMenuItemClickListener {
    public final byte kind;
    public final MainActivity activity;
    public final String languageCode;

    public LanguageClickListener(MainActivity activity, String languageCode, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.languageCode = languageCode;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Only kind 0 exists; any other kind throws on the first click.
        if (this.kind != 0) throw new IllegalStateException("Unknown menu kind " + this.kind);
        SharedPreferences prefs = activity.getSharedPreferences("EdgeLightingPrefs", Context.MODE_PRIVATE);
        // Choosing the language already stored does nothing further but still reports the click as
        // handled.
        if (languageCode.equals(prefs.getString("app_language", null))) return true;
        prefs.edit().putString("app_language", languageCode).apply();
        // Same action string as LocaleAwareActivity's receiver filter.
        Intent intent = new Intent("com.example.edgelighting.ACTION_LOCALE_CHANGED");
        // setPackage restricts delivery to this app's own receivers.
        intent.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);
        return true;
    }
}
