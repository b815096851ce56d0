// Stand-in for androidx.compose.ui.Modifier as the recovered sources call it; applyTo gives a built view its size, background, border and click.
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

/**
 * The modifier properties the stand-in composables honour: size (dp, NaN = unset), filling the
 * parent, clip shape, background colour, border and a click action. then() folds the right-hand
 * side over a copy.
 */
public class FoldableBase {
    float widthDp = Float.NaN;
    float heightDp = Float.NaN;
    boolean fillWidth;
    boolean fillHeight;
    Object shape;
    Long background;
    StrokeStyle border;
    Function0 onClick;

    FoldableBase copy() {
        FoldableBase copy = new FoldableBase();
        copy.widthDp = widthDp;
        copy.heightDp = heightDp;
        copy.fillWidth = fillWidth;
        copy.fillHeight = fillHeight;
        copy.shape = shape;
        copy.background = background;
        copy.border = border;
        copy.onClick = onClick;
        return copy;
    }

    public FoldableBase then(FoldableBase other) {
        FoldableBase result = copy();
        // A later size replaces an earlier one here, but in Compose the outer, earlier size wins,
        // so size 10dp then size 20dp gives 10dp there and 20dp here.
        if (!Float.isNaN(other.widthDp)) {
            result.widthDp = other.widthDp;
        }
        if (!Float.isNaN(other.heightDp)) {
            result.heightDp = other.heightDp;
        }
        result.fillWidth |= other.fillWidth;
        result.fillHeight |= other.fillHeight;
        if (other.shape != null) {
            result.shape = other.shape;
        }
        // Only the last background is kept, whereas Compose draws every background in the chain,
        // each later one on top.
        if (other.background != null) {
            result.background = other.background;
        }
        if (other.border != null) {
            result.border = other.border;
        }
        if (other.onClick != null) {
            result.onClick = other.onClick;
        }
        return result;
    }

    /** Gives the view this modifier's size, background, border and click action. */
    void applyTo(View view, Composer composer) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Filling beats a set width whatever their order, whereas in Compose the order decides:
        // fill then width gives full width, width then fill gives the width.
        if (fillWidth) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (!Float.isNaN(widthDp)) {
            params.width = composer.dp(widthDp);
        }
        if (fillHeight) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (!Float.isNaN(heightDp)) {
            params.height = composer.dp(heightDp);
        }
        view.setLayoutParams(params);
        if (background != null || border != null) {
            GradientDrawable drawable = new GradientDrawable();
            if (shape instanceof ShapeBrush) {
                ((ShapeBrush) shape).applyTo(drawable, composer);
            }
            drawable.setColor(background != null ? ColorAlphaUtils.toArgb(background) : 0);
            if (border != null) {
                drawable.setStroke(composer.dp(border.widthDp), ColorAlphaUtils.toArgb(border.brush.color));
            }
            view.setBackground(drawable);
        }
        if (onClick != null) {
            Function0 action = onClick;
            view.setClickable(true);
            view.setOnClickListener(clicked -> action.invoke());
        }
    }
}
