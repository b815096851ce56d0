// Stand-in for Coil's internal event listener type that AmbientWeatherRefresh.kt's library case names kl0.
package unnamed;

public class kl0 {
}
