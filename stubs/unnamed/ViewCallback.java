// Stand-in for the view callbacks DispatchTask2 implements (the drag handle's accessibility touch check and androidx.core.view.OnApplyWindowInsetsListener) as the recovered sources call it.
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

public interface ViewCallback extends OnApplyWindowInsetsListener {
    boolean acceptTouch(View view);
}
