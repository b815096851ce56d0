// Stand-in for androidx.core.view.OneShotPreDrawListener.add as the recovered sources call it.
package unnamed;

import android.view.View;

import androidx.core.view.OneShotPreDrawListener;

public final class PreDrawHelper {
    public static OneShotPreDrawListener addOneShot(View view, Runnable runnable) {
        return OneShotPreDrawListener.add(view, runnable);
    }
}
