// Stand-in for Coil's internal interceptor chain that AmbientWeatherRefresh.kt's library case names o92.
package unnamed;

/**
 * The image stand-in (ImageLoader) has no interceptor chain, so proceeding through one is not
 * possible here.
 */
public final class o92 {
    public o92(n31 initialRequest, Object interceptors, int index, n31 request, ir2 size, kl0 eventListener, boolean isPlaceholderCached) {
    }

    public Object b(n31 request, Object continuation) {
        throw new UnsupportedOperationException("The image stand-in has no interceptor chain");
    }
}
