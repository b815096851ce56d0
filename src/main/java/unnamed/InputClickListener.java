/*
 * OK-button handler of a PIN dialog. It validates the entry's length, stores it in the activity's
 * preferences, closes the dialog and notifies the caller with true.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.garlevel.edgelighting.SettingsActivity;

import kotlin.jvm.functions.Function1;

/**
 * Kind 2, the OK button of the privacy PIN dialog: a four-digit PIN is stored as "privacy_pin",
 * the dialog closes and the callback turns the detailed view with privacy on. A shorter entry
 * keeps the dialog open.
 */
public final class InputClickListener implements View.OnClickListener {
    public final byte kind;
    public final EditText input;
    public final SettingsActivity activity;
    public final DialogInterface dialog;
    public final Function1 callback;

    public InputClickListener(EditText input, SettingsActivity activity, DialogInterface dialog, Function1 callback, byte kind) {
        this.kind = kind;
        this.input = input;
        this.activity = activity;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        String pin = this.input.getText().toString();
        // Only the length is checked here. For example, "123" or "12345" returns early with focus
        // back on the field, and nothing is stored.
        if (pin.length() != 4) {
            this.input.requestFocus();
            return;
        }
        // apply updates the in-memory preferences at once and writes to disk later, so the
        // callback below already reads the new PIN.
        this.activity.getPrefs().edit().putString("privacy_pin", pin).apply();
        this.dialog.dismiss();
        // The callback runs after dismiss, so whatever it shows is not covered by this dialog.
        this.callback.invoke(Boolean.TRUE);
    }
}
