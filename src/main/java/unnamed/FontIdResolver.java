/*
 * Maps free-form font names onto a fixed list of FontItems and from there to font resource ids and
 * loaded typefaces. resolveFontId turns any stored string into one of the listed names, with
 * "System Default" as the fallback. resolve looks up that name's resource id. loadTypeface turns
 * the id into a Typeface and returns null whenever the platform default should be used. All
 * lookups scan the list in order, and the names stay distinct after normalization.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.garlevel.edgelighting.FontItem;
import com.garlevel.edgelighting.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fonts offered in the APPEARANCE section. The "app_font_name" preference stores a font's
 * name; "System Default" has no font resource (id 0) and keeps the platform typeface.
 */
public final class FontIdResolver {
    public static final String DEFAULT_FONT = "System Default";

    /**
     * The list is unmodifiable, and the first entry's resource id of 0 is what loadTypeface reads
     * as "no font".
     */
    public static final List<FontItem> fonts = Collections.unmodifiableList(Arrays.asList(
            new FontItem(DEFAULT_FONT, 0),
            new FontItem("DejaVu Sans", R.font.dejavu_sans),
            new FontItem("DejaVu Sans Light", R.font.dejavu_sans_light),
            new FontItem("DejaVu Sans Condensed", R.font.dejavu_sans_condensed),
            new FontItem("DejaVu Serif", R.font.dejavu_serif),
            new FontItem("DejaVu Sans Mono", R.font.dejavu_sans_mono)));

    private FontIdResolver() {
    }

    /**
     * Returns the listed name for a stored font name. Names are matched without regard to case,
     * spaces, dashes or underscores, so a name stored as a resource entry ("dejavu_serif") still
     * finds its font; anything unknown becomes "System Default".
     */
    public static String resolveFontId(String name) {
        if (name == null) {
            return DEFAULT_FONT;
        }
        // Example: "DEJAVU-SANS light" normalizes to "dejavusanslight", which matches "DejaVu Sans
        // Light", so that listed spelling is returned.
        String key = normalize(name);
        for (FontItem font : fonts) {
            if (normalize(font.getName()).equals(key)) {
                return font.getName();
            }
        }
        return DEFAULT_FONT;
    }

    /** Returns the R.font id of a font name, or 0 for "System Default" and unknown names. */
    public static int resolve(String name) {
        // resolveFontId always yields a listed name, so the lookup below finds that name's entry.
        // "System Default" yields its id of 0.
        String resolved = resolveFontId(name);
        for (FontItem font : fonts) {
            if (font.getName().equals(resolved)) {
                return font.getFontResId();
            }
        }
        return 0;
    }

    /** Loads the typeface of a font name; null means the platform default. */
    public static Typeface loadTypeface(Context context, String name) {
        int fontRes = resolve(name);
        if (fontRes == 0) {
            return null;
        }
        // ResourcesCompat.getFont signals a missing or unreadable font with a RuntimeException.
        // Catching it turns that case into the same null as "System Default".
        try {
            return ResourcesCompat.getFont(context, fontRes);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String normalize(String name) {
        // Locale.ROOT keeps lowercasing independent of the device language, so a locale's special
        // case rules cannot change a key.
        return name.replace(" ", "").replace("_", "").replace("-", "").toLowerCase(java.util.Locale.ROOT);
    }
}
