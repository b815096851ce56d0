/*
 * One click listener shared by several settings controls; the action byte given at construction
 * decides what a click does. It can open the ambient editor or app selection screen, show the
 * colour-mode or location-choice dialog, save a preset theme, or open the privacy options form.
 * Dialog controls are wired to DialogOptionClickListener and DialogDismissListener with their own
 * action codes. Dialogs are shown through the activity's showManagedDialog.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.ump.UserMessagingPlatform;
import com.garlevel.edgelighting.AmbientEditorActivity;
import com.garlevel.edgelighting.AppSelectionActivity;
import com.garlevel.edgelighting.PremiumManager;
import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    public final byte action;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity settingsActivity, byte value) {
        this.action = value;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.action;
        SettingsActivity settingsActivity = this.activity;
        switch (b) {
            case 0: {
                String currentMode = SettingsActivity.currentMode;
                // Action 0 opens the ambient editor screen.
                Intent intent = new Intent(settingsActivity, AmbientEditorActivity.class);
                settingsActivity.startActivity(intent);
                break;
            }
            case 1: {
                String currentMode = SettingsActivity.currentMode;
                // Action 1 builds the colour-mode dialog only when the stored anim_style
                // preference, read with ORBIT as its default, passes this check. Otherwise the
                // click does nothing.
                if (!Intrinsics.areEqual(settingsActivity.getPrefs().getString("anim_style", "ORBIT"), "")) {
                    View dialogView = settingsActivity.getLayoutInflater().inflate(R.layout.dialog_color_mode_picker, null);
                    // The view and cancelable settings go into the builder's params before create,
                    // so the created dialog picks them up.
                    DialogBuilder builder = new DialogBuilder(settingsActivity, R.style.RoundedDialogTheme);
                    DialogParams params = builder.params;
                    params.view = dialogView;
                    params.cancelable = true;
                    AppDialog dialog = builder.create();
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // A transparent window background lets the inflated layout draw its own
                        // background.
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    String string = settingsActivity.getPrefs().getString("color_mode", "Rainbow");
                    // A missing or null colour_mode preference is treated as Rainbow.
                    String colorMode = string == null ? "Rainbow" : string;
                    MaterialCardView rainbowCard = (MaterialCardView) dialogView.findViewById(R.id.cardOptionRainbow);
                    MaterialCardView presetCard = (MaterialCardView) dialogView.findViewById(R.id.cardOptionPreset);
                    MaterialCardView customCard = (MaterialCardView) dialogView.findViewById(R.id.cardOptionCustom);
                    // Only the card matching the stored mode is styled as selected. An
                    // unrecognised mode leaves all three unselected.
                    SettingsActivity.styleSelectionCard(settingsActivity, rainbowCard, colorMode.equals("Rainbow"));
                    SettingsActivity.styleSelectionCard(settingsActivity, presetCard, colorMode.equals("Preset"));
                    SettingsActivity.styleSelectionCard(settingsActivity, customCard, colorMode.equals("Custom"));
                    if (customCard != null) {
                        customCard.setClipToOutline(true);
                    }
                    View badge = dialogView.findViewById(R.id.badgeCustomOption);
                    TextView badgeText = (TextView) dialogView.findViewById(R.id.badgeCustomOptionText);
                    PremiumManager premiumManager = PremiumManager.INSTANCE;
                    boolean isPremium = premiumManager.isPremiumUser(settingsActivity);
                    boolean customColorsUnlocked = premiumManager.isFeatureUnlocked(settingsActivity, "feature_custom_colors");
                    // The badge has three states. Premium users get no badge, users with custom
                    // colours unlocked get one badge colour, and everyone else gets another.
                    if (isPremium) {
                        if (badge != null) {
                            badge.setVisibility(View.GONE);
                        }
                    } else if (customColorsUnlocked) {
                        if (badge != null) {
                            badge.setVisibility(View.VISIBLE);
                        }
                        if (badgeText != null) {
                            badgeText.setText("");
                        }
                        if (badge != null) {
                            badge.setBackgroundColor(-16718337);
                        }
                        if (badgeText != null) {
                            badgeText.setTextColor(-16777216);
                        }
                    } else {
                        if (badge != null) {
                            badge.setVisibility(View.VISIBLE);
                        }
                        if (badgeText != null) {
                            badgeText.setText("");
                        }
                        if (badge != null) {
                            badge.setBackgroundColor(-16121);
                        }
                        if (badgeText != null) {
                            badgeText.setTextColor(-16777216);
                        }
                    }
                    // Codes 0, 1 and 2 tell the shared option listener which of the Rainbow,
                    // Preset or Custom cards was chosen.
                    rainbowCard.setOnClickListener(new DialogOptionClickListener(dialog, settingsActivity, (byte) 0));
                    presetCard.setOnClickListener(new DialogOptionClickListener(dialog, settingsActivity, (byte) 1));
                    customCard.setOnClickListener(new DialogOptionClickListener(dialog, settingsActivity, (byte) 2));
                    dialogView.findViewById(R.id.btnCancelColorMode).setOnClickListener(new DialogDismissListener(dialog, (byte) 1));
                    // The size is set after the dialog is shown, on the dialog's window.
                    settingsActivity.showManagedDialog(dialog);
                    Window shownWindow = dialog.getWindow();
                    if (shownWindow != null) {
                        float density = settingsActivity.getResources().getDisplayMetrics().density;
                        // The width is 90% of the screen width in pixels, and -2 is WRAP_CONTENT
                        // for the height. For example, 400 dp at density 2.75 gives 400 × 2.75 ×
                        // 0.9 = 990 px.
                        shownWindow.setLayout((int) (settingsActivity.getResources().getConfiguration().screenWidthDp * density * 0.9d), -2);
                    }
                }
                break;
            }
            case 2: {
                String currentMode = SettingsActivity.currentMode;
                String presetName = "Cyberpunk";
                // Action 2 maps the clicked button's id to a preset name. Any id not matched here
                // keeps the Cyberpunk default.
                if (view.getId() == R.id.btnThemeSunset) {
                    presetName = "Sunset";
                } else if (view.getId() == R.id.btnThemeForest) {
                    presetName = "Forest";
                } else if (view.getId() == R.id.btnThemeOcean) {
                    presetName = "Oceanic";
                } else if (view.getId() == R.id.btnThemeNebula) {
                    presetName = "Nebula";
                }
                SharedPreferences preferences = settingsActivity.getPrefs();
                SharedPreferences.Editor editor = preferences.edit();
                // The preset name and the switch to Preset mode are saved in one apply, so the two
                // preferences change together.
                editor.putString("preset_name", presetName);
                editor.putString("color_mode", "Preset");
                editor.apply();
                settingsActivity.highlightPresetTheme(presetName);
                // The highlight and the lighting rows are refreshed after saving, so they show the
                // new preference values.
                settingsActivity.refreshLightingRows();
                break;
            }
            case 3: {
                String currentMode = SettingsActivity.currentMode;
                // Action 3 opens the app selection screen.
                Intent intent = new Intent(settingsActivity, AppSelectionActivity.class);
                settingsActivity.startActivity(intent);
                break;
            }
            case 4: {
                String currentMode = SettingsActivity.currentMode;
                // Action 4 shows the location dialog. The GPS and manual-city buttons use option
                // codes 4 and 5, and cancel dismisses with code 5.
                View dialogView = settingsActivity.getLayoutInflater().inflate(R.layout.dialog_location_choice, null);
                DialogBuilder builder = new DialogBuilder(settingsActivity, R.style.RoundedDialogTheme);
                DialogParams params = builder.params;
                params.view = dialogView;
                params.cancelable = true;
                AppDialog dialog = builder.create();
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                ((Button) dialogView.findViewById(R.id.btnUseGps)).setOnClickListener(new DialogOptionClickListener(dialog, settingsActivity, (byte) 4));
                ((Button) dialogView.findViewById(R.id.btnManualCity)).setOnClickListener(new DialogOptionClickListener(dialog, settingsActivity, (byte) 5));
                ((TextView) dialogView.findViewById(R.id.btnCancel)).setOnClickListener(new DialogDismissListener(dialog, (byte) 5));
                settingsActivity.showManagedDialog(dialog);
                break;
            }
            default:
                // Any other action opens the privacy options form. layoutSyncPending blocks a
                // second open while one is pending, and nothing opens if the activity is finishing
                // or destroyed.
                if (!settingsActivity.layoutSyncPending && !settingsActivity.isFinishing() && !settingsActivity.isDestroyed()) {
                    settingsActivity.layoutSyncPending = true;
                    UserMessagingPlatform.showPrivacyOptionsForm(settingsActivity, new ConsentFormDismissListener(settingsActivity, (byte) 1));
                }
                break;
        }
    }
}
