// Stand-in for a holder of the Compose view an input connection is made for (DispatchTask default kind) as the recovered sources call it.
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public class InputHost {
    public AndroidComposeView view;
}
