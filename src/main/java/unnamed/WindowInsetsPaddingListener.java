/*
 * Applies window insets as view padding. Top padding becomes the larger of the display cutout's
 * safe top inset and the status bar height, and bottom padding becomes the larger of the cutout's
 * safe bottom inset and the navigation bar height, while left and right padding are kept. Both
 * mode branches perform the same computation. The insets are returned as received, not consumed.
 */
package unnamed;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsPaddingListener implements View.OnApplyWindowInsetsListener {
    public final byte mode;

    public WindowInsetsPaddingListener(byte mode) {
        this.mode = mode;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        switch (this.mode) {
            case 0:
                // Cutout insets exist only from API 28; below that, or when there is no cutout,
                // the safe top stays 0.
                int safeTop = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    DisplayCutout cutout = insets.getDisplayCutout();
                    if (cutout != null) {
                        safeTop = cutout.getSafeInsetTop();
                    }
                }
                int sysTop = insets.getSystemWindowInsetTop();
                // On API 30 and above the status bar height is read ignoring visibility, so space
                // is still reserved while the bar is hidden; any throwable keeps the older system
                // window value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        sysTop = insets.getInsetsIgnoringVisibility(WindowInsets.Type.statusBars()).top;
                    } catch (Throwable ignored) {
                    }
                }
                // Example: a cutout safe top of 80 px and a status bar of 63 px give 80 px; with
                // no cutout and a 63 px bar the result is 63 px.
                int topPadding = Math.max(safeTop, sysTop);
                int safeBottom = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    DisplayCutout cutout2 = insets.getDisplayCutout();
                    if (cutout2 != null) {
                        safeBottom = cutout2.getSafeInsetBottom();
                    }
                }
                // The bottom inset follows the same pattern: the navigation bar height read
                // ignoring visibility on API 30 and above, otherwise the system window bottom
                // inset.
                int sysBottom = insets.getSystemWindowInsetBottom();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        sysBottom = insets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars()).bottom;
                    } catch (Throwable ignored2) {
                    }
                }
                // Only top and bottom are replaced; the view's current left and right padding are
                // passed back unchanged, and each call overwrites the top and bottom values set by
                // the previous one.
                v.setPadding(v.getPaddingLeft(), topPadding,
                        v.getPaddingRight(), Math.max(safeBottom, sysBottom));
                // Returning the same insets object leaves them unconsumed.
                return insets;

            // Repeats the mode 0 computation, comparing cutout and bar insets separately for top
            // and bottom.
            default:
                int safeTop2 = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    DisplayCutout cutout3 = insets.getDisplayCutout();
                    if (cutout3 != null) {
                        safeTop2 = cutout3.getSafeInsetTop();
                    }
                }
                int sysTop2 = insets.getSystemWindowInsetTop();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        sysTop2 = insets.getInsetsIgnoringVisibility(WindowInsets.Type.statusBars()).top;
                    } catch (Throwable ignored3) {
                    }
                }
                int topPadding2 = Math.max(safeTop2, sysTop2);
                int safeBottom2 = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    DisplayCutout cutout4 = insets.getDisplayCutout();
                    if (cutout4 != null) {
                        safeBottom2 = cutout4.getSafeInsetBottom();
                    }
                }
                int sysBottom2 = insets.getSystemWindowInsetBottom();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        sysBottom2 = insets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars()).bottom;
                    } catch (Throwable ignored4) {
                    }
                }
                v.setPadding(v.getPaddingLeft(), topPadding2,
                        v.getPaddingRight(), Math.max(safeBottom2, sysBottom2));
                return insets;
        }
    }
}
