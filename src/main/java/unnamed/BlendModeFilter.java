/*
 * Wraps a packed long color in a platform ColorFilter that always uses blend mode 5. On API 29 and
 * above the filter comes from BlendModeApi29; below that it is a PorterDuffColorFilter. The color
 * is kept beside the filter so that equality, hashing and the string form can rely on it alone.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public final class BlendModeFilter {
    public final ColorFilter filter;

    public final long color;

    public BlendModeFilter(long color) {
        ColorFilter filter;
        if (Build.VERSION.SDK_INT >= 29) {
            BlendModeApi29.verify();
            filter = BlendModeApi29.createFilter(Checks2.toArgb(color), BlendModeUtils.toBlendMode(5));
        } else {
            filter = new PorterDuffColorFilter(Checks2.toArgb(color), BlendModeUtils.toPorterDuffMode(5));
        }
        this.filter = filter;
        this.color = color;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof BlendModeFilter) && ColorUtils.colorsEqual(this.color, ((BlendModeFilter) other).color);
    }

    @Override
    public final int hashCode() {
        // The added 5 matches the fixed mode, so the hash depends only on color, as equals does.
        return Long.hashCode(this.color) * 31 + 5;
    }

    @Override
    public final String toString() {
        return StringConcat.concat("BlendModeColorFilter(color=", ColorStrings.format(this.color), ", blendMode=", BlendModeStrings.describe(5), ")");
    }
}
