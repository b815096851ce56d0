/*
 * Builds a context whose configuration carries a chosen locale. It returns the original context
 * when no change is needed.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** Wraps a context so that its resources use the app's chosen language. */
public final class LanguageContexts {
    private LanguageContexts() {
    }

    /** languageCode is a tag as stored in app_language, e.g. "de", "es-ES" or "zh-TW". */
    public static Context wrap(Context base, String languageCode) {
        // A null or empty code leaves the base context, and so the system language, in place.
        if (languageCode == null || languageCode.isEmpty()) return base;
        Locale locale = Locale.forLanguageTag(languageCode);
        Configuration current = base.getResources().getConfiguration();
        // The requested locale is compared with the configuration's primary locale. For example,
        // "es-ES" while es_ES is already first returns base without creating a new context.
        if (locale.equals(current.getLocales().get(0))) return base;
        // The configuration is copied, so the base context's own configuration is never changed.
        Configuration config = new Configuration(current);
        config.setLocale(locale);
        // Layout direction follows the locale, so a right-to-left language such as "ar" also
        // mirrors layouts.
        config.setLayoutDirection(locale);
        return base.createConfigurationContext(config);
    }
}
