// Stand-in for androidx.compose.foundation.shape.RoundedCornerShape / CircleShape as the recovered sources call it.
package unnamed;

import android.graphics.drawable.GradientDrawable;

public final class ShapeBrush {
    /** Corner radius in dp; negative means a circle (oval). */
    final float cornerDp;

    ShapeBrush(float cornerDp) {
        this.cornerDp = cornerDp;
    }

    void applyTo(GradientDrawable drawable, Composer composer) {
        if (cornerDp < 0) {
            drawable.setShape(GradientDrawable.OVAL);
        } else {
            drawable.setCornerRadius(composer.dp(cornerDp));
        }
    }
}
