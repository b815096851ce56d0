/*
 * Works out the target pixel size of an ImageView from its layout params, current size and
 * padding. If the size is not yet known, size() suspends until the view's next pre-draw pass, with
 * a listener that is removed when the wait is cancelled.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public final class ImageViewSizeResolver implements SizeProvider {

    public final ImageView view;

    public ImageViewSizeResolver(ImageView imageView) {
        this.view = imageView;
    }

    @Override
    public final Object size(SuspendContinuation continuation) {
        // Fast path: when both dimensions can be resolved now, the size is returned without
        // suspending.
        DimensionPair size = computeSize();
        if (size != null) {
            return size;
        }
        // Otherwise the caller suspends on a pending continuation, which the pre-draw listener
        // later completes.
        PendingContinuation pending = new PendingContinuation(1, ContinuationUtils.intercept(continuation));
        pending.prepare();
        ImageView imageView = this.view;
        ViewTreeObserver viewTreeObserver = imageView.getViewTreeObserver();
        SizePreDrawListener preDrawListener = new SizePreDrawListener(this, viewTreeObserver, pending);
        viewTreeObserver.addOnPreDrawListener(preDrawListener);
        // Cancelling the wait removes the pre-draw listener so that it does not stay registered on
        // the observer.
        pending.onCancel(new ListenerRemover(this, viewTreeObserver, preDrawListener, (byte) 1));
        return pending.getResult();
    }

    public final DimensionPair computeSize() {
        ImageView imageView = this.view;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Missing layout params are treated as -1 (MATCH_PARENT), and horizontal padding is
        // subtracted from the width.
        ModifierFactory widthSize = resolveDimension(layoutParams != null ? layoutParams.width : -1, imageView.getWidth(), imageView.getPaddingRight() + imageView.getPaddingLeft());
        // Width and height must both resolve, or no size is returned.
        if (widthSize == null) {
            return null;
        }
        ViewGroup.LayoutParams layoutParams2 = imageView.getLayoutParams();
        ModifierFactory heightSize = resolveDimension(layoutParams2 != null ? layoutParams2.height : -1, imageView.getHeight(), imageView.getPaddingBottom() + imageView.getPaddingTop());
        if (heightSize == null) {
            return null;
        }
        return new DimensionPair(widthSize, heightSize);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ImageViewSizeResolver) && Checks2.isEqual(this.view, ((ImageViewSizeResolver) obj).view));
    }

    @Override
    public final int hashCode() {
        // The hash depends only on the view, which matches equals comparing only the view.
        return this.view.hashCode() * 31 + 1231;
    }

    /**
     * With WRAP_CONTENT (-2) the dimension is undefined; with param 100 and padding 20 the result
     * is 80 px; with param -1, view size 300 and padding 0 the result is 300 px; when both values
     * stay at or below 0 after padding, the result is null.
     */
    public static ModifierFactory resolveDimension(int paramSize, int viewSize, int padding) {
        if (paramSize == -2) {
            return UndefinedDimension.INSTANCE;
        } else if (paramSize - padding <= 0) {
            if (viewSize - padding > 0) {
                return new PixelDimension(viewSize - padding);
            }
            return null;
        } else {
            return new PixelDimension(paramSize - padding);
        }
    }

}
