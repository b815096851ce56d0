package unnamed;

import android.app.KeyguardManager;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.text.InputFilter;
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

/**
 * One action type for three settings callbacks; the constructor used fixes the kind and how the
 * extra and state fields are cast in invoke().
 */
public final class ClockStyleAction implements Function0 {
    // Selects which settings action invoke() performs
    public final byte kind;
    public final SettingsActivity activity;
    public final View view;
    public final Object extra;
    public final Object state;

    public ClockStyleAction(ObjectRef clockTypeState, LinearLayout clockDialVisibilityOverlay, ComposeView clockDial, SettingsActivity activity) {
        this.kind = 2;
        this.state = clockTypeState;
        this.activity = activity;
        this.view = clockDialVisibilityOverlay;
        this.extra = clockDial;
    }

    public ClockStyleAction(SettingsActivity activity, SwitchCompat detailedView, View authFpColumn, View authPasscodeColumn) {
        this.kind = 1;
        this.activity = activity;
        this.extra = detailedView;
        this.view = authFpColumn;
        this.state = authPasscodeColumn;
    }

    public ClockStyleAction(SettingsActivity activity, View customTestButton, ClockStyle style, ObjectRef clockStyleAdapter) {
        this.kind = 0;
        this.activity = activity;
        this.view = customTestButton;
        this.extra = style;
        this.state = clockStyleAdapter;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        View view = this.view;
        Unit unit = Unit.INSTANCE;
        Object obj = this.extra;
        Object obj2 = this.state;
        switch (kind) {
            // Kind 0 saves the chosen clock style, resets the custom layout, toggles the dial for
            // analog styles and refreshes the adapter.
            case 0:
                ClockStyle clockStyle = (ClockStyle) obj;
                ObjectRef booleanHolder2 = (ObjectRef) obj2;
                String str = SettingsActivity.currentMode;
                SettingsActivity settingsActivity = this.activity;
                SharedPreferences prefs = settingsActivity.getPrefs();
                prefs.getClass();
                SharedPreferences.Editor editor = prefs.edit();
                editor.getClass();
                editor.putString("clock_style", clockStyle.getId());
                editor.apply();
                SettingsActivity.resetCustomLayout(settingsActivity, R.string.msg_layout_reset_clock);
                settingsActivity.updateClockDialVisibility(view, clockStyle.isAnalog());
                Object adapter = booleanHolder2.element;
                // The adapter is filled in after this action is created; invoking before that
                // throws instead of refreshing.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clockStyleAdapter");
                    throw null;
                }
                ((ClockStyleAdapter) adapter).selectStyle(clockStyle.getId());
                return unit;
            // Kind 1 turns on the detailed view with privacy mode; a secured device without
            // biometrics must set a PIN first.
            case 1:
                SwitchCompat switchCompat2 = (SwitchCompat) obj;
                View view2 = (View) obj2;
                String str2 = SettingsActivity.currentMode;
                SettingsActivity settingsActivity2 = this.activity;
                Object systemService = settingsActivity2.getSystemService("keyguard");
                KeyguardManager keyguardManager = systemService instanceof KeyguardManager ? (KeyguardManager) systemService : null;
                boolean deviceSecure = keyguardManager != null && keyguardManager.isKeyguardSecure();
                BiometricManager biometricManager = BiometricManager.from(settingsActivity2);
                biometricManager.getClass();
                // Authenticator flags 15 are checked, and only a result of 0 counts as able to
                // authenticate.
                boolean canAuthenticate = biometricManager.canAuthenticate(15) == 0;
                if (deviceSecure && !canAuthenticate) {
                    // Secured device without usable biometrics: ask for a PIN first
                    SettingsCallback callback = new SettingsCallback(switchCompat2, settingsActivity2, view, view2, (byte) 1);
                    View dialogView = settingsActivity2.getLayoutInflater().inflate(R.layout.dialog_requirement, null);
                    DialogBuilder builder = new DialogBuilder(settingsActivity2, R.style.RoundedDialogTheme);
                    DialogParams params = builder.params;
                    params.view = dialogView;
                    // Not cancelable, so the dialog only closes through its OK or Cancel buttons,
                    // both of which hand the result to the callback.
                    params.cancelable = false;
                    AppDialog dialog = builder.create();
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    ((TextView) dialogView.findViewById(R.id.dialogTitle)).setText(R.string.pin_setup_title);
                    ((TextView) dialogView.findViewById(R.id.dialogMessage)).setText(R.string.pin_setup_msg);
                    EditText pinInput = new EditText(settingsActivity2);
                    // Input type 18 is numeric password, and the length filter caps the PIN at
                    // four digits.
                    pinInput.setInputType(18);
                    pinInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                    pinInput.setGravity(Gravity.CENTER);
                    pinInput.setLetterSpacing(0.5f);
                    pinInput.setTextSize(24.0f);
                    pinInput.setTextColor(-1);
                    pinInput.setBackgroundTintList(ColorStateList.valueOf(-1));
                    TextView messageView = (TextView) dialogView.findViewById(R.id.dialogMessage);
                    ViewParent parent = messageView != null ? messageView.getParent() : null;
                    ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                    // If the message view has no ViewGroup parent, no PIN field is added and the
                    // dialog is never shown.
                    if (group != null) {
                        // Layout params must match the parent type, or the parent would reject or
                        // misread them when the field is added.
                        ViewGroup.MarginLayoutParams layoutParams;
                        if (group instanceof LinearLayout) {
                            layoutParams = new LinearLayout.LayoutParams(-1, -2);
                        } else if (group instanceof ConstraintLayout) {
                            layoutParams = new ConstraintLayout.LayoutParams(-1, -2);
                        } else if (group instanceof RelativeLayout) {
                            layoutParams = new RelativeLayout.LayoutParams(-1, -2);
                        } else if (group instanceof FrameLayout) {
                            layoutParams = new FrameLayout.LayoutParams(-1, -2);
                        } else {
                            layoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
                        }
                        // Margins are raw pixels, not density scaled.
                        layoutParams.setMargins(60, 40, 60, 20);
                        pinInput.setLayoutParams(layoutParams);
                        // Place the PIN field right below the message
                        group.addView(pinInput, group.indexOfChild(messageView) + 1);
                        Button okButton = (Button) dialogView.findViewById(R.id.btnOpenSettings);
                        okButton.setText(android.R.string.ok);
                        okButton.setVisibility(View.VISIBLE);
                        okButton.setOnClickListener(new InputClickListener(pinInput, settingsActivity2, dialog, callback, (byte) 2));
                        TextView cancelButton = (TextView) dialogView.findViewById(R.id.btnCancel);
                        cancelButton.setVisibility(View.VISIBLE);
                        cancelButton.setText(android.R.string.cancel);
                        cancelButton.setOnClickListener(new MultiClickListener(dialog, callback, (byte) 9));
                        settingsActivity2.showManagedDialog(dialog);
                    }
                } else {
                    // Without a PIN prompt both flags are stored at once and the auth rows are
                    // shown right away.
                    switchCompat2.setChecked(true);
                    SharedPreferences prefs2 = settingsActivity2.getPrefs();
                    prefs2.getClass();
                    SharedPreferences.Editor editor2 = prefs2.edit();
                    editor2.getClass();
                    editor2.putBoolean("detailed_view_enabled", true);
                    editor2.putBoolean("privacy_mode_enabled", true);
                    editor2.apply();
                    SettingsActivity.updateAuthTimeoutVisibility(view, view2, settingsActivity2, true, true);
                    settingsActivity2.lockPremiumRows();
                }
                return unit;
            // Any other kind opens a colour picker for the setting held in state, with the overlay
            // and dial views passed to the result callback.
            default:
                ObjectRef booleanHolder3 = (ObjectRef) obj2;
                LinearLayout linearLayout = (LinearLayout) view;
                ComposeView composeView = (ComposeView) obj;
                String str3 = SettingsActivity.currentMode;
                // For a setting keyed "accent", the custom colour is stored under "custom_accent"
                // and its flag under "accent_is_custom".
                String customKey = "custom_".concat(((ClockColorTarget) booleanHolder3.element).prefKey);
                String customFlagKey = ((ClockColorTarget) booleanHolder3.element).prefKey.concat("_is_custom");
                SettingsActivity settingsActivity3 = this.activity;
                SharedPreferences prefs3 = settingsActivity3.getPrefs();
                ClockColorTarget setting = (ClockColorTarget) booleanHolder3.element;
                int storedColor = prefs3.getInt(setting.prefKey, setting.defaultColor);
                // Starts from the saved custom colour, then the stored colour, then the setting's
                // default.
                int initialColor = settingsActivity3.getPrefs().getInt(customKey, storedColor);
                String title = ((ClockColorTarget) booleanHolder3.element).label;
                ColorPickedCallback callback = new ColorPickedCallback(settingsActivity3, linearLayout, composeView, booleanHolder3, customKey, customFlagKey, (byte) 1);
                settingsActivity3.showComposeDialog(initialColor, callback);
                return unit;
        }
    }
}
