// Stand-in for androidx.compose.ui.platform.AbstractComposeView as the recovered sources call it.
package androidx.compose.ui.platform;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout here, whereas the real class extends ViewGroup.
 */
public abstract class AbstractComposeView extends FrameLayout {
    public AbstractComposeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
