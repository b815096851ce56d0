/*
 * Android Interpolator base that also exposes a current float through getValue.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class ProgressInterpolator implements Interpolator {

    public abstract float getValue();

}
