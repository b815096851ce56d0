/*
 * Handles the case where the first argument is null. It reads the display density and font scale
 * of the receiving AndroidComposeView, wraps them together with the packed size and the callback
 * in a MeasureAction, and returns the result of ComposeBridge.b. Any non-null first argument calls
 * Disposable.c and returns null.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.compose.ui.platform.AndroidComposeView;

public final class DensityAwareLambda extends qw0 implements fw0 {
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        if (first == null) {
            long packedSize = ((PackedSize) second).a;
            FloatCallback floatCallback = (FloatCallback) third;
            View androidComposeView = (AndroidComposeView) this.receiver;
            Class cls = AndroidComposeView.Q0;
            Resources resources = androidComposeView.getContext().getResources();
            Density2 density2 = new Density2(resources.getDisplayMetrics().density, resources.getConfiguration().fontScale);
            return ComposeBridge.b(androidComposeView, null, new MeasureAction(density2, packedSize, floatCallback));
        }
        Disposable.c();
        return null;
    }

    protected DensityAwareLambda() {
        super(0, null, null, null, 0);
    }
}
