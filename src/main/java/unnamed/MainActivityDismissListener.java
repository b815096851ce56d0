/*
 * Dismiss listener for MainActivity dialogs. It runs a per-kind step, then forgets the dialog if
 * it is still the one the activity records as current.
 */
package unnamed;

import android.content.DialogInterface;

import com.garlevel.edgelighting.MainActivity;
import com.garlevel.edgelighting.SettingsActivity;

import java.lang.ref.Reference;

/** Dismiss listeners of MainActivity's own dialogs; kind 1 force update, kind 2 support message. */
public final class MainActivityDismissListener implements DialogInterface.OnDismissListener {
    public final byte kind;
    public final MainActivity activity;

    public MainActivityDismissListener(MainActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 1:
                // showForceUpdateDialog dimmed an embedded Settings screen beside this one.
                Reference reference = SettingsActivity.activeInstance;
                // The reference may be empty, or its target already cleared, and then there is
                // nothing to undim.
                SettingsActivity settingsActivity = reference != null ? (SettingsActivity) reference.get() : null;
                if (settingsActivity != null) {
                    settingsActivity.setSettingsDimmed(false, true);
                }
                break;
            case 2:
                // Kind 2 has no step of its own and only reaches the currentDialog check.
                break;
            default:
                throw new IllegalStateException("Unknown dismiss kind " + this.kind);
        }
        // The field is cleared only when it still points at this dialog, so a newer dialog shown
        // meanwhile is not forgotten.
        if (activity.currentDialog == dialog) {
            activity.currentDialog = null;
        }
    }
}
