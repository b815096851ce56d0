/*
 * One object plays three parts: the option click of a choice dialog, the OK listener of the city
 * dialog it builds, and the coroutine body that looks the city up. The typed city is kept in the
 * city field, so the coroutine, which runs later on the IO dispatcher, reads the value taken when
 * OK was tapped. The choice dialog is dismissed first, whatever the option.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Options of the settings choice dialogs. Color mode: 0 Rainbow, 1 Preset, 2 Custom (premium).
 * Location: 4 use GPS, 5 type a city, which is looked up by the geocoder off the main thread.
 */
public final class DialogOptionClickListener implements View.OnClickListener, DialogInterface.OnClickListener, Function2 {
    public final byte kind;
    public final DialogInterface dialog;
    public final SettingsActivity activity;
    /** The city field of the dialog kind 5 opens. */
    public EditText cityInput;
    /**
     * Set when OK is tapped, before the lookup is launched, and read by invoke.
     */
    public String city;

    public DialogOptionClickListener(DialogInterface dialog, SettingsActivity activity, byte kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;
        this.dialog.dismiss();
        switch (this.kind) {
            case 0:
            case 1:
                // Kinds 0 and 1 share this case and differ only in the stored mode string; the
                // lighting rows and the running overlay are refreshed after the write.
                activity.getPrefs().edit().putString("color_mode", this.kind == 0 ? "Rainbow" : "Preset").apply();
                activity.refreshLightingRows();
                EdgeGlowOverlay.refreshSettings(activity);
                return;
            case 2:
                // Custom mode is never stored here; the premium gate decides, with SettingsAction
                // kind 1 as its granted action.
                activity.showPremiumGate("feature_custom_colors", R.string.unlock_custom_title, R.string.unlock_custom_msg,
                        new SettingsAction(activity, (byte) 1), new SettingsAction(activity, (byte) 4));
                return;
            case 4:
                activity.requestLocationPermission();
                return;
            // Kind 5, and every kind not listed above, ends up here.
            default: {
                EditText input = new EditText(activity);
                input.setSingleLine(true);
                input.setHint(R.string.label_manual_city);
                // Stored so the OK handler below can read the field; each tap on this option
                // replaces it with the new dialog's field.
                this.cityInput = input;
                // The city dialog's OK comes back to this same object through the DialogInterface
                // onClick overload; cancel does nothing.
                AlertDialog cityDialog = new AlertDialog.Builder(activity)
                        .setTitle(R.string.label_manual_city)
                        .setView(input)
                        .setPositiveButton(android.R.string.ok, this)
                        .setNegativeButton(android.R.string.cancel, null)
                        .create();
                activity.showManagedDialog(cityDialog);
                return;
            }
        }
    }

    /** OK of the city dialog. */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String city = this.cityInput.getText().toString().trim();
        // A blank or spaces-only entry is ignored, and the location row stays as it was.
        if (city.isEmpty()) {
            return;
        }
        this.city = city;
        SettingsActivity.setRowSubtitle(this.activity.locationRow, this.activity.getString(R.string.status_fetching));
        // Launched in the activity's lifecycle scope, so the lookup is cancelled if the activity
        // is destroyed; this object's invoke is the coroutine body.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, this);
    }

    /** The coroutine body launched above: the geocoder lookup of the typed city. */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Returns whatever forwardGeocode returns for the given continuation, including its
        // suspension marker.
        return GeocodeCoroutine.INSTANCE.forwardGeocode(this.activity, this.city, (Continuation) continuation);
    }
}
