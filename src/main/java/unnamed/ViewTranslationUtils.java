/*
 * Static pass-throughs to View and SoundEffectConstants. They clear the view's translation
 * callback or set it to the shared ef.a instance, and they map a focus direction plus a repeat
 * flag to a sound-effect constant.
 */
package unnamed;

import android.view.SoundEffectConstants;
import android.view.View;

public abstract class ViewTranslationUtils {
    public static final void clearTranslationCallback(View view) {
        view.clearViewTranslationCallback();
    }

    public static final int getSoundEffectForDirection(int direction, boolean repeating) {
        return SoundEffectConstants.getConstantForFocusDirection(direction, repeating);
    }

    public static final void setTranslationCallback(View view) {
        view.setViewTranslationCallback(ef.a);
    }
}
