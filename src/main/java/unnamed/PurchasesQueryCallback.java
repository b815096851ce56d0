/*
 * Receives the result of BillingManager.queryPurchases and turns it into UI work, always posted
 * through runOnUiThread. The Settings kinds build a success action and an empty action and hand
 * both, together with the restored flag, to DeferredAction. The main-screen kind shows its toast
 * and refreshes its premium views itself.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.garlevel.edgelighting.MainActivity;
import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Answer of a "restore purchases" tap (true: an unlock is owned), shown on the main thread.
 * 0 = Settings purchase dialog: toast, and on success the premium settings are refreshed;
 * 1 = Settings unlock dialog: toast, then onUnlocked or onDismissed;
 * 2 = main screen: toast, and the main screen follows the premium state.
 */
public final class PurchasesQueryCallback implements Function1 {
    public final byte kind;
    public final Activity activity;
    public final Function0 onUnlocked;
    public final Function0 onDismissed;

    /**
     * Used for kinds 0 and 2. The callbacks stay null, which the kind-1 lambdas would also
     * tolerate.
     */
    public PurchasesQueryCallback(Activity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.onUnlocked = null;
        this.onDismissed = null;
    }

    public PurchasesQueryCallback(SettingsActivity activity, Function0 onUnlocked, Function0 onDismissed) {
        this.kind = 1;
        this.activity = activity;
        this.onUnlocked = onUnlocked;
        this.onDismissed = onDismissed;
    }

    @Override
    public final Object invoke(Object result) {
        // Anything other than Boolean.TRUE, including null or a non-Boolean value, counts as
        // nothing restored.
        boolean restored = Boolean.TRUE.equals(result);
        switch (kind) {
            case 0: {
                SettingsActivity settingsActivity = (SettingsActivity) activity;
                Function0 onSuccess = () -> {
                    settingsActivity.enforcePremiumFeatures();
                    return Unit.INSTANCE;
                };
                // Kind 0 has nothing extra to do when no purchase is found.
                Function0 onEmpty = () -> Unit.INSTANCE;
                settingsActivity.runOnUiThread(new DeferredAction(settingsActivity, restored, onSuccess, onEmpty));
                break;
            }
            case 1: {
                SettingsActivity settingsActivity = (SettingsActivity) activity;
                Function0 onUnlocked = this.onUnlocked;
                Function0 onDismissed = this.onDismissed;
                Function0 onSuccess = () -> {
                    settingsActivity.enforcePremiumFeatures();
                    // Premium features are enforced before onUnlocked runs, so the callback sees
                    // the restored state.
                    return onUnlocked != null ? onUnlocked.invoke() : Unit.INSTANCE;
                };
                Function0 onEmpty = () -> onDismissed != null ? onDismissed.invoke() : Unit.INSTANCE;
                settingsActivity.runOnUiThread(new DeferredAction(settingsActivity, restored, onSuccess, onEmpty));
                break;
            }
            default: {
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.runOnUiThread(() -> {
                    // The toast and the refreshes are skipped if the main screen closed before the
                    // posted work ran.
                    if (mainActivity.isFinishing() || mainActivity.isDestroyed()) {
                        return;
                    }
                    Toast.makeText(mainActivity, mainActivity.getString(restored ? R.string.msg_restore_success : R.string.msg_restore_empty),
                            Toast.LENGTH_LONG).show();
                    // Locks, native-ad visibility and the pro card are refreshed on both outcomes,
                    // not only on success.
                    mainActivity.enforcePremiumLocks();
                    mainActivity.updateNativeAdVisibility();
                    mainActivity.updateProCard();
                });
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
