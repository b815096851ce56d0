/*
 * Guides the user through granting three permissions (drawing over other apps, modifying system
 * settings, and notification listener access) before the main settings screen opens. onCreate sets
 * up the layout, the preference store, a spinning coloured decoration and click handlers that open
 * the matching system settings screens. Each time the activity becomes visible, onStart and then
 * onResume re-check the permissions, collapse finished cards, reveal the next one and set the
 * three granted flags. The continue button reads those flags and only moves on to SettingsActivity
 * once all three are true, after storing a preference marker.
 */
package com.garlevel.edgelighting.activities;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.material.snackbar.Snackbar;
import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;
import com.garlevel.edgelighting.prefs.AppPreferences;

import java.util.List;

import dialogs.InfoDialog;

public class Intro extends AppCompatActivity {

    /**
     * Decorative views found by startRgbAnimation, which scales and rotates them; onDestroy clears
     * their animations.
     */
    View rgbViewA, rgbViewB, rgbViewD;
    /**
     * Each done view takes the place of its card, shown at 0.3 alpha, once that permission is
     * detected.
     */
    View overlayDoneView, writeSettingsDoneView, notificationDoneView;
    private TextView notificationLabel, overlayLabel, writeSettingsLabel, titleText;
    private Button overlayButton, writeSettingsButton, notificationButton, continueButton;
    private Button overlayInfoButton, writeSettingsInfoButton, notificationInfoButton;
    private CardView overlayCard, writeSettingsCard, notificationCard;
    private AppPreferences preferenceStore;

    /**
     * Created in startRgbAnimation; its update listener turns the animated fraction into a hue and
     * paints the three rgb views with it.
     */
    ValueAnimator hueAnimator;
    /**
     * Reused for every frame: saturation and value stay at 1 and only index 0 (hue) is rewritten.
     */
    float[] hsvValues;

    /**
     * Set to true by onStart, onResume and refreshNotificationState; nothing in this class sets
     * them back to false, and the continue button reads all three.
     */
    boolean overlayGranted = false, writeSettingsGranted = false, notificationGranted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If inflating the main layout throws, the backup layout is set, and the lookups below use
        // the same ids in whichever layout ended up set.
        try {
            setContentView(R.layout.intro_screen);
        } catch (Exception e) {
            e.printStackTrace();
            setContentView(R.layout.intro_screen_bkp);
        }

        // Loaded once and applied to the title, the three labels and the three permission buttons;
        // the continue and info buttons keep their default font.
        Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/roboto_light.ttf");
        preferenceStore = new AppPreferences(getApplicationContext());

        // Runs right after construction, before any click handler or refreshNotificationState
        // calls getPreferences().
        preferenceStore.init();

        // Runs before the cards are looked up; it finds its own views and catches its own
        // exceptions, so a failure there does not stop the rest of onCreate.
        startRgbAnimation();

        overlayCard = findViewById(R.id.cardView1);
        writeSettingsCard = findViewById(R.id.cardView2);
        notificationCard = findViewById(R.id.cardView4);

        overlayDoneView = findViewById(R.id.view1);
        writeSettingsDoneView = findViewById(R.id.view2);
        notificationDoneView = findViewById(R.id.view4);

        titleText = findViewById(R.id.textView1);
        notificationLabel = findViewById(R.id.textView7);
        writeSettingsLabel = findViewById(R.id.textView9);
        overlayLabel = findViewById(R.id.textView10);

        titleText.setTypeface(tf);
        notificationLabel.setTypeface(tf);
        writeSettingsLabel.setTypeface(tf);
        overlayLabel.setTypeface(tf);

        overlayButton = findViewById(R.id.button1);
        overlayButton.setTypeface(tf);
        overlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The overlay permission screen action exists from API 23; on older versions the
                // tap does nothing, and onStart marks overlay as granted there anyway.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// check if android version is new enough.
                    try {
                        // The package: URI opens this app's own entry; if no activity handles the
                        // intent, startActivity throws and the catch shows the error dialog.
                        Intent i = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showOverlayError();
                    }
                }
            }
        });

        writeSettingsButton = findViewById(R.id.button2);
        writeSettingsButton.setTypeface(tf);
        writeSettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the overlay button: API 23 and up only, and a failure to start
                // the screen falls back to the error dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// check if android version is new enough.
                    try {
                        Intent i = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showWriteSettingsError();
                    }
                }
            }
        });

        notificationButton = findViewById(R.id.button4);
        notificationButton.setTypeface(tf);
        notificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On API 22 and up the listener settings screen is started directly with no catch;
                // older versions go through startIfResolvable, which checks for a handler first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    Intent i = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                } else {
                    startIfResolvable(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                }
            }
        });

        continueButton = findViewById(R.id.button5);
        // The low alpha only marks the button as not ready; it stays clickable and the click
        // handler does its own check of the flags.
        continueButton.setAlpha(0.3f);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recomputed from the flags on every tap, so it reflects the most recent onStart
                // or onResume pass.
                boolean allPermissionsGranted = overlayGranted && writeSettingsGranted && notificationGranted;
                if(allPermissionsGranted){
                    try{
                        // Stores the marker that the permission screen was completed; if this
                        // write throws, the key is removed and written again.
                        preferenceStore.getPreferences().edit().putBoolean("permissiongrantingscreen", true).apply();
                    } catch (Exception e){
                        e.printStackTrace();
                        preferenceStore.getPreferences().edit().remove("permissiongrantingscreen").apply();
                        preferenceStore.getPreferences().edit().putBoolean("permissiongrantingscreen", true).apply();
                    }

                    // finish() takes this activity off the back stack, so Back from the settings
                    // screen does not return here.
                    Intent i = new Intent(getApplicationContext(), SettingsActivity.class);
                    startActivity(i);
                    finish();
                } else {
                    // Shown while any flag is still false; the action is given a null listener, so
                    // it performs nothing.
                    Snackbar snackbar = Snackbar.make(view, "Please allow all required permissions!", Snackbar.LENGTH_LONG);
                    snackbar.setAction("Action", null);
                    snackbar.show();
                }
            }
        });

        overlayInfoButton = findViewById(R.id.infoButton1);
        overlayInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOverlayInfo();
            }
        });

        writeSettingsInfoButton = findViewById(R.id.infoButton2);
        writeSettingsInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWriteSettingsInfo();
            }
        });

        notificationInfoButton = findViewById(R.id.infoButton4);
        notificationInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNotificationInfo();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the preference store; the hue animator is cancelled and the infinite rotations
        // are stopped so nothing keeps animating detached views.
        preferenceStore = null;
        if (hueAnimator != null) hueAnimator.cancel();
        if (rgbViewA != null) rgbViewA.clearAnimation();
        if (rgbViewB != null) rgbViewB.clearAnimation();
        if (rgbViewD != null) rgbViewD.clearAnimation();
    }

    @Override
    public void onResume() {
        // Runs after the user returns from a system settings screen, so granted permissions show
        // up without restarting the activity.
        super.onResume();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Cards advance in order: a granted overlay hides its card and reveals the
            // write-settings card. Example: only overlay granted gives overlay card GONE, its done
            // view visible at 0.3 alpha, write-settings card VISIBLE.
            if (Settings.canDrawOverlays(this)) {
                overlayButton.setText("DONE");
                overlayButton.setAlpha(0.3f);
                overlayButton.setEnabled(false);
                overlayLabel.setAlpha(0.3f);
                overlayGranted = true;

                overlayCard.setVisibility(View.GONE);
                writeSettingsCard.setVisibility(View.VISIBLE);
                overlayDoneView.setVisibility(View.VISIBLE);
                overlayDoneView.setAlpha(0.3f);
                writeSettingsDoneView.setVisibility(View.GONE);
            }
            // A granted write-settings permission hides its card in turn, which opens the way to
            // the notification card.
            if (Settings.System.canWrite(this)) {
                writeSettingsButton.setText("DONE");
                writeSettingsButton.setAlpha(0.3f);
                writeSettingsButton.setEnabled(false);
                writeSettingsLabel.setAlpha(0.3f);
                writeSettingsGranted = true;

                writeSettingsCard.setVisibility(View.GONE);
                writeSettingsDoneView.setVisibility(View.VISIBLE);
                writeSettingsDoneView.setAlpha(0.3f);

                // The guard stops the notification card from reappearing once an earlier pass of
                // refreshNotificationState has hidden it.
                if (!notificationGranted) {
                    notificationCard.setVisibility(View.VISIBLE);
                    notificationDoneView.setVisibility(View.GONE);
                }
            }
        }
        // Runs after the two checks above, so it can hide the notification card that those checks
        // may have just revealed.
        refreshNotificationState();

        // Alpha only goes up to full here and is never lowered again in this class.
        if (overlayGranted && writeSettingsGranted && notificationGranted) {
            continueButton.setAlpha(1);
        }

    }

    @Override
    public void onStart() {
        // Runs before onResume each time the activity becomes visible, so these checks run twice
        // in a row on those occasions.
        super.onStart();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                overlayButton.setText("DONE");
                overlayButton.setAlpha(0.3f);
                overlayButton.setEnabled(false);
                overlayLabel.setAlpha(0.3f);
                overlayGranted = true;

                overlayCard.setVisibility(View.GONE);
                writeSettingsCard.setVisibility(View.VISIBLE);
                overlayDoneView.setVisibility(View.VISIBLE);
                overlayDoneView.setAlpha(0.3f);
                writeSettingsDoneView.setVisibility(View.GONE);
            }
            if (Settings.System.canWrite(this)) {
                writeSettingsButton.setText("DONE");
                writeSettingsButton.setAlpha(0.3f);
                writeSettingsButton.setEnabled(false);
                writeSettingsLabel.setAlpha(0.3f);
                writeSettingsGranted = true;

                writeSettingsCard.setVisibility(View.GONE);
                writeSettingsDoneView.setVisibility(View.VISIBLE);
                writeSettingsDoneView.setAlpha(0.3f);
                // Unlike onResume, the notification card is shown here without a guard;
                // refreshNotificationState at the end hides it again if the listener is already
                // enabled.
                notificationCard.setVisibility(View.VISIBLE);
                notificationDoneView.setVisibility(View.GONE);
            }
        } else {
            // Below API 23 both permissions are granted at install time, so both cards are marked
            // done without asking the system.
            overlayButton.setText("DONE");
            overlayButton.setAlpha(0.3f);
            overlayButton.setEnabled(false);
            overlayLabel.setAlpha(0.3f);
            overlayGranted = true;

            overlayCard.setVisibility(View.GONE);
            overlayDoneView.setVisibility(View.VISIBLE);
            overlayDoneView.setAlpha(0.3f);

            writeSettingsButton.setText("DONE");
            writeSettingsButton.setAlpha(0.3f);
            writeSettingsButton.setEnabled(false);
            writeSettingsLabel.setAlpha(0.3f);
            writeSettingsGranted = true;

            writeSettingsCard.setVisibility(View.GONE);
            writeSettingsDoneView.setVisibility(View.VISIBLE);
            writeSettingsDoneView.setAlpha(0.3f);
        }

        // Evaluated on every Android version, after the branch above has set the first two flags.
        refreshNotificationState();

        if (overlayGranted && writeSettingsGranted && notificationGranted) {
            continueButton.setAlpha(1);
        }
    }

    private void startIfResolvable(Intent intent) {
        // Starts the intent only if at least one activity matches with MATCH_DEFAULT_ONLY; with an
        // empty list nothing happens and no exception is raised.
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list.size() > 0) {
            startActivity(intent);
        }
    }

    private void refreshNotificationState() {
        try {
            // The secure setting lists enabled listener components as a colon-separated string,
            // checked for this package name. If the setting is null, contains throws a
            // NullPointerException that the outer catch prints, leaving notificationGranted
            // unchanged.
            if (Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners").contains(getPackageName())) {
                notificationButton.setText("DONE");
                notificationButton.setAlpha(0.3f);
                notificationButton.setEnabled(false);
                notificationLabel.setAlpha(0.3f);
                notificationCard.setVisibility(View.GONE);
                notificationDoneView.setVisibility(View.VISIBLE);
                notificationDoneView.setAlpha(0.3f);
                notificationGranted = true;
                try {
                    // Turns on the notification alerts preference as soon as listener access is
                    // detected; if this write throws, the key is removed and written again.
                    preferenceStore.getPreferences().edit().putBoolean("notifications_alerts", true).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                    preferenceStore.getPreferences().edit().remove("notifications_alerts").apply();
                    preferenceStore.getPreferences().edit().putBoolean("notifications_alerts", true).apply();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown when the overlay settings screen cannot be started; if building or showing the dialog
     * throws, a long Toast gives the same advice instead.
     */
    private void showOverlayError() {
        try {
            InfoDialog.Builder dialog = new InfoDialog.Builder(this);
            dialog.setTitle("Error");
            dialog.setContent(getString(R.string.intro_catch_block2));
            dialog.setCancelable(true);
            dialog.setAutoDismiss(true);
            dialog.setIcon(R.drawable.ic_info);
            dialog.setPositiveText("OK");
            dialog.setPositiveBackgroundColorResource(R.color.intro_dialog);
            dialog.setPositiveTextColorResource(android.R.color.white);
            // The positive callback is empty; the OK button carries no extra action.
            dialog.onPositive(new InfoDialog.ButtonCallback() {
                @Override
                public void onClick(InfoDialog alertDialog) {
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Something went wrong! Please allow OVERLAY PERMISSION manually, or contact developer for support.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same as showOverlayError but with the write-settings message resource and Toast text.
     */
    private void showWriteSettingsError() {
        try {
            InfoDialog.Builder dialog = new InfoDialog.Builder(this);
            dialog.setTitle("Error");
            dialog.setContent(getString(R.string.intro_catch_block));
            dialog.setCancelable(true);
            dialog.setAutoDismiss(true);
            dialog.setIcon(R.drawable.ic_info);
            dialog.setPositiveText("OK");
            dialog.setPositiveBackgroundColorResource(R.color.intro_dialog);
            dialog.setPositiveTextColorResource(android.R.color.white);
            dialog.onPositive(new InfoDialog.ButtonCallback() {
                @Override
                public void onClick(InfoDialog alertDialog) {
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Something went wrong! Please allow MODIFY SYSTEM SETTINGS manually, or contact developer for support.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Explains the overlay permission; the Toast fallback repeats the dialog's text word for word.
     */
    private void showOverlayInfo() {
        try {
            InfoDialog.Builder dialog = new InfoDialog.Builder(this);
            dialog.setTitle("Display over other apps");
            dialog.setContent("This permission allows True Edge to display over other views; This will prevent other apps from showing over the True Edge screen.");
            dialog.setCancelable(true);
            dialog.setAutoDismiss(true);
            dialog.setIcon(R.drawable.ic_combine_black);
            dialog.setPositiveText("OK");
            dialog.setPositiveBackgroundColorResource(R.color.intro_dialog);
            dialog.setPositiveTextColorResource(android.R.color.white);
            dialog.onPositive(new InfoDialog.ButtonCallback() {
                @Override
                public void onClick(InfoDialog alertDialog) {
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "This permission allows True Edge to display over other views; This will prevent other apps from showing over the True Edge screen.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Explains the write-settings permission, with the same Toast fallback as the other info
     * dialogs.
     */
    private void showWriteSettingsInfo() {
        try {
            InfoDialog.Builder dialog = new InfoDialog.Builder(this);
            dialog.setTitle("Modify system settings");
            dialog.setContent("This permission allows True Edge to deactivate itself on the specified timeout.");
            dialog.setCancelable(true);
            dialog.setAutoDismiss(true);
            dialog.setIcon(R.drawable.ic_settings_black);
            dialog.setPositiveText("OK");
            dialog.setPositiveBackgroundColorResource(R.color.intro_dialog);
            dialog.setPositiveTextColorResource(android.R.color.white);
            dialog.onPositive(new InfoDialog.ButtonCallback() {
                @Override
                public void onClick(InfoDialog alertDialog) {
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "This permission allows True Edge to deactivate itself on the specified timeout.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Explains notification listener access, with the same dialog layout and Toast fallback as the
     * other info dialogs.
     */
    private void showNotificationInfo() {
        try {
            InfoDialog.Builder dialog = new InfoDialog.Builder(this);
            dialog.setTitle("Notification Alerts");
            dialog.setContent("This permission allows True Edge to activate when a notification is received, and display notifications on the True Edge screen.");
            dialog.setCancelable(true);
            dialog.setAutoDismiss(true);
            dialog.setIcon(R.drawable.ic_noti);
            dialog.setPositiveText("OK");
            dialog.setPositiveBackgroundColorResource(R.color.intro_dialog);
            dialog.setPositiveTextColorResource(android.R.color.white);
            dialog.onPositive(new InfoDialog.ButtonCallback() {
                @Override
                public void onClick(InfoDialog alertDialog) {
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "This permission allows True Edge to activate when a notification is received, and display notifications on the True Edge screen.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sets up the decorative views: a shared background, 1.5x scale, a centred endless rotation,
     * and a hue animator that paints them solid colours.
     */
    private void startRgbAnimation() {
        try {
            rgbViewA = findViewById(R.id.button1rgb_a);
            rgbViewB = findViewById(R.id.button1rgb_b);
            rgbViewD = findViewById(R.id.button1rgb_d);

            // Backgrounds are cleared first and then replaced below by a single gradient shared by
            // all three views.
            rgbViewA.setBackground(null);
            rgbViewB.setBackground(null);
            rgbViewD.setBackground(null);

            hsvValues = new float[3];
            hsvValues[1] = 1f;
            hsvValues[2] = 1f;

            // Over 4000 ms the fraction goes linearly from 0 to 1 and repeats forever; times 360
            // it gives the hue. Example: at 1000 ms the fraction is 0.25, hue 90, and HSVToColor
            // returns a fully saturated, full-brightness colour.
            hueAnimator = ValueAnimator.ofFloat(0f, 1f);
            hueAnimator.setDuration(4000);
            hueAnimator.setInterpolator(new LinearInterpolator());
            hueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            hueAnimator.addUpdateListener(animation -> {
                float hue = animation.getAnimatedFraction() * 360f;
                hsvValues[0] = hue;
                int color = Color.HSVToColor(hsvValues);
                // Setting a background colour replaces the gradient drawable on each frame the
                // listener runs.
                rgbViewA.setBackgroundColor(color);
                rgbViewB.setBackgroundColor(color);
                rgbViewD.setBackgroundColor(color);
            });

            // All four stops use the same colour, so the gradient draws as one flat colour with
            // rounded corners.
            int[] gradientColors = new int[]{
                    getResources().getColor(R.color.color_default),
                    getResources().getColor(R.color.color_default),
                    getResources().getColor(R.color.color_default),
                    getResources().getColor(R.color.color_default)
            };
            android.graphics.drawable.GradientDrawable gradient =
                    new android.graphics.drawable.GradientDrawable(
                            android.graphics.drawable.GradientDrawable.Orientation.TL_BR,
                            gradientColors
                    );
            gradient.setCornerRadius(4f);
            rgbViewA.setBackground(gradient);
            rgbViewB.setBackground(gradient);
            rgbViewD.setBackground(gradient);

            // The scale applies around each view's pivot, so the views grow evenly in both
            // directions.
            rgbViewA.setScaleX(1.5f);
            rgbViewA.setScaleY(1.5f);
            rgbViewB.setScaleX(1.5f);
            rgbViewB.setScaleY(1.5f);
            rgbViewD.setScaleX(1.5f);
            rgbViewD.setScaleY(1.5f);

            // The pivot is half the view's own width and height, so each view spins in place
            // around its centre.
            RotateAnimation rotation = new RotateAnimation(
                    0f, 360f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f
            );
            // One turn every 4000 ms, the same period as the hue cycle; the same Animation object
            // drives all three views, so they turn in step.
            rotation.setDuration(4000);
            rotation.setRepeatCount(Animation.INFINITE);
            rgbViewA.startAnimation(rotation);
            rgbViewB.startAnimation(rotation);
            rgbViewD.startAnimation(rotation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
