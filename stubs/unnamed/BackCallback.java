// Stand-in for an androidx.activity.OnBackPressedCallback that runs a Function0 (R8 merged such callbacks; kind picks the case), as the recovered sources call it.
package unnamed;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

public final class BackCallback extends OnBackPressedCallback {
    public final Function0 action;

    public BackCallback(Function0 action, byte kind) {
        super(true);
        this.action = action;
    }

    @Override
    public void handleOnBackPressed() {
        action.invoke();
    }
}
