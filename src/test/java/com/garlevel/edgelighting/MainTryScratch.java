package com.garlevel.edgelighting;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-port-hdpi")
public class MainTryScratch {
    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @Test
    public void tryIt() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = ctx.getSharedPreferences("EdgeLightingPrefs", 0);
        // 1: no permissions -> permission dialog, allow -> overlay settings
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity a = c.get();
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("TRY1 dialog=" + d + " showing=" + (d != null && d.isShowing()) + " current=" + a.currentDialog);
        if (d != null) {
            TextView title = d.findViewById(R.id.dialogTitle);
            System.out.println("TRY1 title=" + (title != null ? title.getText() : null));
            d.findViewById(R.id.dialogButton).performClick();
            idle();
            Intent next = Shadows.shadowOf(a).getNextStartedActivity();
            System.out.println("TRY1 started=" + next + " dialogShowing=" + d.isShowing());
        }
        c.pause().stop().destroy();

        // 2: permissions granted -> ready, spotlight tutorial
        ShadowSettings.setCanDrawOverlays(true);
        Settings.Secure.putString(ctx.getContentResolver(), "enabled_notification_listeners", ctx.getPackageName() + "/com.garlevel.edgelighting.NotificationService");
        c = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        a = c.get();
        View spot = a.findViewById(R.id.spotlightOverlay);
        System.out.println("TRY2 status=" + ((TextView) a.findViewById(R.id.textPermissionStatus)).getText()
                + " spotlightVisible=" + (spot.getVisibility() == View.VISIBLE)
                + " hole=" + ((SpotlightView) spot).hole
                + " tutorial=" + a.findViewById(R.id.containerModeTutorial).getVisibility()
                + " hand=" + a.findViewById(R.id.imgTapHand).getVisibility() + " pulse=" + a.pulseAnimator);
        a.findViewById(R.id.btnSpotlightOk).performClick();
        idle();
        System.out.println("TRY2 after OK spotlight=" + spot.getVisibility() + " chosen=" + prefs.getBoolean("has_chosen_initial_mode", false)
                + " pro=" + a.findViewById(R.id.cardBtnPro).getVisibility() + " shimmer=" + ((ShimmerCardView) a.findViewById(R.id.cardBtnPro)).shimmerAnimator);

        // 3: mode sheet -> AOD
        a.findViewById(R.id.cardDisplayMode).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        System.out.println("TRY3 sheet=" + sheet + " showing=" + sheet.isShowing());
        sheet.findViewById(R.id.cardOptionAod).performClick();
        idle();
        System.out.println("TRY3 mode=" + prefs.getString("display_mode", null) + " sheetShowing=" + sheet.isShowing()
                + " status=" + ((TextView) a.findViewById(R.id.textPermissionStatus)).getText()
                + " desc=" + ((TextView) a.findViewById(R.id.textDisplayModeDesc)).getText() + " current=" + a.currentDialog
                + " alpha=" + a.findViewById(R.id.mainScrollView).getAlpha());

        // 4: support -> bug -> empty, then a message
        a.findViewById(R.id.btnSupportStatus).performClick();
        idle();
        Dialog support = ShadowDialog.getLatestDialog();
        support.findViewById(R.id.btnReportBug).performClick();
        idle();
        Dialog msg = ShadowDialog.getLatestDialog();
        System.out.println("TRY4 supportSheetShowing=" + support.isShowing() + " msgTitle=" + ((TextView) msg.findViewById(R.id.dialogTitle)).getText() + " current=" + (a.currentDialog == msg));
        EditText input = msg.findViewById(R.id.inputSupportMessage);
        msg.findViewById(R.id.dialogButton).performClick();
        System.out.println("TRY4 empty error=" + input.getError() + " showing=" + msg.isShowing());
        input.setText("The light stops after a while");
        msg.findViewById(R.id.dialogButton).performClick();
        idle();
        Intent mail = Shadows.shadowOf(a).getNextStartedActivity();
        System.out.println("TRY4 mail=" + mail + " subject=" + (mail != null ? mail.getStringExtra(Intent.EXTRA_SUBJECT) : null)
                + " text=" + (mail != null ? mail.getStringExtra(Intent.EXTRA_TEXT) : null) + " showing=" + msg.isShowing() + " current=" + a.currentDialog);

        // 5: font broadcast
        prefs.edit().putString("app_font_name", "DejaVu Serif").apply();
        a.sendBroadcast(new Intent("com.garlevel.edgelighting.ACTION_FONT_CHANGED").setPackage(a.getPackageName()));
        idle();
        System.out.println("TRY5 typeface=" + ((TextView) a.findViewById(R.id.textPermissionStatus)).getTypeface());

        // 6: language
        a.findViewById(R.id.btnLanguageSelector).performClick();
        idle();
        Object pw = "clicked";
        System.out.println("TRY6 popup=" + pw);
        c.pause().stop().destroy();
        prefs.edit().putString("app_language", "de").apply();
        c = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        a = c.get();
        System.out.println("TRY6 locale=" + a.getResources().getConfiguration().getLocales().get(0));

        // 7: forced update
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setActiveValue("min_required_version_code", 800L);
        c.pause().resume();
        idle();
        Dialog upd = ShadowDialog.getLatestDialog();
        System.out.println("TRY7 dialog=" + upd + " showing=" + upd.isShowing() + " current=" + (a.currentDialog == upd));
        c.pause().stop().destroy();
    }
}
