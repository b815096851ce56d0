/*
 * Handles clicks for many controls of the main activity with one listener class, choosing the
 * action by the type byte given at construction. The actions are: open a support bottom sheet,
 * clear a stored reminder warning, open a settings section by name, show a promo or upgrade
 * dialog, show battery instructions, offer a language popup, or open the app's store page. Any
 * other type shows a mode selection sheet. Dialogs are stored in activity.currentDialog before
 * they are shown. The upgrade dialog and the mode sheet check that field and isFinishing first, so
 * a click while another tracked dialog is showing does nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garlevel.edgelighting.MainActivity;
import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;
import com.garlevel.edgelighting.ShimmerCardView;

import java.lang.ref.Reference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivityClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick: values 0 to 12 each have a case, and any other value opens
     * the mode selection sheet.
     */
    public final byte type;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity, byte type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // A new sheet and layout are built on every click; nothing is reused from an
                // earlier click.
                final BottomSheetDialog dialog = new BottomSheetDialog(activity);
                View sheetView = activity.getLayoutInflater().inflate(R.layout.layout_support_sheet, null);
                dialog.setContentView(sheetView);
                // The three support options share one listener class, told apart by bytes 0, 1 and
                // 2, and each gets the sheet and the activity.
                sheetView.findViewById(R.id.btnReportBug).setOnClickListener(new SupportOptionClickListener(dialog, activity, (byte) 0));
                sheetView.findViewById(R.id.btnRequestFeature).setOnClickListener(new SupportOptionClickListener(dialog, activity, (byte) 1));
                sheetView.findViewById(R.id.btnGeneral).setOnClickListener(new SupportOptionClickListener(dialog, activity, (byte) 2));
                sheetView.findViewById(R.id.btnCloseSheet).setOnClickListener(new DialogDismissListener(dialog, (byte) 0));
                Window window = dialog.getWindow();
                if (window != null) {
                    // The support sheet window never takes input focus from the activity.
                    window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
                dialog.setOnShowListener(new FullscreenShowListener((byte) 0));
                // Recorded as the current dialog before show, so the guards in the other branches
                // see it.
                activity.currentDialog = dialog;
                dialog.setOnDismissListener(new DialogDismissListener(activity, (byte) 0));
                dialog.show();
                return;
            case 1:
                // The same preferences file is read again by the mode sheet below.
                SharedPreferences prefs = activity.getSharedPreferences("EdgeLightingPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("warn_reminder_revoked", false);
                // apply writes in the background, so the banner is hidden without waiting for the
                // write.
                editor.apply();
                if (activity.layoutReminderWarning != null) {
                    activity.layoutReminderWarning.setVisibility(View.GONE);
                    return;
                } else {
                    // This is Kotlin's lateinit check: the call throws
                    // UninitializedPropertyAccessException, so the throw null after it never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("layoutReminderWarning");
                    throw null;
                }
            case 2:
                // Cases 2 to 5 and 10 to 12 differ only in the section name passed to
                // openSettings.
                activity.openSettings("CORE");
                return;
            case 3:
                activity.openSettings("LIGHTING");
                return;
            case 4:
                activity.openSettings("APPEARANCE");
                return;
            case 5:
                activity.openSettings("NOTIFICATIONS");
                return;
            case 6:
                // remoteConfig is checked before each read, following the same lateinit rule as
                // above.
                if (activity.remoteConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                    throw null;
                }
                // With a promotion active, the flash sale dialog takes the place of the upgrade
                // dialog, and the guard below is not applied.
                if (activity.remoteConfig.getBoolean("promo_is_active")) {
                    if (activity.remoteConfig == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                        throw null;
                    }
                    String promoId = activity.remoteConfig.getString("promo_active_id");
                    activity.showFlashSaleDialog(promoId);
                    return;
                }
                // The upgrade dialog opens only when no tracked dialog is showing and the activity
                // is not finishing; otherwise the click is ignored.
                if ((activity.currentDialog == null || !activity.currentDialog.isShowing()) && !activity.isFinishing()) {
                    View unlockView = activity.getLayoutInflater().inflate(R.layout.dialog_unlock_feature, null);
                    AlertDialog unlockDialog = new AlertDialog.Builder(activity, R.style.RoundedDialogTheme).setView(unlockView).setCancelable(true).create();
                    Window unlockWindow = unlockDialog.getWindow();
                    if (unlockWindow != null) {
                        // A transparent window background lets the layout's own background show;
                        // the battery dialog below does the same.
                        unlockWindow.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    final TextView titleView = (TextView) unlockView.findViewById(R.id.dialogTitle);
                    if (titleView != null) {
                        titleView.setText(R.string.main_upgrade_title);
                    }
                    TextView messageView = (TextView) unlockView.findViewById(R.id.dialogMessage);
                    if (messageView != null) {
                        messageView.setText(R.string.main_upgrade_message);
                    }
                    View watchAdButton = unlockView.findViewById(R.id.btnWatchAd);
                    if (watchAdButton != null) {
                        // The watch-ad option is hidden here, leaving purchase and restore.
                        watchAdButton.setVisibility(View.GONE);
                    }
                    final TextView termsView = (TextView) unlockView.findViewById(R.id.textTerms);
                    if (termsView != null) {
                        // The fallback terms text stays when billingManager is null; otherwise
                        // fetchPrice gets a callback that holds termsView.
                        termsView.setText(activity.getString(R.string.terms_fallback_lifetime));
                    }
                    BillingManager billingManager = activity.billingManager;
                    if (billingManager != null) {
                        billingManager.fetchPrice("pro.edge.unlock", new MainActivityCallback(activity, termsView, (byte) 1));
                    }
                    View purchaseButton = unlockView.findViewById(R.id.btnPurchase);
                    if (purchaseButton != null) {
                        // Purchase and restore share PurchaseClickListener, with byte 0 for
                        // purchase and 1 for restore.
                        purchaseButton.setOnClickListener(new PurchaseClickListener(unlockDialog, activity, (byte) 0));
                    }
                    View restoreButton = (TextView) unlockView.findViewById(R.id.btnRestore);
                    if (restoreButton != null) {
                        restoreButton.setOnClickListener(new PurchaseClickListener(unlockDialog, activity, (byte) 1));
                    }
                    View cancelButton = unlockView.findViewById(R.id.btnCancel);
                    if (cancelButton != null) {
                        cancelButton.setOnClickListener(new DialogDismissListener(unlockDialog, (byte) 1));
                    }
                    ShimmerCardView shimmerCardView = (ShimmerCardView) unlockView.findViewById(R.id.cardPurchaseShimmer);
                    // The dismiss action gets null in its first slot, plus the shimmer card and
                    // the activity, with byte 2.
                    unlockDialog.setOnDismissListener(new DismissAction(null, shimmerCardView, activity, (byte) 2));
                    if (shimmerCardView != null) {
                        // The shimmer starts before show; the same card was handed to the dismiss
                        // action above.
                        shimmerCardView.startShimmer();
                    }
                    activity.currentDialog = unlockDialog;
                    unlockDialog.show();
                    // The layout is set after show() because the window's size is only applied
                    // once it has been shown. The width is 90% of the screen: for example, 400dp
                    // at density 2.5 gives 400 × 2.5 × 0.9 = 900px, with height set to
                    // WRAP_CONTENT.
                    if (unlockWindow != null) {
                        float screenDensity = activity.getResources().getDisplayMetrics().density;
                        unlockWindow.setLayout((int) (activity.getResources().getConfiguration().screenWidthDp * screenDensity * 0.9d), ViewGroup.LayoutParams.WRAP_CONTENT);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                // The layout must contain dialogButton and btnCancel as Buttons, because the code
                // below casts both and sets listeners with no null check.
                View batteryView = activity.getLayoutInflater().inflate(R.layout.dialog_battery_instruction, null);
                AlertDialog batteryDialog = new AlertDialog.Builder(activity, R.style.RoundedDialogTheme).setView(batteryView).setCancelable(true).create();
                Window batteryWindow = batteryDialog.getWindow();
                if (batteryWindow != null) {
                    batteryWindow.setBackgroundDrawableResource(android.R.color.transparent);
                }
                ((Button) batteryView.findViewById(R.id.dialogButton)).setOnClickListener(new StyleClickListener(batteryDialog, activity, (byte) 5));
                ((Button) batteryView.findViewById(R.id.btnCancel)).setOnClickListener(new DialogDismissListener(batteryDialog, (byte) 0));
                // Unlike the upgrade dialog, this one opens without checking currentDialog or
                // isFinishing.
                activity.currentDialog = batteryDialog;
                batteryDialog.show();
                return;
            case 8:
                ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(activity, R.style.DarkDropdownTheme);
                // The popup is anchored to the clicked view and themed through the wrapper
                // context.
                PopupMenu popupMenu = new PopupMenu(contextThemeWrapper, view, Gravity.NO_GRAVITY, R.attr.popupMenuStyle, 0);
                Pair[] languages = new Pair[]{new Pair("en", "English"), new Pair("ar", "Arabic (العربية)"), new Pair("bn", "Bengali (বাংলা)"), new Pair("de", "German (Deutsch)"), new Pair("es", "Español (Latinoamérica)"), new Pair("es-ES", "Español (España)"), new Pair("fa", "Persian (فارسی)"), new Pair("fa-AF", "Persian (Afghanistan)"), new Pair("fr", "French (Français)"), new Pair("hi", "Hindi (हिन्दी)"), new Pair("id", "Indonesian (Indonesia)"), new Pair("it", "Italian (Italiano)"), new Pair("ja", "Japanese (日本語)"), new Pair("ko", "Korean (한국어)"), new Pair("pa", "Punjabi (ਪੰਜਾਬੀ)"), new Pair("pl", "Polish (Polski)"), new Pair("pt", "Português (Brasil)"), new Pair("pt-PT", "Português (Portugal)"), new Pair("ru", "Russian (Русский)"), new Pair("ta", "Tamil (தமிழ்)"), new Pair("th", "Thai (ไทย)"), new Pair("tr", "Turkish (Türkçe)"), new Pair("vi", "Vietnamese (Tiếng Việt)"), new Pair("zh-CN", "Chinese (Simplified)"), new Pair("zh-TW", "Chinese (Traditional)")};
                // A LinkedHashMap keeps the 25 pairs in array order, so the menu lists the
                // languages in that order; mapCapacity(25) sizes the map for all of them.
                LinkedHashMap languageMap = new LinkedHashMap<>(MapUtils.mapCapacity(25));
                MapUtils.putAll(languageMap, languages);
                for (Map.Entry entry : (Set<Map.Entry>) languageMap.entrySet()) {
                    String code = (String) entry.getKey();
                    String label = (String) entry.getValue();
                    // Menu.NONE for group, id and order keeps the items in insertion order, and
                    // each listener carries its own language code.
                    popupMenu.getMenu().add(Menu.NONE, Menu.NONE, Menu.NONE, label).setOnMenuItemClickListener(new LanguageClickListener(activity, code, (byte) 0));
                }
                popupMenu.show();
                return;
            case 9:
                try {
                    // If no app handles the market scheme, startActivity throws and the catch
                    // opens the same store page through a web address instead; that second start
                    // has no catch of its own.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse("market://details?id=" + activity.getPackageName()))));
                    return;
                } catch (Exception e) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()))));
                    return;
                }
            case 10:
                activity.openSettings("POWER");
                return;
            case 11:
                activity.openSettings("WEATHER");
                return;
            case 12:
                activity.openSettings("MUSIC");
                return;
            default:
                // Handed to both mode option listeners below, with byte 2.
                ModeSelectedCallback modeCallback = new ModeSelectedCallback(activity, (byte) 2);
                // This is the same guard as the upgrade dialog: nothing opens while a tracked
                // dialog is showing or the activity is finishing.
                if ((activity.currentDialog == null || !activity.currentDialog.isShowing()) && !activity.isFinishing()) {
                    View topBar = activity.findViewById(R.id.mainTopBar);
                    View scrollView = activity.findViewById(R.id.mainScrollView);
                    // dim the main content behind the mode sheet
                    if (topBar != null) {
                        ViewPropertyAnimator topBarAnimator = topBar.animate();
                        if (topBarAnimator != null) {
                            // Each view fades to 10% opacity over 250 ms; every step is
                            // null-checked, and a missing view is skipped.
                            ViewPropertyAnimator topBarFade = topBarAnimator.alpha(0.1f);
                            if (topBarFade != null) {
                                ViewPropertyAnimator topBarTimed = topBarFade.setDuration(250L);
                                if (topBarTimed != null) {
                                    topBarTimed.start();
                                }
                            }
                        }
                    }
                    if (scrollView != null) {
                        ViewPropertyAnimator scrollAnimator = scrollView.animate();
                        if (scrollAnimator != null) {
                            ViewPropertyAnimator scrollFade = scrollAnimator.alpha(0.1f);
                            if (scrollFade != null) {
                                ViewPropertyAnimator scrollTimed = scrollFade.setDuration(250L);
                                if (scrollTimed != null) {
                                    scrollTimed.start();
                                }
                            }
                        }
                    }
                    // A null or cleared Reference skips the call; otherwise that settings screen
                    // is dimmed as well.
                    Reference reference = SettingsActivity.activeInstance;
                    if (reference != null) {
                        SettingsActivity settingsActivity = (SettingsActivity) reference.get();
                        if (settingsActivity != null) {
                            settingsActivity.setSettingsDimmed(true, true);
                        }
                    }
                    View modeView = activity.getLayoutInflater().inflate(R.layout.dialog_mode_selection, null);
                    BottomSheetDialog modeSheet = new BottomSheetDialog(activity);
                    modeSheet.setContentView(modeView);
                    modeSheet.setCancelable(true);
                    modeSheet.setCanceledOnTouchOutside(true);
                    Window modeWindow = modeSheet.getWindow();
                    if (modeWindow != null) {
                        // Clearing the dim flag leaves the manual fade above as the only dimming.
                        modeWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    }
                    if (modeWindow != null) {
                        modeWindow.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    if (modeWindow != null) {
                        // Like the support sheet, this window can't take input focus.
                        modeWindow.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    }
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("EdgeLightingPrefs", Context.MODE_PRIVATE);
                    // Edge thickness defaults to 25 when it is unset.
                    float thickness = sharedPreferences.getFloat("edge_thickness", 25.0f);
                    float modeDensity = activity.getResources().getDisplayMetrics().density;
                    // The margin is the larger of 20dp and 10dp plus the thickness, both truncated
                    // to ints. At density 2.5 with thickness 25, both give 50px; with thickness 40
                    // the second gives 65px and wins.
                    int margin = Math.max((int) (20.0f * modeDensity), (int) ((modeDensity * 10.0f) + thickness));
                    View dialogCard = modeView.findViewById(R.id.dialogCard);
                    ViewGroup.LayoutParams layoutParams = dialogCard.getLayoutParams();
                    // The cast requires dialogCard to have margin layout params; the top margin
                    // stays 0.
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    marginLayoutParams.setMargins(margin, 0, margin, margin);
                    dialogCard.setLayoutParams(marginLayoutParams);
                    modeSheet.setOnShowListener(new FullscreenShowListener((byte) 2));
                    // The insets listener receives the same params object, the base margin and the
                    // card.
                    DialogInsetsListener insetsListener = new DialogInsetsListener(marginLayoutParams, margin, dialogCard, (byte) 1);
                    ViewCompat.setOnApplyWindowInsetsListener(modeView, insetsListener);
                    // On dismiss, DismissAction gets the two faded views and the activity, with
                    // byte 1.
                    modeSheet.setOnDismissListener(new DismissAction(topBar, scrollView, activity, (byte) 1));
                    // The two option cards share one listener class, with bytes 0 and 1, and each
                    // holds the preferences, the sheet and the mode callback.
                    modeView.findViewById(R.id.cardOptionAmbient).setOnClickListener(new ModeOptionClickListener(sharedPreferences, modeSheet, modeCallback, (byte) 0));
                    modeView.findViewById(R.id.cardOptionAod).setOnClickListener(new ModeOptionClickListener(sharedPreferences, modeSheet, modeCallback, (byte) 1));
                    activity.currentDialog = modeSheet;
                    modeSheet.show();
                    return;
                }
                return;
        }
    }
}
