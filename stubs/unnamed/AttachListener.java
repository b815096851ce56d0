// Stand-in for the view-attach listener of androidx.compose.ui.platform.ViewCompositionStrategy as the recovered sources call it.
package unnamed;

import android.view.View;

public class AttachListener implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
