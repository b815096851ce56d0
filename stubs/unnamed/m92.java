// Stand-in for Coil's internal image loader state that AmbientWeatherRefresh.kt's library case names m92.
package unnamed;

public class m92 {
    public Object g_2;
}
