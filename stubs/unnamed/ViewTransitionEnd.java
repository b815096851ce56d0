// Stand-in for androidx.fragment.app's view-transition end runnable as the recovered sources call it.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewTransitionEnd {
    public ViewGroup container;
    public View child;
    public Listener listener;

    /** Told when the transition has ended. */
    public interface Listener {
        void onEnd();
    }
}
