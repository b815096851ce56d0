// Stand-in for androidx.compose.ui.unit.Density (AndroidDensity) as the recovered sources call it.
package unnamed;

import android.content.Context;

public final class DensityUtils {
    public static ScreenDensity density(Context context) {
        return new ScreenDensity(context.getResources().getDisplayMetrics().density);
    }
}
