// Stand-in for Material's IconHelper.refreshIconDrawableState as the recovered sources call it.
package unnamed;

import android.content.res.ColorStateList;

import com.google.android.material.internal.CheckableImageButton;

public final class IconTints {
    public static void refreshIcon(CheckableImageButton button, ColorStateList tint, CharSequence description) {
        if (tint != null && button.getDrawable() != null) {
            // The whole tint list is applied here; Material's helper tints with the colour for the
            // button's current drawable state.
            button.getDrawable().mutate().setTintList(tint);
        }
        button.setContentDescription(description);
    }
}
