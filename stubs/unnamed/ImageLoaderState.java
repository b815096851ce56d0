// Stand-in for Coil's internal image loader (coil.RealImageLoader) as AmbientWeatherRefresh.kt's library case reads it: its interceptors.
package unnamed;

public class ImageLoaderState {
    public Object interceptors;
}
