package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Objects;

public final class Api31SystemFontProvider extends TypefaceCompatBase {

    @Override
    public final Font createSystemFont(FontRequest option) {
        Uri uri = option.uri;
        String systemFontFamily =
                Objects.equals(uri.getScheme(), "systemfont") ? uri.getAuthority() : null;
        if (systemFontFamily == null) {
            return null;
        }

        Typeface typeface = Typeface.create(systemFontFamily, 0);
        Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
        // A result equal to the default typeface is treated as no match, so an unknown family does
        // not quietly resolve to the default font.
        if (typeface == null || typeface.equals(defaultTypeface)) {
            typeface = null;
        }

        if (typeface == null) {
            return null;
        }

        Font baseFont = SystemFontLookup.findFont(typeface);
        if (baseFont == null) {
            return null;
        }

        String variationSettings = option.variationSettings;
        if (TextUtils.isEmpty(variationSettings)) {
            return baseFont;
        } else {
            // The base Font is left unchanged; only a copy gets the variation settings, and a
            // failed copy is logged and returns null.
            try {
                return new Font.Builder(baseFont)
                        .setFontVariationSettings(variationSettings)
                        .build();
            } catch (IOException e) {
                Log.e("TypefaceCompatApi31Impl", "Failed to clone Font instance. Fall back to provider font.");
                return null;
            }
        }
    }
}
