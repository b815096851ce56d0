/*
 * ColorSliders subclass whose onPrepare only reads a static field of BottomAppBar into a local.
 */
package unnamed;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarBehavior extends ColorSliders{

    @Override
    public final void onPrepare() {
        int value = BottomAppBar.z0;
    }
}
