/*
 * Picks a window-insets animation implementation by API level. From API 30 it wraps a platform
 * animation built by cm2.k, and below that it uses the be3 fallback with the same arguments.
 * setCallback follows the same split. On API 30 and above it registers a ce3 wrapper on the view.
 * Below that it stores an ae3 listener under a view tag and, when possible, installs it as the
 * apply-insets listener.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.garlevel.edgelighting.R;

public final class InsetsAnimationCompat {
    public ee3 impl;

    public InsetsAnimationCompat(int i, Interpolator interpolator, long j) {
        if (Build.VERSION.SDK_INT < 30) {
            this.impl = new be3(i, interpolator, j);
        } else {
            this.impl = new de3(cm2.k(i, interpolator, j));
        }
    }

    public static void setCallback(View view, a4 callback) {
        ce3 platformCallback = null;
        if (Build.VERSION.SDK_INT >= 30) {
            // A null callback leaves platformCallback null, so the call below clears any callback
            // registered earlier.
            if (callback != null) {
                platformCallback = new ce3(callback);
            }
            view.setWindowInsetsAnimationCallback(platformCallback);
            return;
        }
        PathInterpolator interpolator = be3.e;
        ae3 listener = null;
        if (callback != null) {
            listener = new ae3(view, callback);
        }
        view.setTag(R.id.tag_window_insets_animation_callback, listener);
        // The listener is installed directly only when neither the compat-dispatch tag nor the
        // apply-listener tag is set. Views carrying either tag keep their current apply-insets
        // listener, and they see the callback only through the tag stored above.
        if (view.getTag(R.id.tag_compat_insets_dispatch) == null && view.getTag(R.id.tag_on_apply_window_listener) == null) {
            view.setOnApplyWindowInsetsListener(listener);
        }
    }
}
