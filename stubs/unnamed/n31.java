// Stand-in for Coil's internal image request type that AmbientWeatherRefresh.kt's library case names n31.
package unnamed;

public class n31 {
}
