/*
 * Runs the main screen. It shows an edge-glow preview in backgroundGlow, or the EdgeGlowOverlay
 * when the activity is embedded, and it pads the top bar and scroll view so content stays inside
 * the glow. It also wires menu buttons that open SettingsActivity in a given mode. Each onResume
 * reapplies the stored font, turns off premium preferences the user has not unlocked, pushes edge
 * settings into the glow, recomputes padding, refreshes the native-ad and pro-card state, and then
 * checks permissions and app updates. All settings live in the EdgeLightingPrefs SharedPreferences
 * file, and Firebase Remote Config supplies the promo and minimum-version values. Only one dialog
 * is tracked, in currentDialog. Static fields let a screen receiver and SettingsActivity reach the
 * live instance.
 */
package com.garlevel.edgelighting;

import android.animation.ObjectAnimator;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.PowerManager;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.ActivityBroadcastReceiver;
import unnamed.ActivityTransitions;
import unnamed.AppOpenManager;
import unnamed.AppOpenTask;
import unnamed.AdManager;
import unnamed.AdsLog;
import androidx.window.embedding.ActivityEmbeddingController;
import unnamed.AnimationStyleAdapter;
import unnamed.LocaleAwareActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import unnamed.BillingCallback;
import unnamed.BillingManager;
import unnamed.ClaimPromoClickListener;
import unnamed.RoundedOutlineProvider;
import unnamed.DeferredCall;
import unnamed.DialogDismissClickListener;
import unnamed.DialogInsetsListener;
import unnamed.DismissAction;
import unnamed.DynamicObjects;
import unnamed.FontIdResolver;
import unnamed.FullscreenShowListener;
import unnamed.EdgeGlowOverlay;
import androidx.core.view.ViewCompat;
import unnamed.LoadedNativeAd;
import unnamed.MainActivityCallback;
import unnamed.MainActivityCallbacks;
import unnamed.MainActivityClickListener;
import unnamed.MainActivityDismissListener;
import unnamed.MainActivityRunnable;
import unnamed.MapUtils;
import unnamed.MathUtils;
import unnamed.NativeAdImage;
import unnamed.NativeMediaContent;
import unnamed.PermissionRequestAction;
import unnamed.PostedAction;
import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ReviewFlowListener;
import unnamed.StyleClickListener;
import unnamed.DispatchTask2;
import unnamed.SupportSubmitClickListener;
import unnamed.UpdateFailureListener;
import unnamed.UpdateInfoHandler;
import unnamed.ViewAnimTask;
import unnamed.WrappedObject;

/**
 * Nearly every method here shares state through the view and service fields that onCreate binds.
 * Taps on buttons, cards and dialogs go to small listener objects that are built with this
 * activity plus a byte argument, so the work behind a tap happens in those listener classes.
 */
public final class MainActivity extends LocaleAwareActivity {
    public static boolean isActive = false;
    /**
     * Holds a weak handle to the most recently created instance: onCreate sets it, and the static
     * hideEdgeLight reads it. onDestroy clears it only while it still points at this object, so a
     * newer instance that was created before the old one is destroyed keeps its entry. Because the
     * reference is weak, it does not keep a finished activity reachable.
     */
    public static WeakReference activeInstance = null;
    // The main screen's edge light (preview or overlay) is on; receivers.ScreenReceiver reads it.
    public static boolean EDGELIGHT_ENABLED = false;
    public boolean adsReady;
    /**
     * Built in onCreate from the Application and adManager. onDestroy releases it through an
     * AppOpenTask that runs on the main looper.
     */
    public AppOpenManager adController;
    /**
     * Shared instance from AdManager.companion.getInstance; onDestroy destroys it.
     */
    public AdManager adManager;
    /**
     * The native ad currently held, if any. onConfigurationChanged rebinds it so the media rules
     * are re-evaluated for the new configuration. It is destroyed and nulled once the
     * check_subscription feature is unlocked, and in onDestroy.
     */
    public LoadedNativeAd nativeAd;
    /**
     * When this is true and no ad is held, updateNativeAdVisibility posts a MainActivityRunnable
     * on the ad container.
     */
    public boolean nativeAdRequested;

    /**
     * Status label; setPermissionStatus sets its text and picks its colour by comparing that text
     * with known string resources.
     */
    public TextView textPermissionStatus;

    /**
     * Gets its click listener only while the app is not exempt from battery optimizations;
     * refreshPermissionStatus handles this.
     */
    public Button btnFixPermissions;

    /**
     * Hidden whenever a required permission is missing, and shown again once both permissions are
     * present.
     */
    public Button btnSupportStatus;
    /**
     * Opens a click action in onCreate, and serves as the target the first-run spotlight
     * highlights.
     */
    public View cardDisplayMode;
    public TextView textDisplayModeDesc;
    public ImageView imgDisplayModeIcon;
    /**
     * Visible only while the package is not ignoring battery optimizations.
     */
    public View cardBatteryWarning;

    /**
     * Bound in onCreate after the consent request starts. It is shown while warn_reminder_revoked
     * is set and exact alarms are still unavailable.
     */
    public View layoutReminderWarning;

    /**
     * Created and connected in onCreate. It queries purchases on each resume, fetches the
     * flash-sale price for the promo dialog, and is destroyed in onDestroy.
     */
    public BillingManager billingManager;

    /**
     * Remote Config singleton. It is read for promo_is_active, promo_active_id, promo_title and
     * min_required_version_code; when it is null those readers throw.
     */
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Play Core update manager; checkForAppUpdate queries it on every resume.
     */
    public AppUpdateManager appUpdateManager;

    /**
     * In-activity glow preview. It is visible when the activity is not embedded, and made
     * invisible in onStop.
     */
    public EdgeGlowView backgroundGlow;
    /**
     * Cancelled and set to null in both onPause and onDestroy, so no animation outlives the
     * visible screen.
     */
    public ObjectAnimator pulseAnimator;
    /**
     * The single tracked dialog. The flash-sale and force-update dialogs refuse to open while it
     * is showing, and refreshPermissionStatus returns early then. The permission and support
     * dialogs assign it without that check. onPause and onDestroy dismiss it and clear it.
     */
    public Dialog currentDialog;
    /**
     * Re-entry guard for maybeShowPromo. Every early return resets it; on the path that posts the
     * DeferredCall it stays true.
     */
    public boolean promoChecking;
    public boolean isVisible;

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity reaches STARTED as AndroidX requires. Results are delivered to a
     * MainActivityCallbacks bound to this activity.
     */
    public final ActivityResultLauncher activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainActivityCallbacks(this));
    /**
     * Registered in onCreate for the ACTION_FONT_CHANGED broadcast, and unregistered in onDestroy.
     */
    public final ActivityBroadcastReceiver fontChangeReceiver = new ActivityBroadcastReceiver(this, (byte) 3);
    /**
     * Walks the view tree depth first and gives every TextView the new typeface while keeping its
     * current bold or italic style. For example, a bold label stays bold in the new font, and a
     * TextView with no typeface gets Typeface.NORMAL. A null view matches neither instanceof test,
     * so the call does nothing.
     */
    public static void applyFontRecursively(View view, Typeface font) {
        if (view instanceof TextView textView) {
            Typeface currentStyle = textView.getTypeface();
            int style = currentStyle != null ? currentStyle.getStyle() : Typeface.NORMAL;
            textView.setTypeface(font, style);
        }
        if (view instanceof ViewGroup group) {
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                applyFontRecursively(group.getChildAt(i), font);
            }
        }
    }
    /**
     * Reads every edge preference and pushes it into backgroundGlow, then lays out padding from
     * the same thickness and radius. It runs in onResume after enforcePremiumLocks, so a style or
     * colour mode that has just been revoked is already reset before it is read here.
     */
    public final void applyEdgeSettings() {
        SharedPreferences prefs = getSharedPreferences("EdgeLightingPrefs", MODE_PRIVATE);
        float thickness = prefs.getFloat("edge_thickness", 25f);
        // The default radius here is 150. Because this value is passed on explicitly,
        // applyEdgeLayout's own default of 120 only applies when it is called with null.
        float radius = prefs.getFloat("edge_radius", 150f);
        // Each access checks for null again; an uninitialized view throws through Intrinsics
        // instead of being skipped silently.
        if (backgroundGlow == null) Intrinsics.throwUninitializedPropertyAccessException("backgroundGlow"); else backgroundGlow.setStrokeWidth(thickness);
        if (backgroundGlow == null) Intrinsics.throwUninitializedPropertyAccessException("backgroundGlow"); else backgroundGlow.setCornerRadius(radius);
        boolean notchSupport = prefs.getBoolean("notch_support_enabled", false);
        if (backgroundGlow == null) Intrinsics.throwUninitializedPropertyAccessException("backgroundGlow"); else backgroundGlow.setNotchSupport(notchSupport);
        boolean classicEdge = prefs.getBoolean("classic_edge_style", false);
        if (backgroundGlow == null) Intrinsics.throwUninitializedPropertyAccessException("backgroundGlow"); else backgroundGlow.setClassicStyleEnabled(classicEdge);
        // Passes the values just read, so the padding matches the stroke and corner size the glow
        // received, even if the stored values change later.
        applyEdgeLayout(Float.valueOf(thickness), Float.valueOf(radius));
        float speed = prefs.getFloat("anim_speed", 1.0f);
        if (backgroundGlow == null) Intrinsics.throwUninitializedPropertyAccessException("backgroundGlow"); else backgroundGlow.setAnimationSpeed(speed);
        String style = prefs.getString("anim_style", "ORBIT");
        // Falls back to ORBIT if getString ever yields null, so the equals check below never sees
        // null.
        if (style == null) style = "ORBIT";
        if (backgroundGlow == null) Intrinsics.throwUninitializedPropertyAccessException("backgroundGlow"); else backgroundGlow.setStyle(style);
        // The emoji is sent only for the EMOJI style. With any other style the view keeps whatever
        // emoji it already had.
        if (style.equals("EMOJI")) {
            String emoji = prefs.getString("selected_emoji", "🐱");
            if (emoji == null) emoji = "🐱";
            if (backgroundGlow == null) Intrinsics.throwUninitializedPropertyAccessException("backgroundGlow"); else backgroundGlow.setEmoji(emoji);
        }
        // Colour precedence: match_app_color wins over color_mode. Next come Preset and Custom.
        // Any other mode, including the default Rainbow or an unknown value, falls through to
        // resetColors.
        boolean matchAppColor = prefs.getBoolean("match_app_color", false);
        String colorMode = prefs.getString("color_mode", "Rainbow");
        if (matchAppColor) {
            if (backgroundGlow == null) Intrinsics.throwUninitializedPropertyAccessException("backgroundGlow");
            else backgroundGlow.randomizeColors();
        } else if (Intrinsics.areEqual(colorMode, "Preset")) {
            String name = prefs.getString("preset_name", "Cyberpunk");
            // Preset palettes
            int[] colors;
            // A missing preset name gets the same cyan, magenta, cyan palette as an unknown name.
            if (name == null) {
                colors = new int[]{Color.CYAN, Color.MAGENTA, Color.CYAN};
            } else {
                switch (name) {
                    // Each preset repeats its first colour as its last entry, like the four-entry
                    // Custom palette below.
                    case "Nebula" -> colors = new int[]{-15596776, -14548890, -7459358, -65332, -11927328, -15596776};
                    case "Sunset" -> colors = new int[]{-13877680, -166804, -28568, -7591, -13877680};
                    case "Cyberpunk" -> colors = new int[]{-65332, -13421569, -65332};
                    case "Oceanic" -> colors = new int[]{-16777146, -14895648, Color.CYAN, -12525360, -16744320, -16777146};
                    case "Forest" -> colors = new int[]{-16443081, -16757382, -16742509, -5706990, -16443081};
                    default -> colors = new int[]{Color.CYAN, Color.MAGENTA, Color.CYAN};
                }
            }

            if (backgroundGlow == null) Intrinsics.throwUninitializedPropertyAccessException("backgroundGlow"); else backgroundGlow.setColors(colors);
        } else if (Intrinsics.areEqual(colorMode, "Custom")) {
            int cPrimary = prefs.getInt("color_primary_int", Color.CYAN);
            int cSecondary = prefs.getInt("color_secondary_int", Color.MAGENTA);
            int cTertiary = prefs.getInt("color_tertiary_int", Color.YELLOW);
            // Primary is repeated at the end. For example, stored cyan, magenta and yellow give
            // {cyan, magenta, yellow, cyan}.
            int[] colors = {cPrimary, cSecondary, cTertiary, cPrimary};
            if (backgroundGlow == null) Intrinsics.throwUninitializedPropertyAccessException("backgroundGlow"); else backgroundGlow.setColors(colors);
        } else {
            if (backgroundGlow == null) Intrinsics.throwUninitializedPropertyAccessException("backgroundGlow"); else backgroundGlow.resetColors();
        }
    }
    /**
     * Checks each premium feature against PremiumManager. When a stored value needs an unlock the
     * user lacks, it writes the free default back with its own apply() and, where a control is on
     * screen, unticks or reselects it. Later readers such as applyEdgeSettings then only ever see
     * permitted values.
     */
    public final void enforcePremiumLocks() {
        SharedPreferences prefs = getSharedPreferences("EdgeLightingPrefs", MODE_PRIVATE);
        String clockStyle = prefs.getString("clock_style", ClockStyle.BOLD_STACK.getId());
        if (clockStyle == null) clockStyle = ClockStyle.BOLD_STACK.getId();
        // Only a premium clock style without its unlock is reset to BOLD_STACK; free styles stay
        // untouched.
        if (PremiumManager.INSTANCE.isClockStylePremium(clockStyle) && !PremiumManager.INSTANCE.isFeatureUnlocked(this, clockStyle)) {
            prefs.edit().putString("clock_style", ClockStyle.BOLD_STACK.getId()).apply();
        }
        String edgeStyle = prefs.getString("anim_style", "ORBIT");
        if (edgeStyle == null) edgeStyle = "ORBIT";
        if (PremiumManager.INSTANCE.isStylePremium(edgeStyle) && !PremiumManager.INSTANCE.isFeatureUnlocked(this, edgeStyle)) {
            prefs.edit().putString("anim_style", "ORBIT").apply();
            // The style list is optional. When it exists, its adapter is moved to ORBIT and
            // refreshed so the highlighted item matches the reset preference.
            RecyclerView styleList = findViewById(R.id.recyclerStyles);
            Object adapter = styleList != null ? styleList.getAdapter() : null;
            AnimationStyleAdapter styleAdapter = (adapter instanceof AnimationStyleAdapter) ? (AnimationStyleAdapter) adapter : null;
            if (styleAdapter != null) {
                styleAdapter.selectedStyle = "ORBIT";
                styleAdapter.notifyDataSetChanged();
            }
        }
        if (prefs.getBoolean("match_app_color", false) && !PremiumManager.INSTANCE.isFeatureUnlocked(this, "feature_match_color")) {
            prefs.edit().putBoolean("match_app_color", false).apply();
        }
        String colorMode = prefs.getString("color_mode", "Rainbow");
        // Only the Custom colour mode is locked; Preset and Rainbow stay as stored.
        if (Intrinsics.areEqual(colorMode, "Custom") && !PremiumManager.INSTANCE.isFeatureUnlocked(this, "feature_custom_colors")) {
            prefs.edit().putString("color_mode", "Rainbow").apply();
        }
        // Reads detailed_view_enabled, and uses privacy_mode_enabled when the first key is absent.
        boolean detailedViewEnabled = prefs.getBoolean("detailed_view_enabled", prefs.getBoolean("privacy_mode_enabled", false));
        boolean isPro = PremiumManager.INSTANCE.isPremiumUser(this);
        boolean unlocked = PremiumManager.INSTANCE.isFeatureUnlocked(this, "feature_privacy_mode");
        // Unlike the other checks, this one also accepts a premium user, so the setting stays on
        // when either isPremiumUser or the feature unlock is true.
        if (detailedViewEnabled && !isPro && !unlocked) {
            // Clear both the current and the fallback key
            prefs.edit().putBoolean("detailed_view_enabled", false).putBoolean("privacy_mode_enabled", false).apply();
            View row = findViewById(R.id.rowPrivacyMode);
            if (row != null) {
                SwitchCompat rowSwitch = row.findViewById(R.id.rowSwitch);
                if (rowSwitch != null) rowSwitch.setChecked(false);
            }
        }
        // Removes quick_reply_enabled whenever it is present, whatever the premium state.
        if (prefs.contains("quick_reply_enabled")) {
            prefs.edit().remove("quick_reply_enabled").apply();
        }
        if (prefs.getBoolean("stealth_mode_enabled", false) && !PremiumManager.INSTANCE.isFeatureUnlocked(this, "feature_stealth_mode")) {
            prefs.edit().putBoolean("stealth_mode_enabled", false).apply();
            View row = findViewById(R.id.rowStealthMode);
            if (row != null) {
                SwitchCompat rowSwitch = row.findViewById(R.id.rowSwitch);
                if (rowSwitch != null) rowSwitch.setChecked(false);
            }
        }
        // A positive reminder interval without its unlock is set back to 0. The running reminder
        // is cancelled through the NotificationService singleton, and any exception there is
        // swallowed so the preference reset still stands.
        if (prefs.getLong("reminder_interval", 0L) > 0 && !PremiumManager.INSTANCE.isFeatureUnlocked(this, "feature_reminder_interval")) {
            prefs.edit().putLong("reminder_interval", 0L).apply();
            try {
                NotificationService service = NotificationService.Companion.getInstance();
                if (service != null) service.cancelReminder(true);
            } catch (Exception e) {
            }
        }
    }
    /**
     * Sizes the padding of the top bar and scroll view from the edge thickness and radius, and
     * clips the scroll view to rounded corners. The thickness is added as raw pixels, while the
     * other terms are dp times density. Example at density 2.75, not isLargeDisplay, thickness 25
     * and radius 150: base 66, bezelExtra 22, side term (int)(25+22+27.5)=74, horizontal padding
     * 74. The top floor is (int)(22+25)=47, the bottom is (int)(25+16.5)=41, and the corner radius
     * is 37.5 clamped into 22..66, so 37.5.
     */
    public final void applyEdgeLayout(Float thicknessOverride, Float radiusOverride) {
        View scroll = findViewById(R.id.mainScrollView);
        // Both views must exist; if either is missing, nothing is changed.
        if (scroll == null) return;
        View topBar = findViewById(R.id.mainTopBar);
        if (topBar == null) return;
        boolean isAmbientActive;
        try {
            // Any failure to query embedding counts as not embedded, so the padding falls back to
            // the symmetric layout.
            isAmbientActive = ActivityEmbeddingController.getInstance(this).isActivityEmbedded(this);
        } catch (Throwable ignored) {
            isAmbientActive = false;
        }
        SharedPreferences prefs = getSharedPreferences("EdgeLightingPrefs", MODE_PRIVATE);
        float thickness = thicknessOverride != null ? thicknessOverride : prefs.getFloat("edge_thickness", 25f);
        float radius = radiusOverride != null ? radiusOverride : prefs.getFloat("edge_radius", 120f);
        // Clamps the thickness to 5..50 and the radius to 0..180 before either is used, so extreme
        // stored values cannot push the content off screen.
        float clampedThickness = MathUtils.clamp(thickness, 5f, 50f);
        float clampedRadius = MathUtils.clamp(radius, 0f, 180f);
        float density = getResources().getDisplayMetrics().density;
        boolean isLandscape = isLargeDisplay();
        int baseSidePadding = (int) ((isLandscape ? 28f : 24f) * density);
        int bezelExtra = (int) (clampedRadius * 0.15f);
        int safeSidePadding = (int) (clampedThickness + bezelExtra + ((isLandscape ? 16f : 10f) * density));
        int horizontalPadding = Math.max(baseSidePadding, safeSidePadding);

        // When embedded, the end padding is fixed at 14dp; otherwise it mirrors the start padding.
        int rightControlsPadding = (isAmbientActive ? (int) (14f * density) : horizontalPadding);

        // Keeps the top bar's existing top padding when it is positive, otherwise uses
        // computeTopPadding. Either way the result is raised to at least the thickness plus 8dp,
        // or plus 14dp when isLargeDisplay.
        int topPadding = Math.max(topBar.getPaddingTop() > 0 ? topBar.getPaddingTop() : computeTopPadding(), (int) ((isLandscape ? 14f * density : 8f * density) + clampedThickness));
        int bottomPadding = (int) (clampedThickness + (isLandscape ? 10f * density : 6f * density));

        // Uses relative padding, so in right-to-left layouts the end value lands on the left.
        topBar.setPaddingRelative(horizontalPadding, topPadding, rightControlsPadding, topBar.getPaddingBottom());
        scroll.setPaddingRelative(horizontalPadding, 0, rightControlsPadding, bottomPadding);

        // The corner radius is a quarter of the clamped radius, bounded to 8..24dp. A radius of 0
        // gives square corners.
        float cornerRadius = clampedRadius > 0 ? MathUtils.clamp(clampedRadius * 0.25f, 8f * density, 24f * density) : 0f;
        scroll.setOutlineProvider(new RoundedOutlineProvider(cornerRadius, (byte) 2));
        // Clipping to the outline cuts scrolled content to the rounded shape, and
        // invalidateOutline makes the view rebuild that outline from the new provider.
        scroll.setClipToOutline(true);
        scroll.invalidateOutline();
    }
    /**
     * Resolves the stored font name through FontIdResolver and loads it. If nothing loads, it uses
     * Typeface.DEFAULT, so a missing font resets text instead of leaving an older custom face.
     * Only views already in the content tree at call time are changed.
     */
    public final void applyAppFont() {
        SharedPreferences prefs = getSharedPreferences("EdgeLightingPrefs", MODE_PRIVATE);
        String storedName = prefs.getString("app_font_name", "System Default");
        if (storedName == null) storedName = "System Default";
        storedName = FontIdResolver.resolveFontId(storedName);
        Typeface customFont = FontIdResolver.loadTypeface(this, storedName);
        if (customFont == null) customFont = Typeface.DEFAULT;
        applyFontRecursively(findViewById(android.R.id.content), customFont);
    }
    /**
     * Shows the container, inflates a fresh NativeAdView without attaching it, and binds the ad.
     * The container's old children are replaced only after binding succeeds, so it holds one ad
     * view. Any Throwable during inflation or binding is logged and hides the container.
     */
    public final void loadNativeAd(LoadedNativeAd ad) {
        FrameLayout adContainer = findViewById(R.id.nativeAdContainer);
        if (adContainer == null) return;
        adContainer.setVisibility(View.VISIBLE);
        try {
            NativeAdView nativeAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.layout_native_ad, adContainer, false);
            bindNativeAdView(ad, nativeAdView);
            adContainer.removeAllViews();
            adContainer.addView(nativeAdView);
        } catch (Throwable e) {
            Log.e("MainActivity", "Failed to inflate native ad view safely", e);
            adContainer.setVisibility(View.GONE);
        }
    }
    /**
     * Updates the status area in a fixed order: the overlay permission, then the notification
     * listener, then display mode, the first-run spotlight, battery optimization and the reminder
     * warning. A missing permission sets the status, hides the support button, opens one
     * permission dialog and returns. At most one dialog appears per call, and the overlay one
     * comes first.
     */
    public final void refreshPermissionStatus() {
        if (remoteConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            return;
        }
        // When the remote minimum version code exceeds 747, it returns without touching the UI.
        // This is the same condition that makes checkForAppUpdate treat the update as forced. With
        // the default config value of 747, it never returns here.
        if (747L < remoteConfig.getLong("min_required_version_code")) {
            return;
        }
        // Skips the whole refresh while a tracked dialog is showing, so a second dialog never
        // stacks on top.
        if (this.currentDialog != null && currentDialog.isShowing()) return;
        boolean hasOverlay = false;
        try {
            // A failure to query the overlay permission is logged and treated as not granted.
            hasOverlay = Settings.canDrawOverlays(getApplicationContext());
        } catch (Exception e) {
            Log.e("MainActivity", "Failed to check overlay permission", e);
        }
        if (!hasOverlay) {
            setPermissionStatus(getString(R.string.status_missing), false);
            if (btnSupportStatus == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnSupportStatus");
            } else btnSupportStatus.setVisibility(View.GONE);
            String title = getString(R.string.perm_overlay_title);
            String msg = getString(R.string.perm_overlay_msg);
            // The byte argument of PermissionRequestAction differs between the overlay case (0)
            // and the notification-listener case (1).
            showPermissionDialog(title, msg, android.R.drawable.ic_menu_view, new PermissionRequestAction(this, (byte) 0));
            return;
        }
        if (!isNotificationListenerEnabled()) {
            setPermissionStatus(getString(R.string.status_missing), false);
            if (btnSupportStatus == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnSupportStatus");
            } else btnSupportStatus.setVisibility(View.GONE);
            String title = getString(R.string.perm_notif_title);
            String msg = getString(R.string.perm_notif_msg);
            showPermissionDialog(title, msg, android.R.drawable.ic_dialog_email, new PermissionRequestAction(this, (byte) 1));
            return;
        }
        SharedPreferences prefs = getSharedPreferences("EdgeLightingPrefs", MODE_PRIVATE);
        // ambient_enabled defaults to true. Any display_mode other than AOD is shown with the
        // ambient text, icon and tint.
        boolean ambientActive = prefs.getBoolean("ambient_enabled", true);
        String displayMode = prefs.getString("display_mode", "AMBIENT");
        if (displayMode == null) displayMode = "AMBIENT";
        if (!ambientActive) {
            setPermissionStatus(getString(R.string.status_deactivated), false);
        } else {
            String statusText = displayMode.equals("AOD") ? getString(R.string.status_ready_aod) : getString(R.string.status_ready_ambient);
            setPermissionStatus(statusText, true);
        }
        if (btnSupportStatus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnSupportStatus");
        } else btnSupportStatus.setVisibility(View.VISIBLE);
        boolean isAod = displayMode.equals("AOD");
        if (textDisplayModeDesc == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textDisplayModeDesc");
            return;
        } else {
            textDisplayModeDesc.setText(getString(isAod ? R.string.desc_display_mode_aod : R.string.desc_display_mode_ambient));
        }
        int iconRes = isAod ? R.drawable.ic_mobile_aod : R.drawable.ic_mobile_ambient;
        if (imgDisplayModeIcon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgDisplayModeIcon");
            return;
        } else imgDisplayModeIcon.setImageResource(iconRes);
        // The tint is chosen by mode and parsed from a hex string each time.
        String hexColor = isAod ? "#00E5FF" : "#00E676";
        if (imgDisplayModeIcon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgDisplayModeIcon");
            return;
        }

        imgDisplayModeIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor(hexColor)));
        View btnMusic = findViewById(R.id.btnMusicSettings);
        if (btnMusic != null) btnMusic.setVisibility(View.VISIBLE);
        View dividerMusic = findViewById(R.id.dividerMusicSettings);
        if (dividerMusic != null) dividerMusic.setVisibility(View.VISIBLE);
        // The first-run spotlight shows only until has_chosen_initial_mode is true, and only when
        // all four of its views exist. Otherwise this whole step is skipped.
        boolean hasChosenMode = prefs.getBoolean("has_chosen_initial_mode", false);
        if (!hasChosenMode) {
            SpotlightView spotlight = findViewById(R.id.spotlightOverlay);
            View tutorialContainer = findViewById(R.id.containerModeTutorial);
            ImageView handIcon = findViewById(R.id.imgTapHand);
            Button btnOk = findViewById(R.id.btnSpotlightOk);
            if (spotlight != null && tutorialContainer != null && handIcon != null && btnOk != null) {
                NestedScrollView scrollView = findViewById(R.id.mainScrollView);
                // Scrolls to the top so the display-mode card is on screen before the spotlight
                // fades in over 400ms.
                if (scrollView != null) scrollView.scrollTo(0, 0);
                spotlight.setClickable(true);
                spotlight.setFocusable(true);
                spotlight.setAlpha(0f);
                spotlight.setVisibility(View.VISIBLE);
                spotlight.animate().alpha(1f).setDuration(400).start();
                if (cardDisplayMode == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cardDisplayMode");
                    return;
                } else spotlight.setTarget(cardDisplayMode);
                // The hand and tutorial animation is posted to the spotlight's queue, so it runs
                // after this call returns rather than inside it.
                spotlight.post(new ViewAnimTask(this, spotlight, tutorialContainer, handIcon, btnOk));
            }
        }
        // An app exempt from battery optimizations hides the warning card. Otherwise the card
        // shows and the fix button gets its listener.
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        boolean isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        if (!isIgnoring) {
            if (cardBatteryWarning == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cardBatteryWarning");
                return;
            } else cardBatteryWarning.setVisibility(View.VISIBLE);
            if (btnFixPermissions == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnFixPermissions");
                return;
            }
            btnFixPermissions.setOnClickListener(new MainActivityClickListener(this, (byte) 7));
        } else {
            if (cardBatteryWarning == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cardBatteryWarning");
                return;
            } else cardBatteryWarning.setVisibility(View.GONE);
        }
        // warn_reminder_revoked is set in onResume when exact alarms are denied. On Android 12 and
        // above, regaining that permission clears the flag and hides the warning. Below Android
        // 12, canExact stays false, so the warning stays visible while the flag is set.
        if (prefs.getBoolean("warn_reminder_revoked", false)) {
            boolean canExact = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                if (alarmManager.canScheduleExactAlarms()) {
                    prefs.edit().putBoolean("warn_reminder_revoked", false).apply();
                    canExact = true;
                }
            }
            if (canExact) {
                if (layoutReminderWarning == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutReminderWarning");
                } else layoutReminderWarning.setVisibility(View.GONE);
            } else {
                if (layoutReminderWarning == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutReminderWarning");
                } else layoutReminderWarning.setVisibility(View.VISIBLE);
            }
        } else {
            if (layoutReminderWarning == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutReminderWarning");
            } else layoutReminderWarning.setVisibility(View.GONE);
        }
    }
    /**
     * Opens the flash-sale promo at most once per promo ID, unless forceShow is true. It requires
     * Remote Config, no forced-update gate, both permissions, promo_is_active, and no
     * check_subscription unlock. Example: with the default ID default_00, the seen flag key is
     * promo_seen_default_00. The dialog itself is reached through a DeferredCall run on the UI
     * thread, which receives the prefs and the ID.
     */
    public final void maybeShowPromo(boolean forceShow) {
        // Returns at once while a check is already in progress.
        if (promoChecking) return;
        promoChecking = true;
        if (remoteConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            promoChecking = false;
            return;
        }
        if (747L < remoteConfig.getLong("min_required_version_code")) {
            promoChecking = false;
            return;
        }
        boolean hasOverlay = false;
        try {
            hasOverlay = Settings.canDrawOverlays(getApplicationContext());
        } catch (Exception e) {
            Log.e("MainActivity", "Failed to check overlay permission", e);
        }
        if (!hasOverlay || !isNotificationListenerEnabled()) {
            promoChecking = false;
            return;
        }
        boolean promoActive = remoteConfig.getBoolean("promo_is_active");
        // The ID is read before the active check, but it is only used after every gate passes.
        String flashSaleId = remoteConfig.getString("promo_active_id");
        if (!promoActive) {
            promoChecking = false;
            return;
        }
        boolean hasFeatureUnlocked = PremiumManager.INSTANCE.isFeatureUnlocked(this, "check_subscription");
        if (hasFeatureUnlocked) {
            promoChecking = false;
            return;
        }
        SharedPreferences prefs = getSharedPreferences("EdgeLightingPrefs", MODE_PRIVATE);
        boolean hasSeen = prefs.getBoolean("promo_seen_".concat(flashSaleId), false);
        if (hasSeen && !forceShow) {
            promoChecking = false;
            return;
        }
        runOnUiThread(new DeferredCall(this, prefs, flashSaleId, (byte) 5));
    }
    /**
     * Queries Play Core for update info and reports the outcome, along with whether the update is
     * forced. Forced means min_required_version_code from Remote Config exceeds 747. Both
     * listeners are registered with this activity as scope, so Play Services drops them when the
     * activity stops.
     */
    public final void checkForAppUpdate() {
        boolean forceUpdate;
        if (remoteConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            forceUpdate = false;
        } else forceUpdate = 747L < remoteConfig.getLong("min_required_version_code");
        if (appUpdateManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            return;
        }
        Task info = appUpdateManager.getAppUpdateInfo();
        UpdateInfoHandler onUpdateInfo = new UpdateInfoHandler(this, forceUpdate);
        info.addOnSuccessListener(this, new DispatchTask2(onUpdateInfo, (byte) 10)).addOnFailureListener(this, new UpdateFailureListener(this, forceUpdate));
    }
    // Extra top padding on compact screens (smallest width under 410dp)
    public final int computeTopPadding() {
        // An isLargeDisplay screen always gets 25dp. Otherwise it uses the system smallest width:
        // 410dp or more gives 0, and less gives 25dp. When that width is 0 (unknown), it is
        // derived from the raw metrics instead. Example: 1080 by 2400 pixels at density 3 gives
        // 360dp, so the result is 25 times 3, which is 75 pixels. A non-positive density returns
        // 0.
        if (isLargeDisplay()) return (int) (25f * getResources().getDisplayMetrics().density);
        int swDp = Resources.getSystem().getConfiguration().smallestScreenWidthDp;
        if (swDp > 0) {
            if (swDp >= 410) return 0;
        } else {
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            float minSidePx = (float) Math.min(metrics.widthPixels, metrics.heightPixels);
            float density = metrics.density;
            if (!(density > 0f) || !(minSidePx / density < 410f)) return 0;
        }
        return (int) (25f * getResources().getDisplayMetrics().density);
    }
    public final void handleDeepLink(Intent intent) {
        Uri uri = intent != null ? intent.getData() : null;
        if (uri != null && Intrinsics.areEqual(uri.getScheme(), "edgelighting") && Intrinsics.areEqual(uri.getHost(), "promo")) {
            maybeShowPromo(true);
        } else {
            maybeShowPromo(false);
        }
    }
    /**
     * Repeats the glow switch from onResume for the new configuration. When embedded, it hides the
     * in-activity glow and shows the overlay; otherwise it hides the overlay and shows the glow.
     * It then recomputes padding and rebinds any held native ad, whose media visibility depends on
     * the display size.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean isAmbientActive;
        try {
            isAmbientActive = ActivityEmbeddingController.getInstance(this).isActivityEmbedded(this);
        } catch (Throwable ignored) {
            isAmbientActive = false;
        }
        if (backgroundGlow != null) {
            if (isAmbientActive) {
                backgroundGlow.setVisibility(View.GONE);
                if (backgroundGlow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("backgroundGlow");
                } else backgroundGlow.setPaused(false, false);
                EdgeGlowOverlay.show(this);
            } else {
                EdgeGlowOverlay.hide();
                if (backgroundGlow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("backgroundGlow");
                } else backgroundGlow.setVisibility(View.VISIBLE);
                if (backgroundGlow == null) Intrinsics.throwUninitializedPropertyAccessException("backgroundGlow"); else backgroundGlow.setPaused(true, false);
            }
        }
        applyEdgeLayout(null, null);
        if (nativeAd != null) {
            loadNativeAd(nativeAd);
        }
    }
    /**
     * Binds the views and wires buttons, starts the consent request and the Remote Config fetch,
     * sets up billing, ads, the review prompt and the font receiver, in that order. Each null
     * check on a bound view throws through Intrinsics, which aborts the rest of setup.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else, so hideEdgeLight can reach this instance as soon as creation
        // begins.
        activeInstance = new WeakReference<>(this);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnLanguageSelector).setOnClickListener(new MainActivityClickListener(this, (byte) 8));
        backgroundGlow = findViewById(R.id.backgroundEdgeGlow);
        this.textPermissionStatus = findViewById(R.id.textPermissionStatus);
        this.btnFixPermissions = findViewById(R.id.btnFixPermissions);
        this.btnSupportStatus = findViewById(R.id.btnSupportStatus);
        this.cardDisplayMode = findViewById(R.id.cardDisplayMode);
        this.textDisplayModeDesc = findViewById(R.id.textDisplayModeDesc);
        this.imgDisplayModeIcon = findViewById(R.id.imgDisplayModeIcon);
        this.cardBatteryWarning = findViewById(R.id.cardBatteryWarning);
        if (this.cardDisplayMode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cardDisplayMode");
            return;
        }
        this.cardDisplayMode.setOnClickListener(new MainActivityClickListener(this, (byte) 13));
        if (this.btnSupportStatus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnSupportStatus");
            return;
        }
        this.btnSupportStatus.setOnClickListener(new MainActivityClickListener(this, (byte) 0));
        this.layoutReminderWarning = findViewById(R.id.layoutReminderWarning);
        findViewById(R.id.btnDismissReminderWarning).setOnClickListener(new MainActivityClickListener(this, (byte) 1));
        // Consent is requested with the under-age tag set to false. Both the success and the
        // failure callback go to MainActivityCallbacks.
        ConsentRequestParameters consentParams = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        UserMessagingPlatform.getConsentInformation(this)
                .requestConsentInfoUpdate(this, consentParams, new MainActivityCallbacks(this), new MainActivityCallbacks(this));
        appUpdateManager = AppUpdateManagerFactory.create(this);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // With a one-hour minimum fetch interval, fetchAndActivate returns cached values when the
        // last fetch is younger than an hour.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build();
        if (remoteConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            return;
        }
        remoteConfig.setConfigSettingsAsync(configSettings);
        // Defaults used until a fetch succeeds: promo inactive, promo ID default_00, title FLASH
        // SALE, and minimum version 747. Because that equals the constant every gate compares
        // against, the defaults never force an update.
        Pair[] defaults = new Pair[]{new Pair("promo_is_active", Boolean.FALSE), new Pair("promo_active_id", "default_00"), new Pair("promo_title", "FLASH SALE"), new Pair("min_required_version_code", 747L)};
        // mapCapacity(4) sizes the map for the four default pairs so it does not need to grow.
        LinkedHashMap<String, Object> defaultsMap = new LinkedHashMap<>(MapUtils.mapCapacity(4));
        MapUtils.putAll(defaultsMap, defaults);
        remoteConfig.setDefaultsAsync(defaultsMap);
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new MainActivityCallbacks(this));
        View topBar = findViewById(R.id.mainTopBar);
        MainActivityCallbacks insetsListener = new MainActivityCallbacks(this);
        ViewCompat.setOnApplyWindowInsetsListener(topBar, insetsListener);
        // Requests an inset pass now, so the listener sets the top bar padding without waiting for
        // the next layout change.
        topBar.requestApplyInsets();
        findViewById(R.id.btnCoreSettings).setOnClickListener(new MainActivityClickListener(this, (byte) 2));
        findViewById(R.id.btnLightingSettings).setOnClickListener(new MainActivityClickListener(this, (byte) 3));
        findViewById(R.id.btnAppearanceSettings).setOnClickListener(new MainActivityClickListener(this, (byte) 4));
        findViewById(R.id.btnNotificationSettings).setOnClickListener(new MainActivityClickListener(this, (byte) 5));
        findViewById(R.id.btnPowerSettings).setOnClickListener(new MainActivityClickListener(this, (byte) 10));
        findViewById(R.id.btnWeatherSettings).setOnClickListener(new MainActivityClickListener(this, (byte) 11));
        findViewById(R.id.btnMusicSettings).setOnClickListener(new MainActivityClickListener(this, (byte) 12));
        billingManager = new BillingManager(this, new BillingCallback(this, (byte) 1));
        billingManager.ensureConnected(null);
        adManager = AdManager.companion.getInstance(this);
        Application application = getApplication();
        if (adManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adManager");
            return;
        }
        adController = new AppOpenManager(application, adManager);
        SharedPreferences prefs = getSharedPreferences("EdgeLightingPrefs", MODE_PRIVATE);
        // The count rises on every onCreate and is never reset here. The review flow is requested
        // only on the call where it becomes exactly 10; for example, a stored 9 becomes 10 and
        // triggers it once, and later launches do not.
        int count = prefs.getInt("launch_count", 0) + 1;
        prefs.edit().putInt("launch_count", count).apply();
        if (count == 10) {
            ReviewManager reviewManager = ReviewManagerFactory.create(this);
            Task reviewFlow = reviewManager.requestReviewFlow();
            ReviewFlowListener reviewListener = new ReviewFlowListener(reviewManager, this, (byte) 7);
            reviewFlow.addOnCompleteListener(reviewListener);
        }
        IntentFilter filter = new IntentFilter("com.garlevel.edgelighting.ACTION_FONT_CHANGED");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out, so only this app's
        // font-change broadcast reaches the receiver.
        ContextCompat.registerReceiver(this, fontChangeReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
    /**
     * Tears down in order: the static handle, the receiver, the animation, the dialog, billing,
     * the app-open manager, the ad manager, and then the native ad views and the ad.
     * super.onDestroy comes last.
     */
    @Override
    public final void onDestroy() {
        Reference reference = activeInstance;
        if ((reference != null ? (MainActivity) reference.get() : null) == this) {
            activeInstance = null;
        }
        try {
            // Unregistering is wrapped because onCreate may have thrown before the receiver was
            // registered, and unregistering an unknown receiver throws.
            unregisterReceiver(fontChangeReceiver);
        } catch (Exception ignored) {
        }
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        pulseAnimator = null;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        currentDialog = null;
        if (billingManager != null) {
            billingManager.destroy();
        }
        if (adController != null) {
            AppOpenTask runnable = new AppOpenTask(adController, (byte) 1);
            // The AppOpenTask runs inline on the main looper. From any other thread it is posted
            // to the manager's main handler, so it always executes on the main thread.
            Looper looper = Looper.myLooper();
            Looper mainLooper = Looper.getMainLooper();
            if (Intrinsics.areEqual(looper, mainLooper)) {
                runnable.invoke();
            } else adController.mainHandler.post(new PostedAction(runnable, (byte) 4));
        }
        if (adManager != null) {
            adManager.destroy();
        }
        // The container is emptied before the ad is destroyed, so no attached view still refers to
        // a destroyed ad.
        FrameLayout nativeAdContainer = findViewById(R.id.nativeAdContainer);
        if (nativeAdContainer != null) {
            nativeAdContainer.removeAllViews();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = null;
        super.onDestroy();
    }
    /**
     * setIntent makes later getIntent calls return this newer intent before the deep link is
     * handled.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleDeepLink(intent);
    }
    /**
     * Removes this activity's identity hash from the overlay's active set. Any pending hide is
     * replaced with one scheduled 200ms later, so repeated pauses leave a single pending hide. It
     * then stops the pro-card shimmer, cancels the pulse and dismisses the tracked dialog.
     */
    @Override
    public final void onPause() {
        super.onPause();
        EdgeGlowOverlay.activeIds.remove(System.identityHashCode(this));
        EdgeGlowOverlay.mainHandler.removeCallbacks(EdgeGlowOverlay.hideRunnable);
        EdgeGlowOverlay.mainHandler.postDelayed(EdgeGlowOverlay.hideRunnable, 200);

        ShimmerCardView shimmerCardView = findViewById(R.id.cardBtnPro);
        if (shimmerCardView != null) {
            shimmerCardView.shimmerEnabled = false;
            shimmerCardView.stopShimmer();
        }
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        pulseAnimator = null;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        currentDialog = null;
    }
    /**
     * Hides the system bars, switches between the glow and the overlay, refreshes purchases, and
     * restores the dimmed UI when permissions are granted. It then runs the font, premium, edge,
     * layout, ad and pro-card updates in order. Finally it checks exact-alarm access before
     * refreshPermissionStatus, so a warn_reminder_revoked flag set here is shown in the same pass.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Android 11 and above uses WindowInsetsController with swipe-to-show transient bars;
        // older versions use the equivalent immersive-sticky system UI flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.systemBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        boolean isAmbientActive;
        try {
            isAmbientActive = ActivityEmbeddingController.getInstance(this).isActivityEmbedded(this);
        } catch (Throwable ignored) {
            isAmbientActive = false;
        }
        if (backgroundGlow != null) {
            if (isAmbientActive) {
                backgroundGlow.setVisibility(View.GONE);
                if (backgroundGlow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("backgroundGlow");
                } else backgroundGlow.setPaused(false, false);
                EdgeGlowOverlay.show(this);
            } else {
                EdgeGlowOverlay.hide();
                if (backgroundGlow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("backgroundGlow");
                } else backgroundGlow.setVisibility(View.VISIBLE);
                if (backgroundGlow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("backgroundGlow");
                } else backgroundGlow.setPaused(true, false);
            }
            // Set only inside the bound-glow branch, so it stays false if backgroundGlow was never
            // found.
            EDGELIGHT_ENABLED = true;
        }
        if (billingManager != null) {
            billingManager.queryPurchases(null);
        }
        boolean hasOverlayPermission = false;
        try {
            hasOverlayPermission = Settings.canDrawOverlays(getApplicationContext());
        } catch (Exception e) {
            Log.e("MainActivity", "Failed to check overlay permission", e);
        }
        // The notification listener is checked only when the overlay permission is granted; both
        // must hold.
        boolean permissionsGranted = hasOverlayPermission ? isNotificationListenerEnabled() : false;
        if (permissionsGranted) {
            // Restores full opacity after showPermissionDialog faded these views to 0.1, and
            // undims SettingsActivity when it is alive.
            View topBar = findViewById(R.id.mainTopBar);
            if (topBar != null) {
                topBar.setAlpha(1f);
            }
            View scrollView = findViewById(R.id.mainScrollView);
            if (scrollView != null) {
                scrollView.setAlpha(1f);
            }
            Reference settingsActivityRef = SettingsActivity.activeInstance;
            if (settingsActivityRef != null) {
                SettingsActivity settingsActivity = (SettingsActivity) settingsActivityRef.get();
                if (settingsActivity != null) {
                    settingsActivity.setSettingsDimmed(false, false);
                }
            }
        }
        applyAppFont();
        // Runs before applyEdgeSettings, so revoked styles and colour modes are already reset when
        // the glow reads them.
        enforcePremiumLocks();
        applyEdgeSettings();
        applyEdgeLayout(null, null);
        updateNativeAdVisibility();
        updateProCard();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SharedPreferences prefs = getSharedPreferences("EdgeLightingPrefs", MODE_PRIVATE);
            // On Android 12 and above, a reminder interval without exact-alarm permission is
            // zeroed and warn_reminder_revoked is set for refreshPermissionStatus to show.
            if (prefs.getLong("reminder_interval", 0L) > 0) {
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                if (!alarmManager.canScheduleExactAlarms()) {
                    prefs.edit().putLong("reminder_interval", 0L).putBoolean("warn_reminder_revoked", true).apply();
                }
            }
        }
        refreshPermissionStatus();
        checkForAppUpdate();
    }
    /**
     * Marks the screen hidden, clears EDGELIGHT_ENABLED and pauses the glow. INVISIBLE rather than
     * GONE keeps its layout space, so nothing shifts when it returns.
     */
    @Override
    public final void onStop() {
        super.onStop();
        isVisible = false;
        EDGELIGHT_ENABLED = false;
        if (backgroundGlow != null) {
            if (backgroundGlow == null) {
                Intrinsics.throwUninitializedPropertyAccessException("backgroundGlow");
            } else backgroundGlow.setPaused(false, false);
            if (backgroundGlow == null) {
                Intrinsics.throwUninitializedPropertyAccessException("backgroundGlow");
            } else backgroundGlow.setVisibility(View.INVISIBLE);
        }
    }
    /** Screen off: the edge light goes out (receivers.ScreenReceiver). */
    public static void hideEdgeLight() {
        // Static, so it works without a live activity. The overlay is hidden in any case, and the
        // in-activity glow is paused only if the weak handle still resolves and the glow is bound.
        EDGELIGHT_ENABLED = false;
        EdgeGlowOverlay.hide();
        MainActivity activity = activeInstance != null ? (MainActivity) activeInstance.get() : null;
        if (activity != null && activity.backgroundGlow != null) {
            activity.backgroundGlow.setPaused(false, false);
        }
    }
    /**
     * Returns true on any non-default display, or when the screen height is under 520dp. For
     * example, a phone in landscape at 400dp high counts. On Android 11 and above, if getDisplay
     * throws, only the height test applies.
     */
    public final boolean isLargeDisplay() {
        Display display = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                display = getDisplay();
            } catch (Throwable ignored) {
            }
        } else display = getWindowManager().getDefaultDisplay();
        // Any display but the default one counts as a secondary screen.
        boolean isSecondary = display != null && display.getDisplayId() != Display.DEFAULT_DISPLAY;
        boolean isShortScreen = getResources().getConfiguration().screenHeightDp < 520;
        return isSecondary || isShortScreen;
    }
    public final boolean isNotificationListenerEnabled() {
        try {
            // The secure setting lists the enabled listener components. The check is a
            // case-sensitive substring match on this package name, and a missing value or any
            // exception gives false.
            String enabledListeners = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
            if (enabledListeners != null) {
                String packageName = getPackageName();
                if (StringsKt.contains(enabledListeners, packageName, false)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            Log.e("MainActivity", "Failed to check notification listener permission", e);
            return false;
        }
    }
    /**
     * Starts SettingsActivity in the requested mode with no transition animation. When the
     * activity is embedded and the settings screen already shows that mode, it does nothing; a
     * null currentMode counts as CORE in that case. Example: embedded, no mode recorded, mode CORE
     * gives no launch, while mode LIGHTING starts the activity.
     */
    public final void openSettings(String mode) {
        boolean isAmbientActive;
        try {
            isAmbientActive = ActivityEmbeddingController.getInstance(this).isActivityEmbedded(this);
        } catch (Throwable ignored) {
            isAmbientActive = false;
        }
        String activeModeFromClass = SettingsActivity.currentMode;
        if (activeModeFromClass == null) {
            activeModeFromClass = isAmbientActive ? "CORE" : null;
        }
        if (!isAmbientActive || !Intrinsics.areEqual(activeModeFromClass, mode)) {
            boolean hasOverlayPermission = false;
            try {
                hasOverlayPermission = Settings.canDrawOverlays(getApplicationContext());
            } catch (Exception e) {
                Log.e("MainActivity", "Failed to check overlay permission", e);
            }
            boolean permissionsGranted = hasOverlayPermission ? isNotificationListenerEnabled() : false;
            // With both permissions granted, an existing SettingsActivity is undimmed before the
            // new intent arrives.
            if (permissionsGranted) {
                Reference settingsActivityRef = SettingsActivity.activeInstance;
                if (settingsActivityRef != null) {
                    SettingsActivity settingsActivity = (SettingsActivity) settingsActivityRef.get();
                    if (settingsActivity != null) {
                        settingsActivity.setSettingsDimmed(false, false);
                    }
                }
            }

            Intent intent = new Intent(this, SettingsActivity.class);
            intent.putExtra("MODE", mode);
            this.startActivity(intent);

            // Android 14 and above disables the transition through ActivityTransitions; older
            // versions pass 0,0 to overridePendingTransition.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ActivityTransitions.disableTransition(this);
            } else {
                overridePendingTransition(0, 0);
            }
        }
    }
    /**
     * Fills each asset view from the ad and registers it on adView, even when it is hidden. Empty
     * text assets and a missing icon hide their views. Media counts as present for video, or when
     * a main image unwraps to a drawable. Any RemoteException is logged and treated as no media.
     * setNativeAd is called last, after every asset view is registered.
     */
    public final void bindNativeAdView(LoadedNativeAd ad, NativeAdView adView) {
        TextView headlineView = adView.findViewById(R.id.ad_headline);
        headlineView.setText(ad.getHeadline());
        adView.setHeadlineView(headlineView);

        TextView bodyView = adView.findViewById(R.id.ad_body);
        String body = ad.getBody();
        // An empty or null body hides the view instead of leaving blank space; the call-to-action
        // follows the same rule.
        if (body == null || body.length() == 0) {
            bodyView.setVisibility(View.GONE);
        } else {
            bodyView.setText(ad.getBody());
            bodyView.setVisibility(View.VISIBLE);
        }
        adView.setBodyView(bodyView);

        Button ctaButton = adView.findViewById(R.id.ad_call_to_action);
        String callToAction = ad.getCallToAction();
        if (callToAction == null || callToAction.length() == 0) {
            ctaButton.setVisibility(View.GONE);
        } else {
            ctaButton.setText(ad.getCallToAction());
            ctaButton.setVisibility(View.VISIBLE);
        }
        adView.setCallToActionView(ctaButton);

        ImageView iconView = adView.findViewById(R.id.ad_app_icon);
        View iconHolder = adView.findViewById(R.id.card_ad_icon_holder);

        NativeAdImage icon = ad.icon;
        // The icon and its holder card are shown or hidden together.
        if (icon != null && icon.drawable != null) {
            iconView.setImageDrawable(icon.drawable);
            iconView.setVisibility(View.VISIBLE);
            iconHolder.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
            iconHolder.setVisibility(View.GONE);
        }
        adView.setIconView(iconView);

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        NativeMediaContent mediaContent = null;
        try {
            mediaContent = ad.delegate.getMediaContent() != null ? new NativeMediaContent(ad.delegate.getMediaContent()) : null;
        } catch (RemoteException e) {
            AdsLog.error("", e);
        }

        // Media counts when it is a video or has a loadable main image
        boolean hasMedia = false;
        if (mediaContent != null) {
            boolean isVideo;
            try {
                isVideo = mediaContent.delegate.hasVideoContent();
            } catch (RemoteException e) {
                AdsLog.error("", e);
                isVideo = false;
            }
            if (!isVideo) {
                Drawable drawable = null;
                try {
                    WrappedObject mainImage = mediaContent.delegate.getMainImage();
                    if (mainImage != null) {
                        drawable = (Drawable) DynamicObjects.unwrap(mainImage);
                    }
                } catch (RemoteException e) {
                    AdsLog.error("", e);
                }
                hasMedia = drawable != null;
            } else {
                hasMedia = true;
            }
        }

        // Media is never shown when isLargeDisplay is true. Otherwise it needs embedding or a
        // smallest width of at least 600dp, plus content that counts as media.
        boolean isLandscape = isLargeDisplay();
        if (isLandscape) {
            mediaView.setVisibility(View.GONE);
        } else {
            boolean isAmbientActive;
            try {
                isAmbientActive = ActivityEmbeddingController.getInstance(this).isActivityEmbedded(this);
            } catch (Throwable ignored) {
                isAmbientActive = false;
            }
            boolean isWideDisplay = getResources().getConfiguration().smallestScreenWidthDp >= 600;
            if ((isAmbientActive || isWideDisplay) && hasMedia) {
                mediaView.setMediaContent(mediaContent);
                mediaView.setVisibility(View.VISIBLE);
                adView.setMediaView(mediaView);
            } else {
                mediaView.setVisibility(View.GONE);
            }
        }
        adView.setNativeAd(ad);
    }
    /**
     * Keeps the ad container hidden until an initial mode is chosen. Once check_subscription is
     * unlocked, it hides the container and destroys any held ad. Otherwise it shows the container
     * and, when a request was made but no ad is held yet, posts a MainActivityRunnable. Visibility
     * is written only when it differs from the current value.
     */
    public final void updateNativeAdVisibility() {
        View adContainer = findViewById(R.id.nativeAdContainer);
        if (adContainer == null) return;
        SharedPreferences prefs = getSharedPreferences("EdgeLightingPrefs", MODE_PRIVATE);
        boolean hasChosenMode = prefs.getBoolean("has_chosen_initial_mode", false);
        if (!hasChosenMode) {
            adContainer.setVisibility(View.GONE);
            return;
        }
        boolean hasFeatureUnlocked = PremiumManager.INSTANCE.isFeatureUnlocked(this, "check_subscription");
        if (hasFeatureUnlocked) {
            if (adContainer.getVisibility() != View.GONE) {
                adContainer.setVisibility(View.GONE);
            }
            if (nativeAd != null) {
                nativeAd.destroy();
            }
            nativeAd = null;
            return;
        }
        if (nativeAd != null) {
            if (adContainer.getVisibility() != View.VISIBLE) {
                adContainer.setVisibility(View.VISIBLE);
            }
        } else {
            if (adContainer.getVisibility() != View.VISIBLE) {
                adContainer.setVisibility(View.VISIBLE);
            }
            if (nativeAdRequested) {
                adContainer.post(new MainActivityRunnable(this, (byte) 0));
            }
        }
    }
    /**
     * Hides the pro card and stops its shimmer for a premium user, for a check_subscription
     * unlock, or before an initial mode is chosen. Otherwise it shows the card with shimmer and
     * wires the header button. Unlike updateNativeAdVisibility, it also accepts isPremiumUser.
     */
    public final void updateProCard() {
        SharedPreferences prefs = getSharedPreferences("EdgeLightingPrefs", MODE_PRIVATE);
        boolean hasChosenMode = prefs.getBoolean("has_chosen_initial_mode", false);
        boolean hasFeatureUnlocked = PremiumManager.INSTANCE.isPremiumUser(this) || PremiumManager.INSTANCE.isFeatureUnlocked(this, "check_subscription");
        ShimmerCardView shimmerCardView = findViewById(R.id.cardBtnPro);
        if (hasFeatureUnlocked || !hasChosenMode) {
            if (shimmerCardView != null) {
                shimmerCardView.shimmerEnabled = false;
                shimmerCardView.stopShimmer();
                shimmerCardView.setVisibility(View.GONE);
            }
        } else {
            if (shimmerCardView != null) {
                shimmerCardView.setVisibility(View.VISIBLE);
                shimmerCardView.startShimmer();
            }
            View btnProHeader = findViewById(R.id.btnProHeader);
            if (btnProHeader != null) {
                btnProHeader.setOnClickListener(new MainActivityClickListener(this, (byte) 6));
            }
        }
    }
    /**
     * Builds a non-cancelable flash-sale dialog unless one is already showing or the activity is
     * finishing. The title comes from promo_title only when that string is non-empty, and the
     * price is fetched asynchronously for pro.edge.flash into the price view. The width is set
     * after show to 90% of the screen; for example, 400dp at density 2.75 gives 990 pixels.
     */
    public final void showFlashSaleDialog(String promoId) {
        if (currentDialog != null && currentDialog.isShowing()) return;
        if (isFinishing()) return;
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_flash_sale, null);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.RoundedDialogTheme).setView(dialogView).setCancelable(false).create();
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the inflated layout visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        TextView tvPromoTitle = dialogView.findViewById(R.id.textPromoTitle);

        if (remoteConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            return;
        }
        String dynamicTitle = remoteConfig.getString("promo_title");
        if (dynamicTitle.length() > 0) {
            if (tvPromoTitle != null) tvPromoTitle.setText(dynamicTitle);
        }
        TextView tvPromoPrice = dialogView.findViewById(R.id.textPromoPrice);

        if (billingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingManager");
            return;
        }
        billingManager.fetchPrice("pro.edge.flash", new MainActivityCallback(this, tvPromoPrice, (byte) 0));

        LottieAnimationView lottieView = dialogView.findViewById(R.id.lottieFlashAnimation);
        ShimmerCardView claimPromoCard = dialogView.findViewById(R.id.cardClaimPromoShimmer);
        View btnWatchAd = dialogView.findViewById(R.id.btnWatchAdFlash);

        if (btnWatchAd != null) {
            // The watch-ad button in this layout is always hidden here.
            btnWatchAd.setVisibility(View.GONE);
        }
        dialog.setOnDismissListener(new DismissAction(lottieView, claimPromoCard, this, (byte) 2));

        Button btnClaimPromo = dialogView.findViewById(R.id.btnClaimPromo);

        btnClaimPromo.setOnClickListener(new ClaimPromoClickListener(dialog, this, promoId));
        dialogView.findViewById(R.id.btnDismissPromo).setOnClickListener(new DialogDismissClickListener(dialog, (byte) 0));
        if (claimPromoCard != null) claimPromoCard.startShimmer();
        // Assigned before show, so the guards in the other dialog methods see it at once.
        currentDialog = dialog;
        dialog.show();
        if (window != null) {
            float density = getResources().getDisplayMetrics().density;
            window.setLayout((int) (getResources().getConfiguration().screenWidthDp * density * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
    /**
     * Shows a non-cancelable force-update dialog unless another tracked dialog is showing or the
     * activity is finishing. A live SettingsActivity is dimmed first. The dialog has no cancel
     * control; only the update button and the dismiss listener act on it.
     */
    public final void showForceUpdateDialog() {
        if (currentDialog != null && currentDialog.isShowing() || isFinishing()) return;
        Reference settingsActivityRef = SettingsActivity.activeInstance;
        if (settingsActivityRef != null) {
            SettingsActivity activity = (SettingsActivity) settingsActivityRef.get();
            if (activity != null) {
                boolean focusDim = true;
                activity.setSettingsDimmed(true, focusDim);
            }
        }
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_force_update, null);
        Dialog dialog = new AlertDialog.Builder(this, R.style.RoundedDialogTheme).setView(dialogView).setCancelable(false).create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        Button btnUpdateNow = dialogView.findViewById(R.id.btnUpdateNow);
        btnUpdateNow.setOnClickListener(new MainActivityClickListener(this, (byte) 9));
        dialog.setOnDismissListener(new MainActivityDismissListener(this, (byte) 1));
        currentDialog = dialog;
        dialog.show();
    }
    /**
     * Fades the top bar and scroll view to 0.1 over 250ms and dims SettingsActivity. It then shows
     * a non-cancelable bottom sheet whose button runs onAction through StyleClickListener. The
     * card margin is max(20dp, thickness + 10dp); for example, density 2.75 and thickness 25 give
     * max(55, 52), so 55 pixels on the left, right and bottom. onResume restores the opacity once
     * permissions are granted, and DismissAction receives both faded views.
     */
    public final void showPermissionDialog(String title, String message, int iconRes, Function0 onAction) {
        View topBar = findViewById(R.id.mainTopBar);
        View scroll = findViewById(R.id.mainScrollView);
        if (topBar != null) {
            ViewPropertyAnimator animator = topBar.animate();
            if (animator != null) {
                ViewPropertyAnimator animatorTo = animator.alpha(0.1f);
                if (animatorTo != null) {
                    ViewPropertyAnimator animatorDuration = animatorTo.setDuration(250);
                    if (animatorDuration != null) {
                        animatorDuration.start();
                    }
                }
            }
        }
        if (scroll != null) {
            ViewPropertyAnimator animator = scroll.animate();
            if (animator != null) {
                ViewPropertyAnimator animatorTo = animator.alpha(0.1f);
                if (animatorTo != null) {
                    ViewPropertyAnimator animatorDuration = animatorTo.setDuration(250);
                    if (animatorDuration != null) {
                        animatorDuration.start();
                    }
                }
            }
        }
        Reference settingsActivityRef = SettingsActivity.activeInstance;
        if (settingsActivityRef != null) {
            SettingsActivity activity = (SettingsActivity) settingsActivityRef.get();
            if (activity != null) {
                boolean focusDim = true;
                activity.setSettingsDimmed(true, focusDim);
            }
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_permission, null);
        BottomSheetDialog permissionDialog = new BottomSheetDialog(this);
        permissionDialog.setContentView(view);
        permissionDialog.setCancelable(false);
        permissionDialog.setCanceledOnTouchOutside(false);

        Window window = permissionDialog.getWindow();
        if (window != null) {
            // Without the dim flag, the faded main screen behind stays visible as is.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        if (window != null) {
            // FLAG_NOT_FOCUSABLE keeps the sheet window from taking key input focus.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

        SharedPreferences prefs = getSharedPreferences("EdgeLightingPrefs", MODE_PRIVATE);
        float thickness = prefs.getFloat("edge_thickness", 25f);
        float density = getResources().getDisplayMetrics().density;
        float safeBuffer = (10f * density) + thickness;
        int minimumPadding = (int) (20f * density);
        int computedPadding = Math.max(minimumPadding, (int) safeBuffer);

        View dialogCard = view.findViewById(R.id.dialogCard);
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) dialogCard.getLayoutParams();
        marginParams.setMargins(computedPadding, 0, computedPadding, computedPadding);
        dialogCard.setLayoutParams(marginParams);

        TextView titleView = view.findViewById(R.id.dialogTitle);
        titleView.setText(title);

        TextView messageView = view.findViewById(R.id.dialogMessage);
        messageView.setText(message);

        ImageView iconView = view.findViewById(R.id.dialogIcon);
        iconView.setImageResource(iconRes);

        TextView badgeView = view.findViewById(R.id.dialogBadge);
        badgeView.setVisibility(View.VISIBLE);

        Button actionBtn = view.findViewById(R.id.dialogButton);
        actionBtn.setText(getString(R.string.btn_allow));
        actionBtn.setOnClickListener(new StyleClickListener(permissionDialog, onAction, (byte) 4));

        Button cancelBtn = view.findViewById(R.id.btnCancel);
        cancelBtn.setVisibility(View.GONE);

        // The show listener and the insets listener adjust the sheet once it is on screen. The
        // insets listener gets the same margin params and padding, so it can recompute the card
        // margins when insets arrive.
        permissionDialog.setOnShowListener(new FullscreenShowListener((byte) 1));

        DialogInsetsListener inset = new DialogInsetsListener(marginParams, computedPadding, dialogCard, (byte) 0);
        ViewCompat.setOnApplyWindowInsetsListener(view, inset);
        permissionDialog.setOnDismissListener(new DismissAction(topBar, scroll, this, (byte) 0));

        // The tracked dialog is replaced without checking for one already showing;
        // refreshPermissionStatus does that check before calling.
        currentDialog = permissionDialog;
        permissionDialog.show();
    }
    /**
     * Opens a cancelable support dialog titled with type. Submit hands the input field, the dialog
     * and type to SupportSubmitClickListener, and Cancel dismisses it. Like the permission dialog,
     * it replaces currentDialog without a showing check.
     */
    public final void showSupportDialog(String type) {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_support_message, null);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.RoundedDialogTheme).setView(dialogView).setCancelable(true).create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        TextView tvDialogTitle = dialogView.findViewById(R.id.dialogTitle);
        tvDialogTitle.setText(type);
        EditText bugInputView = dialogView.findViewById(R.id.inputSupportMessage);
        Button submitBtn = dialogView.findViewById(R.id.dialogButton);
        Button cancelBtn = dialogView.findViewById(R.id.btnCancel);
        submitBtn.setOnClickListener(new SupportSubmitClickListener(bugInputView, this, dialog, type, (byte) 0));
        cancelBtn.setOnClickListener(new DialogDismissClickListener(dialog, (byte) 2));
        currentDialog = dialog;
        dialog.setOnDismissListener(new MainActivityDismissListener(this, (byte) 2));
        dialog.show();
    }
    /**
     * Sets the status text and colour. Ready is green. When not ready, text equal to the
     * deactivated string is grey, text equal to the battery-optimization warning uses the orange
     * constant, and anything else is red. Matching compares against localized string resources, so
     * a caller must pass exactly one of those strings to get grey or orange.
     */
    public final void setPermissionStatus(String statusText, boolean isReady) {
        if (this.textPermissionStatus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textPermissionStatus");
            return;
        }
        textPermissionStatus.setText(statusText);
        if (isReady) {
            int greenColor = getColor(android.R.color.holo_green_light);
            textPermissionStatus.setTextColor(greenColor);
        } else {
            if (statusText.equals(getString(R.string.status_deactivated))) {
                textPermissionStatus.setTextColor(Color.GRAY);
            } else if (statusText.equals(getString(R.string.warn_battery_optimization))) {
                int orange = -18611;
                textPermissionStatus.setTextColor(orange);
            } else {
                int redColor = getColor(android.R.color.holo_red_light);
                textPermissionStatus.setTextColor(redColor);
            }
        }
    }

}
