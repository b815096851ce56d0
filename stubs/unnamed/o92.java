// Stand-in for Coil's internal interceptor chain that AmbientWeatherRefresh.kt's library case names o92.
package unnamed;

/**
 * Coil's own chain is internal to the served loader (which ImageLoader hands on to) and takes its
 * own request type, not n31, so proceeding through one is not possible here.
 */
public final class o92 {
    public o92(n31 initialRequest, Object interceptors, int index, n31 request, ir2 size, kl0 eventListener, boolean isPlaceholderCached) {
    }

    public Object b(n31 request, Object continuation) {
        throw new UnsupportedOperationException("Coil's interceptor chain is internal to the served loader");
    }
}
