// Stand-in for androidx.recyclerview.widget.FastScroller's hide animation state as the recovered sources call it.
package unnamed;

import android.animation.ValueAnimator;

public class FastScrollHelper {
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0f, 1f);
    public int animationState;
}
