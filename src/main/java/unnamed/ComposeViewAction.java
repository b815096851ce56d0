/*
 * Routes several callbacks of an AndroidComposeView through one invoke method: id 0 runs a block
 * on the view's handler thread, id 1 starts a focus search, id 2 returns the saved state registry,
 * and any other id returns whether scroll capture is in progress. Ids 0 and 1 return
 * UnitValue.INSTANCE.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.ui.platform.AndroidComposeView;

// One callable shared by several callbacks of the view; switching_field selects which one runs.
public final class ComposeViewAction implements Invokable {

    public final byte switching_field;
    public final AndroidComposeView view;

    public ComposeViewAction(AndroidComposeView owner, byte id) {
        this.switching_field = id;
        this.view = owner;
    }

    @Override
    public final Object invoke(Object accessor) {
        byte b = switching_field;
        UnitValue unit = UnitValue.INSTANCE;
        AndroidComposeView composeView = view;

        switch (b) {
            case 0:
                NoArgFunction block = (NoArgFunction) accessor;
                Class companionClass = AndroidComposeView.Q0;
                Handler handler = composeView.getHandler();
                // Runs the block inline when the current thread's looper is the handler's, and
                // otherwise posts it wrapped in a PostedAction. With no handler the left side is
                // null, so the block runs inline only on a thread without a Looper and is neither
                // run nor posted elsewhere.
                if ((handler == null ? null : handler.getLooper()) == Looper.myLooper()) {
                    block.invoke();
                } else {
                    Handler handler2 = composeView.getHandler();
                    if (handler2 != null) {
                        handler2.post(new PostedAction(block, (byte) 3));
                    }
                }
                return unit;
            case 1:
                FocusRequest request = (FocusRequest) accessor;
                Class companionClass2 = AndroidComposeView.Q0;
                final FocusController focusOwner = (FocusController) composeView.getFocusOwner();
                byte direction = request.direction;
                ComposeOwner layoutNode = (AndroidComposeView) focusOwner.platformOwner;

                // Starts at FALSE and is shared with the FocusSearchCallback passed to the search
                // below.
                final ObjectHolder searchedLastVisitedSubTree = new ObjectHolder();
                searchedLastVisitedSubTree.value = Boolean.FALSE;
                // Captured before the search so the focus target afterwards can be compared with
                // it.
                FocusTarget currentFocusedItem = focusOwner.activeFocusTarget();

                Boolean result = focusOwner.focusSearch(direction, layoutNode.getEmbeddedViewFocusRect(), new FocusSearchCallback(searchedLastVisitedSubTree, direction));

                if ((!Checks2.areEqual(result, Boolean.TRUE) || currentFocusedItem == focusOwner.activeFocusTarget())
                        && result != null && searchedLastVisitedSubTree.value != null && result) {
                    ((Boolean) searchedLastVisitedSubTree.value).booleanValue();
                }

                return unit;

            case 2:
                SavedStateOwner it = (SavedStateOwner) accessor;
                return composeView.getSavedStateRegistry();
            default:
                SavedStateOwner it2 = (SavedStateOwner) accessor;
                return composeView.getScrollCaptureInProgress();
        }
    }
}
