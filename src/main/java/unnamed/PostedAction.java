/*
 * Adapts a Function0 to Runnable so it can be posted to a Handler.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Runs a Function0 that was posted to a Handler. The kind only tells which caller posted it
 * (1, 2: AdManager2.initialize, 3: AdInitCallback, 4: AppOpenManager/MainActivity app-open work,
 * 5: BillingManager.postToMain, 0: AdManager and SettingsActivity's touch-area task).
 */
public final class PostedAction implements Runnable {
    public final byte kind;
    public final Function0 action;

    public PostedAction(Function0 action, byte kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        // Only invokes the action; kind does not change what happens, and any exception propagates
        // to the thread running it.
        action.invoke();
    }
}
