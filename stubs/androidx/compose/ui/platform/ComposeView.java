// Stand-in for androidx.compose.ui.platform.ComposeView as the recovered sources call it; its content is built as plain Android views inside it (see unnamed.Composer).
package androidx.compose.ui.platform;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.functions.Function2;
import unnamed.Composer;

/**
 * A plain View that holds its composable content and runs it with the stand-in Composer, which
 * lays the composables out as ordinary child views (text, swatches, sliders, buttons) with the
 * app's callbacks on them. The content runs again when a state it read changes.
 */
public class ComposeView extends AbstractComposeView {
    private Function2 content;
    private boolean composing;

    public ComposeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Kotlin's default-argument constructor: the mask (6) leaves attrs and defStyleAttr at their defaults. */
    public ComposeView(Context context, AttributeSet attrs, int defaultsMask, int defStyleAttr) {
        super(context, attrs);
    }

    public final void setContent(Function2 content) {
        this.content = content;
        recompose();
    }

    /**
     * Ignored here; the real ComposeView uses the strategy to decide when to dispose its
     * composition.
     */
    public final void setViewCompositionStrategy(Object strategy) {
    }

    /** Runs the content again from scratch; a composition already running is left to finish. */
    public final void recompose() {
        if (composing || content == null) {
            return;
        }
        composing = true;
        try {
            removeAllViews();
            Composer.compose(this, content);
        } finally {
            composing = false;
        }
    }
}
