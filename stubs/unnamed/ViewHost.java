// Stand-in for a holder of the Compose view whose window size is computed (DispatchTask kind 10) as the recovered sources call it.
package unnamed;

import android.view.View;

public class ViewHost {
    public View view;
}
