/*
 * Runs one of three settings actions when invoked, picked by the kind each constructor sets. Kind
 * 0 saves a chosen clock style, resets the custom layout, updates the dial and marks the style in
 * its adapter. Kind 1 turns on the detailed and privacy views directly, or first opens a PIN
 * dialog when the device is secured but strong biometrics are unavailable. Any other kind opens a
 * color picker for a clock color target. The constructors store their arguments into the shared
 * view, extra and state fields in different orders, so invoke casts those fields per kind.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.biometric.BiometricManager;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlevel.edgelighting.ClockStyle;
import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ClockStyleAction implements Function0 {
    // Selects which settings action invoke() performs
    public final byte kind;
    public final SettingsActivity activity;
    public final View view;
    /**
     * extra and state change meaning by kind: extra is the ClockStyle, the detailed-view switch or
     * the ComposeView dial, and state is the adapter ObjectRef, the passcode column or the
     * color-target ObjectRef.
     */
    public final Object extra;
    public final Object state;

    /**
     * Kind 2 constructor: the overlay goes to view, the dial to extra and the color-target ref to
     * state.
     */
    public ClockStyleAction(ObjectRef clockTypeState, LinearLayout clockDialVisibilityOverlay, ComposeView clockDial, SettingsActivity activity) {
        this.kind = 2;
        this.state = clockTypeState;
        this.activity = activity;
        this.view = clockDialVisibilityOverlay;
        this.extra = clockDial;
    }

    /**
     * Kind 1 constructor: the fingerprint column goes to view, the switch to extra and the
     * passcode column to state.
     */
    public ClockStyleAction(SettingsActivity activity, SwitchCompat detailedView, View authFpColumn, View authPasscodeColumn) {
        this.kind = 1;
        this.activity = activity;
        this.extra = detailedView;
        this.view = authFpColumn;
        this.state = authPasscodeColumn;
    }

    /**
     * Kind 0 constructor: the ObjectRef is read only in invoke, so its adapter may be set after
     * this object is built.
     */
    public ClockStyleAction(SettingsActivity activity, View customTestButton, ClockStyle style, ObjectRef clockStyleAdapter) {
        this.kind = 0;
        this.activity = activity;
        this.view = customTestButton;
        this.extra = style;
        this.state = clockStyleAdapter;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 are matched; every other kind, including the 2 set by the first
        // constructor, takes the default branch.
        switch (this.kind) {
            case 0:
                ClockStyle clockStyle = (ClockStyle) extra;
                ObjectRef adapterRef = (ObjectRef) state;
                SharedPreferences prefs = activity.getPrefs();
                // getClass acts as a null check, throwing NullPointerException if no preferences
                // object is returned.
                prefs.getClass();
                SharedPreferences.Editor editor = prefs.edit();
                editor.getClass();
                // The style id is stored before the layout reset and visibility update; apply
                // writes to disk in the background.
                editor.putString("clock_style", clockStyle.getId());
                editor.apply();
                SettingsActivity.resetCustomLayout(activity, R.string.msg_layout_reset_clock);
                activity.updateClockDialVisibility(view, clockStyle.isAnalog());
                Object adapter = adapterRef.element;
                // An unset adapter throws an UninitializedPropertyAccessException naming
                // clockStyleAdapter; the throw null after it only ends the branch for the
                // compiler.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clockStyleAdapter");
                    throw null;
                }
                ((ClockStyleAdapter) adapter).selectStyle(clockStyle.getId());
                return Unit.INSTANCE;
            case 1:
                SwitchCompat detailedView = (SwitchCompat) extra;
                View authPasscodeColumn = (View) state;
                Object systemService = activity.getSystemService("keyguard");
                // A missing or differently typed service makes the device count as not secure.
                KeyguardManager keyguardManager = systemService instanceof KeyguardManager ? (KeyguardManager) systemService : null;
                boolean deviceSecure = keyguardManager != null && keyguardManager.isKeyguardSecure();
                BiometricManager biometricManager = BiometricManager.from(activity);
                biometricManager.getClass();
                // Only a BIOMETRIC_SUCCESS result for strong biometrics counts; any error or
                // missing hardware leaves this false.
                boolean canAuthenticate = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS;
                if (deviceSecure && !canAuthenticate) {
                    // Secured device without usable biometrics: ask for a PIN first
                    SettingsCallback callback = new SettingsCallback(detailedView, activity, view, authPasscodeColumn, (byte) 1);
                    View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_requirement, null);
                    DialogBuilder builder = new DialogBuilder(activity, R.style.RoundedDialogTheme);
                    DialogParams params = builder.params;
                    params.view = dialogView;
                    // Not cancelable, so the dialog closes only through its buttons.
                    params.cancelable = false;
                    AppDialog dialog = builder.create();
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // A transparent window background lets the inflated layout's own shape
                        // show.
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    ((TextView) dialogView.findViewById(R.id.dialogTitle)).setText(R.string.pin_setup_title);
                    ((TextView) dialogView.findViewById(R.id.dialogMessage)).setText(R.string.pin_setup_msg);
                    EditText pinInput = new EditText(activity);
                    // The length filter caps the PIN at four digits.
                    pinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    pinInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                    pinInput.setGravity(Gravity.CENTER);
                    pinInput.setLetterSpacing(0.5f);
                    pinInput.setTextSize(24.0f);
                    pinInput.setTextColor(Color.WHITE);
                    pinInput.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
                    TextView messageView = (TextView) dialogView.findViewById(R.id.dialogMessage);
                    ViewParent parent = messageView != null ? messageView.getParent() : null;
                    ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                    // Everything from here to showing the dialog runs only when the message view
                    // has a ViewGroup parent; otherwise no dialog appears.
                    if (group != null) {
                        ViewGroup.MarginLayoutParams layoutParams;
                        // Layout params are built to match the parent's class, all full width and
                        // wrap-content height.
                        if (group instanceof LinearLayout) {
                            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        } else if (group instanceof ConstraintLayout) {
                            layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        } else if (group instanceof RelativeLayout) {
                            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        } else if (group instanceof FrameLayout) {
                            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        } else {
                            layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        // Margins are pixels: 60 left and right, 40 above, 20 below.
                        layoutParams.setMargins(60, 40, 60, 20);
                        pinInput.setLayoutParams(layoutParams);
                        // Place the PIN field right below the message
                        group.addView(pinInput, group.indexOfChild(messageView) + 1);
                        Button okButton = (Button) dialogView.findViewById(R.id.btnOpenSettings);
                        okButton.setText(android.R.string.ok);
                        okButton.setVisibility(View.VISIBLE);
                        // OK hands the PIN field, dialog and shared callback to an
                        // InputClickListener of kind 2.
                        okButton.setOnClickListener(new InputClickListener(pinInput, activity, dialog, callback, (byte) 2));
                        TextView cancelButton = (TextView) dialogView.findViewById(R.id.btnCancel);
                        cancelButton.setVisibility(View.VISIBLE);
                        cancelButton.setText(android.R.string.cancel);
                        // Cancel uses a MultiClickListener of kind 9 with the same dialog and
                        // callback.
                        cancelButton.setOnClickListener(new MultiClickListener(dialog, callback, (byte) 9));
                        activity.showManagedDialog(dialog);
                    }
                } else {
                    // No PIN is needed when the device is unsecured or strong biometrics work: the
                    // switch is checked and both flags are saved as true at once.
                    detailedView.setChecked(true);
                    SharedPreferences privacyPrefs = activity.getPrefs();
                    privacyPrefs.getClass();
                    SharedPreferences.Editor privacyEditor = privacyPrefs.edit();
                    privacyEditor.getClass();
                    privacyEditor.putBoolean("detailed_view_enabled", true);
                    privacyEditor.putBoolean("privacy_mode_enabled", true);
                    privacyEditor.apply();
                    // The auth-timeout rows are updated with both flags true before premium rows
                    // are locked.
                    SettingsActivity.updateAuthTimeoutVisibility(view, authPasscodeColumn, activity, true, true);
                    activity.lockPremiumRows();
                }
                return Unit.INSTANCE;
            default:
                ObjectRef colorTargetRef = (ObjectRef) state;
                LinearLayout clockDialVisibilityOverlay = (LinearLayout) view;
                ComposeView clockDial = (ComposeView) extra;
                // Both keys derive from the target's prefKey: for prefKey accent they are
                // custom_accent and accent_is_custom.
                String customKey = "custom_".concat(((ClockColorTarget) colorTargetRef.element).prefKey);
                String customFlagKey = ((ClockColorTarget) colorTargetRef.element).prefKey.concat("_is_custom");
                ClockColorTarget setting = (ClockColorTarget) colorTargetRef.element;
                int storedColor = activity.getPrefs().getInt(setting.prefKey, setting.defaultColor);
                // Initial color comes from the custom key if stored, else from prefKey, else from
                // the target's defaultColor.
                int initialColor = activity.getPrefs().getInt(customKey, storedColor);
                String title = ((ClockColorTarget) colorTargetRef.element).label;
                // The callback receives both derived keys plus the overlay, dial and target ref
                // for use after a color is picked.
                ColorPickedCallback callback = new ColorPickedCallback(activity, clockDialVisibilityOverlay, clockDial, colorTargetRef, customKey, customFlagKey, (byte) 1);
                activity.showComposeDialog(initialColor, callback);
                return Unit.INSTANCE;
        }
    }
}
