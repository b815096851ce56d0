// Stand-in for Coil's internal interceptor chain (coil.intercept.RealInterceptorChain) as AmbientWeatherRefresh.kt's library case calls it: b is its proceed.
package unnamed;

import coil.EventListener;
import coil.request.ImageRequest;
import coil.size.Size;

/**
 * Coil's own chain (coil.intercept.RealInterceptorChain) is Kotlin-internal and its proceed is a
 * suspend function, so the Kotlin caller can neither name it nor hand it its own continuation. It
 * proceeds through the served loader's interceptors, which that loader keeps private and
 * ImageLoaderState does not hold, so proceeding through one is not possible here.
 */
public final class ImageInterceptorChain {
    public ImageInterceptorChain(ImageRequest initialRequest, Object interceptors, int index, ImageRequest request, Size size, EventListener eventListener, boolean isPlaceholderCached) {
    }

    public Object b(ImageRequest request, Object continuation) {
        // Always throws, unlike Coil's chain, whose proceed hands the request on to the next
        // interceptor.
        throw new UnsupportedOperationException("Coil's interceptor chain is internal to the served loader");
    }
}
