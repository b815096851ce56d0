/*
 * Builds and runs one settings screen of an edge-lighting app. onCreate reads the "MODE" intent
 * extra, inflates the matching ViewStub section (core, appearance, music, power, notifications,
 * lighting or weather) and binds each row's title, subtitle, icon and switch to values from the
 * SharedPreferences returned by getPrefs. It also attaches click and seek listeners that act on
 * those rows. The static fields currentMode, instanceHash and activeInstance record the most
 * recently created screen, and onDestroy clears them only if this instance was the one that set
 * them. Every dialog goes through showManagedDialog, which keeps at most one open dialog in
 * activeDialog. Each onResume re-syncs the screen: it refreshes the current section, resets
 * premium settings that are no longer unlocked, reconciles the reminder interval with the
 * exact-alarm permission, and redraws the edge-glow preview.
 */
package com.garlevel.edgelighting;

import android.animation.ObjectAnimator;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.ActivityCallback;
import unnamed.SettingsClickListener;
import unnamed.ActivityListener;
import unnamed.AdManager;
import unnamed.AnimationStyleAdapter;
import unnamed.AppDialog;
import unnamed.AppearanceTutorialRunnable;
import unnamed.BackCallback;
import unnamed.LocaleAwareActivity;
import androidx.appcompat.app.AppCompatDialog;
import unnamed.BatterySeekListener;
import unnamed.BillingManager;
import unnamed.BottomSheet;
import unnamed.BrightnessSeekListener;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.CancelPromoListener;
import unnamed.Checks2;
import unnamed.ClickDelegate;
import unnamed.ClockColorTarget;
import unnamed.ClockHost;
import unnamed.ClockStyleAdapter;
import unnamed.ClockSwatchClickListener;
import unnamed.ClockSwatchContent;
import unnamed.ColorSliders;
import unnamed.ComposableBlock;
import unnamed.ComposeDialogContent;
import unnamed.CoroutineUtils;
import unnamed.CustomColorContent;
import unnamed.CustomSwatchContent;
import unnamed.DeferredTask;
import unnamed.DispatchTask2;
import unnamed.DetailedViewClickListener;
import unnamed.DialogActionListener;
import unnamed.DialogBuilder;
import unnamed.DialogCloseListener;
import unnamed.DialogDismissListener;
import unnamed.DialogParams;
import unnamed.DispatchRunnable2;
import unnamed.DispatchTask;
import unnamed.EdgeSettingsSeekListener;
import androidx.window.embedding.ActivityEmbeddingController;
import unnamed.EmojiAdapter;
import unnamed.EmojiCatalog;
import unnamed.EnumEntryIterator;
import unnamed.EnumEntryList;
import unnamed.MutableState;
import unnamed.FlashSaleDismissListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;
import unnamed.FontAdapter;
import unnamed.FontIdResolver;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import unnamed.FullscreenShowListener;
import unnamed.InsetsControllerHelper;
import unnamed.InsetsListener;
import unnamed.InterceptTouchListener;
import unnamed.SpeedSliderListener;
import unnamed.LayoutChangeListener;
import unnamed.LazyValue;
import unnamed.LocationFailureListener;
import unnamed.MathUtils;
import unnamed.MusicMasterClickListener;
import unnamed.MusicOptionClickListener;
import com.google.android.gms.tasks.CancellationTokenSource;
import unnamed.PreferenceSwitchListener;
import unnamed.PrefsChangeListener;
import unnamed.PremiumBadgeClickListener;
import unnamed.EdgeGlowOverlay;
import unnamed.PromoActionListener;
import unnamed.PurchaseClickListener;
import unnamed.RestoreClickListener;
import unnamed.RestoreViewsDismissListener;
import unnamed.RoundedOutlineProvider;
import unnamed.RowDialogClickListener;
import unnamed.PostedAction;
import unnamed.SeekBarTouchAreaTask;
import unnamed.SelectionClickListener;
import unnamed.SemanticsProps;
import unnamed.SettingsAction;
import unnamed.SettingsCoroutine;
import unnamed.SettingsToggleListener;
import unnamed.StateFactory;
import unnamed.StringBuilders;
import unnamed.StyleTutorialRunnable;
import unnamed.SwatchClickListener;
import unnamed.SwitchToggleListener;
import unnamed.TimePickerClickListener;
import unnamed.TouchSlopInterceptor;
import unnamed.ViewCompatHelper;
import unnamed.ViewPairRunnable;
import unnamed.ViewsClickListener;
import unnamed.WeatherToggleListener;

/**
 * A LocaleAwareActivity whose settings live in SharedPreferences. Its instance fields hold views,
 * services, dialog and animator handles and pending values for this instance only. The static
 * fields describe whichever instance was created last.
 */
public final class SettingsActivity extends LocaleAwareActivity {
   public static final String TAG = "SettingsActivity";
   /**
    * Mode string of the most recently created settings screen, for example "LIGHTING".
    * refreshCurrentMode reads it. onDestroy resets it to null only when the destroyed instance's
    * identity hash still equals instanceHash.
    */
   public static String currentMode;
   /**
    * System.identityHashCode of the instance that last wrote currentMode. An older instance
    * destroyed after a newer one was created sees a different hash and leaves the newer one's
    * state alone.
    */
   public static int instanceHash;
   /**
    * Weak reference to the latest created instance, so holding it never keeps a finished activity
    * in memory. onDestroy clears it under the same instanceHash check as currentMode.
    */
   public static WeakReference activeInstance;
   /**
    * The single dialog this screen currently owns. showManagedDialog dismisses the previous one
    * before replacing it, onResume undims the settings only when it is absent or not showing, and
    * onDestroy dismisses it.
    */
   public AppCompatDialog activeDialog;
   /**
    * Both animators are cancelled and set to null in onPause and again in onDestroy, so neither
    * keeps running against a paused or destroyed screen.
    */
   public ObjectAnimator primaryAnimator;
   public ObjectAnimator secondaryAnimator;
   /**
    * Wall-clock time in milliseconds at which onCreate ran.
    */
   public long startTimeMillis;
   public boolean stealthSyncPending;
   public boolean layoutSyncPending;
   public boolean reminderSyncPending;
   /**
    * Top padding the top bar had in the inflated layout. It is captured in onCreate before the
    * insets listener is attached, so it is the layout's own value.
    */
   public int topBarPaddingTop;
   /**
    * Start margin the header had in the layout, captured in onCreate. updateBackButtonVisibility
    * restores it when the back button is shown and replaces it with 0 when the activity is
    * embedded.
    */
   public int headerMarginStart;
   public View touchOverlay;
   /**
    * Reminder interval in milliseconds that is waiting for the exact-alarm permission. onResume
    * writes it to "reminder_interval" once AlarmManager.canScheduleExactAlarms returns true, then
    * sets this field back to 0. Zero means nothing is pending.
    */
   public long pendingReminderInterval;
   /**
    * The weather section's update-location row, or null when another section is shown.
    * fetchCurrentLocation writes its progress and errors into this row's subtitle.
    */
   public View locationRow;
   /**
    * Edge-glow preview drawn behind the settings, looked up in onCreate. applyEdgeGlowPreview
    * copies the stored lighting settings into it, and the lighting section also sets some values
    * on it directly.
    */
   public EdgeGlowView previewView;
   public AdManager adManager;
   public BillingManager billingManager;
   /**
    * Price text once it is known. While it is null, the dialogs use their fallback price text, and
    * loadPromoPrice asks billingManager for the price.
    */
   public String promoPrice;
   /**
    * Source of the "promo_is_active" and "promo_title" values that showPremiumGate reads to choose
    * and fill its dialog.
    */
   public FirebaseRemoteConfig remoteConfig;
   /**
    * Supplies the SharedPreferences returned by getPrefs. It is built from the SettingsAction
    * initializer handed to LazyValue.
    */
   public final LazyValue prefsLazy;
   /**
    * Main-looper handler. onPause and onResume remove refreshRunnable from it, and onDestroy drops
    * all of its callbacks and messages.
    */
   public final Handler handler;
   /**
    * Registered on the preferences in onCreate and unregistered in onDestroy, so it is active for
    * the whole life of the activity.
    */
   public final PrefsChangeListener prefsListener;
   /**
    * Run directly at the end of every onResume, after any queued copy has been removed from
    * handler.
    */
   public final DispatchRunnable2 refreshRunnable;
   /**
    * View id of the clock colour target button that is currently selected. It starts at the
    * digital-hours button. It decides the bold styling in styleClockButtons, the starting target
    * in bindClockSection, and the fallback clicks in updateClockDialVisibility and
    * updateDateColorState.
    */
   public int selectedClockTarget;

   /**
    * Creates only plain helper objects. The preferences are reached later through prefsLazy, and
    * no views exist yet.
    */
   public SettingsActivity() {
      SettingsAction prefsInitializer = new SettingsAction(this, (byte) 2);
      prefsLazy = new LazyValue(prefsInitializer);
      handler = new Handler(Looper.getMainLooper());
      prefsListener = new PrefsChangeListener(this);
      refreshRunnable = new DispatchRunnable2(this, (byte) 20);
      selectedClockTarget = R.id.btnDigitalHours;
   }

   /**
    * Restores the default ambient layout, but only when "ambient_layout_mode" is "CUSTOM". It
    * removes every stored x/y percentage position and scale key for the clock, date, weather,
    * icons and messages, sets the mode back to "DEFAULT", and shows messageRes as a short toast.
    * In any other mode nothing is written and no toast appears.
    */
   public static final void resetCustomLayout(SettingsActivity activity, int messageRes) {
      String layoutMode = activity.getPrefs().getString("ambient_layout_mode", "DEFAULT");
      // A null stored mode is treated as "DEFAULT", so it returns early like every other
      // non-custom mode.
      if (!(layoutMode == null ? "DEFAULT" : layoutMode).equals("CUSTOM")) {
         return;
      }
      SharedPreferences.Editor editor = activity.getPrefs().edit();
      editor.remove("pos_clock_x_pct");
      editor.remove("pos_clock_y_pct");
      editor.remove("pos_date_x_pct");
      editor.remove("pos_date_y_pct");
      editor.remove("pos_weather_x_pct");
      editor.remove("pos_weather_y_pct");
      editor.remove("pos_icons_x_pct");
      editor.remove("pos_icons_center_x_pct");
      editor.remove("pos_icons_y_pct");
      editor.remove("pos_icons_align");
      editor.remove("pos_messages_x_pct");
      editor.remove("pos_messages_y_pct");
      editor.remove("scale_clock");
      editor.remove("scale_date");
      editor.remove("scale_weather");
      editor.remove("scale_icons");
      editor.remove("scale_messages");
      // All removals and the mode change go through one editor, so apply writes them together as a
      // single update.
      editor.putString("ambient_layout_mode", "DEFAULT");
      editor.apply();
      Toast.makeText(activity, messageRes, Toast.LENGTH_SHORT).show();
   }

   /**
    * Enables the date colour button, or greys it to 40% alpha and disables it. A null button is
    * skipped, but the selection fallback below still runs.
    */
   public static final void updateDateColorState(View dateColorButton, SettingsActivity activity, View root, boolean enabled) {
      if (dateColorButton != null) {
         dateColorButton.setEnabled(enabled);
         dateColorButton.setAlpha(enabled ? 1.0F : 0.4F);
      }
      // The date target is disabled, so move the selection back to the clock's first target
      if (!enabled && activity.selectedClockTarget == R.id.btnColorDate) {
         // The fallback target depends on the stored clock style, with BOLD_STACK's id as the
         // default. Analog styles hide the digit buttons, so they fall back to the dial button.
         // Calling performClick runs that button's own listener, which also updates the swatch
         // row.
         String styleId = activity.getPrefs().getString("clock_style", ClockStyle.BOLD_STACK.getId());
         View fallbackButton = root.findViewById(
               ClockStyle.Companion.fromId(styleId).isAnalog() ? R.id.btnAnalogDial : R.id.btnDigitalHours);
         if (fallbackButton != null) {
            fallbackButton.performClick();
         }
      }
   }

   /**
    * Re-marks the swatch row for the target held in targetHolder. It reads that target's stored
    * colour (its prefKey, else its defaultColor) and its "<prefKey>_is_custom" flag, then lets
    * updateSwatchSelection highlight either a preset or the custom swatch. For example, the date
    * target reads "text_date_color" and "text_date_color_is_custom".
    */
   public static final void updateSwatchRowState(ObjectRef targetHolder, LinearLayout layout, ComposeView customSwatch,
         SettingsActivity activity) {
      boolean isCustom = activity.getPrefs().getBoolean(((ClockColorTarget) targetHolder.element).prefKey.concat("_is_custom"), false);
      ClockColorTarget target = (ClockColorTarget) targetHolder.element;
      activity.updateSwatchSelection(layout, activity.getPrefs().getInt(target.prefKey, target.defaultColor), customSwatch, isCustom);
   }

   /**
    * Gives every clock target button the chosen app font, with all-caps turned off. Only the
    * button whose id equals selectedClockTarget gets bold text, the accent stroke and tint, and
    * white text; the others get the faint stroke and gray text. The stroke is 1dp times display
    * density, truncated, so density 2.75 gives 2px.
    */
   public static final void styleClockButtons(SettingsActivity activity, List targets, ViewGroup group) {
      String fontName = activity.getPrefs().getString("app_font_name", "System Default");
      int fontRes = FontIdResolver.resolve(fontName != null ? fontName : "System Default");
      Typeface typeface = null;
      // When FontIdResolver returns 0 or the font fails to load, typeface stays null.
      // TextView.setTypeface(null, style) then uses the platform default face while still applying
      // the bold or normal style.
      if (fontRes != 0) {
         try {
            typeface = ResourcesCompat.getFont(activity, fontRes);
         } catch (Exception e) {
         }
      }
      for (ClockColorTarget target : (List<ClockColorTarget>) targets) {
         MaterialButton button = (MaterialButton) group.findViewById(target.buttonId);
         if (button != null) {
            int style = Typeface.NORMAL;
            button.setAllCaps(false);
            if (target.buttonId == activity.selectedClockTarget) {
               style = Typeface.BOLD;
            }
            button.setTypeface(typeface, style);
            if (style != Typeface.NORMAL) {
               button.setStrokeColor(ColorStateList.valueOf(-14575885));
               button.setStrokeWidth((int) (1.0F * activity.getResources().getDisplayMetrics().density));
               button.setBackgroundTintList(ColorStateList.valueOf(639735539));
               button.setTextColor(Color.WHITE);
               // Skips the unselected styling that follows.
               continue;
            }
            button.setStrokeColor(ColorStateList.valueOf(587202559));
            button.setStrokeWidth((int) (1.0F * activity.getResources().getDisplayMetrics().density));
            button.setBackgroundTintList(ColorStateList.valueOf(335544319));
            button.setTextColor(Color.GRAY);
         }
      }
   }

   /**
    * Picks the auto-brightness description from the system brightness mode. The automatic mode
    * means adaptive. A missing setting or a read error counts as not adaptive.
    */
   public static final String brightnessModeDescription(SettingsActivity activity) {
      boolean adaptive;
      try {
         adaptive = Settings.System.getInt(activity.getContentResolver(), "screen_brightness_mode") == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
      } catch (Exception e) {
         adaptive = false;
      }
      if (adaptive) {
         return activity.getString(R.string.desc_auto_brightness_adaptive);
      }
      return activity.getString(R.string.desc_auto_brightness_scaled);
   }

   /**
    * Fills the screen-timeout row. -1 means follow the device: the subtitle is
    * describeScreenTimeout's text with a smaller, tinted explanation on a second line. Any other
    * value is milliseconds. Below 60000 it is shown as seconds, exactly 60000 as one minute, and
    * otherwise as whole minutes. For example, 15000 gives 15 seconds and 90000 gives 1 minute
    * (90000 / 60000, truncated).
    */
   public static final void bindTimeoutRow(SettingsActivity activity, View row, long timeout) {
      if (timeout == -1L) {
         String deviceTimeout = activity.describeScreenTimeout();
         String description = activity.getString(R.string.desc_timeout_device_sleep);
         SpannableStringBuilder builder = new SpannableStringBuilder();
         builder.append(deviceTimeout);
         builder.append("\n");
         // Marks where the explanation begins, so both spans cover only the second line and not
         // the device timeout above it.
         int start = builder.length();
         builder.append(description);
         // Exclusive at both ends, so text appended later does not pick up the size and color
         // spans.
         builder.setSpan(new RelativeSizeSpan(0.85F), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
         builder.setSpan(new ForegroundColorSpan(-1711276033), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
         String title = activity.getString(R.string.title_timeout);
         bindRow(row, title, builder, R.drawable.ic_timer);
         return;
      }
      String duration;
      if (timeout < 60000L) {
         duration = activity.getString(R.string.fmt_seconds, Long.valueOf(timeout / 1000L));
      } else if (timeout == 60000L) {
         duration = activity.getString(R.string.fmt_minute, Integer.valueOf(1));
      } else {
         duration = activity.getString(R.string.fmt_minutes, Long.valueOf(timeout / 60000L));
      }
      String title = StringBuilders.requireAndGetString(duration, activity, R.string.title_timeout);
      String description = activity.getString(R.string.desc_timeout_fixed_format, duration);
      bindRow(row, title, description, R.drawable.ic_timer);
   }

   /**
    * Formats a millisecond duration. Anything from 60000 up becomes whole minutes, with singular
    * wording when that count is 1 (60000 to 119999). Anything below 60000 becomes whole seconds.
    * Both divisions truncate, so 150000 gives 2 minutes and 45500 gives 45 seconds.
    */
   public static final String formatReminderDuration(SettingsActivity activity, long duration) {
      if (duration >= 60000L) {
         int minutes = (int) (duration / 60000L);
         if (minutes == 1) {
            return activity.getString(R.string.fmt_minute, Integer.valueOf(minutes));
         }
         return activity.getString(R.string.fmt_minutes, Integer.valueOf(minutes));
      }
      return activity.getString(R.string.fmt_seconds, Long.valueOf(duration / 1000L));
   }

   /**
    * Styles a card as selected (tinted background, accent stroke of 1.5dp) or unselected (faint
    * background and stroke of 1dp). A null card is ignored. Widths are scaled by density and
    * truncated, so 1.5dp at density 2 is 3px.
    */
   public static final void styleSelectionCard(SettingsActivity activity, MaterialCardView card, boolean selected) {
      if (card == null) {
         return;
      }
      if (selected) {
         card.setCardBackgroundColor(ColorStateList.valueOf(572626675));
         card.setStrokeColor(-14575885);
         card.setStrokeWidth((int) (activity.getResources().getDisplayMetrics().density * 1.5F));
         return;
      }
      card.setCardBackgroundColor(ColorStateList.valueOf(234881023));
      card.setStrokeColor(419430399);
      card.setStrokeWidth((int) (activity.getResources().getDisplayMetrics().density * 1.0F));
   }

   /**
    * Paints the two connector views between the three custom colour pickers as left-to-right
    * gradients, start to mid and mid to end. Because the middle colour ends one bar and starts the
    * next, the three colours read as one band. Either view may be null. The 100px corner radius
    * rounds their ends.
    */
   public static final void applyGradientBridges(View firstBridge, View secondBridge, int startColor, int midColor, int endColor) {
      if (firstBridge != null) {
         GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, midColor});
         drawable.setCornerRadius(100.0F);
         firstBridge.setBackground(drawable);
      }
      if (secondBridge != null) {
         GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{midColor, endColor});
         drawable.setCornerRadius(100.0F);
         secondBridge.setBackground(drawable);
      }
   }

   /**
    * Reflects the music master switch. Off drops the cards and labels to 40% alpha and disables
    * both option rows and their switches; on restores full alpha and enables them. Cards and
    * labels may be null, but the two rows and two switches must not be.
    */
   public static final void setMusicRowsEnabled(View displayCard, View effectsCard, View displayLabel, View effectsLabel,
         View autoHideRow, View edgePulseRow, SwitchCompat autoHideSwitch, SwitchCompat edgePulseSwitch, boolean enabled) {
      float alpha = enabled ? 1.0F : 0.4F;
      if (displayCard != null) {
         displayCard.setAlpha(alpha);
      }
      if (effectsCard != null) {
         effectsCard.setAlpha(alpha);
      }
      if (displayLabel != null) {
         displayLabel.setAlpha(alpha);
      }
      if (effectsLabel != null) {
         effectsLabel.setAlpha(alpha);
      }
      autoHideRow.setEnabled(enabled);
      edgePulseRow.setEnabled(enabled);
      autoHideSwitch.setEnabled(enabled);
      edgePulseSwitch.setEnabled(enabled);
   }

   /**
    * Labels the detailed-view authentication timeout. -1 reads as "immediately" in AOD display
    * mode and "until screen off" in other modes. 0 is "immediately" and exactly 60000 is one
    * minute. Every other value is shown as whole seconds, so 15000 gives 15.
    */
   public static final String formatAuthTimeout(SettingsActivity activity, long timeout) {
      boolean isAod = Intrinsics.areEqual(activity.getPrefs().getString("display_mode", "AMBIENT"), "AOD");
      if (timeout == -1L) {
         if (isAod) {
            return activity.getString(R.string.option_immediately);
         }
         return activity.getString(R.string.option_until_screen_off);
      }
      if (timeout == 0L) {
         return activity.getString(R.string.option_immediately);
      }
      if (timeout == 60000L) {
         return activity.getString(R.string.fmt_minute, Integer.valueOf(1));
      }
      return activity.getString(R.string.fmt_seconds, Long.valueOf(timeout / 1000L));
   }

   /**
    * Rebuilds the badge colour row from scratch: one round preset swatch per colour, then a
    * Compose swatch for a custom colour. A preset is marked selected only when no custom colour is
    * active and it equals "badge_background_color", which defaults to red. When a custom colour is
    * active, the Compose swatch gets the outline instead of any preset.
    */
   public static final void buildBadgeSwatches(LinearLayout layout, SettingsActivity activity, List colors) {
      layout.removeAllViews();
      int selectedColor = activity.getPrefs().getInt("badge_background_color", Color.RED);
      boolean isCustom = activity.getPrefs().getBoolean("badge_is_custom", false);
      float density = activity.getResources().getDisplayMetrics().density;
      // Sizes are scaled by density once. At density 3, each swatch is 144px and the 36px spacing
      // is split into 18px margins on each side.
      int swatchSize = (int) (48.0F * density);
      int spacing = (int) (12.0F * density);
      Iterator iterator = colors.iterator();
      while (iterator.hasNext()) {
         int color = ((Number) iterator.next()).intValue();
         View swatch = new View(activity);
         ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(swatchSize, swatchSize);
         int margin = spacing / 2;
         params.setMargins(margin, 0, margin, 0);
         swatch.setLayoutParams(params);
         // Only one preset can match, because the comparison is exact equality with the single
         // stored colour.
         if (!isCustom && color == selectedColor) {
            swatch.setBackgroundResource(R.drawable.bg_swatch_selected);
         } else {
            swatch.setBackgroundResource(R.drawable.bg_swatch_selector);
         }
         swatch.setBackgroundTintList(ColorStateList.valueOf(color));
         swatch.setClickable(true);
         swatch.setFocusable(true);
         swatch.setOnClickListener(new SwatchClickListener(activity, color, layout, colors, (byte) 0));
         layout.addView(swatch);
      }
      // The custom swatch uses the same size and margins as the presets. Its outline is set here
      // from the stored custom colour, and CustomSwatchContent receives the same values for its
      // Compose content.
      ComposeView customSwatch = new ComposeView(activity, null, 6, 0);
      ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(swatchSize, swatchSize);
      int margin = spacing / 2;
      params.setMargins(margin, 0, margin, 0);
      customSwatch.setLayoutParams(params);
      if (isCustom) {
         applySwatchOutline(activity, customSwatch, selectedColor);
      } else {
         applySwatchOutline(activity, customSwatch, null);
      }
      CustomSwatchContent content = new CustomSwatchContent(isCustom, selectedColor, activity, layout, colors, (byte) 1);
      customSwatch.setContent(new ComposableBlock(-825812272, true, content));
      layout.addView(customSwatch);
   }

   /**
    * Same layout as buildBadgeSwatches, but for the monochrome icon tint. Its default selection is
    * white instead of red.
    */
   public static final void buildMonochromeSwatches(LinearLayout layout, SettingsActivity activity, List colors) {
      layout.removeAllViews();
      int selectedColor = activity.getPrefs().getInt("monochrome_tint_color", Color.WHITE);
      boolean isCustom = activity.getPrefs().getBoolean("monochrome_is_custom", false);
      float density = activity.getResources().getDisplayMetrics().density;
      int swatchSize = (int) (48.0F * density);
      int spacing = (int) (12.0F * density);
      Iterator iterator = colors.iterator();
      while (iterator.hasNext()) {
         int color = ((Number) iterator.next()).intValue();
         View swatch = new View(activity);
         ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(swatchSize, swatchSize);
         int margin = spacing / 2;
         params.setMargins(margin, 0, margin, 0);
         swatch.setLayoutParams(params);
         if (!isCustom && color == selectedColor) {
            swatch.setBackgroundResource(R.drawable.bg_swatch_selected);
         } else {
            swatch.setBackgroundResource(R.drawable.bg_swatch_selector);
         }
         swatch.setBackgroundTintList(ColorStateList.valueOf(color));
         swatch.setClickable(true);
         swatch.setFocusable(true);
         swatch.setOnClickListener(new SwatchClickListener(activity, color, layout, colors, (byte) 1));
         layout.addView(swatch);
      }
      ComposeView customSwatch = new ComposeView(activity, null, 6, 0);
      ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(swatchSize, swatchSize);
      int margin = spacing / 2;
      params.setMargins(margin, 0, margin, 0);
      customSwatch.setLayoutParams(params);
      if (isCustom) {
         applySwatchOutline(activity, customSwatch, selectedColor);
      } else {
         applySwatchOutline(activity, customSwatch, null);
      }
      CustomSwatchContent content = new CustomSwatchContent(isCustom, selectedColor, activity, layout, colors, (byte) 0);
      customSwatch.setContent(new ComposableBlock(206881814, true, content));
      layout.addView(customSwatch);
   }

   /**
    * Shows the auth-timeout row and its divider only when detailed view is on and the device has a
    * secure lock screen. Both views must be non-null, or nothing happens. Running animations are
    * cancelled first, so a fade-in and a fade-out never overlap on the same view.
    */
   public static final void updateAuthTimeoutVisibility(View divider, View authTimeoutRow, SettingsActivity activity,
         boolean detailedViewEnabled, boolean animate) {
      if (divider != null && authTimeoutRow != null) {
         divider.animate().cancel();
         authTimeoutRow.animate().cancel();
         // A missing keyguard service, or one of another type, counts as not secure, which takes
         // the hiding branch.
         Object systemService = activity.getSystemService("keyguard");
         KeyguardManager keyguardManager;
         if (systemService instanceof KeyguardManager) {
            keyguardManager = (KeyguardManager) systemService;
         } else {
            keyguardManager = null;
         }
         boolean keyguardSecure = keyguardManager != null && keyguardManager.isKeyguardSecure();
         if (detailedViewEnabled && keyguardSecure) {
            divider.setVisibility(View.VISIBLE);
            authTimeoutRow.setVisibility(View.VISIBLE);
            // Animated showing starts both views at zero alpha and fades them in over 250ms.
            // Without animation they appear at full alpha at once.
            if (animate) {
               divider.setAlpha(0.0F);
               authTimeoutRow.setAlpha(0.0F);
               divider.animate().alpha(1.0F).setDuration(250L).start();
               authTimeoutRow.animate().alpha(1.0F).setDuration(250L).start();
               return;
            }
            divider.setAlpha(1.0F);
            authTimeoutRow.setAlpha(1.0F);
            return;
         }
         // Animated hiding fades both views over 200ms and leaves the rest to the end action. The
         // animator does not run that end action if a later call cancels the fade.
         if (animate) {
            divider.animate().alpha(0.0F).setDuration(200L).start();
            authTimeoutRow.animate().alpha(0.0F).setDuration(200L)
                  .withEndAction(new ViewPairRunnable(divider, authTimeoutRow, (byte) 18)).start();
            return;
         }
         divider.setVisibility(View.GONE);
         authTimeoutRow.setVisibility(View.GONE);
      }
   }

   /**
    * Formats hour and minute in the device's 12/24-hour setting. The other calendar fields keep
    * today's values, and only hour and minute are shown.
    */
   public static final String formatTime(SettingsActivity activity, int hour, int minute) {
      Calendar calendar = Calendar.getInstance();
      calendar.set(Calendar.HOUR_OF_DAY, hour);
      calendar.set(Calendar.MINUTE, minute);
      return DateFormat.getTimeFormat(activity).format(calendar.getTime());
   }

   /**
    * When always-active is on, the schedule block fades to 50% over 200ms and its start and end
    * rows stop accepting clicks. Turning it off fades back to full and re-enables them.
    */
   public static final void setScheduleRowsEnabled(View scheduleContainer, View startRow, View endRow, boolean alwaysActive) {
      float alpha = alwaysActive ? 0.5F : 1.0F;
      scheduleContainer.animate().alpha(alpha).setDuration(200L).start();
      startRow.setEnabled(!alwaysActive);
      endRow.setEnabled(!alwaysActive);
   }

   /**
    * Shared row binder. It fills the title, subtitle and icon found by the fixed child ids and
    * clips the icon card to its outline. A null row or any missing child is skipped, so rows with
    * different layouts can use the same method.
    */
   public static void bindRow(View row, String title, CharSequence subtitle, int iconRes) {
      if (row != null) {
         TextView titleView = (TextView) row.findViewById(R.id.rowTitle);
         if (titleView != null) {
            titleView.setText(title);
         }
         TextView subtitleView = (TextView) row.findViewById(R.id.rowSubtitle);
         if (subtitleView != null) {
            subtitleView.setText(subtitle);
         }
         ImageView iconView = (ImageView) row.findViewById(R.id.rowIcon);
         if (iconView != null) {
            iconView.setImageResource(iconRes);
         }
         View iconCard = row.findViewById(R.id.cardRowIcon);
         if (iconCard != null) {
            iconCard.setClipToOutline(true);
         }
      }
   }

   /**
    * Fades each non-null view to 10% alpha when dimmed, or back to full, over 300ms. Unlike
    * dimBothViews, either view may be null.
    */
   public static final void dimViewsIfPresent(View first, View second, boolean dimmed) {
      float alpha = dimmed ? 0.1F : 1.0F;
      if (first != null) {
         ViewPropertyAnimator animator = first.animate();
         if (animator != null) {
            ViewPropertyAnimator alphaAnimator = animator.alpha(alpha);
            if (alphaAnimator != null) {
               ViewPropertyAnimator timedAnimator = alphaAnimator.setDuration(300L);
               if (timedAnimator != null) {
                  timedAnimator.start();
               }
            }
         }
      }
      if (second != null) {
         ViewPropertyAnimator animator = second.animate();
         if (animator != null) {
            ViewPropertyAnimator alphaAnimator = animator.alpha(alpha);
            if (alphaAnimator != null) {
               ViewPropertyAnimator timedAnimator = alphaAnimator.setDuration(300L);
               if (timedAnimator != null) {
                  timedAnimator.start();
               }
            }
         }
      }
   }

   /**
    * Replaces only the subtitle. A null row or a missing subtitle view is ignored.
    */
   public static void setRowSubtitle(View row, String subtitle) {
      if (row != null) {
         TextView subtitleView = (TextView) row.findViewById(R.id.rowSubtitle);
         if (subtitleView != null) {
            subtitleView.setText(subtitle);
         }
      }
   }

   /**
    * Walks the view tree depth-first and gives every TextView, including buttons, the new typeface
    * while keeping its current bold or italic style. A TextView with no typeface set is treated as
    * normal style.
    */
   public static void applyTypefaceRecursively(View view, Typeface typeface) {
      // The font picker shows each font in its own face, so it is left untouched
      if (view.getId() != R.id.recyclerFonts) {
         if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Typeface current = textView.getTypeface();
            textView.setTypeface(typeface, current != null ? current.getStyle() : Typeface.NORMAL);
         }
         if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int index = 0; index < childCount; index++) {
               applyTypefaceRecursively(group.getChildAt(index), typeface);
            }
         }
      }
   }

   /**
    * A non-null colour draws a transparent circle with a 3dp stroke in that colour and adds 4dp of
    * padding, so the swatch content sits inside the ring. The background tint is cleared so the
    * ring keeps its own colour. A null colour removes both the ring and the padding.
    */
   public static void applySwatchOutline(SettingsActivity activity, View view, Integer outlineColor) {
      int padding = (int) (4.0F * activity.getResources().getDisplayMetrics().density);
      if (outlineColor != null) {
         float density = activity.getResources().getDisplayMetrics().density;
         GradientDrawable drawable = new GradientDrawable();
         drawable.setShape(GradientDrawable.OVAL);
         drawable.setColor(Color.TRANSPARENT);
         drawable.setStroke((int) (3.0F * density), outlineColor);
         view.setBackground(drawable);
         view.setBackgroundTintList(null);
         view.setPadding(padding, padding, padding, padding);
         return;
      }
      view.setBackground(null);
      view.setPadding(0, 0, 0, 0);
   }

   /**
    * Adds a TouchSlopInterceptor to the list. It is given two fresh float holders for the touch
    * position and the platform touch slop in pixels for this context. Each list gets its own
    * holders.
    */
   public static void attachSwipeCallback(RecyclerView recyclerView) {
      FloatRef startX = new FloatRef();
      FloatRef startY = new FloatRef();
      int touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
      TouchSlopInterceptor interceptor = new TouchSlopInterceptor(startX, startY, touchSlop);
      recyclerView.addOnItemTouchListener(interceptor);
   }

   /**
    * Needs the seek bar to have a View parent; otherwise nothing is attached. The same task is
    * posted once, so it runs after the current layout pass, and is also hooked to every later
    * layout change of the seek bar.
    */
   public static void attachSeekBarLayoutListener(SettingsActivity activity, SeekBar seekBar) {
      ViewParent parent = seekBar.getParent();
      View parentView;
      if (parent instanceof View) {
         parentView = (View) parent;
      } else {
         parentView = null;
      }
      if (parentView == null) {
         return;
      }
      // Re-apply the enlarged touch area whenever the seek bar is laid out again
      SeekBarTouchAreaTask touchAreaTask = new SeekBarTouchAreaTask(seekBar, parentView, (byte) 16);
      parentView.post(new PostedAction(touchAreaTask, (byte) 0));
      seekBar.addOnLayoutChangeListener(new LayoutChangeListener(touchAreaTask, (byte) 2));
   }

   /**
    * Same fade as dimViewsIfPresent, but both views must be non-null. showPremiumGate uses it to
    * dim the top bar and scroll view behind its dialog.
    */
   public static final void dimBothViews(View first, View second, boolean dimmed) {
      float alpha = dimmed ? 0.1F : 1.0F;
      first.animate().alpha(alpha).setDuration(300L).start();
      second.animate().alpha(alpha).setDuration(300L).start();
   }

   /**
    * Binds the core section under root: master switch, timing rows, reminder rows, brightness,
    * allowed apps and privacy options. onResume and refreshCurrentMode call it again with the core
    * group, so every value is re-read from preferences each time. A null root does nothing.
    */
   public final void bindCoreSettings(View root) {
      if (root == null) {
         return;
      }
      View masterRow = root.findViewById(R.id.rowMasterSwitch);
      SwitchCompat masterSwitch = (SwitchCompat) masterRow.findViewById(R.id.rowSwitch);
      // "ambient_enabled" defaults to true, so a fresh install shows the master switch on and the
      // ready status.
      boolean ambientEnabled = getPrefs().getBoolean("ambient_enabled", true);
      String masterTitle = getString(R.string.title_master_switch);
      String masterStatus = getString(ambientEnabled ? R.string.status_ready : R.string.status_deactivated);
      bindRow(masterRow, masterTitle, masterStatus, R.drawable.ic_power);
      masterSwitch.setVisibility(View.VISIBLE);
      masterSwitch.setChecked(ambientEnabled);
      masterRow.setOnClickListener(new SettingsToggleListener(masterSwitch, this, masterRow, (byte) 0));
      View timingHeader = root.findViewById(R.id.textSectionTiming);
      View timingCard = root.findViewById(R.id.cardTiming);
      View timeoutRow = root.findViewById(R.id.rowTimeout);
      View intervalRow = root.findViewById(R.id.rowInterval);
      View maxRemindersRow = root.findViewById(R.id.rowMaxReminders);
      int timingVisibility;
      // In AOD display mode the timing header, card, timeout row, interval row and max-reminders
      // row are all hidden together. In any other mode they are all shown.
      if (Intrinsics.areEqual(getPrefs().getString("display_mode", "AMBIENT"), "AOD")) {
         timingVisibility = View.GONE;
      } else {
         timingVisibility = View.VISIBLE;
      }
      if (timingHeader != null) {
         timingHeader.setVisibility(timingVisibility);
      }
      if (timingCard != null) {
         timingCard.setVisibility(timingVisibility);
      }
      if (timeoutRow != null) {
         timeoutRow.setVisibility(timingVisibility);
      }
      if (intervalRow != null) {
         intervalRow.setVisibility(timingVisibility);
      }
      if (maxRemindersRow != null) {
         maxRemindersRow.setVisibility(timingVisibility);
      }
      // A missing "timeout" reads as -1, which bindTimeoutRow shows as following the device.
      bindTimeoutRow(this, timeoutRow, getPrefs().getLong("timeout", -1L));
      timeoutRow.setOnClickListener(new RowDialogClickListener(this, timeoutRow, (byte) 1));
      // A stored reminder interval whose feature is not unlocked is set to 0 before the row is
      // drawn, and the running service's reminder is cancelled. A failure from the service is only
      // logged, so binding continues.
      if (getPrefs().getLong("reminder_interval", 0L) > 0L
            && !PremiumManager.INSTANCE.isFeatureUnlocked(this, "feature_reminder_interval")) {
         SharedPreferences.Editor editor = getPrefs().edit();
         editor.putLong("reminder_interval", 0L);
         editor.apply();
         try {
            NotificationService service = NotificationService.Companion.getInstance();
            if (service != null) {
               service.cancelReminder(true);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
      String intervalTitle = getString(R.string.title_interval);
      bindRow(intervalRow, intervalTitle, StringBuilders.requireAndGetString(intervalTitle, this, R.string.desc_interval),
            R.drawable.ic_reminder_interval);
      updatePremiumBadge(intervalRow, "feature_reminder_interval", R.string.unlock_interval_title, R.string.unlock_interval_msg);
      intervalRow.setOnClickListener(new ViewsClickListener(this, intervalRow, maxRemindersRow, (byte) 6));
      // Read after the possible reset above, so a locked interval shows as disabled. 0 is
      // disabled, under a minute shows seconds, and anything else shows whole minutes; 30000 gives
      // 30 seconds and 150000 gives 2 minutes.
      long reminderInterval = getPrefs().getLong("reminder_interval", 0L);
      String intervalText;
      if (reminderInterval == 0L) {
         intervalText = getString(R.string.option_disabled);
      } else if (reminderInterval < 60000L) {
         intervalText = getString(R.string.fmt_seconds, Long.valueOf(reminderInterval / 1000L));
      } else {
         intervalText = getString(R.string.fmt_minutes, Long.valueOf(reminderInterval / 60000L));
      }
      setRowSubtitle(intervalRow, intervalText);
      // The max-reminders row only applies while an interval is active, so it is disabled and half
      // transparent when the interval is 0.
      boolean remindersActive = reminderInterval > 0L;
      maxRemindersRow.setEnabled(remindersActive);
      maxRemindersRow.setAlpha(remindersActive ? 1.0F : 0.5F);
      String maxTitle = getString(R.string.title_max_reminders);
      String maxDescription = getString(R.string.desc_max_reminders);
      bindRow(maxRemindersRow, maxTitle, maxDescription, R.drawable.ic_reminder_limit);
      maxRemindersRow.setOnClickListener(new RowDialogClickListener(this, maxRemindersRow, (byte) 2));
      // The stored maximum defaults to 3 when the key is missing.
      String maxText = getString(R.string.fmt_times, Integer.valueOf(getPrefs().getInt("max_reminders", 3)));
      setRowSubtitle(maxRemindersRow, maxText);
      View autoBrightnessRow = root.findViewById(R.id.rowAutoBrightness);
      SwitchCompat autoBrightnessSwitch = (SwitchCompat) autoBrightnessRow.findViewById(R.id.rowSwitch);
      View manualContainer = root.findViewById(R.id.containerManualBrightness);
      SeekBar brightnessBar = (SeekBar) root.findViewById(R.id.seekManualBrightness);
      TextView brightnessValue = (TextView) root.findViewById(R.id.textManualBrightnessValue);
      brightnessBar.setOnTouchListener(new InterceptTouchListener((byte) 5));
      attachSeekBarLayoutListener(this, brightnessBar);
      boolean autoBrightness = getPrefs().getBoolean("auto_brightness_enabled", true);
      IntRef manualBrightness = new IntRef();
      // The stored percent, 50 by default, is passed through MathUtils.clampInt with 5 and 100.
      // The IntRef lets the row listener and the slider listener share and update the same value.
      manualBrightness.element = MathUtils.clampInt(getPrefs().getInt("manual_brightness_percent", 50), 5, 100);
      String brightnessTitle = getString(R.string.title_auto_brightness);
      String brightnessDescription;
      // With auto brightness on, the subtitle describes whether the system brightness mode is
      // adaptive. With it off, the subtitle shows the manual percent.
      if (autoBrightness) {
         brightnessDescription = brightnessModeDescription(this);
      } else {
         brightnessDescription = getString(R.string.desc_manual_brightness_format, Integer.valueOf(manualBrightness.element));
      }
      bindRow(autoBrightnessRow, brightnessTitle, brightnessDescription, R.drawable.ic_lighting_settings);
      autoBrightnessSwitch.setVisibility(View.VISIBLE);
      // The switch is neither clickable nor focusable, so taps reach the row's click listener
      // instead of toggling the switch directly.
      autoBrightnessSwitch.setClickable(false);
      autoBrightnessSwitch.setFocusable(false);
      autoBrightnessSwitch.setChecked(autoBrightness);
      brightnessBar.setMax(100);
      brightnessBar.setProgress(manualBrightness.element);
      brightnessValue.setText(getString(R.string.fmt_brightness_percent, Integer.valueOf(manualBrightness.element)));
      // The manual slider is shown only while auto brightness is off.
      manualContainer.setVisibility(autoBrightness ? View.GONE : View.VISIBLE);
      autoBrightnessRow.setOnClickListener(new SwitchToggleListener(autoBrightnessSwitch, this, autoBrightnessRow,
            manualContainer, manualBrightness, (byte) 2));
      brightnessBar.setOnSeekBarChangeListener(new BrightnessSeekListener(brightnessValue, this, manualBrightness,
            autoBrightnessSwitch, autoBrightnessRow));
      View allowedAppsRow = root.findViewById(R.id.rowAllowedApps);
      String allowedAppsTitle = getString(R.string.title_allowed_apps);
      bindRow(allowedAppsRow, allowedAppsTitle,
            StringBuilders.requireAndGetString(allowedAppsTitle, this, R.string.desc_allowed_apps), R.drawable.ic_apps);
      allowedAppsRow.setOnClickListener(new SettingsClickListener(this, (byte) 3));
      View privacyOptionsRow = root.findViewById(R.id.rowPrivacyOptions);
      String privacyTitle = getString(R.string.title_privacy_options);
      bindRow(privacyOptionsRow, privacyTitle,
            StringBuilders.requireAndGetString(privacyTitle, this, R.string.desc_privacy_options), R.drawable.ic_lock);
      // Unlike the rows above, this row may be absent from the layout, so its listener is attached
      // only when the row is found.
      if (privacyOptionsRow != null) {
         privacyOptionsRow.setOnClickListener(new SettingsClickListener(this, (byte) 5));
      }
      // Visibility of the privacy header and card comes from the consent information, not from
      // preferences.
      updatePrivacySection();
   }

   /**
    * Hosts a Compose dialog by adding a new ComposeView directly to the activity's content frame
    * rather than to a separate window. ComposeDialogContent receives the type, the frame, the view
    * it lives in and the callback. Nothing happens while the activity is finishing or destroyed.
    */
   public final void showComposeDialog(int type, Function1 callback) {
      if (!isFinishing() && !isDestroyed()) {
         ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
         ComposeView composeView = new ComposeView(this, null, 6, 0);
         composeView.setViewCompositionStrategy(SemanticsProps.lifecycleStrategy);
         ComposeDialogContent dialogContent = new ComposeDialogContent(type, content, composeView, callback);
         composeView.setContent(new ComposableBlock(561135385, true, dialogContent));
         content.addView(composeView);
      }
   }

   /**
    * Opens a bottom sheet with a six-column emoji grid from EmojiCatalog. The adapter's callback
    * also holds the sheet, and the close button has its own dismiss listener.
    */
   public final void showEmojiPicker() {
      BottomSheet sheet = new BottomSheet(this);
      View sheetView = getLayoutInflater().inflate(R.layout.layout_emoji_picker_sheet, null);
      sheet.setContentView(sheetView);
      RecyclerView emojiList = (RecyclerView) sheetView.findViewById(R.id.recyclerEmojis);
      emojiList.setLayoutManager(new GridLayoutManager(this, 6));
      emojiList.setAdapter(new EmojiAdapter(EmojiCatalog.emojis, new ActivityCallback(this, sheet, (byte) 9)));
      sheetView.findViewById(R.id.btnClose).setOnClickListener(new DialogCloseListener(sheet, (byte) 1));
      Window window = sheet.getWindow();
      if (window != null) {
         // FLAG_NOT_FOCUSABLE keeps the sheet window from taking input focus.
         window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
      }
      sheet.setOnShowListener(new FullscreenShowListener((byte) 3));
      showManagedDialog(sheet);
   }

   /**
    * Purchase prompt for a reached limit, shown through showManagedDialog. The transparent window
    * background lets the layout's own shape show. Back and outside taps may cancel it.
    */
   public final void showLimitReachedDialog() {
      View dialogView = getLayoutInflater().inflate(R.layout.dialog_limit_reached, null);
      DialogBuilder builder = new DialogBuilder(this, R.style.RoundedDialogTheme);
      DialogParams params = builder.params;
      params.view = dialogView;
      params.cancelable = true;
      AppDialog dialog = builder.create();
      Window window = dialog.getWindow();
      if (window != null) {
         window.setBackgroundDrawableResource(android.R.color.transparent);
      }
      TextView termsView = (TextView) dialogView.findViewById(R.id.textTerms);
      String price = this.promoPrice;
      // The terms line shows the fetched lifetime price when promoPrice is known, and fixed
      // fallback text otherwise.
      if (price != null) {
         termsView.setText(getString(R.string.terms_dynamic_lifetime, price));
      } else {
         termsView.setText(getString(R.string.terms_fallback_lifetime));
      }
      ((Button) dialogView.findViewById(R.id.btnPurchase)).setOnClickListener(new DialogActionListener(dialog, this, (byte) 3));
      dialogView.findViewById(R.id.btnCancel).setOnClickListener(new DialogDismissListener(dialog, (byte) 4));
      showManagedDialog(dialog);
   }

   /**
    * Single entry point for dialogs. It dismisses the previous dialog if it is still showing,
    * records the new one, then shows it. Errors from dismissing are ignored. If show throws,
    * activeDialog is reset to null, so onResume and onDestroy do not treat that dialog as open.
    * Nothing happens while the activity is finishing or destroyed.
    */
   public final void showManagedDialog(AppCompatDialog dialog) {
      if (!isFinishing() && !isDestroyed()) {
         AppCompatDialog previous = activeDialog;
         if (previous != null) {
            try {
               if (previous.isShowing()) {
                  previous.dismiss();
               }
            } catch (Exception e) {
            }
         }
         // The dialog is recorded before show is called, so activeDialog already refers to it when
         // show runs.
         activeDialog = dialog;
         try {
            dialog.show();
         } catch (Exception e) {
            activeDialog = null;
         }
      }
   }

   /**
    * Single-choice dialog with one tile per option, in array order. Only the tile at selectedIndex
    * is styled as selected; an index outside the array leaves every tile unselected. Each tile's
    * listener receives the dialog, the callback and that tile's index.
    */
   public final void showSelectionDialog(String title, String[] options, int selectedIndex, int iconRes, Function1 callback) {
      View dialogView = getLayoutInflater().inflate(R.layout.dialog_selection_list, null);
      DialogBuilder builder = new DialogBuilder(this, R.style.RoundedDialogTheme);
      DialogParams params = builder.params;
      params.view = dialogView;
      params.cancelable = true;
      AppDialog dialog = builder.create();
      Window window = dialog.getWindow();
      if (window != null) {
         window.setBackgroundDrawableResource(android.R.color.transparent);
      }
      ((TextView) dialogView.findViewById(R.id.textDialogHeaderTitle)).setText(title);
      ((ImageView) dialogView.findViewById(R.id.imgDialogHeaderIcon)).setImageResource(iconRes);
      ViewGroup optionsContainer = (LinearLayout) dialogView.findViewById(R.id.containerOptions);
      float density = getResources().getDisplayMetrics().density;
      int index = 0;
      for (String option : options) {
         int nextIndex = index + 1;
         View tile = getLayoutInflater().inflate(R.layout.item_dialog_selection_tile, optionsContainer, false);
         MaterialCardView card = (MaterialCardView) tile.findViewById(R.id.cardTile);
         TextView optionTitle = (TextView) tile.findViewById(R.id.textOptionTitle);
         optionTitle.setText(option);
         // Selected tiles get the tinted background, a 1.5dp accent stroke and bold white text.
         // The others get a 1dp faint stroke and normal gray text.
         if (index == selectedIndex) {
            card.setCardBackgroundColor(ColorStateList.valueOf(639735539));
            card.setStrokeColor(ColorStateList.valueOf(-14575885));
            card.setStrokeWidth((int) (1.5F * density));
            optionTitle.setTextColor(Color.WHITE);
            optionTitle.setTypeface(optionTitle.getTypeface(), Typeface.BOLD);
         } else {
            card.setCardBackgroundColor(ColorStateList.valueOf(335544319));
            card.setStrokeColor(ColorStateList.valueOf(587202559));
            card.setStrokeWidth((int) (1.0F * density));
            optionTitle.setTextColor(Color.GRAY);
            optionTitle.setTypeface(optionTitle.getTypeface(), Typeface.NORMAL);
         }
         // index is read here, before it advances, so each listener keeps its own tile's position.
         card.setOnClickListener(new SelectionClickListener(dialog, callback, index, (byte) 1));
         optionsContainer.addView(tile);
         index = nextIndex;
      }
      dialogView.findViewById(R.id.btnCancelSelection).setOnClickListener(new DialogDismissListener(dialog, (byte) 2));
      showManagedDialog(dialog);
      Window shownWindow = dialog.getWindow();
      if (shownWindow != null) {
         // The window width is set after show() because the dialog resets its layout while
         // showing. Width is 90% of the screen, for example 400dp × 2.5 × 0.9 = 900px. The height
         // wraps its content.
         shownWindow.setLayout((int) (getResources().getConfiguration().screenWidthDp * density * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
      }
   }

   /**
    * Refreshes the badges on the four gated rows. A row missing from the inflated section is found
    * as null and skipped inside updatePremiumBadge.
    */
   public final void lockPremiumRows() {
      updatePremiumBadge(findViewById(R.id.rowStealthMode), "feature_stealth_mode", R.string.unlock_stealth_title,
            R.string.unlock_stealth_msg);
      updatePremiumBadge(findViewById(R.id.rowMatchApp), "feature_match_color", R.string.unlock_match_title,
            R.string.unlock_match_msg);
      updatePremiumBadge(findViewById(R.id.rowPrivacyMode), "feature_privacy_mode", R.string.unlock_privacy_title,
            R.string.unlock_privacy_msg);
      updatePremiumBadge(findViewById(R.id.rowInterval), "feature_reminder_interval", R.string.unlock_interval_title,
            R.string.unlock_interval_msg);
   }

   /**
    * When the activity is embedded in a split, the back button is hidden and the header's start
    * margin is set to 0. Otherwise both come back, with the margin taken from headerMarginStart.
    * Any error thrown by the embedding library counts as not embedded.
    */
   public final void updateBackButtonVisibility() {
      boolean embedded = false;
      try {
         embedded = ActivityEmbeddingController.getInstance(this).isActivityEmbedded(this);
      } catch (Throwable e) {
      }
      View backButton = findViewById(R.id.btnBack);
      View header = (TextView) findViewById(R.id.settingsHeader);
      ViewGroup.LayoutParams layoutParams = header != null ? header.getLayoutParams() : null;
      ViewGroup.MarginLayoutParams marginParams = null;
      if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
         marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
      }
      // The header's layout params are set again after changing the margin, so the header is laid
      // out with the new margin.
      if (embedded) {
         if (backButton != null) {
            backButton.setVisibility(View.GONE);
         }
         if (marginParams != null) {
            marginParams.setMarginStart(0);
            header.setLayoutParams(marginParams);
         }
      } else {
         if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
         }
         if (marginParams != null) {
            marginParams.setMarginStart(headerMarginStart);
            header.setLayoutParams(marginParams);
         }
      }
      View topBar = findViewById(R.id.settingsTopBar);
      if (topBar != null) {
         WeakHashMap animatorMap = ViewCompatHelper.animatorMap;
         // Asks for window insets to be dispatched again, so the top bar's insets listener from
         // onCreate runs for the new state.
         topBar.requestApplyInsets();
      }
   }

   /**
    * Copies the stored lighting settings into previewView: speed, thickness, radius, notch
    * support, classic style, animation style and, for "EMOJI", the emoji. previewView must already
    * be set, which onCreate does.
    */
   public final void applyEdgeGlowPreview() {
      EdgeGlowOverlay.refreshSettings(this);
      float speed = getPrefs().getFloat("anim_speed", 1.0F);
      previewView.setAnimationSpeed(speed);
      float thickness = getPrefs().getFloat("edge_thickness", 25.0F);
      float radius = getPrefs().getFloat("edge_radius", 150.0F);
      previewView.setStrokeWidth(thickness);
      previewView.setCornerRadius(radius);
      boolean notchSupport = getPrefs().getBoolean("notch_support_enabled", false);
      previewView.setNotchSupport(notchSupport);
      boolean classicStyle = getPrefs().getBoolean("classic_edge_style", false);
      previewView.setClassicStyleEnabled(classicStyle);
      String animStyle = "ORBIT";
      String storedStyle = getPrefs().getString("anim_style", "ORBIT");
      if (storedStyle != null) {
         animStyle = storedStyle;
      }
      previewView.setStyle(animStyle);
      // The emoji is only sent to the preview for the emoji style. A null stored emoji falls back
      // to the same default as a missing one.
      if (animStyle.equals("EMOJI")) {
         String emoji = "\ud83d\udc31";
         String storedEmoji = getPrefs().getString("selected_emoji", "\ud83d\udc31");
         if (storedEmoji != null) {
            emoji = storedEmoji;
         }
         previewView.setEmoji(emoji);
      }
      // Colour priority: match-app colour randomises the colours and ends the method; then
      // "Preset", then "Custom"; any other mode, including a null mode, resets to the default
      // colours.
      boolean matchAppColor = getPrefs().getBoolean("match_app_color", false);
      String colorMode = getPrefs().getString("color_mode", "Rainbow");
      if (matchAppColor) {
         previewView.randomizeColors();
         return;
      }
      // A null or unknown preset name gets the cyan, magenta, cyan fallback.
      if (Intrinsics.areEqual(colorMode, "Preset")) {
         String presetName = getPrefs().getString("preset_name", "Cyberpunk");
         int[] colors;
         if (presetName != null) {
            // Every palette starts and ends on the same colour, as the custom palette does below.
            switch (presetName) {
               case "Nebula":
                  colors = new int[]{-15596776, -14548890, -7459358, -65332, -11927328, -15596776};
                  break;
               case "Sunset":
                  colors = new int[]{-13877680, -166804, -28568, -7591, -13877680};
                  break;
               case "Cyberpunk":
                  colors = new int[]{-65332, -13421569, -65332};
                  break;
               case "Oceanic":
                  colors = new int[]{-16777146, -14895648, -16711681, -12525360, -16744320, -16777146};
                  break;
               case "Forest":
                  colors = new int[]{-16443081, -16757382, -16742509, -5706990, -16443081};
                  break;
               default:
                  colors = new int[]{Color.CYAN, Color.MAGENTA, Color.CYAN};
                  break;
            }
         } else {
            colors = new int[]{Color.CYAN, Color.MAGENTA, Color.CYAN};
         }
         previewView.setColors(colors);
         return;
      }
      if (Intrinsics.areEqual(colorMode, "Custom")) {
         // The primary color is repeated at the end so the gradient loops seamlessly
         int[] colors = new int[4];
         int primary = colors[0] = getPrefs().getInt("color_primary_int", Color.CYAN);
         colors[1] = getPrefs().getInt("color_secondary_int", Color.MAGENTA);
         colors[2] = getPrefs().getInt("color_tertiary_int", Color.YELLOW);
         colors[3] = primary;
         previewView.setColors(colors);
         return;
      }
      // Reached for "Rainbow" and any unrecognised colour mode.
      previewView.resetColors();
   }

   /**
    * Shows the analog target buttons (dial, hour hand, minute hand) for analog styles and the
    * digital ones (hours, minutes) otherwise. If selectedClockTarget is now hidden, it clicks the
    * first visible button of the other set, so the selection and swatches move with it. The date
    * target is never changed here. A null root changes nothing.
    */
   public final void updateClockDialVisibility(View root, boolean analog) {
      View digitalHours;
      View digitalMinutes;
      View analogDial;
      View analogHourHand;
      View analogMinuteHand;
      if (root != null) {
         digitalHours = root.findViewById(R.id.btnDigitalHours);
         digitalMinutes = root.findViewById(R.id.btnDigitalMinutes);
         analogDial = root.findViewById(R.id.btnAnalogDial);
         analogHourHand = root.findViewById(R.id.btnAnalogHourHand);
         analogMinuteHand = root.findViewById(R.id.btnAnalogMinuteHand);
      } else {
         digitalHours = null;
         digitalMinutes = null;
         analogDial = null;
         analogHourHand = null;
         analogMinuteHand = null;
      }
      if (analog) {
         if (digitalHours != null) {
            digitalHours.setVisibility(View.GONE);
         }
         if (digitalMinutes != null) {
            digitalMinutes.setVisibility(View.GONE);
         }
         if (analogDial != null) {
            analogDial.setVisibility(View.VISIBLE);
         }
         if (analogHourHand != null) {
            analogHourHand.setVisibility(View.VISIBLE);
         }
         if (analogMinuteHand != null) {
            analogMinuteHand.setVisibility(View.VISIBLE);
         }
         // The fallback click happens only when the selection is one of the digital buttons. It
         // stays on the dial, hour hand, minute hand or date.
         int target = selectedClockTarget;
         if ((target == R.id.btnDigitalHours || target == R.id.btnDigitalMinutes) && root != null) {
            View dialButton = root.findViewById(R.id.btnAnalogDial);
            if (dialButton != null) {
               dialButton.performClick();
               return;
            }
         }
      } else {
         if (digitalHours != null) {
            digitalHours.setVisibility(View.VISIBLE);
         }
         if (digitalMinutes != null) {
            digitalMinutes.setVisibility(View.VISIBLE);
         }
         if (analogDial != null) {
            analogDial.setVisibility(View.GONE);
         }
         if (analogHourHand != null) {
            analogHourHand.setVisibility(View.GONE);
         }
         if (analogMinuteHand != null) {
            analogMinuteHand.setVisibility(View.GONE);
         }
         // Mirror case: a hidden analog selection moves to the hours button, and a digital or date
         // selection stays.
         int target = selectedClockTarget;
         if ((target == R.id.btnAnalogDial || target == R.id.btnAnalogHourHand || target == R.id.btnAnalogMinuteHand)
               && root != null) {
            View hoursButton = root.findViewById(R.id.btnDigitalHours);
            if (hoursButton != null) {
               hoursButton.performClick();
            }
         }
      }
   }

   /**
    * Shows the privacy header and card only when the consent information reports privacy options
    * as REQUIRED. Any other status, or any thrown error, hides both. If either view is missing,
    * nothing changes.
    */
   public final void updatePrivacySection() {
      View privacyHeader = findViewById(R.id.textSectionPrivacy);
      if (privacyHeader != null) {
         View privacyCard = findViewById(R.id.cardPrivacy);
         if (privacyCard != null) {
            int visibility;
            try {
               // The requirement status comes from the User Messaging Platform library's consent
               // information for this context.
               if (UserMessagingPlatform.getConsentInformation(this).getPrivacyOptionsRequirementStatus()
                     == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                  visibility = View.VISIBLE;
               } else {
                  visibility = View.GONE;
               }
            } catch (Throwable e) {
               visibility = View.GONE;
            }
            privacyHeader.setVisibility(visibility);
            privacyCard.setVisibility(visibility);
         }
      }
   }

   /**
    * Three badge states for a gated row. Premium users see no badge, and the icon card is not
    * clickable. A feature unlocked without premium shows a "24H" badge, and the icon card's
    * listener receives the row and the unlock title and message. Otherwise a "PRO" badge shows,
    * and the icon click goes through ClickDelegate. Rows without the badge or its text view are
    * left unchanged.
    */
   public final void updatePremiumBadge(View row, String featureKey, int unlockTitleRes, int unlockMessageRes) {
      if (row != null) {
         View badge = row.findViewById(R.id.badgePremium);
         if (badge != null) {
            TextView badgeText = (TextView) row.findViewById(R.id.badgePremiumText);
            if (badgeText != null) {
               View iconCard = row.findViewById(R.id.cardRowIcon);
               PremiumManager manager = PremiumManager.INSTANCE;
               boolean premiumUser = manager.isPremiumUser(this);
               boolean featureUnlocked = manager.isFeatureUnlocked(this, featureKey);
               // The badge follows the row's enabled state: half transparent when the row is
               // disabled, opaque otherwise.
               badge.setAlpha(row.isEnabled() ? 1.0F : 0.5F);
               // Premium is checked first, so a premium user never sees the 24H badge even when
               // the feature is also unlocked.
               if (premiumUser) {
                  badge.setVisibility(View.GONE);
                  if (iconCard != null) {
                     iconCard.setOnClickListener(null);
                     iconCard.setClickable(false);
                  }
               } else if (featureUnlocked) {
                  // Temporarily unlocked (e.g. by a rewarded ad)
                  badge.setVisibility(View.VISIBLE);
                  badgeText.setText("24H");
                  badge.setBackgroundColor(-16718337);
                  badgeText.setTextColor(-16777216);
                  if (iconCard != null) {
                     iconCard.setClickable(true);
                     iconCard.setOnClickListener(new PremiumBadgeClickListener(row, this, unlockTitleRes, unlockMessageRes));
                  }
               } else {
                  badge.setVisibility(View.VISIBLE);
                  badgeText.setText("PRO");
                  badge.setBackgroundColor(-16121);
                  badgeText.setTextColor(-16777216);
                  if (iconCard != null) {
                     iconCard.setClickable(true);
                     iconCard.setOnClickListener(new ClickDelegate(row, (byte) 7));
                  }
               }
            }
         }
      }
   }

   /**
    * Gives the preset thumbnail that matches presetName the selected background and clears the
    * backgrounds of the others. Unknown names, including "Cyberpunk", keep the first button
    * selected. If the Cyberpunk button itself is missing, the method returns without touching any
    * button.
    */
   public final void highlightPresetTheme(String presetName) {
      ImageView selected = (ImageView) findViewById(R.id.btnThemeCyberpunk);
      if (selected != null) {
         ImageView[] themeButtons = new ImageView[5];
         themeButtons[0] = selected;
         ImageView sunsetButton = themeButtons[1] = (ImageView) findViewById(R.id.btnThemeSunset);
         ImageView forestButton = themeButtons[2] = (ImageView) findViewById(R.id.btnThemeForest);
         ImageView oceanButton = themeButtons[3] = (ImageView) findViewById(R.id.btnThemeOcean);
         ImageView nebulaButton = themeButtons[4] = (ImageView) findViewById(R.id.btnThemeNebula);
         Iterable buttons = CollectionsKt.listOf(themeButtons);
         // Only four names change the selection, and every other string keeps the Cyberpunk
         // button.
         switch (presetName) {
            case "Nebula":
               selected = nebulaButton;
               break;
            case "Sunset":
               selected = sunsetButton;
               break;
            case "Oceanic":
               selected = oceanButton;
               break;
            case "Forest":
               selected = forestButton;
               break;
            default:
               break;
         }
         // areEqual compares references here, so exactly one non-null button receives the selected
         // background.
         Iterator iterator = buttons.iterator();
         while (iterator.hasNext()) {
            View button = (ImageView) iterator.next();
            if (Intrinsics.areEqual(button, selected)) {
               if (button != null) {
                  button.setBackgroundResource(R.drawable.bg_swatch_selected);
               }
               continue;
            }
            if (button != null) {
               button.setBackground(null);
            }
         }
      }
   }

   /**
    * Ends the activity with no close animation.
    */
   @Override
   public final void finish() {
      super.finish();
      // On API 34 and above, overrideActivityTransition with zero resources removes the close
      // transition. Older versions use overridePendingTransition right after finish, which is when
      // it takes effect.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
         overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, 0, 0);
         return;
      }
      overridePendingTransition(0, 0);
   }

   /**
    * Runs only on large layouts (see isLargeLayout), and only when the top bar and scroll view
    * both exist. It fades them to 10% or back to full. While dimmed, a full-screen clickable
    * overlay sits on the content frame so the settings cannot be touched.
    */
   public final void setSettingsDimmed(boolean dimmed, boolean animate) {
      if (isLargeLayout()) {
         View topBar = findViewById(R.id.settingsTopBar);
         if (topBar != null) {
            View scrollView = findViewById(R.id.settingsScrollView);
            if (scrollView != null) {
               float alpha = dimmed ? 0.1F : 1.0F;
               topBar.animate().cancel();
               scrollView.animate().cancel();
               // Pending fades are cancelled above. A view already at the target alpha is not
               // animated again, so repeated calls do not restart a finished fade.
               if (animate) {
                  if (topBar.getAlpha() != alpha) {
                     topBar.animate().alpha(alpha).setDuration(250L).start();
                  }
                  if (scrollView.getAlpha() != alpha) {
                     scrollView.animate().alpha(alpha).setDuration(250L).start();
                  }
               } else {
                  topBar.setAlpha(alpha);
                  scrollView.setAlpha(alpha);
               }
               ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
               if (content != null) {
                  View overlay = touchOverlay;
                  // The overlay is created once and kept in touchOverlay, so repeated dim calls
                  // add only one. Undimming removes it and clears the field.
                  if (dimmed) {
                     if (overlay == null) {
                        // Full-screen overlay that swallows touches while the settings are dimmed
                        View newOverlay = new View(this);
                        newOverlay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        newOverlay.setClickable(true);
                        newOverlay.setFocusable(true);
                        newOverlay.setOnTouchListener(new InterceptTouchListener((byte) 4));
                        touchOverlay = newOverlay;
                        content.addView(newOverlay);
                     }
                  } else if (overlay != null) {
                     content.removeView(overlay);
                     touchOverlay = null;
                  }
               }
            }
         }
      }
   }

   /**
    * Recomputes which lighting rows are visible and enabled from the stored animation style,
    * display mode, match-app flag and colour mode, then refreshes the premium badges and the
    * preview. Every lookup is null-checked. It can run from onCreate, refreshCurrentMode and
    * enforcePremiumFeatures even when the lighting section is not inflated.
    */
   public final void refreshLightingRows() {
      String animStyle = "ORBIT";
      String storedStyle = getPrefs().getString("anim_style", "ORBIT");
      if (storedStyle != null) {
         animStyle = storedStyle;
      }
      boolean isEmoji = animStyle.equals("EMOJI");
      boolean isNone = animStyle.equals("NONE");
      // The density row appears only for these seven particle-style animations and is hidden for
      // all other styles.
      Set densityStyles = CoroutineUtils.setOf(
            new String[]{"LIQUID", "MATRIX_DROP", "BUBBLES", "STARFIELD", "RAIN", "GALAXY", "FIREBALL"});
      View densityRow = findViewById(R.id.rowDensity);
      if (densityRow != null) {
         densityRow.setVisibility(densityStyles.contains(animStyle) ? View.VISIBLE : View.GONE);
      }
      // AOD mode hides the stealth row and its divider and shows the lighting-duration header,
      // card and row. Other modes do the opposite.
      boolean isAod = Intrinsics.areEqual(getPrefs().getString("display_mode", "AMBIENT"), "AOD");
      View stealthRow = findViewById(R.id.rowStealthMode);
      View stealthDivider = findViewById(R.id.dividerStealthDate);
      int stealthVisibility = isAod ? View.GONE : View.VISIBLE;
      View lightingTimingHeader = findViewById(R.id.textSectionLightingTiming);
      View lightingDurationCard = findViewById(R.id.cardLightingDuration);
      View lightingDurationRow = findViewById(R.id.rowLightingDuration);
      int lightingTimingVisibility = isAod ? View.VISIBLE : View.GONE;
      if (lightingTimingHeader != null) {
         lightingTimingHeader.setVisibility(lightingTimingVisibility);
      }
      if (lightingDurationCard != null) {
         lightingDurationCard.setVisibility(lightingTimingVisibility);
      }
      if (lightingDurationRow != null) {
         lightingDurationRow.setVisibility(lightingTimingVisibility);
      }
      if (stealthRow != null) {
         stealthRow.setVisibility(stealthVisibility);
      }
      if (stealthDivider != null) {
         stealthDivider.setVisibility(stealthVisibility);
      }
      View matchAppRow = findViewById(R.id.rowMatchApp);
      SwitchCompat matchAppSwitch;
      if (matchAppRow != null) {
         matchAppSwitch = (SwitchCompat) matchAppRow.findViewById(R.id.rowSwitch);
      } else {
         matchAppSwitch = null;
      }
      View classicEdgeRow = findViewById(R.id.rowClassicEdge);
      View colorModeRow = findViewById(R.id.rowColorMode);
      View customColorsContainer = findViewById(R.id.containerCustomColors);
      View presetsContainer = findViewById(R.id.containerPresets);
      // The enable and disable work below needs the match-app row, its switch and the colour-mode
      // row. If any of them is missing, only the visibility above, the badges and the preview are
      // updated.
      if (matchAppRow != null && matchAppSwitch != null && colorModeRow != null) {
         boolean matchAppColor = getPrefs().getBoolean("match_app_color", false);
         String colorMode = "Rainbow";
         String storedColorMode = getPrefs().getString("color_mode", "Rainbow");
         if (storedColorMode != null) {
            colorMode = storedColorMode;
         }
         // "NONE" disables every lighting control and hides both colour containers. A stored
         // stealth mode is also turned off, and its switch is unchecked.
         if (isNone) {
            if (getPrefs().getBoolean("stealth_mode_enabled", false)) {
               SharedPreferences.Editor editor = getPrefs().edit();
               editor.putBoolean("stealth_mode_enabled", false);
               editor.apply();
               if (stealthRow != null) {
                  SwitchCompat stealthSwitch = (SwitchCompat) stealthRow.findViewById(R.id.rowSwitch);
                  if (stealthSwitch != null) {
                     stealthSwitch.setChecked(false);
                  }
               }
            }
            if (lightingDurationRow != null) {
               lightingDurationRow.setEnabled(false);
               lightingDurationRow.setAlpha(0.5F);
            }
            matchAppRow.setEnabled(false);
            matchAppRow.setAlpha(0.5F);
            matchAppSwitch.setEnabled(false);
            if (classicEdgeRow != null) {
               classicEdgeRow.setEnabled(false);
               classicEdgeRow.setAlpha(0.5F);
               View classicSwitch = (SwitchCompat) classicEdgeRow.findViewById(R.id.rowSwitch);
               if (classicSwitch != null) {
                  classicSwitch.setEnabled(false);
               }
            }
            colorModeRow.setEnabled(false);
            colorModeRow.setAlpha(0.5F);
            if (customColorsContainer != null) {
               customColorsContainer.setVisibility(View.GONE);
            }
            if (presetsContainer != null) {
               presetsContainer.setVisibility(View.GONE);
            }
            setRowSubtitle(colorModeRow, "Animation Disabled");
            View thicknessRow = findViewById(R.id.rowThickness);
            if (thicknessRow != null) {
               thicknessRow.setEnabled(false);
               thicknessRow.setAlpha(0.5F);
               View thicknessBar = (SeekBar) thicknessRow.findViewById(R.id.seekThickness);
               if (thicknessBar != null) {
                  thicknessBar.setEnabled(false);
               }
            }
            View radiusRow = findViewById(R.id.rowRadius);
            if (radiusRow != null) {
               radiusRow.setEnabled(false);
               radiusRow.setAlpha(0.5F);
               View radiusBar = (SeekBar) radiusRow.findViewById(R.id.seekRadius);
               if (radiusBar != null) {
                  radiusBar.setEnabled(false);
               }
            }
            View speedRow = findViewById(R.id.rowSpeed);
            if (speedRow != null) {
               speedRow.setEnabled(false);
               speedRow.setAlpha(0.5F);
               View speedBar = (SeekBar) speedRow.findViewById(R.id.seekSpeed);
               if (speedBar != null) {
                  speedBar.setEnabled(false);
               }
            }
            View notchRow = findViewById(R.id.rowNotchSupport);
            if (notchRow != null) {
               notchRow.setEnabled(false);
               notchRow.setAlpha(0.5F);
               View notchSwitch = (SwitchCompat) notchRow.findViewById(R.id.rowSwitch);
               if (notchSwitch != null) {
                  notchSwitch.setEnabled(false);
               }
            }
            if (stealthRow != null) {
               stealthRow.setEnabled(false);
               stealthRow.setAlpha(0.5F);
               View stealthSwitch = (SwitchCompat) stealthRow.findViewById(R.id.rowSwitch);
               if (stealthSwitch != null) {
                  stealthSwitch.setEnabled(false);
               }
            }
         } else {
            // Stealth is re-enabled only outside AOD, which matches its visibility above.
            if (!isAod && stealthRow != null) {
               stealthRow.setEnabled(true);
               stealthRow.setAlpha(1.0F);
               View stealthSwitch = (SwitchCompat) stealthRow.findViewById(R.id.rowSwitch);
               if (stealthSwitch != null) {
                  stealthSwitch.setEnabled(true);
               }
            }
            if (lightingDurationRow != null) {
               lightingDurationRow.setEnabled(true);
               lightingDurationRow.setAlpha(1.0F);
            }
            View thicknessRow = findViewById(R.id.rowThickness);
            if (thicknessRow != null) {
               thicknessRow.setEnabled(true);
               thicknessRow.setAlpha(1.0F);
               View thicknessBar = (SeekBar) thicknessRow.findViewById(R.id.seekThickness);
               if (thicknessBar != null) {
                  thicknessBar.setEnabled(true);
               }
            }
            View radiusRow = findViewById(R.id.rowRadius);
            if (radiusRow != null) {
               radiusRow.setEnabled(true);
               radiusRow.setAlpha(1.0F);
               View radiusBar = (SeekBar) radiusRow.findViewById(R.id.seekRadius);
               if (radiusBar != null) {
                  radiusBar.setEnabled(true);
               }
            }
            View speedRow = findViewById(R.id.rowSpeed);
            if (speedRow != null) {
               speedRow.setEnabled(true);
               speedRow.setAlpha(1.0F);
               View speedBar = (SeekBar) speedRow.findViewById(R.id.seekSpeed);
               if (speedBar != null) {
                  speedBar.setEnabled(true);
               }
            }
            View notchRow = findViewById(R.id.rowNotchSupport);
            if (notchRow != null) {
               notchRow.setEnabled(true);
               notchRow.setAlpha(1.0F);
               View notchSwitch = (SwitchCompat) notchRow.findViewById(R.id.rowSwitch);
               if (notchSwitch != null) {
                  notchSwitch.setEnabled(true);
               }
            }
            if (classicEdgeRow != null) {
               classicEdgeRow.setEnabled(true);
               classicEdgeRow.setAlpha(1.0F);
               View classicSwitch = (SwitchCompat) classicEdgeRow.findViewById(R.id.rowSwitch);
               if (classicSwitch != null) {
                  classicSwitch.setEnabled(true);
               }
            }
            // The emoji style disables the match-app and colour-mode rows and hides both colour
            // containers. Match-app keeps its normal description, and the colour-mode row explains
            // that colours are unavailable.
            if (isEmoji) {
               matchAppRow.setEnabled(false);
               matchAppRow.setAlpha(0.5F);
               matchAppSwitch.setEnabled(false);
               colorModeRow.setEnabled(false);
               colorModeRow.setAlpha(0.5F);
               if (customColorsContainer != null) {
                  customColorsContainer.setVisibility(View.GONE);
               }
               if (presetsContainer != null) {
                  presetsContainer.setVisibility(View.GONE);
               }
               setRowSubtitle(matchAppRow, getString(R.string.desc_match_app));
               setRowSubtitle(colorModeRow, getString(R.string.msg_not_available_emoji));
            } else {
               matchAppRow.setEnabled(true);
               matchAppRow.setAlpha(1.0F);
               matchAppSwitch.setEnabled(true);
               matchAppSwitch.setChecked(matchAppColor);
               setRowSubtitle(matchAppRow, getString(R.string.desc_match_app));
               // Match-app colour takes priority over the colour mode. While it is on, the
               // colour-mode row is disabled, both containers are hidden, and the row is labelled
               // rainbow.
               colorModeRow.setEnabled(!matchAppColor);
               colorModeRow.setAlpha(matchAppColor ? 0.5F : 1.0F);
               if (matchAppColor) {
                  if (customColorsContainer != null) {
                     customColorsContainer.setVisibility(View.GONE);
                  }
                  if (presetsContainer != null) {
                     presetsContainer.setVisibility(View.GONE);
                  }
                  setRowSubtitle(colorModeRow, getString(R.string.mode_rainbow));
               } else {
                  // Only the container for the chosen mode is shown. Preset also highlights the
                  // stored preset, and Rainbow hides both containers.
                  if (colorMode.equals("Custom")) {
                     if (customColorsContainer != null) {
                        customColorsContainer.setVisibility(View.VISIBLE);
                     }
                     if (presetsContainer != null) {
                        presetsContainer.setVisibility(View.GONE);
                     }
                  } else if (colorMode.equals("Preset")) {
                     if (customColorsContainer != null) {
                        customColorsContainer.setVisibility(View.GONE);
                     }
                     if (presetsContainer != null) {
                        presetsContainer.setVisibility(View.VISIBLE);
                     }
                     String presetName = getPrefs().getString("preset_name", "Cyberpunk");
                     highlightPresetTheme(presetName != null ? presetName : "Cyberpunk");
                  } else {
                     if (customColorsContainer != null) {
                        customColorsContainer.setVisibility(View.GONE);
                     }
                     if (presetsContainer != null) {
                        presetsContainer.setVisibility(View.GONE);
                     }
                  }
                  String colorModeLabel;
                  if (colorMode.equals("Custom")) {
                     colorModeLabel = getString(R.string.mode_custom);
                  } else if (colorMode.equals("Preset")) {
                     colorModeLabel = "Preset Theme";
                  } else {
                     colorModeLabel = getString(R.string.mode_rainbow);
                  }
                  setRowSubtitle(colorModeRow, colorModeLabel);
               }
            }
         }
      }
      // Badges and preview are refreshed on every path, including the early cases where the rows
      // were missing.
      lockPremiumRows();
      applyEdgeGlowPreview();
   }

   /**
    * Pads the top bar and scroll view so content stays clear of the glowing edge. Explicit
    * arguments take priority over the stored "edge_thickness" and "edge_radius". Both views must
    * exist, or nothing changes.
    */
   public final void applyContentPadding(Float thicknessOverride, Float radiusOverride) {
      View scrollView = findViewById(R.id.settingsScrollView);
      if (scrollView != null) {
         View topBar = findViewById(R.id.settingsTopBar);
         if (topBar != null) {
            boolean embedded = false;
            try {
               embedded = ActivityEmbeddingController.getInstance(this).isActivityEmbedded(this);
            } catch (Throwable e) {
            }
            // Thickness passes through MathUtils.clampFloat with 5 and 50, and the radius with 0
            // and 180.
            float thickness = MathUtils.clampFloat(thicknessOverride != null ? thicknessOverride.floatValue()
                  : getPrefs().getFloat("edge_thickness", 25.0F), 5.0F, 50.0F);
            float rawRadius = radiusOverride != null ? radiusOverride.floatValue() : getPrefs().getFloat("edge_radius", 120.0F);
            float cornerRadius = 0.0F;
            float radius = MathUtils.clampFloat(rawRadius, 0.0F, 180.0F);
            float density = getResources().getDisplayMetrics().density;
            float maxCorner = 24.0F * density;
            // Keep content clear of the glowing edge and its rounded corners
            int endPadding = Math.max((int) maxCorner, (int) (10.0F * density + ((int) (0.15F * radius) + thickness)));
            // Example at density 2 with thickness 25 and radius 120: (int)(0.15 × 120) = 18, so 20
            // + 18 + 25 = 63px. That beats the 48px minimum, so the end padding is 63px, and the
            // start padding is 28px before the branch below.
            int startPadding = (int) (14.0F * density);
            int topPadding;
            // Embedded in a split, the start side keeps its fixed 14dp and the top padding becomes
            // at least 8dp plus thickness. Full screen, the start matches the end padding and the
            // top keeps the bar's current padding.
            if (embedded) {
               topPadding = Math.max(topBar.getPaddingTop(), (int) (8.0F * density + thickness));
            } else {
               topPadding = topBar.getPaddingTop();
               startPadding = endPadding;
            }
            // With thickness 25 at density 2, the bottom padding is 12 + 25 = 37px.
            int bottomPadding = (int) (6.0F * density + thickness);
            topBar.setPaddingRelative(startPadding, topPadding, endPadding, topBar.getPaddingBottom());
            scrollView.setPaddingRelative(startPadding, 0, endPadding, bottomPadding);
            // For radius 120 at density 2, 120 × 0.25 = 30 is passed through MathUtils.clampFloat
            // with 16 and 48. A zero radius gives a square outline.
            float outlineRadius = radius > 0.0F ? MathUtils.clampFloat(radius * 0.25F, density * 8.0F, maxCorner) : cornerRadius;
            scrollView.setOutlineProvider(new RoundedOutlineProvider(outlineRadius, (byte) 3));
            // Clipping to the outline keeps scrolled content inside the rounded corners, and
            // invalidateOutline makes the new radius take effect.
            scrollView.setClipToOutline(true);
            scrollView.invalidateOutline();
         }
      }
   }

   /**
    * Re-marks an existing swatch row without rebuilding it. The custom swatch's MutableState tag
    * receives the colour when a custom colour is active, or null otherwise, and its ring follows.
    * Preset swatches are recognised by an Integer tag holding their colour. Children without such
    * a tag that are not the custom swatch are left unchanged.
    */
   public final void updateSwatchSelection(LinearLayout layout, int selectedColor, View customSwatch, boolean isCustom) {
      int childCount = layout.getChildCount();
      for (int index = 0; index < childCount; index++) {
         View child = layout.getChildAt(index);
         Integer swatchColor = null;
         // The custom swatch is matched by reference, and its tag may be missing; then only the
         // ring is updated.
         if (Intrinsics.areEqual(child, customSwatch)) {
            Object tag = child.getTag();
            MutableState customState;
            if (tag instanceof MutableState) {
               customState = (MutableState) tag;
            } else {
               customState = null;
            }
            if (isCustom) {
               if (customState != null) {
                  customState.setValue(selectedColor);
               }
               applySwatchOutline(this, customSwatch, selectedColor);
            } else {
               if (customState != null) {
                  customState.setValue(null);
               }
               applySwatchOutline(this, customSwatch, null);
            }
         } else {
            // A preset is marked selected only when no custom colour is active and its tag equals
            // selectedColor; otherwise it gets the plain selector. Its tint is set again either
            // way.
            Object tag = child.getTag();
            if (tag instanceof Integer) {
               swatchColor = (Integer) tag;
            }
            if (swatchColor != null) {
               int color = swatchColor;
               if (!isCustom && color == selectedColor) {
                  child.setBackgroundResource(R.drawable.bg_swatch_selected);
               } else {
                  child.setBackgroundResource(R.drawable.bg_swatch_selector);
               }
               child.setBackgroundTintList(ColorStateList.valueOf(color));
            }
         }
      }
   }

   /**
    * Resets every stored choice whose premium feature is no longer unlocked, and updates any
    * visible control it affects. Each reset writes preferences first and then touches adapters and
    * rows only if they exist in the inflated section. onResume runs it every time, and it ends by
    * refreshing lighting rows, badges and the preview.
    */
   public final void enforcePremiumFeatures() {
      SharedPreferences preferences = getPrefs();
      ClockStyle defaultStyle = ClockStyle.BOLD_STACK;
      String clockStyle = preferences.getString("clock_style", defaultStyle.getId());
      if (clockStyle == null) {
         clockStyle = defaultStyle.getId();
      }
      PremiumManager manager = PremiumManager.INSTANCE;
      boolean clockStylePremium = manager.isClockStylePremium(clockStyle);
      KeyguardManager keyguardManager = null;
      // A premium clock style that is not unlocked reverts to BOLD_STACK, and the clock style
      // adapter is told to select it.
      if (clockStylePremium && !manager.isFeatureUnlocked(this, clockStyle)) {
         SharedPreferences.Editor editor = getPrefs().edit();
         editor.putString("clock_style", defaultStyle.getId());
         editor.apply();
         RecyclerView clockStylesList = (RecyclerView) findViewById(R.id.recyclerClockStyles);
         RecyclerView.Adapter adapter;
         if (clockStylesList != null) {
            adapter = clockStylesList.getAdapter();
         } else {
            adapter = null;
         }
         ClockStyleAdapter clockStyleAdapter;
         if (adapter instanceof ClockStyleAdapter) {
            clockStyleAdapter = (ClockStyleAdapter) adapter;
         } else {
            clockStyleAdapter = null;
         }
         if (clockStyleAdapter != null) {
            clockStyleAdapter.selectStyle(defaultStyle.getId());
         }
      }
      String animStyle = getPrefs().getString("anim_style", "ORBIT");
      if (animStyle == null) {
         animStyle = "ORBIT";
      }
      // A premium animation style reverts to "ORBIT", and the style adapter's selection is
      // rewritten and redrawn.
      if (manager.isStylePremium(animStyle) && !manager.isFeatureUnlocked(this, animStyle)) {
         SharedPreferences.Editor editor = getPrefs().edit();
         editor.putString("anim_style", "ORBIT");
         editor.apply();
         RecyclerView stylesList = (RecyclerView) findViewById(R.id.recyclerStyles);
         RecyclerView.Adapter adapter;
         if (stylesList != null) {
            adapter = stylesList.getAdapter();
         } else {
            adapter = null;
         }
         AnimationStyleAdapter styleAdapter;
         if (adapter instanceof AnimationStyleAdapter) {
            styleAdapter = (AnimationStyleAdapter) adapter;
         } else {
            styleAdapter = null;
         }
         if (styleAdapter != null) {
            styleAdapter.selectedStyle = "ORBIT";
            styleAdapter.notifyDataSetChanged();
         }
      }
      // Match-app colour and the "Custom" colour mode each need their own feature unlock. Only the
      // preference changes here; refreshLightingRows at the end updates the rows.
      if (getPrefs().getBoolean("match_app_color", false) && !manager.isFeatureUnlocked(this, "feature_match_color")) {
         SharedPreferences.Editor editor = getPrefs().edit();
         editor.putBoolean("match_app_color", false);
         editor.apply();
      }
      // A missing colour mode reads as "Rainbow", which never matches, so nothing is reset.
      if (Checks2.areEqual(getPrefs().getString("color_mode", "Rainbow"), "Custom")
            && !manager.isFeatureUnlocked(this, "feature_custom_colors")) {
         SharedPreferences.Editor editor = getPrefs().edit();
         editor.putString("color_mode", "Rainbow");
         editor.apply();
      }
      // Reads "detailed_view_enabled", using "privacy_mode_enabled" as its default when the first
      // key is absent. A reset clears both keys together.
      boolean detailedView = getPrefs().getBoolean("detailed_view_enabled", getPrefs().getBoolean("privacy_mode_enabled", false));
      boolean premiumUser = manager.isPremiumUser(this);
      boolean privacyUnlocked = manager.isFeatureUnlocked(this, "feature_privacy_mode");
      if (detailedView && !premiumUser && !privacyUnlocked) {
         SharedPreferences.Editor editor = getPrefs().edit();
         editor.putBoolean("detailed_view_enabled", false);
         editor.putBoolean("privacy_mode_enabled", false);
         editor.apply();
         View privacyRow = findViewById(R.id.rowPrivacyMode);
         if (privacyRow != null) {
            SwitchCompat privacySwitch = (SwitchCompat) privacyRow.findViewById(R.id.rowSwitch);
            if (privacySwitch != null) {
               privacySwitch.setChecked(false);
            }
         }
         View authDivider = findViewById(R.id.dividerAuthTimeout);
         if (authDivider != null) {
            authDivider.setVisibility(View.GONE);
         }
         View authTimeoutRow = findViewById(R.id.rowAuthTimeout);
         if (authTimeoutRow != null) {
            authTimeoutRow.setVisibility(View.GONE);
         }
      } else {
         // When detailed view is kept, the auth-timeout row and divider are still hidden on a
         // device without a secure lock screen, following the same rule as
         // updateAuthTimeoutVisibility.
         Object systemService = getSystemService("keyguard");
         if (systemService instanceof KeyguardManager) {
            keyguardManager = (KeyguardManager) systemService;
         }
         if (keyguardManager == null || !keyguardManager.isKeyguardSecure()) {
            View authDivider = findViewById(R.id.dividerAuthTimeout);
            if (authDivider != null) {
               authDivider.setVisibility(View.GONE);
            }
            View authTimeoutRow = findViewById(R.id.rowAuthTimeout);
            if (authTimeoutRow != null) {
               authTimeoutRow.setVisibility(View.GONE);
            }
         }
      }
      // AOD mode turns stealth mode off whatever its unlock state. Outside AOD it is turned off
      // only when the feature is not unlocked.
      if (Intrinsics.areEqual(getPrefs().getString("display_mode", "AMBIENT"), "AOD")
            && getPrefs().getBoolean("stealth_mode_enabled", false)) {
         SharedPreferences.Editor editor = getPrefs().edit();
         editor.putBoolean("stealth_mode_enabled", false);
         editor.apply();
         View stealthRow = findViewById(R.id.rowStealthMode);
         if (stealthRow != null) {
            SwitchCompat stealthSwitch = (SwitchCompat) stealthRow.findViewById(R.id.rowSwitch);
            if (stealthSwitch != null) {
               stealthSwitch.setChecked(false);
            }
         }
      } else if (getPrefs().getBoolean("stealth_mode_enabled", false)
            && !manager.isFeatureUnlocked(this, "feature_stealth_mode")) {
         SharedPreferences.Editor editor = getPrefs().edit();
         editor.putBoolean("stealth_mode_enabled", false);
         editor.apply();
         View stealthRow = findViewById(R.id.rowStealthMode);
         if (stealthRow != null) {
            SwitchCompat stealthSwitch = (SwitchCompat) stealthRow.findViewById(R.id.rowSwitch);
            if (stealthSwitch != null) {
               stealthSwitch.setChecked(false);
            }
         }
      }
      // Same reset as in bindCoreSettings, except that service errors are ignored silently. The
      // interval row and max-reminders row are updated in place.
      if (getPrefs().getLong("reminder_interval", 0L) > 0L && !manager.isFeatureUnlocked(this, "feature_reminder_interval")) {
         SharedPreferences.Editor editor = getPrefs().edit();
         editor.putLong("reminder_interval", 0L);
         editor.apply();
         try {
            NotificationService service = NotificationService.Companion.getInstance();
            if (service != null) {
               service.cancelReminder(true);
            }
         } catch (Exception e) {
         }
         View intervalRow = findViewById(R.id.rowInterval);
         if (intervalRow != null) {
            setRowSubtitle(intervalRow, getString(R.string.option_disabled));
         }
         View maxRemindersRow = findViewById(R.id.rowMaxReminders);
         if (maxRemindersRow != null) {
            maxRemindersRow.setEnabled(false);
            maxRemindersRow.setAlpha(0.5F);
         }
      }
      refreshLightingRows();
      lockPremiumRows();
      applyEdgeGlowPreview();
   }

   /**
    * Applies the stored app font to the whole content tree. A name that FontIdResolver maps to 0,
    * or a font that fails to load, uses Typeface.DEFAULT, so an earlier custom font is replaced
    * rather than kept.
    */
   public final void applyFontToContent() {
      String fontName = getPrefs().getString("app_font_name", "System Default");
      int fontRes = FontIdResolver.resolve(fontName != null ? fontName : "System Default");
      Typeface typeface;
      if (fontRes != 0) {
         try {
            typeface = ResourcesCompat.getFont(this, fontRes);
         } catch (Exception e) {
            typeface = Typeface.DEFAULT;
         }
      } else {
         typeface = Typeface.DEFAULT;
      }
      ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
      applyTypefaceRecursively(content, typeface);
   }

   /**
    * True only when the app may draw overlays and its package name appears in the secure
    * "enabled_notification_listeners" setting.
    */
   public final boolean hasRequiredPermissions() {
      boolean canDrawOverlays = Settings.canDrawOverlays(this);
      String listeners = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
      // That setting lists listener component names separated by colons. This is a case-sensitive
      // substring test for the package name, and a null setting counts as not enabled.
      boolean listenerEnabled = listeners != null && StringsKt.contains(listeners, getPackageName(), false);
      return canDrawOverlays && listenerEnabled;
   }

   /**
    * Shows the cached price at once when it is known. Otherwise it shows the fallback text and
    * asks billingManager for the "pro.edge.flash" price, passing a callback that holds priceView.
    * A null priceView is allowed in both paths.
    */
   public final void loadPromoPrice(TextView priceView) {
      String price = this.promoPrice;
      if (price != null) {
         if (priceView != null) {
            priceView.setText(getString(R.string.promo_dynamic_price, price));
         }
         return;
      }
      if (priceView != null) {
         priceView.setText(getString(R.string.promo_fallback_price));
      }
      billingManager.fetchPrice("pro.edge.flash", new ActivityCallback(this, priceView, (byte) 12));
   }

   /**
    * With coarse location already granted (checkSelfPermission returns PERMISSION_GRANTED, which
    * is 0), it turns on "auto_location" and fetches the location at once.
    * onRequestPermissionsResult handles a grant for request code 102 the same way.
    */
   public final void requestLocationPermission() {
      if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
         SharedPreferences.Editor editor = getPrefs().edit();
         editor.putBoolean("auto_location", true);
         editor.apply();
         fetchCurrentLocation();
         return;
      }
      // Without the permission, an explanation dialog appears. Its allow button hands off to
      // DialogActionListener, and its cancel button only dismisses the dialog.
      View dialogView = getLayoutInflater().inflate(R.layout.dialog_permission, null);
      DialogBuilder builder = new DialogBuilder(this, R.style.RoundedDialogTheme);
      DialogParams params = builder.params;
      params.view = dialogView;
      params.cancelable = true;
      AppDialog dialog = builder.create();
      Window window = dialog.getWindow();
      if (window != null) {
         window.setBackgroundDrawableResource(android.R.color.transparent);
      }
      ((TextView) dialogView.findViewById(R.id.dialogTitle)).setText(getString(R.string.title_auto_location));
      ((TextView) dialogView.findViewById(R.id.dialogMessage)).setText(getString(R.string.perm_location_msg));
      ((ImageView) dialogView.findViewById(R.id.dialogIcon)).setImageResource(R.drawable.ic_location);
      Button allowButton = (Button) dialogView.findViewById(R.id.dialogButton);
      allowButton.setText(getString(R.string.btn_allow));
      allowButton.setOnClickListener(new DialogActionListener(dialog, this, (byte) 6));
      Button cancelButton = (Button) dialogView.findViewById(R.id.btnCancel);
      cancelButton.setVisibility(View.VISIBLE);
      cancelButton.setText(getString(android.R.string.cancel));
      cancelButton.setOnClickListener(new DialogDismissListener(dialog, (byte) 6));
      showManagedDialog(dialog);
   }

   /**
    * Fades the spotlight out over 250ms and passes the spotlight and swipe hand to the end action.
    * The seen flag is saved immediately rather than after the fade, so the tutorial does not come
    * back even if the fade is interrupted.
    */
   public final void dismissTutorial(SpotlightView spotlight) {
      ImageView swipeHand = (ImageView) findViewById(R.id.imgSwipeHand);
      spotlight.animate().alpha(0.0F).setDuration(250L).withEndAction(new ViewPairRunnable(spotlight, swipeHand, (byte) 2)).start();
      SharedPreferences.Editor editor = getPrefs().edit();
      editor.putBoolean("seen_appearance_tutorial", true);
      editor.apply();
   }

   /**
    * Handles configuration changes that this activity processes itself. When embedded, the
    * in-window preview is hidden and EdgeGlowOverlay.show takes over; otherwise the overlay is
    * hidden and the in-window preview is shown. The same switch runs in onResume.
    */
   @Override
   public final void onConfigurationChanged(Configuration configuration) {
      super.onConfigurationChanged(configuration);
      updateBackButtonVisibility();
      boolean embedded = false;
      try {
         embedded = ActivityEmbeddingController.getInstance(this).isActivityEmbedded(this);
      } catch (Throwable e) {
      }
      if (previewView != null) {
         if (embedded) {
            previewView.setVisibility(View.GONE);
            previewView.setPaused(false, false);
            EdgeGlowOverlay.show(this);
         } else {
            EdgeGlowOverlay.hide();
            previewView.setVisibility(View.VISIBLE);
            previewView.setPaused(true, false);
         }
      }
      // Padding is recomputed from stored values, because the embedded state and screen width may
      // have changed.
      applyContentPadding(null, null);
   }

   /**
    * Sets up shared services, then binds exactly one section chosen by the "MODE" extra, with
    * "CORE" as the default. Because the preferences listener is registered before binding,
    * preference writes made while binding, such as premium or AOD resets, reach it.
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_settings);
      // Must be balanced by the unregister call in onDestroy, which uses the same listener
      // instance.
      getPrefs().registerOnSharedPreferenceChangeListener(prefsListener);
      startTimeMillis = System.currentTimeMillis();
      this.remoteConfig = FirebaseRemoteConfig.getInstance();
      this.adManager = AdManager.Companion.getInstance(this);
      this.adManager.loadAds();
      // Two coroutines run in the lifecycle scope, one before and one after the billing manager is
      // created and asked to connect.
      MathUtils.launch(CoroutineUtils.getLifecycleScope(this), null, new SettingsCoroutine(this, null, (byte) 7), 3);
      billingManager = new BillingManager(this, new ActivityListener(this, (byte) 2));
      billingManager.ensureConnected(null);
      MathUtils.launch(CoroutineUtils.getLifecycleScope(this), null, new SettingsCoroutine(this, null, (byte) 8), 3);
      this.previewView = (EdgeGlowView) findViewById(R.id.backgroundEdgeGlow);
      this.previewView.setOnApplyWindowInsetsListener(new InsetsListener(this, (byte) 2));
      View topBar = findViewById(R.id.settingsTopBar);
      TextView header = (TextView) findViewById(R.id.settingsHeader);
      // Captured before the insets listener is installed, so this is the layout's own padding.
      topBarPaddingTop = topBar.getPaddingTop();
      ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
      ViewGroup.MarginLayoutParams marginParams;
      if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
         marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
      } else {
         marginParams = null;
      }
      // A header whose layout params have no margins stores 0.
      headerMarginStart = marginParams != null ? marginParams.getMarginStart() : 0;
      DispatchTask2 topBarInsetsListener = new DispatchTask2(this, (byte) 14);
      WeakHashMap animatorMap = ViewCompatHelper.animatorMap;
      ViewCompat.setOnApplyWindowInsetsListener(topBar, topBarInsetsListener);
      topBar.requestApplyInsets();
      // Any earlier instance's reference is replaced, so the static always points at the latest
      // created screen.
      activeInstance = new WeakReference<>(this);
      updateBackButtonVisibility();
      // The same action serves the on-screen back button and the system back callback.
      SettingsAction backAction = new SettingsAction(this, (byte) 0);
      ((ImageButton) findViewById(R.id.btnBack)).setOnClickListener(new ClickDelegate(backAction, (byte) 6));
      getOnBackPressedDispatcher().addCallback(this, new BackCallback(backAction, (byte) 3));
      // A missing extra becomes "CORE". currentMode and instanceHash are written before any
      // section is bound.
      String mode = getIntent().getStringExtra("MODE");
      if (mode == null) {
         mode = "CORE";
      }
      currentMode = mode;
      instanceHash = System.identityHashCode(this);
      // An unrecognised mode falls into the default case and shows the core section, while
      // currentMode keeps the unrecognised string.
      switch (mode) {
         case "APPEARANCE": {
            header.setText(getString(R.string.header_fonts));
            // Each section is a ViewStub inflated only for its mode. A missing stub passes null,
            // and the binder then returns at once.
            ViewStub stub = (ViewStub) findViewById(R.id.stubAppearance);
            bindClockSection(stub != null ? stub.inflate() : null);
            break;
         }
         case "MUSIC": {
            header.setText(getString(R.string.header_music));
            ViewStub stub = (ViewStub) findViewById(R.id.stubMusic);
            View section = stub != null ? stub.inflate() : null;
            if (section != null) {
               // The AOD warning card is shown only when the display mode is not AOD.
               boolean isAod = Intrinsics.areEqual(getPrefs().getString("display_mode", "AMBIENT"), "AOD");
               View aodWarning = section.findViewById(R.id.cardMusicAodWarning);
               if (aodWarning != null) {
                  aodWarning.setVisibility(isAod ? View.GONE : View.VISIBLE);
               }
               View displayCard = section.findViewById(R.id.cardMusicDisplay);
               View effectsCard = section.findViewById(R.id.cardMusicEffects);
               View displayLabel = section.findViewById(R.id.labelMusicDisplay);
               View effectsLabel = section.findViewById(R.id.labelMusicEffects);
               View masterRow = section.findViewById(R.id.rowMusicMaster);
               SwitchCompat masterSwitch = (SwitchCompat) masterRow.findViewById(R.id.rowSwitch);
               View autoHideRow = section.findViewById(R.id.rowMusicAutoHide);
               SwitchCompat autoHideSwitch = (SwitchCompat) autoHideRow.findViewById(R.id.rowSwitch);
               View edgePulseRow = section.findViewById(R.id.rowMusicEdgePulse);
               SwitchCompat edgePulseSwitch = (SwitchCompat) edgePulseRow.findViewById(R.id.rowSwitch);
               String masterTitle = getString(R.string.title_music_master);
               bindRow(masterRow, masterTitle, StringBuilders.requireAndGetString(masterTitle, this, R.string.desc_music_master),
                     R.drawable.ic_music_master);
               masterSwitch.setVisibility(View.VISIBLE);
               // "music_aod_enabled" defaults to true. While it is off, the music cards are dimmed
               // and the option rows disabled.
               boolean musicEnabled = getPrefs().getBoolean("music_aod_enabled", true);
               masterSwitch.setChecked(musicEnabled);
               setMusicRowsEnabled(displayCard, effectsCard, displayLabel, effectsLabel, autoHideRow, edgePulseRow,
                     autoHideSwitch, edgePulseSwitch, musicEnabled);
               masterRow.setOnClickListener(new MusicMasterClickListener(masterSwitch, this, displayCard, effectsCard,
                     displayLabel, effectsLabel, autoHideRow, edgePulseRow, autoHideSwitch, edgePulseSwitch));
               String autoHideTitle = getString(R.string.title_music_auto_hide);
               String autoHideDescription = getString(R.string.desc_music_auto_hide);
               bindRow(autoHideRow, autoHideTitle, autoHideDescription, R.drawable.ic_timer);
               autoHideSwitch.setVisibility(View.VISIBLE);
               autoHideSwitch.setChecked(getPrefs().getBoolean("music_auto_hide_paused", true));
               // Both option listeners also receive the master switch.
               autoHideRow.setOnClickListener(new MusicOptionClickListener(masterSwitch, autoHideSwitch, this, (byte) 0));
               String glowTitle = getString(R.string.title_music_card_glow);
               String glowDescription = getString(R.string.desc_music_card_glow);
               bindRow(edgePulseRow, glowTitle, glowDescription, R.drawable.ic_lighting_settings);
               edgePulseSwitch.setVisibility(View.VISIBLE);
               edgePulseSwitch.setChecked(getPrefs().getBoolean("music_card_glow", true));
               edgePulseRow.setOnClickListener(new MusicOptionClickListener(masterSwitch, edgePulseSwitch, this, (byte) 1));
            }
            break;
         }
         case "POWER": {
            header.setText(getString(R.string.header_power));
            ViewStub stub = (ViewStub) findViewById(R.id.stubPower);
            View section = stub != null ? stub.inflate() : null;
            if (section != null) {
               View batterySaverRow = section.findViewById(R.id.rowBatterySaver);
               SwitchCompat batterySaverSwitch = (SwitchCompat) batterySaverRow.findViewById(R.id.rowSwitch);
               View advancedToggle = section.findViewById(R.id.btnToggleBatteryAdvanced);
               TextView advancedAction = (TextView) section.findViewById(R.id.textAdvancedAction);
               View sliderContainer = section.findViewById(R.id.containerBatterySlider);
               SeekBar thresholdBar = (SeekBar) section.findViewById(R.id.seekBatteryThreshold);
               thresholdBar.setOnTouchListener(new InterceptTouchListener((byte) 5));
               attachSeekBarLayoutListener(this, thresholdBar);
               TextView batteryValue = (TextView) section.findViewById(R.id.textBatteryValue);
               // The battery threshold defaults to 20 and is held in an IntRef shared with the
               // slider listener.
               IntRef threshold = new IntRef();
               threshold.element = getPrefs().getInt("battery_threshold", 20);
               String batteryTitle = getString(R.string.title_battery_saver);
               String batteryDescription = getString(R.string.desc_battery_saver_dynamic, threshold.element);
               bindRow(batterySaverRow, batteryTitle, batteryDescription, R.drawable.ic_battery_std);
               boolean batterySaver = getPrefs().getBoolean("battery_saver_enabled", false);
               batterySaverSwitch.setVisibility(View.VISIBLE);
               batterySaverSwitch.setChecked(batterySaver);
               advancedToggle.setVisibility(batterySaver ? View.VISIBLE : View.GONE);
               // The threshold slider always starts collapsed. The advanced toggle, which is
               // visible only while battery saver is on, expands it.
               sliderContainer.setVisibility(View.GONE);
               advancedAction.setText(getString(R.string.action_change));
               batterySaverRow.setOnClickListener(new SwitchToggleListener(batterySaverSwitch, this, advancedToggle,
                     sliderContainer, advancedAction, (byte) 0));
               advancedToggle.setOnClickListener(new ViewsClickListener(sliderContainer, advancedAction, this, (byte) 5));
               thresholdBar.setProgress(threshold.element);
               batteryValue.setText(getString(R.string.fmt_battery_level, Integer.valueOf(threshold.element)));
               thresholdBar.setOnSeekBarChangeListener(new BatterySeekListener(batteryValue, this, threshold, batterySaverRow));
               View chargingRow = section.findViewById(R.id.rowChargingOnly);
               SwitchCompat chargingSwitch = (SwitchCompat) chargingRow.findViewById(R.id.rowSwitch);
               String chargingTitle = getString(R.string.title_charging_only);
               bindRow(chargingRow, chargingTitle, StringBuilders.requireAndGetString(chargingTitle, this, R.string.desc_charging_only),
                     R.drawable.ic_battery_percentage);
               chargingSwitch.setVisibility(View.VISIBLE);
               chargingSwitch.setChecked(getPrefs().getBoolean("only_while_charging", false));
               chargingRow.setOnClickListener(new PreferenceSwitchListener(chargingSwitch, this, (byte) 0));
               View showBatteryRow = section.findViewById(R.id.rowShowBattery);
               SwitchCompat showBatterySwitch;
               if (showBatteryRow != null) {
                  showBatterySwitch = (SwitchCompat) showBatteryRow.findViewById(R.id.rowSwitch);
               } else {
                  showBatterySwitch = null;
               }
               if (showBatteryRow != null && showBatterySwitch != null) {
                  String showBatteryTitle = getString(R.string.title_show_battery);
                  bindRow(showBatteryRow, showBatteryTitle,
                        StringBuilders.requireAndGetString(showBatteryTitle, this, R.string.desc_show_battery),
                        R.drawable.ic_battery_charging);
                  showBatterySwitch.setVisibility(View.VISIBLE);
                  // Like the other non-clickable switches, this one leaves the tap to the row,
                  // whose listener receives the switch.
                  showBatterySwitch.setClickable(false);
                  showBatterySwitch.setFocusable(false);
                  showBatterySwitch.setChecked(getPrefs().getBoolean("show_battery_percentage", false));
                  showBatteryRow.setOnClickListener(new PreferenceSwitchListener(showBatterySwitch, this, (byte) 1));
               }
               View pocketRow = section.findViewById(R.id.rowPocketMode);
               SwitchCompat pocketSwitch = (SwitchCompat) pocketRow.findViewById(R.id.rowSwitch);
               String pocketTitle = getString(R.string.title_pocket_mode);
               bindRow(pocketRow, pocketTitle, StringBuilders.requireAndGetString(pocketTitle, this, R.string.desc_pocket_mode),
                     R.drawable.ic_nearby);
               pocketSwitch.setVisibility(View.VISIBLE);
               pocketSwitch.setChecked(getPrefs().getBoolean("pocket_mode_enabled", false));
               pocketRow.setOnClickListener(new PreferenceSwitchListener(pocketSwitch, this, (byte) 2));
               View faceDownRow = section.findViewById(R.id.rowFaceDownMode);
               SwitchCompat faceDownSwitch = (SwitchCompat) faceDownRow.findViewById(R.id.rowSwitch);
               String faceDownTitle = getString(R.string.title_face_down);
               bindRow(faceDownRow, faceDownTitle, StringBuilders.requireAndGetString(faceDownTitle, this, R.string.desc_face_down),
                     R.drawable.ic_visibility_off);
               faceDownSwitch.setVisibility(View.VISIBLE);
               faceDownSwitch.setChecked(getPrefs().getBoolean("face_down_enabled", false));
               faceDownRow.setOnClickListener(new PreferenceSwitchListener(faceDownSwitch, this, (byte) 3));
               View alwaysActiveRow = section.findViewById(R.id.rowAlwaysActive);
               SwitchCompat alwaysActiveSwitch = (SwitchCompat) alwaysActiveRow.findViewById(R.id.rowSwitch);
               View scheduleContainer = section.findViewById(R.id.containerScheduleTimes);
               View startTimeRow = section.findViewById(R.id.rowStartTime);
               View endTimeRow = section.findViewById(R.id.rowEndTime);
               String alwaysActiveTitle = getString(R.string.title_always_active);
               bindRow(alwaysActiveRow, alwaysActiveTitle,
                     StringBuilders.requireAndGetString(alwaysActiveTitle, this, R.string.desc_always_active),
                     R.drawable.ic_timelapse);
               alwaysActiveSwitch.setVisibility(View.VISIBLE);
               alwaysActiveSwitch.setClickable(false);
               alwaysActiveSwitch.setFocusable(false);
               // Always-active defaults to true, which dims and disables the start and end rows
               // until it is turned off.
               boolean alwaysActive = getPrefs().getBoolean("schedule_always_active", true);
               alwaysActiveSwitch.setChecked(alwaysActive);
               setScheduleRowsEnabled(scheduleContainer, startTimeRow, endTimeRow, alwaysActive);
               alwaysActiveRow.setOnClickListener(new SwitchToggleListener(alwaysActiveSwitch, this, scheduleContainer,
                     startTimeRow, endTimeRow, (byte) 1));
               String startTitle = getString(R.string.title_start_time);
               String startDescription = getString(R.string.desc_start_time);
               bindRow(startTimeRow, startTitle, startDescription, R.drawable.ic_timer);
               String endTitle = getString(R.string.title_end_time);
               bindRow(endTimeRow, endTitle, StringBuilders.requireAndGetString(endTitle, this, R.string.desc_end_time),
                     R.drawable.ic_timer);
               // The schedule defaults to 08:00 to 22:00. Each hour and minute is an IntRef, so
               // the time picker listener can update the value that the row's subtitle shows.
               IntRef startHour = new IntRef();
               startHour.element = getPrefs().getInt("schedule_start_hour", 8);
               IntRef startMinute = new IntRef();
               startMinute.element = getPrefs().getInt("schedule_start_minute", 0);
               IntRef endHour = new IntRef();
               endHour.element = getPrefs().getInt("schedule_end_hour", 22);
               IntRef endMinute = new IntRef();
               endMinute.element = getPrefs().getInt("schedule_end_minute", 0);
               setRowSubtitle(startTimeRow, formatTime(this, startHour.element, startMinute.element));
               setRowSubtitle(endTimeRow, formatTime(this, endHour.element, endMinute.element));
               startTimeRow.setOnClickListener(new TimePickerClickListener(alwaysActiveSwitch, this, startHour, startMinute,
                     startTimeRow, (byte) 0));
               endTimeRow.setOnClickListener(new TimePickerClickListener(alwaysActiveSwitch, this, endHour, endMinute,
                     endTimeRow, (byte) 1));
            }
            break;
         }
         case "NOTIFICATIONS": {
            header.setText(getString(R.string.header_notification));
            ViewStub stub = (ViewStub) findViewById(R.id.stubNotifications);
            View section = stub != null ? stub.inflate() : null;
            // Two colours shared by both swatch rows.
            Integer greenSwatch = -4789589;
            Integer purpleSwatch = -3097345;
            if (section != null) {
               View monochromeRow = section.findViewById(R.id.rowMonochromeIcons);
               SwitchCompat monochromeSwitch = (SwitchCompat) monochromeRow.findViewById(R.id.rowSwitch);
               View monochromeColors = section.findViewById(R.id.containerMonochromeColors);
               LinearLayout monochromeSwatches = (LinearLayout) section.findViewById(R.id.layoutMonochromeSwatches);
               String monochromeTitle = getString(R.string.title_monochrome_icons);
               bindRow(monochromeRow, monochromeTitle,
                     StringBuilders.requireAndGetString(monochromeTitle, this, R.string.desc_monochrome_icons),
                     R.drawable.ic_brush);
               monochromeSwitch.setVisibility(View.VISIBLE);
               boolean monochrome = getPrefs().getBoolean("monochrome_icons", false);
               monochromeSwitch.setChecked(monochrome);
               monochromeColors.setVisibility(monochrome ? View.VISIBLE : View.GONE);
               // The monochrome list starts with white and the badge list with red. These match
               // the default stored colours, so a fresh install marks the first swatch in each
               // row.
               buildMonochromeSwatches(monochromeSwatches, this,
                     CollectionsKt.listOf(new Integer[]{Color.WHITE, purpleSwatch, greenSwatch, -13136}));
               monochromeRow.setOnClickListener(new SettingsToggleListener(monochromeSwitch, this, monochromeColors, (byte) 1));
               View badgesRow = section.findViewById(R.id.rowShowBadges);
               SwitchCompat badgesSwitch = (SwitchCompat) badgesRow.findViewById(R.id.rowSwitch);
               View badgeColors = section.findViewById(R.id.containerBadgeColors);
               LinearLayout badgeSwatches = (LinearLayout) section.findViewById(R.id.layoutBadgeSwatches);
               String badgesTitle = getString(R.string.title_show_badges);
               bindRow(badgesRow, badgesTitle, StringBuilders.requireAndGetString(badgesTitle, this, R.string.desc_show_badges),
                     R.drawable.ic_app_badges);
               boolean showBadges = getPrefs().getBoolean("show_badge_counts", false);
               badgesSwitch.setVisibility(View.VISIBLE);
               badgesSwitch.setChecked(showBadges);
               badgeColors.setVisibility(showBadges ? View.VISIBLE : View.GONE);
               buildBadgeSwatches(badgeSwatches, this,
                     CollectionsKt.listOf(new Integer[]{Color.RED, purpleSwatch, greenSwatch, -12285185}));
               badgesRow.setOnClickListener(new SettingsToggleListener(badgesSwitch, this, badgeColors, (byte) 2));
               View privacyRow = section.findViewById(R.id.rowPrivacyMode);
               SwitchCompat privacySwitch = (SwitchCompat) privacyRow.findViewById(R.id.rowSwitch);
               View authDivider = section.findViewById(R.id.dividerAuthTimeout);
               View authTimeoutRow = section.findViewById(R.id.rowAuthTimeout);
               String detailedTitle = getString(R.string.title_detailed_view);
               bindRow(privacyRow, detailedTitle, StringBuilders.requireAndGetString(detailedTitle, this, R.string.desc_detailed_view),
                     R.drawable.ic_lock);
               updatePremiumBadge(privacyRow, "feature_privacy_mode", R.string.unlock_privacy_title, R.string.unlock_privacy_msg);
               privacyRow.setAlpha(1.0F);
               privacySwitch.setVisibility(View.VISIBLE);
               privacySwitch.setEnabled(true);
               privacySwitch.setClickable(false);
               privacySwitch.setFocusable(false);
               if (authTimeoutRow != null) {
                  long authTimeout = getPrefs().getLong("auth_timeout_ms", 15000L);
                  String authTitle = getString(R.string.title_auth_timeout);
                  bindRow(authTimeoutRow, authTitle, formatAuthTimeout(this, authTimeout), R.drawable.ic_timer);
                  authTimeoutRow.setOnClickListener(new RowDialogClickListener(this, authTimeoutRow, (byte) 0));
               }
               PremiumManager manager = PremiumManager.INSTANCE;
               boolean privacyUnlocked = manager.isFeatureUnlocked(this, "feature_privacy_mode");
               // Detailed view shows as checked only when it is stored as on and the privacy
               // feature is unlocked. A stored true without premium or unlock is cleared. A
               // premium user without the feature unlock sees it unchecked, without clearing.
               boolean detailedView = getPrefs()
                     .getBoolean("detailed_view_enabled", getPrefs().getBoolean("privacy_mode_enabled", false));
               boolean premiumUser = manager.isPremiumUser(this);
               boolean detailedChecked;
               if (detailedView && !premiumUser && !privacyUnlocked) {
                  SharedPreferences.Editor editor = getPrefs().edit();
                  editor.putBoolean("detailed_view_enabled", false);
                  editor.putBoolean("privacy_mode_enabled", false);
                  editor.apply();
                  detailedChecked = false;
               } else if (detailedView && privacyUnlocked) {
                  detailedChecked = true;
               } else {
                  detailedChecked = false;
               }
               privacySwitch.setChecked(detailedChecked);
               // The initial state is applied without animation.
               updateAuthTimeoutVisibility(authDivider, authTimeoutRow, this, detailedChecked, false);
               privacyRow.setOnClickListener(new DetailedViewClickListener(privacySwitch, this, authDivider, authTimeoutRow, (byte) 0));
               View flashlightRow = section.findViewById(R.id.rowFlashlight);
               SwitchCompat flashlightSwitch = (SwitchCompat) flashlightRow.findViewById(R.id.rowSwitch);
               View strobeRow = section.findViewById(R.id.rowFlashlightSpeed);
               SeekBar strobeBar = (SeekBar) strobeRow.findViewById(R.id.seekStrobe);
               strobeBar.setOnTouchListener(new InterceptTouchListener((byte) 5));
               attachSeekBarLayoutListener(this, strobeBar);
               TextView strobeValue = (TextView) strobeRow.findViewById(R.id.textStrobeValue);
               String flashlightTitle = getString(R.string.title_flashlight);
               bindRow(flashlightRow, flashlightTitle,
                     StringBuilders.requireAndGetString(flashlightTitle, this, R.string.desc_flashlight), R.drawable.ic_flashlight);
               boolean flashlight = getPrefs().getBoolean("flashlight_enabled", false);
               flashlightSwitch.setVisibility(View.VISIBLE);
               flashlightSwitch.setChecked(flashlight);
               strobeRow.setVisibility(flashlight ? View.VISIBLE : View.GONE);
               flashlightRow.setOnClickListener(new SettingsToggleListener(flashlightSwitch, this, strobeRow, (byte) 3));
               // Five labels for slider positions 0 to 4. The stored speed, 2 by default, passes
               // through MathUtils.clampInt with 0 and 4 before it indexes the labels.
               String[] strobeLabels = {getString(R.string.strobe_pulse), getString(R.string.strobe_slow),
                     getString(R.string.strobe_normal), getString(R.string.strobe_fast), getString(R.string.strobe_hyper)};
               strobeBar.setMax(4);
               int strobeSpeed = MathUtils.clampInt(getPrefs().getInt("flashlight_speed", 2), 0, 4);
               strobeBar.setProgress(strobeSpeed);
               strobeValue.setText(strobeLabels[strobeSpeed]);
               strobeBar.setOnSeekBarChangeListener(new SpeedSliderListener(strobeLabels, strobeValue, this, (byte) 1));
               // The highlight target is the detailed-view card if it exists, otherwise the
               // privacy row's grandparent if that is a View, otherwise the row itself. Posting
               // makes the runnable run after the current layout.
               View detailedCard = section.findViewById(R.id.cardDetailedView);
               View highlightTarget = privacyRow;
               if (detailedCard == null) {
                  ViewParent parent = privacyRow.getParent();
                  ViewParent grandParent = parent != null ? parent.getParent() : null;
                  View grandParentView;
                  if (grandParent instanceof View) {
                     grandParentView = (View) grandParent;
                  } else {
                     grandParentView = null;
                  }
                  if (grandParentView != null) {
                     highlightTarget = grandParentView;
                  }
               } else {
                  highlightTarget = detailedCard;
               }
               highlightTarget.post(new ViewPairRunnable(this, highlightTarget, (byte) 19));
            }
            break;
         }
         case "LIGHTING": {
            header.setText(getString(R.string.header_lighting));
            ViewStub stub = (ViewStub) findViewById(R.id.stubLighting);
            View section = stub != null ? stub.inflate() : null;
            SemanticsProps.lifecycleStrategy.getClass();
            if (section != null) {
               RecyclerView stylesList = (RecyclerView) section.findViewById(R.id.recyclerStyles);
               // 0 is LinearLayoutManager.HORIZONTAL, so the styles scroll sideways in their
               // natural order.
               stylesList.setLayoutManager(new LinearLayoutManager(this, 0, false));
               attachSwipeCallback(stylesList);
               AnimationStyleAdapter styleAdapter = new AnimationStyleAdapter(new ActivityCallback(this, stylesList, (byte) 11));
               stylesList.setAdapter(styleAdapter);
               String animStyle = "ORBIT";
               String storedStyle = getPrefs().getString("anim_style", "ORBIT");
               if (storedStyle != null) {
                  animStyle = storedStyle;
               }
               styleAdapter.selectedStyle = animStyle;
               styleAdapter.notifyDataSetChanged();
               // Position of the stored style in this fixed list. The list scrolls only for an
               // index above 1, so "NONE", "ORBIT" and an unknown style (index -1) leave it at the
               // start.
               int styleIndex = CollectionsKt.listOf(new String[]{"NONE", "ORBIT", "BURST", "PULSE", "COMET", "OPPOSE", "DASHED",
                     "DOTS", "SNAKE", "SPARK", "COLLISION", "SCANNER", "GLITCH", "MORSE", "SHOCKWAVE",
                     "TIDE", "FIREBALL", "SIDE_PULSE", "GALAXY", "STARFIELD", "BUBBLES", "PAW_PRINTS",
                     "SIREN", "MATRIX_DROP", "LIQUID", "ELECTRIC", "RAIN", "HELIX", "NEON", "EMOJI"}).indexOf(animStyle);
               if (styleIndex > 1) {
                  stylesList.scrollToPosition(styleIndex);
               }
               // The first-run tutorial fades a spotlight in over 500ms, targets the style list,
               // and posts the rest of the setup until after layout. The layout must contain the
               // spotlight overlay and swipe container.
               if (!getPrefs().getBoolean("seen_style_tutorial", false)) {
                  SpotlightView spotlight = (SpotlightView) findViewById(R.id.spotlightOverlay);
                  View swipeContainer = findViewById(R.id.containerSwipeHand);
                  View swipeHand = findViewById(R.id.imgSwipeHand);
                  TextView instruction = (TextView) swipeContainer.findViewById(R.id.textInstruction);
                  Button okButton = (Button) swipeContainer.findViewById(R.id.btnSpotlightOk);
                  if (instruction != null) {
                     instruction.setText(getString(R.string.tutorial_swipe_style));
                  }
                  spotlight.setClickable(true);
                  spotlight.setFocusable(true);
                  spotlight.setAlpha(0.0F);
                  spotlight.setVisibility(View.VISIBLE);
                  spotlight.animate().alpha(1.0F).setDuration(500L).start();
                  // The spotlight is clickable and focusable, so while it is visible it takes the
                  // touches meant for the views under it.
                  spotlight.setTarget(stylesList);
                  spotlight.post(new StyleTutorialRunnable(stylesList, spotlight, swipeContainer, this, swipeHand, okButton));
               }
               View matchAppRow = section.findViewById(R.id.rowMatchApp);
               SwitchCompat matchAppSwitch = (SwitchCompat) matchAppRow.findViewById(R.id.rowSwitch);
               View colorModeRow = section.findViewById(R.id.rowColorMode);
               String matchAppTitle = getString(R.string.title_match_app);
               bindRow(matchAppRow, matchAppTitle, StringBuilders.requireAndGetString(matchAppTitle, this, R.string.desc_match_app),
                     R.drawable.ic_match_color);
               updatePremiumBadge(matchAppRow, "feature_match_color", R.string.unlock_match_title, R.string.unlock_match_msg);
               matchAppSwitch.setVisibility(View.VISIBLE);
               matchAppSwitch.setChecked(getPrefs().getBoolean("match_app_color", false));
               matchAppRow.setOnClickListener(new PreferenceSwitchListener(matchAppSwitch, this, (byte) 5));
               View classicEdgeRow = section.findViewById(R.id.rowClassicEdge);
               SwitchCompat classicEdgeSwitch = (SwitchCompat) classicEdgeRow.findViewById(R.id.rowSwitch);
               String classicTitle = getString(R.string.title_classic_edge);
               bindRow(classicEdgeRow, classicTitle, StringBuilders.requireAndGetString(classicTitle, this, R.string.desc_classic_edge),
                     R.drawable.ic_lighting_settings);
               classicEdgeSwitch.setVisibility(View.VISIBLE);
               classicEdgeSwitch.setClickable(false);
               classicEdgeSwitch.setFocusable(false);
               classicEdgeSwitch.setChecked(getPrefs().getBoolean("classic_edge_style", false));
               classicEdgeRow.setOnClickListener(new PreferenceSwitchListener(classicEdgeSwitch, this, (byte) 6));
               // A null colour mode reads as "Rainbow". Preset uses a fixed English label, while
               // the other modes use string resources.
               String colorMode = "Rainbow";
               String storedColorMode = getPrefs().getString("color_mode", "Rainbow");
               if (storedColorMode != null) {
                  colorMode = storedColorMode;
               }
               String colorModeLabel;
               if (colorMode.equals("Custom")) {
                  colorModeLabel = getString(R.string.mode_custom);
               } else if (colorMode.equals("Preset")) {
                  colorModeLabel = "Preset Theme";
               } else {
                  colorModeLabel = getString(R.string.mode_rainbow);
               }
               bindRow(colorModeRow, StringBuilders.requireAndGetString(colorModeLabel, this, R.string.title_color_mode),
                     colorModeLabel, R.drawable.ic_brush);
               colorModeRow.setOnClickListener(new SettingsClickListener(this, (byte) 1));
               Iterable themeButtons = CollectionsKt.listOf(new ImageView[]{(ImageView) section.findViewById(R.id.btnThemeCyberpunk),
                     (ImageView) section.findViewById(R.id.btnThemeSunset),
                     (ImageView) section.findViewById(R.id.btnThemeForest),
                     (ImageView) section.findViewById(R.id.btnThemeOcean),
                     (ImageView) section.findViewById(R.id.btnThemeNebula)});
               // One listener instance is shared by all five preset thumbnails.
               SettingsClickListener themeClickListener = new SettingsClickListener(this, (byte) 2);
               for (ImageView themeButton : (Iterable<ImageView>) themeButtons) {
                  themeButton.setOnClickListener(themeClickListener);
               }
               ComposeView customStart = (ComposeView) section.findViewById(R.id.composeCustomStart);
               ComposeView customMid = (ComposeView) section.findViewById(R.id.composeCustomMid);
               ComposeView customEnd = (ComposeView) section.findViewById(R.id.composeCustomEnd);
               View firstBridge = section.findViewById(R.id.viewGradientBridge1);
               View secondBridge = section.findViewById(R.id.viewGradientBridge2);
               // Each custom colour is a Compose state seeded from preferences. Each picker
               // receives its own state first, then the other two, plus both bridge views.
               ColorSliders primaryColor = StateFactory.mutableStateOf(getPrefs().getInt("color_primary_int", Color.CYAN));
               ColorSliders secondaryColor = StateFactory.mutableStateOf(getPrefs().getInt("color_secondary_int", Color.MAGENTA));
               ColorSliders tertiaryColor = StateFactory.mutableStateOf(getPrefs().getInt("color_tertiary_int", Color.YELLOW));
               applyGradientBridges(firstBridge, secondBridge, ((Number) primaryColor.getValue()).intValue(),
                     ((Number) secondaryColor.getValue()).intValue(), ((Number) tertiaryColor.getValue()).intValue());
               if (customStart != null) {
                  customStart.setViewCompositionStrategy(SemanticsProps.lifecycleStrategy);
                  CustomColorContent content = new CustomColorContent((byte) 0, primaryColor, secondaryColor, tertiaryColor,
                        firstBridge, secondBridge, this);
                  customStart.setContent(new ComposableBlock(-1200291432, true, content));
               }
               if (customMid != null) {
                  customMid.setViewCompositionStrategy(SemanticsProps.lifecycleStrategy);
                  CustomColorContent content = new CustomColorContent((byte) 1, secondaryColor, primaryColor, tertiaryColor,
                        firstBridge, secondBridge, this);
                  customMid.setContent(new ComposableBlock(2017875279, true, content));
               }
               if (customEnd != null) {
                  customEnd.setViewCompositionStrategy(SemanticsProps.lifecycleStrategy);
                  CustomColorContent content = new CustomColorContent((byte) 2, tertiaryColor, primaryColor, secondaryColor,
                        firstBridge, secondBridge, this);
                  customEnd.setContent(new ComposableBlock(733964112, true, content));
               }
               View speedRow = section.findViewById(R.id.rowSpeed);
               SeekBar speedBar = (SeekBar) speedRow.findViewById(R.id.seekSpeed);
               speedBar.setOnTouchListener(new InterceptTouchListener((byte) 5));
               attachSeekBarLayoutListener(this, speedBar);
               TextView speedValue = (TextView) speedRow.findViewById(R.id.textSpeedValue);
               // Five fixed speed steps for slider positions 0 to 4; the default index 2 is 1.0.
               float[] speeds = {0.5F, 0.75F, 1.0F, 1.5F, 2.0F};
               speedBar.setMax(4);
               float storedSpeed = getPrefs().getFloat("anim_speed", 1.0F);
               float closestDistance = Float.MAX_VALUE;
               int speedIndex = 2;
               // Pick the step closest to the stored speed
               for (int index = 0; index < 5; index++) {
                  float distance = Math.abs(speeds[index] - storedSpeed);
                  // Example with a stored speed of 1.2: the distances are 0.7, 0.45, 0.2, 0.3 and
                  // 0.8, so index 2 (1.0) is chosen. Because the comparison is strict, a tie keeps
                  // the lower index.
                  if (distance < closestDistance) {
                     closestDistance = distance;
                     speedIndex = index;
                  }
               }
               speedBar.setProgress(speedIndex);
               speedValue.setText(getString(R.string.fmt_speed_value, Float.valueOf(speeds[speedIndex])));
               speedBar.setOnSeekBarChangeListener(new SpeedSliderListener(speeds, speedValue, this, (byte) 0));
               View thicknessRow = section.findViewById(R.id.rowThickness);
               SeekBar thicknessBar = (SeekBar) thicknessRow.findViewById(R.id.seekThickness);
               thicknessBar.setOnTouchListener(new InterceptTouchListener((byte) 5));
               attachSeekBarLayoutListener(this, thicknessBar);
               TextView thicknessValue = (TextView) thicknessRow.findViewById(R.id.textThicknessValue);
               // Thickness, 25 by default, passes through MathUtils.clampFloat with 5 and 50. It
               // is then truncated for the slider and label, while the preview receives the float.
               float thickness = MathUtils.clampFloat(getPrefs().getFloat("edge_thickness", 25.0F), 5.0F, 50.0F);
               int thicknessProgress = (int) thickness;
               thicknessBar.setProgress(thicknessProgress);
               thicknessValue.setText(String.valueOf(thicknessProgress));
               previewView.setStrokeWidth(thickness);
               thicknessBar.setOnSeekBarChangeListener(new EdgeSettingsSeekListener(thicknessValue, this, (byte) 1));
               View radiusRow = section.findViewById(R.id.rowRadius);
               SeekBar radiusBar = (SeekBar) radiusRow.findViewById(R.id.seekRadius);
               radiusBar.setOnTouchListener(new InterceptTouchListener((byte) 5));
               attachSeekBarLayoutListener(this, radiusBar);
               TextView radiusValue = (TextView) radiusRow.findViewById(R.id.textRadiusValue);
               // The radius, 120 by default, passes through MathUtils.clampFloat with 0 and 180.
               // It is handled like thickness: truncated for the slider and the float for the
               // preview.
               float radius = MathUtils.clampFloat(getPrefs().getFloat("edge_radius", 120.0F), 0.0F, 180.0F);
               int radiusProgress = (int) radius;
               radiusBar.setProgress(radiusProgress);
               radiusValue.setText(String.valueOf(radiusProgress));
               previewView.setCornerRadius(radius);
               // These values are passed directly, so the padding matches the slider positions
               // just set.
               applyContentPadding(thickness, radius);
               radiusBar.setOnSeekBarChangeListener(new EdgeSettingsSeekListener(radiusValue, this, (byte) 2));
               View densityRow = section.findViewById(R.id.rowDensity);
               SeekBar densityBar = (SeekBar) densityRow.findViewById(R.id.seekDensity);
               densityBar.setOnTouchListener(new InterceptTouchListener((byte) 5));
               attachSeekBarLayoutListener(this, densityBar);
               TextView densityValue = (TextView) densityRow.findViewById(R.id.textDensityValue);
               // The density, 8 by default, is not bounded here. SeekBar.setProgress keeps the bar
               // within its own range, while the label and preview receive the stored value.
               int effectDensity = getPrefs().getInt("effect_density", 8);
               densityBar.setProgress(effectDensity);
               densityValue.setText(String.valueOf(effectDensity));
               previewView.setEffectDensity(effectDensity);
               densityBar.setOnSeekBarChangeListener(new EdgeSettingsSeekListener(densityValue, this, (byte) 0));
               View notchRow = section.findViewById(R.id.rowNotchSupport);
               SwitchCompat notchSwitch = (SwitchCompat) notchRow.findViewById(R.id.rowSwitch);
               String notchTitle = getString(R.string.title_notch_support);
               bindRow(notchRow, notchTitle, StringBuilders.requireAndGetString(notchTitle, this, R.string.desc_notch_support),
                     R.drawable.ic_notch_setting);
               notchSwitch.setVisibility(View.VISIBLE);
               notchSwitch.setChecked(getPrefs().getBoolean("notch_support_enabled", false));
               notchRow.setOnClickListener(new PreferenceSwitchListener(notchSwitch, this, (byte) 7));
               View lightingDurationRow = section.findViewById(R.id.rowLightingDuration);
               View lightingTimingHeader = section.findViewById(R.id.textSectionLightingTiming);
               View lightingDurationCard = section.findViewById(R.id.cardLightingDuration);
               int lightingTimingVisibility;
               // Lighting timing is shown only in AOD mode, the reverse of the core timing rows.
               if (Intrinsics.areEqual(getPrefs().getString("display_mode", "AMBIENT"), "AOD")) {
                  lightingTimingVisibility = View.VISIBLE;
               } else {
                  lightingTimingVisibility = View.GONE;
               }
               if (lightingTimingHeader != null) {
                  lightingTimingHeader.setVisibility(lightingTimingVisibility);
               }
               if (lightingDurationCard != null) {
                  lightingDurationCard.setVisibility(lightingTimingVisibility);
               }
               if (lightingDurationRow != null) {
                  lightingDurationRow.setVisibility(lightingTimingVisibility);
               }
               String durationTitle = getString(R.string.title_lighting_duration);
               bindRow(lightingDurationRow, durationTitle,
                     StringBuilders.requireAndGetString(durationTitle, this, R.string.desc_lighting_duration),
                     R.drawable.ic_timelapse);
               // A stored duration of 0 or less shows the 15-second default instead.
               long lightingDuration = getPrefs().getLong("lighting_duration", 15000L);
               setRowSubtitle(lightingDurationRow, formatReminderDuration(this, lightingDuration > 0L ? lightingDuration : 15000L));
               lightingDurationRow.setOnClickListener(new RowDialogClickListener(this, lightingDurationRow, (byte) 3));
               // Runs last, so visibility and enabled states are computed after every row above
               // has been bound.
               refreshLightingRows();
            }
            break;
         }
         case "WEATHER": {
            header.setText(getString(R.string.header_weather));
            ViewStub stub = (ViewStub) findViewById(R.id.stubWeather);
            View section = stub != null ? stub.inflate() : null;
            if (section != null) {
               View weatherRow = section.findViewById(R.id.rowWeatherToggle);
               SwitchCompat weatherSwitch = (SwitchCompat) weatherRow.findViewById(R.id.rowSwitch);
               String weatherTitle = getString(R.string.title_weather_show);
               bindRow(weatherRow, weatherTitle, StringBuilders.requireAndGetString(weatherTitle, this, R.string.desc_weather_show),
                     R.drawable.ic_weather);
               weatherSwitch.setVisibility(View.VISIBLE);
               // Both weather switches leave taps to their rows.
               weatherSwitch.setClickable(false);
               weatherSwitch.setFocusable(false);
               boolean showWeather = getPrefs().getBoolean("show_weather", false);
               weatherSwitch.setChecked(showWeather);
               View colorfulRow = section.findViewById(R.id.rowColorfulWeather);
               SwitchCompat colorfulSwitch = (SwitchCompat) colorfulRow.findViewById(R.id.rowSwitch);
               String colorfulTitle = getString(R.string.title_colorful_weather);
               bindRow(colorfulRow, colorfulTitle,
                     StringBuilders.requireAndGetString(colorfulTitle, this, R.string.desc_colorful_weather), R.drawable.ic_colors);
               colorfulSwitch.setVisibility(View.VISIBLE);
               colorfulSwitch.setClickable(false);
               colorfulSwitch.setFocusable(false);
               colorfulSwitch.setChecked(getPrefs().getBoolean("colorful_weather_icons", false));
               // Colourful icons only apply when weather is shown, so that row and its switch are
               // disabled and half transparent otherwise.
               colorfulRow.setEnabled(showWeather);
               colorfulRow.setAlpha(showWeather ? 1.0F : 0.5F);
               colorfulSwitch.setEnabled(showWeather);
               weatherRow.setOnClickListener(new WeatherToggleListener(weatherSwitch, this, colorfulRow, colorfulSwitch, (byte) 3));
               colorfulRow.setOnClickListener(new SettingsToggleListener(colorfulRow, colorfulSwitch, this));
               View autoLocationRow = section.findViewById(R.id.rowAutoLocation);
               SwitchCompat autoLocationSwitch = (SwitchCompat) autoLocationRow.findViewById(R.id.rowSwitch);
               String autoLocationTitle = getString(R.string.title_auto_location);
               bindRow(autoLocationRow, autoLocationTitle,
                     StringBuilders.requireAndGetString(autoLocationTitle, this, R.string.desc_auto_location), R.drawable.ic_update);
               autoLocationSwitch.setVisibility(View.VISIBLE);
               autoLocationSwitch.setChecked(getPrefs().getBoolean("auto_location", false));
               autoLocationRow.setOnClickListener(new PreferenceSwitchListener(autoLocationSwitch, this, (byte) 8));
               View updateLocationRow = section.findViewById(R.id.rowUpdateLocation);
               // Kept in a field so that fetchCurrentLocation can report progress in this row
               // later.
               this.locationRow = updateLocationRow;
               if (updateLocationRow != null) {
                  String updateTitle = getString(R.string.title_update_location);
                  bindRow(updateLocationRow, updateTitle,
                        StringBuilders.requireAndGetString(updateTitle, this, R.string.desc_update_location), R.drawable.ic_location);
               }
               if (this.locationRow != null) {
                  this.locationRow.setOnClickListener(new SettingsClickListener(this, (byte) 4));
               }
               // Subtitle priority: the saved place name, otherwise the saved latitude when it is
               // non-zero, otherwise the description bound above stays.
               String locationName = getPrefs().getString("location_name", null);
               if (locationName != null) {
                  if (this.locationRow != null) {
                     setRowSubtitle(this.locationRow, locationName);
                  }
               } else {
                  float latitude = getPrefs().getFloat("lat", 0.0F);
                  if (latitude != 0.0F) {
                     if (this.locationRow != null) {
                        setRowSubtitle(this.locationRow, getString(R.string.status_saved, String.valueOf(latitude)));
                     }
                  }
               }
            }
            break;
         }
         default: {
            header.setText(getString(R.string.header_core));
            ViewStub stub = (ViewStub) findViewById(R.id.stubCore);
            bindCoreSettings(stub != null ? stub.inflate() : null);
            break;
         }
      }
      // On large layouts, a missing overlay or notification-listener permission dims the settings
      // immediately, without animation.
      if (isLargeLayout() && !hasRequiredPermissions()) {
         setSettingsDimmed(true, false);
      }
   }

   /**
    * Releases everything in order. It unregisters the preference listener, clears the statics only
    * if this instance still owns them, cancels animators, dismisses the managed dialog and drops
    * handler callbacks. After super, it releases billing and ads.
    */
   @Override
   public final void onDestroy() {
      getPrefs().unregisterOnSharedPreferenceChangeListener(prefsListener);
      // A newer instance may already have replaced instanceHash. Comparing identities keeps this
      // older instance from clearing the newer one's mode and reference.
      if (instanceHash == System.identityHashCode(this)) {
         currentMode = null;
         activeInstance = null;
      }
      if (secondaryAnimator != null) {
         secondaryAnimator.cancel();
      }
      secondaryAnimator = null;
      if (primaryAnimator != null) {
         primaryAnimator.cancel();
      }
      primaryAnimator = null;
      if (activeDialog != null) {
         try {
            if (activeDialog.isShowing()) {
               activeDialog.dismiss();
            }
         } catch (Exception e) {
         }
      }
      activeDialog = null;
      // Passing null removes every callback and message on this handler.
      handler.removeCallbacksAndMessages(null);
      super.onDestroy();
      if (billingManager != null) {
         billingManager.destroy();
      }
      if (adManager != null) {
         adManager.destroy();
      }
   }

   /**
    * Unregisters this instance from the shared overlay and stops local animation work while the
    * screen is not in front.
    */
   @Override
   public final void onPause() {
      super.onPause();
      // Removes this instance's id from the overlay's active set. The shared hide runnable is then
      // reposted to run 200ms later, with any earlier copy removed first, so only one is pending.
      EdgeGlowOverlay.activeIds.remove(System.identityHashCode(this));
      Handler coordinatorHandler = EdgeGlowOverlay.mainHandler;
      DeferredTask releaseTask = EdgeGlowOverlay.hideRunnable;
      coordinatorHandler.removeCallbacks(releaseTask);
      coordinatorHandler.postDelayed(releaseTask, 200L);
      // Stops a queued refresh while paused. onResume runs it again directly.
      handler.removeCallbacks(refreshRunnable);
      if (secondaryAnimator != null) {
         secondaryAnimator.cancel();
      }
      secondaryAnimator = null;
      if (primaryAnimator != null) {
         primaryAnimator.cancel();
      }
      primaryAnimator = null;
   }

   /**
    * Handles the location permission result.
    */
   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Only request code 102 with the first result granted is handled. An empty result array,
      // which the platform delivers when a request is interrupted, is ignored.
      if (requestCode == 102 && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
         SharedPreferences.Editor editor = getPrefs().edit();
         editor.putBoolean("auto_location", true);
         editor.apply();
         fetchCurrentLocation();
      }
   }

   /**
    * Re-syncs the whole screen each time it returns to the front. The steps are: back button and
    * current section, dimming by permission on large layouts, embedded or in-window preview,
    * purchase query, hidden system bars, premium enforcement, preview and font, exact-alarm
    * reminder state, privacy section and padding, and finally the refresh runnable.
    */
   @Override
   public final void onResume() {
      super.onResume();
      updateBackButtonVisibility();
      refreshCurrentMode();
      boolean embedded = false;
      try {
         embedded = ActivityEmbeddingController.getInstance(this).isActivityEmbedded(this);
      } catch (Throwable e) {
      }
      if (isLargeLayout()) {
         if (!hasRequiredPermissions()) {
            setSettingsDimmed(true, false);
         } else {
            // With permissions present, the settings are undimmed only when no managed dialog is
            // showing, so an open dialog keeps the screen dimmed behind it.
            if (activeDialog == null || !activeDialog.isShowing()) {
               setSettingsDimmed(false, true);
            }
         }
      }
      // Same preview switch as onConfigurationChanged: the overlay when embedded, otherwise the
      // in-window preview.
      if (previewView != null) {
         if (embedded) {
            previewView.setVisibility(View.GONE);
            previewView.setPaused(false, false);
            EdgeGlowOverlay.show(this);
         } else {
            EdgeGlowOverlay.hide();
            previewView.setVisibility(View.VISIBLE);
            previewView.setPaused(true, false);
         }
      }
      if (billingManager != null) {
         List productIds = BillingManager.PRO_PRODUCT_IDS;
         billingManager.queryPurchases(null);
      }
      int sdk = Build.VERSION.SDK_INT;
      if (sdk >= Build.VERSION_CODES.R) {
         // On API 30 and above, the status and navigation bars are hidden through the window's
         // insets controller, which is then passed to
         // InsetsControllerHelper.applyTransientBehavior.
         WindowInsetsController insetsController = getWindow().getInsetsController();
         if (insetsController != null) {
            insetsController.hide(WindowInsets.Type.systemBars());
            InsetsControllerHelper.applyTransientBehavior(insetsController);
         }
      } else {
         // API levels before 30 take the immersive-sticky, hide-navigation, fullscreen and layout
         // flags.
         getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      }
      // Premium enforcement runs before the preview and font are applied, so they reflect any
      // values it reset.
      enforcePremiumFeatures();
      applyEdgeGlowPreview();
      applyFontToContent();
      // Restore a reminder interval that was waiting for the exact-alarm permission
      if (this.pendingReminderInterval > 0L && sdk >= Build.VERSION_CODES.S) {
         Object systemService = getSystemService("alarm");
         AlarmManager alarmManager;
         if (systemService instanceof AlarmManager) {
            alarmManager = (AlarmManager) systemService;
         } else {
            alarmManager = null;
         }
         // The pending value is cleared before it is saved, so it is restored only once. The
         // revoked warning is reset, and the core rows are rebound if that group is on screen.
         if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
            long interval = this.pendingReminderInterval;
            this.pendingReminderInterval = 0L;
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.putLong("reminder_interval", interval);
            editor.putBoolean("warn_reminder_revoked", false);
            editor.apply();
            View coreGroup = findViewById(R.id.groupCore);
            if (coreGroup != null && coreGroup.getVisibility() == View.VISIBLE) {
               bindCoreSettings(coreGroup);
            }
         }
      }
      // Turn reminders off when the exact-alarm permission was revoked
      checkAlarms: {
         if (sdk >= Build.VERSION_CODES.S && getPrefs().getLong("reminder_interval", 0L) > 0L) {
            Object systemService = getSystemService("alarm");
            AlarmManager alarmManager;
            if (systemService instanceof AlarmManager) {
               alarmManager = (AlarmManager) systemService;
            } else {
               alarmManager = null;
            }
            if (alarmManager != null) {
               try {
                  // With the permission still granted, the labelled block is left and the interval
                  // stays. A SecurityException during the check counts as no permission.
                  if (alarmManager.canScheduleExactAlarms()) {
                     break checkAlarms;
                  }
               } catch (SecurityException e) {
               }
            }
            // Reached when the alarm service is missing, the check throws, or the permission is
            // denied. The interval is set to 0 and "warn_reminder_revoked" is set so the loss can
            // be reported.
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.putLong("reminder_interval", 0L);
            editor.putBoolean("warn_reminder_revoked", true);
            editor.apply();
            View coreGroup = findViewById(R.id.groupCore);
            if (coreGroup != null && coreGroup.getVisibility() == View.VISIBLE) {
               bindCoreSettings(coreGroup);
            }
         }
      }
      updatePrivacySection();
      applyContentPadding(null, null);
      // Any queued copy is removed before the runnable runs directly, so it runs exactly once
      // here.
      handler.removeCallbacks(refreshRunnable);
      refreshRunnable.run();
   }

   /**
    * Converts dp to pixels and truncates the result, so 10dp at density 2.625 gives 26px.
    */
   public final int dpToPx(int dp) {
      return (int) (dp * getResources().getDisplayMetrics().density);
   }

   /**
    * Does nothing without coarse location permission. Otherwise it marks the location row as
    * fetching and requests a single balanced-power fix.
    */
   public final void fetchCurrentLocation() {
      if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
         if (locationRow != null) {
            setRowSubtitle(locationRow, getString(R.string.status_fetching));
         }
         // Success goes through ClockHost and failure through LocationFailureListener. Both hold
         // the client, this activity and the same ActivityListener. A SecurityException when the
         // request is made shows the GPS error in the row instead.
         FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(this);
         ActivityListener locationCallback = new ActivityListener(this, (byte) 1);
         try {
            // The token is never cancelled.
            Task currentLocation = locationClient.getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, new CancellationTokenSource().getToken());
            ClockHost successHandler = new ClockHost(locationCallback, locationClient, this, (byte) 4);
            currentLocation.addOnSuccessListener(new DispatchTask2(successHandler, (byte) 15))
                  .addOnFailureListener(new LocationFailureListener(locationClient, this, locationCallback, (byte) 8));
         } catch (SecurityException e) {
            if (locationRow != null) {
               setRowSubtitle(locationRow, getString(R.string.status_error_gps));
            }
         }
      }
   }

   /**
    * Formats the system "screen_off_timeout". A missing or non-positive value gives the plain
    * device-sleep text; otherwise the formatted value is placed into the formatted string
    * resource.
    */
   public final String describeScreenTimeout() {
      long timeout = -1L;
      try {
         timeout = Settings.System.getLong(getContentResolver(), "screen_off_timeout");
      } catch (Exception e) {
      }
      String formatted;
      if (timeout <= 0L) {
         formatted = null;
      } else if (timeout < 86400000L && timeout < Integer.MAX_VALUE) {
         if (timeout < 60000L) {
            formatted = timeout / 1000L + "s";
         } else {
            long remainder = timeout % 60000L;
            if (remainder == 0L) {
               formatted = timeout / 60000L + "m";
            } else {
               formatted = timeout / 60000L + "m " + remainder / 1000L + "s";
            }
         }
      } else {
         // Very large timeouts mean the screen never turns off
         formatted = "Never";
      }
      if (formatted != null) {
         return getString(R.string.timeout_device_sleep_formatted, formatted);
      }
      return getString(R.string.timeout_device_sleep);
   }

   /**
    * Every preference read and write in this class goes through this single instance.
    */
   public final SharedPreferences getPrefs() {
      return (SharedPreferences) prefsLazy.getValue();
   }

   /**
    * True when the activity is embedded in a split, or when either the smallest width or the
    * current width is at least 600dp. An error from the embedding library counts as not embedded.
    */
   public final boolean isLargeLayout() {
      boolean embedded = false;
      try {
         embedded = ActivityEmbeddingController.getInstance(this).isActivityEmbedded(this);
      } catch (Throwable e) {
      }
      // Only both widths below 600dp counts as small. A phone in landscape with a 400dp smallest
      // width and an 800dp current width therefore counts as large.
      boolean wideScreen = !(getResources().getConfiguration().smallestScreenWidthDp < 600
            && getResources().getConfiguration().screenWidthDp < 600);
      return embedded || wideScreen;
   }

   /**
    * If the feature is already unlocked, onUnlocked runs at once and no dialog appears. Otherwise
    * the settings are dimmed and a dialog is shown through showManagedDialog. The button listeners
    * receive the dimmed views and the callbacks, and some also receive the feature key.
    */
   public final void showPremiumGate(String featureKey, int titleRes, int messageRes, Function0 onUnlocked, Function0 onDismissed) {
      if (PremiumManager.INSTANCE.isFeatureUnlocked(this, featureKey)) {
         onUnlocked.invoke();
         return;
      }
      View topBar = findViewById(R.id.settingsTopBar);
      View scrollView = findViewById(R.id.settingsScrollView);
      // Remote config decides the dialog: the flash-sale layout when "promo_is_active" is true,
      // otherwise the unlock layout.
      boolean promoActive = remoteConfig.getBoolean("promo_is_active");
      dimBothViews(topBar, scrollView, true);
      if (promoActive) {
         View dialogView = getLayoutInflater().inflate(R.layout.dialog_flash_sale, null);
         DialogBuilder builder = new DialogBuilder(this, R.style.RoundedDialogTheme);
         DialogParams params = builder.params;
         params.view = dialogView;
         // Not cancelable, so back and outside taps cannot close it; only its buttons do.
         params.cancelable = false;
         AppDialog dialog = builder.create();
         Window window = dialog.getWindow();
         if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
         }
         Window dimWindow = dialog.getWindow();
         if (dimWindow != null) {
            // Window dim is set to 0 because dimBothViews has already dimmed the settings behind
            // the dialog.
            dimWindow.setDimAmount(0.0F);
         }
         TextView promoTitleView = (TextView) dialogView.findViewById(R.id.textPromoTitle);
         String promoTitle = remoteConfig.getString("promo_title");
         // An empty remote title keeps the layout's own text.
         if (promoTitle.length() > 0 && promoTitleView != null) {
            promoTitleView.setText(promoTitle);
         }
         // Shows the cached price, or the fallback text while the price is fetched.
         loadPromoPrice((TextView) dialogView.findViewById(R.id.textPromoPrice));
         LottieAnimationView flashAnimation = (LottieAnimationView) dialogView.findViewById(R.id.lottieFlashAnimation);
         dialog.setOnDismissListener(new FlashSaleDismissListener(flashAnimation, topBar, scrollView, (byte) 0));
         ((Button) dialogView.findViewById(R.id.btnClaimPromo))
               .setOnClickListener(new PurchaseClickListener(dialog, this, topBar, scrollView, (byte) 0));
         View watchAdButton = dialogView.findViewById(R.id.btnWatchAdFlash);
         if (watchAdButton != null) {
            watchAdButton.setOnClickListener(new PromoActionListener(dialog, this, topBar, scrollView, featureKey, onUnlocked,
                  onDismissed, (byte) 0));
         }
         dialogView.findViewById(R.id.btnDismissPromo)
               .setOnClickListener(new CancelPromoListener(dialog, onDismissed, topBar, scrollView, (byte) 0));
         ShimmerCardView shimmer = (ShimmerCardView) dialogView.findViewById(R.id.cardClaimPromoShimmer);
         if (shimmer != null) {
            shimmer.startShimmer();
         }
         showManagedDialog(dialog);
         Window shownWindow = dialog.getWindow();
         if (shownWindow != null) {
            float density = getResources().getDisplayMetrics().density;
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. Like the selection dialog, the width is
            // 90% of the screen and is set after show.
            shownWindow.setLayout((int) (getResources().getConfiguration().screenWidthDp * density * 0.9), -2);
         }
      } else {
         View dialogView = getLayoutInflater().inflate(R.layout.dialog_unlock_feature, null);
         DialogBuilder builder = new DialogBuilder(this, R.style.RoundedDialogTheme);
         DialogParams params = builder.params;
         params.view = dialogView;
         params.cancelable = false;
         AppDialog dialog = builder.create();
         Window window = dialog.getWindow();
         if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
         }
         Window dimWindow = dialog.getWindow();
         if (dimWindow != null) {
            dimWindow.setDimAmount(0.0F);
         }
         ((TextView) dialogView.findViewById(R.id.dialogTitle)).setText(titleRes);
         ((TextView) dialogView.findViewById(R.id.dialogMessage)).setText(messageRes);
         // The terms line uses the fetched price when known, as in showLimitReachedDialog.
         TextView termsView = (TextView) dialogView.findViewById(R.id.textTerms);
         String price = this.promoPrice;
         if (price != null) {
            termsView.setText(getString(R.string.terms_dynamic_lifetime, price));
         } else {
            termsView.setText(getString(R.string.terms_fallback_lifetime));
         }
         dialogView.findViewById(R.id.btnWatchAd).setOnClickListener(new PromoActionListener(dialog, this, topBar, scrollView,
               featureKey, onUnlocked, onDismissed, (byte) 1));
         dialogView.findViewById(R.id.btnPurchase).setOnClickListener(new PurchaseClickListener(dialog, this, topBar, scrollView, (byte) 1));
         View restoreButton = (TextView) dialogView.findViewById(R.id.btnRestore);
         if (restoreButton != null) {
            restoreButton.setOnClickListener(new RestoreClickListener(dialog, this, topBar, scrollView, onUnlocked, onDismissed));
         }
         dialogView.findViewById(R.id.btnCancel)
               .setOnClickListener(new CancelPromoListener(dialog, onDismissed, topBar, scrollView, (byte) 1));
         // The dismiss listener receives the two dimmed views, whichever button closed the dialog.
         dialog.setOnDismissListener(new RestoreViewsDismissListener(topBar, scrollView, (byte) 0));
         ShimmerCardView shimmer = (ShimmerCardView) dialogView.findViewById(R.id.cardPurchaseShimmer);
         if (shimmer != null) {
            shimmer.startShimmer();
         }
         showManagedDialog(dialog);
         Window shownWindow = dialog.getWindow();
         if (shownWindow != null) {
            float density = getResources().getDisplayMetrics().density;
            shownWindow.setLayout((int) (getResources().getConfiguration().screenWidthDp * density * 0.9), -2);
         }
      }
   }

   /**
    * Light re-sync for the section named by the static currentMode. APPEARANCE reapplies
    * stealth-row visibility and turns stealth off in AOD. CORE rebinds the core group, MUSIC
    * toggles the AOD warning, and LIGHTING reruns refreshLightingRows. A null mode and the other
    * modes change nothing.
    */
   public final void refreshCurrentMode() {
      String mode = currentMode;
      if (mode != null) {
         int hiddenVisibility = View.GONE;
         switch (mode) {
            case "APPEARANCE": {
               boolean isAod = Intrinsics.areEqual(getPrefs().getString("display_mode", "AMBIENT"), "AOD");
               int stealthVisibility = isAod ? hiddenVisibility : View.VISIBLE;
               View stealthRow = findViewById(R.id.rowStealthMode);
               if (stealthRow != null) {
                  stealthRow.setVisibility(stealthVisibility);
               }
               View stealthDivider = findViewById(R.id.dividerStealthDate);
               if (stealthDivider != null) {
                  stealthDivider.setVisibility(stealthVisibility);
               }
               View stealthRowAgain = findViewById(R.id.rowStealthMode);
               SwitchCompat stealthSwitch;
               if (stealthRowAgain != null) {
                  stealthSwitch = (SwitchCompat) stealthRowAgain.findViewById(R.id.rowSwitch);
               } else {
                  stealthSwitch = null;
               }
               // The stealth preference is turned off in AOD even when the stealth row is absent.
               // Only the switch update needs the row.
               if (isAod && getPrefs().getBoolean("stealth_mode_enabled", false)) {
                  SharedPreferences.Editor editor = getPrefs().edit();
                  editor.putBoolean("stealth_mode_enabled", false);
                  editor.apply();
                  if (stealthSwitch != null) {
                     stealthSwitch.setChecked(false);
                  }
               }
               break;
            }
            // If the core group is not on screen, nothing happens.
            case "CORE": {
               View coreGroup = findViewById(R.id.groupCore);
               if (coreGroup != null) {
                  bindCoreSettings(coreGroup);
                  return;
               }
               break;
            }
            case "MUSIC": {
               boolean isAod = Intrinsics.areEqual(getPrefs().getString("display_mode", "AMBIENT"), "AOD");
               View aodWarning = findViewById(R.id.cardMusicAodWarning);
               if (aodWarning != null) {
                  aodWarning.setVisibility(!isAod ? View.VISIBLE : hiddenVisibility);
                  return;
               }
               break;
            }
            case "LIGHTING":
               refreshLightingRows();
               return;
            default:
               break;
         }
      }
   }

   /**
    * Binds the appearance section. It sets up the clock style and font carousels scrolled to the
    * stored choices, the show-date row, the first-run tutorial, the clock colour targets with
    * their swatch row, and the stealth row. A null root does nothing.
    */
   public final void bindClockSection(View root) {
      if (root == null) {
         return;
      }
      RecyclerView clockStylesList = (RecyclerView) root.findViewById(R.id.recyclerClockStyles);
      clockStylesList.setLayoutManager(new LinearLayoutManager(this, 0, false));
      attachSwipeCallback(clockStylesList);
      SharedPreferences preferences = getPrefs();
      ClockStyle defaultStyle = ClockStyle.BOLD_STACK;
      String storedStyle = preferences.getString("clock_style", defaultStyle.getId());
      String styleId = storedStyle == null ? defaultStyle.getId() : storedStyle;
      // The holder is filled right after the adapter is created, because the adapter's ClockHost
      // callback and the later font and colour callbacks are built with the holder rather than the
      // adapter.
      ObjectRef adapterHolder = new ObjectRef();
      ClockStyleAdapter clockStyleAdapter = new ClockStyleAdapter(new ClockHost(this, adapterHolder, root, (byte) 6));
      adapterHolder.element = clockStyleAdapter;
      clockStyleAdapter.selectStyle(styleId);
      clockStylesList.setAdapter((ClockStyleAdapter) adapterHolder.element);
      // Finds the stored style's index among the ClockStyle entries by id. The result is -1 when
      // the id is not found, and then no scroll happens.
      List entries = ClockStyle.getEntries();
      EnumEntryIterator entryIterator = new EnumEntryIterator(entries);
      int stylePosition = 0;
      while (true) {
         if (!entryIterator.hasNext()) {
            stylePosition = -1;
            break;
         }
         if (Intrinsics.areEqual(((ClockStyle) entryIterator.next()).getId(), styleId)) {
            break;
         }
         stylePosition++;
      }
      if (stylePosition >= 0) {
         clockStylesList.scrollToPosition(stylePosition);
      }
      View showDateRow = root.findViewById(R.id.rowShowDate);
      SwitchCompat showDateSwitch = (SwitchCompat) showDateRow.findViewById(R.id.rowSwitch);
      View dateColorButton = root.findViewById(R.id.btnColorDate);
      String showDateTitle = getString(R.string.title_show_date);
      bindRow(showDateRow, showDateTitle, StringBuilders.requireAndGetString(showDateTitle, this, R.string.desc_show_date),
            R.drawable.ic_date_range);
      showDateSwitch.setVisibility(View.VISIBLE);
      showDateSwitch.setClickable(false);
      showDateSwitch.setFocusable(false);
      // Show date defaults to true. The date colour button's state follows it, which may move the
      // colour selection away from the date.
      boolean showDate = getPrefs().getBoolean("show_date", true);
      showDateSwitch.setChecked(showDate);
      updateDateColorState(dateColorButton, this, root, showDate);
      showDateRow.setOnClickListener(new DetailedViewClickListener(showDateSwitch, this, dateColorButton, root, (byte) 1));
      RecyclerView fontsList = (RecyclerView) root.findViewById(R.id.recyclerFonts);
      fontsList.setLayoutManager(new LinearLayoutManager(this, 0, false));
      attachSwipeCallback(fontsList);
      List fonts = FontIdResolver.fonts;
      FontAdapter fontAdapter = new FontAdapter(fonts, new ActivityCallback(this, adapterHolder, (byte) 10));
      fontsList.setAdapter(fontAdapter);
      String fontName = "System Default";
      String storedFont = getPrefs().getString("app_font_name", "System Default");
      if (storedFont != null) {
         fontName = storedFont;
      }
      // The stored font, "System Default" when missing, is selected and scrolled into view by
      // name. A name not in FontIdResolver.fonts gives -1 and no scroll.
      fontAdapter.selectFont(fontName);
      Iterator fontIterator = fonts.iterator();
      int fontPosition = 0;
      while (true) {
         if (!fontIterator.hasNext()) {
            fontPosition = -1;
            break;
         }
         if (Intrinsics.areEqual(((FontItem) fontIterator.next()).getName(), fontName)) {
            break;
         }
         fontPosition++;
      }
      if (fontPosition >= 0) {
         fontsList.scrollToPosition(fontPosition);
      }
      View customizeCanvasRow = root.findViewById(R.id.rowCustomizeCanvas);
      if (customizeCanvasRow != null) {
         customizeCanvasRow.setOnClickListener(new SettingsClickListener(this, (byte) 0));
      }
      // The first-run tutorial needs both the spotlight overlay and the swipe container. If either
      // is missing, it is skipped without setting the seen flag.
      if (!getPrefs().getBoolean("seen_appearance_tutorial", false)) {
         SpotlightView spotlight = (SpotlightView) findViewById(R.id.spotlightOverlay);
         if (spotlight != null) {
            View swipeContainer = findViewById(R.id.containerSwipeHand);
            if (swipeContainer != null) {
               ImageView swipeHand = (ImageView) findViewById(R.id.imgSwipeHand);
               TextView instruction = (TextView) swipeContainer.findViewById(R.id.textInstruction);
               Button okButton = (Button) swipeContainer.findViewById(R.id.btnSpotlightOk);
               // The shared swipe container is widened to full width, with 24dp side padding and
               // centred text, for this tutorial.
               ViewGroup.LayoutParams layoutParams = swipeContainer.getLayoutParams();
               if (layoutParams != null) {
                  layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
               }
               swipeContainer.setPadding(dpToPx(24), 0, dpToPx(24), 0);
               if (instruction != null) {
                  instruction.setText(getString(R.string.tutorial_swipe_appearance));
                  instruction.setGravity(Gravity.CENTER);
               }
               if (okButton != null) {
                  okButton.setText(R.string.btn_got_it);
               }
               spotlight.setAlpha(0.0F);
               spotlight.setVisibility(View.VISIBLE);
               spotlight.animate().alpha(1.0F).setDuration(400L).start();
               spotlight.setTarget(clockStylesList);
               spotlight.setClickable(true);
               spotlight.setFocusable(true);
               spotlight.post(new AppearanceTutorialRunnable(clockStylesList, spotlight, swipeContainer, this, swipeHand,
                     okButton, customizeCanvasRow));
            }
         }
      }
      // Six colour targets: the five clock parts share onClockColorChanged, and the date target
      // has no callback.
      ClockColorTarget[] targetArray = new ClockColorTarget[6];
      DispatchTask onClockColorChanged = new DispatchTask(adapterHolder, (byte) 25);
      targetArray[0] = new ClockColorTarget(R.id.btnDigitalHours, "text_clock_hour_color", "Hours Color", Color.WHITE, onClockColorChanged);
      targetArray[1] = new ClockColorTarget(R.id.btnDigitalMinutes, "text_clock_minute_color", "Minutes Color", Color.WHITE,
            onClockColorChanged);
      targetArray[2] = new ClockColorTarget(R.id.btnAnalogDial, "analog_dial_color", "Analog Face Color", -5592406,
            onClockColorChanged);
      targetArray[3] = new ClockColorTarget(R.id.btnAnalogHourHand, "analog_hour_color", "Hour Hand Color", Color.WHITE,
            onClockColorChanged);
      targetArray[4] = new ClockColorTarget(R.id.btnAnalogMinuteHand, "analog_minute_color", "Minute Hand Color", Color.WHITE,
            onClockColorChanged);
      targetArray[5] = new ClockColorTarget(R.id.btnColorDate, "text_date_color", "Date Color", -4473925, null);
      List targets = CollectionsKt.listOf(targetArray);
      ViewGroup targetGroup = (ViewGroup) root.findViewById(R.id.layoutClockTargets);
      LinearLayout swatchLayout = (LinearLayout) root.findViewById(R.id.containerClockSwatches);
      if (targetGroup != null && swatchLayout != null) {
         ObjectRef selectedTarget = new ObjectRef();
         ClockColorTarget current = null;
         for (Object candidate : targets) {
            if (((ClockColorTarget) candidate).buttonId == selectedClockTarget) {
               current = (ClockColorTarget) candidate;
               break;
            }
         }
         // The starting target is the one whose button id equals selectedClockTarget. An id that
         // matches none falls back to the first target, digital hours.
         selectedTarget.element = current == null ? (ClockColorTarget) CollectionsKt.first(targets) : current;
         // The custom swatch's state starts as null and is stored as the view's tag, which
         // updateSwatchSelection reads to set or clear the custom colour.
         ColorSliders swatchState = StateFactory.mutableStateOf(null);
         ComposeView customSwatch = new ComposeView(this, null, 6, 0);
         customSwatch.setTag(swatchState);
         // These sizes are raw pixels (130 and a 32px end margin), not scaled by density, unlike
         // the badge and monochrome swatches.
         ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(130, 130);
         params.setMargins(0, 0, 32, 0);
         customSwatch.setLayoutParams(params);
         customSwatch.setViewCompositionStrategy(SemanticsProps.lifecycleStrategy);
         ClockSwatchContent swatchContent = new ClockSwatchContent(swatchState, selectedTarget, this, swatchLayout, customSwatch);
         customSwatch.setContent(new ComposableBlock(-848791857, true, swatchContent));
         for (ClockColorTarget target : (List<ClockColorTarget>) targets) {
            View targetButton = targetGroup.findViewById(target.buttonId);
            if (targetButton != null) {
               targetButton.setOnClickListener(new PromoActionListener(selectedTarget, target, this, targets, targetGroup,
                     swatchLayout, customSwatch));
            }
         }
         styleClockButtons(this, targets, targetGroup);
         // The row is cleared and the custom swatch is added first, so the presets inserted at
         // index 0 end up before it.
         swatchLayout.removeAllViews();
         swatchLayout.addView(customSwatch);
         Collection presetColors = CollectionsKt.listOf(new Integer[]{Color.WHITE, Color.LTGRAY, -44462, -12285185, -9834322, -10432, -21696,
               -2080517, -49023, -15138817});
         List orderedColors;
         // A list of one colour or none skips the reversal. Either way the custom swatch, added
         // before the loop, stays last.
         if (presetColors.size() <= 1) {
            orderedColors = CollectionsKt.toList(presetColors);
         } else {
            orderedColors = CollectionsKt.toMutableList(presetColors);
            Collections.reverse(orderedColors);
         }
         // Each swatch is inserted at the front, so the reversed list ends up in its original order
         for (Number number : (List<Number>) orderedColors) {
            int color = number.intValue();
            View swatch = new View(this);
            ViewGroup.MarginLayoutParams swatchParams = new LinearLayout.LayoutParams(130, 130);
            swatchParams.setMargins(0, 0, 32, 0);
            swatch.setLayoutParams(swatchParams);
            // The Integer tag is how updateSwatchSelection recognises a preset and its colour.
            swatch.setTag(Integer.valueOf(color));
            swatch.setBackground(getDrawable(R.drawable.bg_swatch_selector));
            swatch.setBackgroundTintList(ColorStateList.valueOf(color));
            swatch.setClickable(true);
            swatch.setFocusable(true);
            swatch.setOnClickListener(new ClockSwatchClickListener(selectedTarget, this, swatchLayout, color, customSwatch));
            swatchLayout.addView(swatch, 0);
         }
         // Marks the initial selection once every swatch exists.
         updateSwatchRowState(selectedTarget, swatchLayout, customSwatch, this);
      }
      // Runs after the target buttons are wired, so a fallback click reaches their listeners.
      updateClockDialVisibility(root, ClockStyle.Companion.fromId(styleId).isAnalog());
      View stealthRow = root.findViewById(R.id.rowStealthMode);
      View stealthDivider = root.findViewById(R.id.dividerStealthDate);
      SwitchCompat stealthSwitch = (SwitchCompat) stealthRow.findViewById(R.id.rowSwitch);
      boolean isAod = Intrinsics.areEqual(getPrefs().getString("display_mode", "AMBIENT"), "AOD");
      int stealthVisibility = isAod ? View.GONE : View.VISIBLE;
      stealthRow.setVisibility(stealthVisibility);
      if (stealthDivider != null) {
         stealthDivider.setVisibility(stealthVisibility);
      }
      // In AOD mode the stealth row is hidden, and a stored stealth mode is turned off.
      if (isAod && getPrefs().getBoolean("stealth_mode_enabled", false)) {
         SharedPreferences.Editor editor = getPrefs().edit();
         editor.putBoolean("stealth_mode_enabled", false);
         editor.apply();
         stealthSwitch.setChecked(false);
      }
      String stealthTitle = getString(R.string.title_stealth_mode);
      bindRow(stealthRow, stealthTitle, StringBuilders.requireAndGetString(stealthTitle, this, R.string.desc_stealth_mode),
            R.drawable.ic_visibility_off);
      updatePremiumBadge(stealthRow, "feature_stealth_mode", R.string.unlock_stealth_title, R.string.unlock_stealth_msg);
      stealthSwitch.setVisibility(View.VISIBLE);
      // Read after the possible AOD reset, so in that case the switch shows off.
      stealthSwitch.setChecked(getPrefs().getBoolean("stealth_mode_enabled", false));
      stealthRow.setOnClickListener(new PreferenceSwitchListener(stealthSwitch, this, (byte) 4));
   }
}
