// Stand-in for Coil's internal target size type that AmbientWeatherRefresh.kt's library case names ir2.
package unnamed;

public class ir2 {
}
