/*
 * Shows a full-screen window above the lock screen with an edge glow, the clock, date, battery and
 * weather, a tray of notification icons grouped by app, and a pager with the selected app's
 * messages; in always-on mode it also shows a music card. Notification data comes from
 * NotificationCache.items. refreshDisplay filters out keys dismissed here, groups the rest by
 * package for the icon adapter and sends the selected app's messages to the pagers. Update
 * broadcasts and new launch intents run that same path again. Static flags such as ambientActive,
 * isAodIdle and isCovered are public for code outside the activity. Instance fields such as
 * selectedKey, pendingSelection and brightnessDimmed tie the methods together. The always-on
 * screen moves between a lit state (startGlow, undimmed) and a resting state (setIdleMode(true),
 * dimmed); the other mode closes itself through scheduleTimeout after a period without touches.
 */
package com.garlevel.edgelighting;

import android.animation.ValueAnimator;
import android.app.ActivityOptions;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import unnamed.ActivityRef;
import unnamed.AmbientLayoutTask;
import unnamed.AmbientLightSensorListener;
import unnamed.AmbientWeatherRefresh;
import unnamed.BiometricController;
import unnamed.ClockStyleRenderer;
import unnamed.Defaults;
import unnamed.FontIdResolver;
import unnamed.ImageRequestBuilder;
import unnamed.LocaleAwareActivity;
import unnamed.MediaSessionHelper;
import unnamed.MessageListAdapter;
import unnamed.MusicPlayerUiUpdater;
import unnamed.MusicTrackInfo;
import unnamed.NotificationCache;
import unnamed.NotificationIconAdapter;
import unnamed.VisibilityCallback;
import unnamed.WindowInsetsPaddingListener;

/**
 * The ambient / always-on screen every lighting job ends in. It shows over the lock screen with
 * the edge glow, the clock, date, battery and weather, the notification icons and the selected
 * app's messages, and in always-on mode the music card. NotificationService starts it with the
 * list in NotificationCache and updates it by broadcast.
 */
public final class AmbientActivity extends LocaleAwareActivity {
    private static final String TAG = "AmbientActivity";
    /**
     * Action handled by ambientReceiver; the intent may carry LATEST_PACKAGE, the app whose
     * notification caused the update.
     */
    private static final String ACTION_UPDATE = "com.garlevel.edgelighting.UPDATE_NOTIFICATIONS";
    /**
     * Handled by ambientReceiver to close the screen.
     */
    private static final String ACTION_STOP = "com.garlevel.edgelighting.ACTION_STOP_AMBIENT";
    /**
     * Sent here, not received: dismissNotification broadcasts it to this package with the
     * notification key in the KEY extra.
     */
    private static final String ACTION_DISMISS = "com.garlevel.edgelighting.ACTION_DISMISS";
    // Window brightness while the proximity sensor is covered.
    private static final float COVERED_BRIGHTNESS = 0.001f;
    // Black overlay alpha of the dimmed always-on screen.
    private static final float IDLE_DIM = 0.45f;
    // The always-on screen hides the opened messages after this long without a touch.
    private static final long MESSAGES_IDLE_MS = 10000L;

    // The ambient screen is showing (NotificationService and the receivers read it).
    public static boolean ambientActive;
    // A start was requested and the screen is not up yet.
    public static boolean isLaunching;
    // The always-on screen shows no new notification (started idle, or its glow ended).
    public static boolean isAodIdle;
    // The proximity sensor is being watched; cleared on screen on and unlock.
    public static boolean isSensorActive;
    public static long lastAodTimestamp;
    /**
     * Set from elapsedRealtime in onDestroy, so it counts from boot, not wall-clock time.
     */
    public static long lastDestroyMillis;
    /**
     * Reset in onCreate and onDestroy. While it is true, startGlow does nothing, setDimmed leaves
     * brightness and the overlay alone, and refreshMusicPanel stops the expanded animations.
     */
    public static boolean isCovered;
    /**
     * Read once in onCreate from the system animator setting. When it is true, fades run with zero
     * duration or are skipped, and glow changes are not animated.
     */
    public static boolean animationsDisabled;
    /**
     * Read once in onCreate from the configuration's layout direction.
     */
    public static boolean isRtl;

    /**
     * Main-thread handler for every delayed runnable. onDestroy clears all its callbacks, so none
     * of them runs on a destroyed activity.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    // Ends the lighting of an always-on screen after lighting_duration.
    public final Runnable glowRunnable = this::endGlow;
    // Lifts the black cover overlay once the brightness is back after uncovering.
    public final Runnable brightnessRunnable = () -> applyDimAmount(this.brightnessDimmed ? IDLE_DIM : 0f);
    // Hides the music card 30 s after playback paused.
    public final Runnable hideMusicRunnable = this::hideMusicCard;
    // Advances the seek bars once a second while the track plays.
    public final Runnable progressRunnable = this::tickProgress;
    // Closes the opened messages of the always-on screen when untouched for a while.
    private final Runnable dismissRunnable = this::hideMessages;
    /**
     * Closes the activity. Only scheduleTimeout posts it, and only outside always-on mode.
     */
    private final Runnable timeoutRunnable = this::finish;

    /**
     * True from startGlow until endGlow or a rest. setIdleMode switches the glow off only when
     * this is set.
     */
    public boolean glowRunning;
    /**
     * The dimmed always-on state. It is never true outside aodMode because setDimmed ands it with
     * aodMode. restoreBrightness and brightnessRunnable read it.
     */
    public boolean brightnessDimmed;
    /**
     * Lets the back button collapse the expanded panel before it closes the screen.
     */
    public boolean musicPanelExpanded;
    /**
     * True while a finger drags either seek bar. updateSeekPosition and tickProgress then leave
     * the progress alone so the thumb does not jump under the finger.
     */
    public boolean userSeeking;
    /**
     * elapsedRealtime of the last drag release. For 800 ms after it, tickProgress leaves the bars
     * alone, so a position read before the player applied the seek does not pull the thumb back.
     */
    public long lastSeekTime;
    // Package of the app whose messages are open; null while none are.
    public String selectedKey;
    /**
     * The wake-up proximity sensor if there is one, else the plain one. It is null when the device
     * has neither, and then no listener is registered.
     */
    public Sensor proximitySensor;
    public ConstraintLayout layoutAmbientContent;
    public RecyclerView recyclerNotifications;
    public ViewPager2 viewPager;
    public ViewPager2 viewPagerDetail;
    public SquigglySeekBar musicSeekBar;
    public SquigglySeekBar expandedSeekBar;
    public MediaSessionHelper playbackController;
    public MusicTrackInfo currentTrack;
    public String currentTrackKey = "";
    public Parcelable currentArt;
    /**
     * Last known playback position in milliseconds. Progress ticks and seek releases update it.
     */
    public long trackPosition;
    public WeatherHelper weatherHelper;

    private SharedPreferences prefs;
    private float density;
    /**
     * True when display_mode is exactly "AOD". It is read once in onCreate and never changes for
     * this instance.
     */
    private boolean aodMode;
    /**
     * Never true together with aodMode. It hides all content so that only the glow shows.
     */
    private boolean stealthMode;
    /**
     * Decides whether tapping a message opens the full-text detail pager (after a lock check) or
     * the notification's own target.
     */
    private boolean detailedView;
    /**
     * Pixel margin derived from a dp value in setOverlayHeight. The default layout keeps the clock
     * and the pager width at least this far in.
     */
    private int contentPadding;
    private EdgeGlowView edgeGlowView;
    private View rootLayout;
    private View dimOverlay;
    private LinearLayout clockContainer;
    private TextView textClockHour;
    private TextView textClockMinute;
    private AnalogClockView analogClockView;
    private FlipDigitView flipClockHour;
    private FlipDigitView flipClockMinute;
    private TextView textDate;
    private View layoutWeather;
    private TextView textTemperature;
    private TextView textCondition;
    private ImageView imgWeatherIcon;
    private View layoutMusicCard;
    private View layoutMusicExpanded;
    private ImageView imgAlbumArt;
    private ImageView imgExpandedAlbumArt;
    private TextView textExpandedTitle;
    private TextView textExpandedArtist;
    private TextView textMusicElapsed;
    private TextView textMusicDuration;
    /**
     * Stays null when the chosen font is the system default or fails to load; views then keep
     * their own typeface.
     */
    private Typeface font;
    private NotificationIconAdapter iconAdapter;
    private MessageListAdapter messageAdapter;
    private MessageListAdapter detailAdapter;
    /**
     * Filtered copy of NotificationCache.items in cache order, rebuilt on each refreshDisplay.
     * messagesOf and latestOrSelectedPackage read from it.
     */
    private final ArrayList<NotificationModel> notifications = new ArrayList<>();
    /**
     * Keys dismissed from this screen. They stay out of the list even while the cache still holds
     * them, and onNewIntent clears the set.
     */
    private final HashSet<String> dismissedKeys = new HashSet<>();
    /**
     * The app that last started or updated the screen. Colour matching uses it when no app is
     * open.
     */
    private String latestPackage;
    // The app to select on the next refresh: the one whose notification started or updated the screen.
    private String pendingSelection;
    /**
     * Makes the very first refreshDisplay open the messages, unless the screen starts resting.
     */
    private boolean firstRefresh = true;
    private SensorManager sensorManager;
    private AmbientLightSensorListener proximityListener;
    private BiometricController biometricController;
    /**
     * Set after a confirmed screen lock in onMessageClicked. closeDetail drops it again once
     * isUnlocked reports locked.
     */
    private boolean sessionUnlocked;
    /**
     * elapsedRealtime deadline of the unlock. isUnlocked checks it only when auth_timeout_ms is
     * positive.
     */
    private long unlockedUntil;
    /**
     * Battery percentage 0-100 from the last battery broadcast, or -1 while unknown; at -1
     * updateDate shows no battery text.
     */
    private int batteryLevel = -1;
    private boolean batteryCharging;

    /**
     * Stop and unlock close the screen, updates rebuild it, and screen-off closes only the
     * non-always-on screen.
     */
    private final BroadcastReceiver ambientReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // ACTION_USER_PRESENT arrives when the user unlocks the device, and that ends both
            // kinds of screen.
            if (ACTION_STOP.equals(action) || Intent.ACTION_USER_PRESENT.equals(action)) {
                finish();
            } else if (ACTION_UPDATE.equals(action)) {
                // A null extra only refreshes the lists. A package also selects that app and wakes
                // the screen.
                onNotificationsUpdated(intent.getStringExtra("LATEST_PACKAGE"));
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                // Only the always-on screen outlives the screen going off.
                if (!aodMode) {
                    finish();
                }
            }
        }
    };

    /**
     * Time tick, time-change and timezone broadcasts redraw the clock with animation and the date
     * line. Battery broadcasts update the stored level and the date line only.
     */
    private final BroadcastReceiver clockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                // Converts the level to a percentage: level 37 on scale 50 gives round(74.0) = 74.
                // A missing level or a non-positive scale gives -1, which hides the battery text.
                batteryLevel = level >= 0 && scale > 0 ? Math.round(level * 100f / scale) : -1;
                // STATUS_FULL also counts, so the percentage keeps its charging colour at 100%.
                batteryCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
                updateDate();
                // Returning here keeps battery broadcasts from redrawing the clock.
                return;
            }
            // Passing true lets the renderer animate the change, unless animations are off.
            updateClock(true);
            updateDate();
        }
    };

    /**
     * Opens the private EdgeLightingPrefs store on first call and caches it. onCreate stores it in
     * prefs, which later methods read directly, so none of them may run before onCreate.
     */
    public final SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = getSharedPreferences("EdgeLightingPrefs", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the screen as showing at once, clears the launch-pending flag and starts with the
        // sensor uncovered.
        ambientActive = true;
        isLaunching = false;
        isCovered = false;
        animationsDisabled = !ValueAnimator.areAnimatorsEnabled();
        isRtl = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        density = getResources().getDisplayMetrics().density;
        prefs = getPrefs();
        // Any value other than "AOD", including the default, gives the ambient mode.
        aodMode = "AOD".equals(prefs.getString("display_mode", "AMBIENT"));
        // Stealth needs the ambient mode, the setting and the unlocked premium feature together.
        stealthMode = !aodMode && prefs.getBoolean("stealth_mode_enabled", false)
                && PremiumManager.INSTANCE.isFeatureUnlocked(this, "feature_stealth_mode");
        // When detailed_view_enabled is unset, privacy_mode_enabled supplies its value; in either
        // case the premium feature must also be unlocked.
        detailedView = prefs.getBoolean("detailed_view_enabled", prefs.getBoolean("privacy_mode_enabled", false))
                && PremiumManager.INSTANCE.isFeatureUnlocked(this, "feature_privacy_mode");
        // Touches only window flags and insets, so it can run before the content view exists.
        showOverLockScreen();
        setContentView(R.layout.activity_ambient);
        // Every later step uses these view fields, so binding has to come straight after the
        // content view.
        bindViews();
        weatherHelper = new WeatherHelper(this);
        biometricController = new BiometricController(this);
        // Must come before applyEdgeSettings, whose colour matching reads latestPackage. It also
        // sets isAodIdle, which the end of onCreate checks.
        readLaunchIntent(getIntent());

        // onDestroy removes this listener again.
        edgeGlowView.setOnStyleChangedListener(new ActivityRef(this));
        // A 30 dp starting margin; any later setOverlayHeight call replaces it and relays out the
        // screen.
        setOverlayHeight(30.0f);
        applyEdgeSettings();
        rootLayout.setOnApplyWindowInsetsListener(new WindowInsetsPaddingListener((byte) 0));
        setUpNotificationViews();
        // The music card exists only on the always-on screen, and music_aod_enabled can turn it
        // off there too.
        if (aodMode && prefs.getBoolean("music_aod_enabled", true)) {
            setUpMusic();
        }
        String fontName = prefs.getString("app_font_name", "System Default");
        // A null name falls back to the default label. A resolved id of 0 means there is no font
        // resource, and the system typeface stays.
        int fontId = FontIdResolver.resolve(fontName != null ? fontName : "System Default");
        if (fontId != 0) {
            // A font that cannot load leaves font null rather than failing the screen.
            try {
                font = ResourcesCompat.getFont(this, fontId);
            } catch (Exception e) {
                font = null;
            }
        }
        if (font != null) {
            textDate.setTypeface(font);
            textTemperature.setTypeface(font);
            textCondition.setTypeface(font);
        }

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            // Prefers the wake-up variant of the proximity sensor and falls back to the
            // non-wake-up one.
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY, true);
            if (proximitySensor == null) {
                proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            }
        }
        // Created once here; onStart registers it and onStop unregisters it.
        proximityListener = new AmbientLightSensorListener(this);

        IntentFilter ambientFilter = new IntentFilter(ACTION_UPDATE);
        ambientFilter.addAction(ACTION_STOP);
        ambientFilter.addAction(Intent.ACTION_USER_PRESENT);
        ambientFilter.addAction(Intent.ACTION_SCREEN_OFF);
        // Not exported: only broadcasts from this app and from the system reach these receivers.
        ContextCompat.registerReceiver(this, ambientReceiver, ambientFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        IntentFilter clockFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
        clockFilter.addAction(Intent.ACTION_TIME_CHANGED);
        clockFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current battery state right
        // after registering instead of waiting for the next change.
        clockFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        ContextCompat.registerReceiver(this, clockReceiver, clockFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // Back first closes the detail pager, then collapses the music panel, and only then closes
        // the screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (viewPagerDetail.getVisibility() == View.VISIBLE) {
                    closeDetail();
                } else if (musicPanelExpanded) {
                    collapseMusicPanel();
                } else {
                    finish();
                }
            }
        });

        // Applies the configured brightness before any dimming; brightnessDimmed is still false at
        // this point.
        restoreBrightness();
        refreshWeather();
        // Fills the tray and the messages and lays out the screen before choosing between the
        // resting and the lit state.
        refreshDisplay();
        // A resting always-on start stays dimmed with no glow. Every other start shows the content
        // without a fade and lights the edges.
        if (isAodIdle) {
            setIdleMode(true);
        } else {
            showContent(false);
        }
        // Starts the inactivity countdown; on the always-on screen the call returns at once.
        scheduleTimeout();
    }

    /**
     * Lets the window appear over the keyguard and turn the screen on, keeps the screen on, draws
     * edge to edge into the cutout, and hides the system bars until the user swipes.
     */
    private void showOverLockScreen() {
        // API 27 and later use the activity methods; older releases use the equivalent window
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        // Keeps the display from sleeping while shown. The ambient screen instead ends through
        // scheduleTimeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // Short-edge mode lets the window extend into a cutout on the short edges of the
            // screen.
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attributes);
        }
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        controller.hide(WindowInsetsCompat.Type.systemBars());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /**
     * Looks up each view once. Later methods use these fields without null checks except where
     * they test for null themselves.
     */
    private void bindViews() {
        edgeGlowView = findViewById(R.id.edgeGlowView);
        rootLayout = findViewById(R.id.rootLayout);
        dimOverlay = findViewById(R.id.dimOverlay);
        layoutAmbientContent = findViewById(R.id.layoutAmbientContent);
        clockContainer = findViewById(R.id.clockContainer);
        textClockHour = findViewById(R.id.textClockHour);
        textClockMinute = findViewById(R.id.textClockMinute);
        analogClockView = findViewById(R.id.analogClockView);
        flipClockHour = findViewById(R.id.flipClockHour);
        flipClockMinute = findViewById(R.id.flipClockMinute);
        textDate = findViewById(R.id.textDate);
        layoutWeather = findViewById(R.id.layoutWeather);
        textTemperature = findViewById(R.id.textTemperature);
        textCondition = findViewById(R.id.textCondition);
        imgWeatherIcon = findViewById(R.id.imgWeatherIcon);
        recyclerNotifications = findViewById(R.id.recyclerNotifications);
        viewPager = findViewById(R.id.viewPager);
        viewPagerDetail = findViewById(R.id.viewPagerDetail);
        layoutMusicCard = findViewById(R.id.layoutMusicCard);
        layoutMusicExpanded = findViewById(R.id.layoutMusicExpanded);
        imgAlbumArt = findViewById(R.id.imgAlbumArt);
        imgExpandedAlbumArt = findViewById(R.id.imgExpandedAlbumArt);
        textExpandedTitle = findViewById(R.id.textExpandedTitle);
        textExpandedArtist = findViewById(R.id.textExpandedArtist);
        textMusicElapsed = findViewById(R.id.textMusicElapsed);
        textMusicDuration = findViewById(R.id.textMusicDuration);
        musicSeekBar = findViewById(R.id.musicSeekBar);
        expandedSeekBar = findViewById(R.id.expandedSeekBar);
    }

    /**
     * A null intent leaves the previous package, selection and idle state as they were.
     */
    private void readLaunchIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        latestPackage = intent.getStringExtra("package_name");
        // The posting app also becomes the one to select on the next refresh.
        pendingSelection = latestPackage;
        // The always-on screen starts resting only when the intent asks for it and names no app; a
        // package in the intent always starts it lit. In ambient mode this is always false.
        isAodIdle = aodMode && intent.getBooleanExtra("EXTRA_IS_AOD_IDLE", false) && latestPackage == null;
    }

    /**
     * A new start request reuses this instance: the intent is read again, dismissals made here are
     * forgotten, and a non-idle request wakes the screen and lights the edges again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest request.
        setIntent(intent);
        readLaunchIntent(intent);
        // A fresh start shows everything the cache holds, including notifications dismissed here
        // earlier.
        dismissedKeys.clear();
        refreshDisplay();
        // An idle request leaves the current look as it is; it does not dim a lit screen.
        if (!isAodIdle) {
            setIdleMode(false);
            showContent(true);
        }
        scheduleTimeout();
    }

    /**
     * The proximity sensor is watched from start to stop. isSensorActive turns true only when a
     * listener was actually registered.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (sensorManager != null && proximitySensor != null) {
            sensorManager.registerListener(proximityListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
            isSensorActive = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the flag again and restarts the countdown whenever the screen comes back to the
        // front.
        ambientActive = true;
        scheduleTimeout();
    }

    @Override
    protected void onStop() {
        // Unregistering runs even when no listener was registered.
        if (sensorManager != null) {
            sensorManager.unregisterListener(proximityListener);
        }
        isSensorActive = false;
        super.onStop();
    }

    /**
     * Clears the shared flags so other code sees the screen as gone, records lastDestroyMillis,
     * and drops every pending runnable before it releases the receivers and the media helper.
     */
    @Override
    public void onDestroy() {
        ambientActive = false;
        isAodIdle = false;
        isCovered = false;
        lastDestroyMillis = SystemClock.elapsedRealtime();
        // A null token removes every callback and message, so no glow end, timeout, music hide or
        // progress tick runs after destruction.
        handler.removeCallbacksAndMessages(null);
        try {
            unregisterReceiver(ambientReceiver);
            unregisterReceiver(clockReceiver);
        } catch (Exception e) {
            // A failed unregister is logged, not thrown, so destruction continues.
            Log.w(TAG, "Receiver already gone", e);
        }
        if (playbackController != null) {
            playbackController.release();
            playbackController = null;
        }
        biometricController.cancel();
        if (edgeGlowView != null) {
            edgeGlowView.setOnStyleChangedListener(null);
        }
        super.onDestroy();
    }

    /**
     * Any touch restarts the inactivity countdown. On the always-on screen with messages open, it
     * also pushes their auto-hide back by MESSAGES_IDLE_MS.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        scheduleTimeout();
        if (aodMode && selectedKey != null) {
            handler.removeCallbacks(dismissRunnable);
            handler.postDelayed(dismissRunnable, MESSAGES_IDLE_MS);
        }
    }

    /** The edge glow in the style, colours and sizes the lighting settings chose. */
    private void applyEdgeSettings() {
        // The fallback values are the defaults shown when a setting has never been saved.
        float thickness = prefs.getFloat("edge_thickness", 25f);
        edgeGlowView.setStrokeWidth(thickness);
        edgeGlowView.setCornerRadius(prefs.getFloat("edge_radius", 150f));
        edgeGlowView.setNotchSupport(prefs.getBoolean("notch_support_enabled", false));
        edgeGlowView.setClassicStyleEnabled(prefs.getBoolean("classic_edge_style", false));
        edgeGlowView.setAnimationSpeed(prefs.getFloat("anim_speed", 1.0f));
        edgeGlowView.setEffectDensity(prefs.getInt("effect_density", 8));
        String style = prefs.getString("anim_style", "ORBIT");
        // A null style, or a premium style that is not unlocked, falls back to ORBIT, so a locked
        // style is never drawn.
        if (style == null || (PremiumManager.INSTANCE.isStylePremium(style) && !PremiumManager.INSTANCE.isFeatureUnlocked(this, style))) {
            style = "ORBIT";
        }
        edgeGlowView.setStyle(style);
        // Only the EMOJI style reads the emoji; a null value falls back to the default emoji.
        if (style.equals("EMOJI")) {
            String emoji = prefs.getString("selected_emoji", "🐱");
            edgeGlowView.setEmoji(emoji != null ? emoji : "🐱");
        }
        applyEdgeColors();
        // Paused until there is something to light up.
        edgeGlowView.setPaused(false, false);
    }

    /**
     * Picks the glow colours. With matching on and unlocked, it uses a colour sampled from the
     * relevant app's icon; otherwise it uses a named preset, three custom colours, or the view's
     * own default colours.
     */
    private void applyEdgeColors() {
        String colorMode = prefs.getString("color_mode", "Rainbow");
        // If the icon yields no colour, the method falls through to the colour mode.
        if (prefs.getBoolean("match_app_color", false) && PremiumManager.INSTANCE.isFeatureUnlocked(this, "feature_match_color")) {
            Integer appColor = appIconColor(latestOrSelectedPackage());
            if (appColor != null) {
                edgeGlowView.setCustomColor(appColor);
                return;
            }
        }
        if ("Preset".equals(colorMode)) {
            String name = prefs.getString("preset_name", "Cyberpunk");
            int[] colors;
            // A null or unknown preset name uses the default list.
            switch (name != null ? name : "") {
                case "Nebula":
                    // Each preset list begins and ends with the same colour.
                    colors = new int[]{-15596776, -14548890, -7459358, -65332, -11927328, -15596776};
                    break;
                case "Sunset":
                    colors = new int[]{-13877680, -166804, -28568, -7591, -13877680};
                    break;
                case "Cyberpunk":
                    colors = new int[]{-65332, -13421569, -65332};
                    break;
                case "Oceanic":
                    colors = new int[]{-16777146, -14895648, Color.CYAN, -12525360, -16744320, -16777146};
                    break;
                case "Forest":
                    colors = new int[]{-16443081, -16757382, -16742509, -5706990, -16443081};
                    break;
                default:
                    colors = new int[]{Color.CYAN, Color.MAGENTA, Color.CYAN};
            }
            edgeGlowView.setColors(colors);
        } else if ("Custom".equals(colorMode)) {
            int primary = prefs.getInt("color_primary_int", Color.CYAN);
            // The primary colour is repeated at the end, as the preset lists repeat their first
            // colour.
            edgeGlowView.setColors(new int[]{primary, prefs.getInt("color_secondary_int", Color.MAGENTA),
                    prefs.getInt("color_tertiary_int", Color.YELLOW), primary});
        } else {
            edgeGlowView.resetColors();
        }
    }

    /**
     * Chooses the app whose colour to match: the open app first, then the one that posted last,
     * then the first cached notification. It returns null when there is none.
     */
    private String latestOrSelectedPackage() {
        if (selectedKey != null) {
            return selectedKey;
        }
        if (latestPackage != null) {
            return latestPackage;
        }
        return notifications.isEmpty() ? null : notifications.get(0).getPackageName();
    }

    /** The average colour of an app's icon, ignoring transparent and near-grey pixels. */
    private Integer appIconColor(String packageName) {
        if (packageName == null) {
            return null;
        }
        try {
            Drawable icon = getPackageManager().getApplicationIcon(packageName);
            // Draws the icon into a 24x24 bitmap, so at most 576 pixels are averaged.
            Bitmap bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            icon.setBounds(0, 0, 24, 24);
            icon.draw(canvas);
            long red = 0, green = 0, blue = 0;
            int count = 0;
            for (int y = 0; y < 24; y++) {
                for (int x = 0; x < 24; x++) {
                    int pixel = bitmap.getPixel(x, y);
                    int r = (pixel >> 16) & 0xFF, g = (pixel >> 8) & 0xFF, b = pixel & 0xFF;
                    // Skips pixels below half opacity and pixels whose channel spread is under 24.
                    // For example, (120,130,140) has a spread of 20 and is skipped, while
                    // (200,60,60) has a spread of 140 and counts.
                    if ((pixel >>> 24) < 128 || Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b)) < 24) {
                        continue;
                    }
                    red += r;
                    green += g;
                    blue += b;
                    count++;
                }
            }
            // Freed once the pixels are read; only the sums are needed after this.
            bitmap.recycle();
            if (count == 0) {
                return null;
            }
            // Packs the channel averages as an opaque colour. For example, sums 4000, 2000 and
            // 1000 over 20 pixels give 0xFFC86432.
            return 0xFF000000 | (int) (red / count) << 16 | (int) (green / count) << 8 | (int) (blue / count);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Wires the horizontal icon tray and the two message pagers to their settings, then applies
     * stealth mode.
     */
    private void setUpNotificationViews() {
        // The adapters take Kotlin function types, so each callback returns Unit.INSTANCE.
        iconAdapter = new NotificationIconAdapter(model -> {
            onIconSelected((NotificationModel) model);
            return Unit.INSTANCE;
        });
        iconAdapter.monochromeMode = prefs.getBoolean("monochrome_icons", false);
        iconAdapter.tintColor = prefs.getInt("monochrome_tint_color", Color.WHITE);
        iconAdapter.showNotificationCount = prefs.getBoolean("show_badge_counts", false);
        iconAdapter.badgeColor = prefs.getInt("badge_background_color", Color.RED);
        iconAdapter.iconScale = prefs.getFloat("scale_icons", 1.0f);
        recyclerNotifications.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // No item animator, so tray updates from refreshDisplay redraw without animated moves.
        recyclerNotifications.setItemAnimator(null);
        recyclerNotifications.setAdapter(iconAdapter);

        float messageScale = prefs.getFloat("scale_messages", 1.0f);
        messageAdapter = new MessageListAdapter(this, false, model -> {
            onMessageClicked((NotificationModel) model);
            return Unit.INSTANCE;
        });
        messageAdapter.textScale = messageScale;
        viewPager.setAdapter(messageAdapter);
        // Starts hidden and transparent; showMessages fades it in.
        viewPager.setVisibility(View.INVISIBLE);
        viewPager.setAlpha(0f);
        // Taps on detail items do nothing.
        detailAdapter = new MessageListAdapter(this, true, model -> Unit.INSTANCE);
        detailAdapter.textScale = messageScale;
        viewPagerDetail.setAdapter(detailAdapter);
        viewPagerDetail.setVisibility(View.GONE);
        // Sets the lock state for the first texts only; showMessages and closeDetail work it out
        // again each time.
        boolean locked = !isUnlocked();
        messageAdapter.setTextVisibility(detailedView, locked);
        // The detail pager always shows full text, because openDetail runs only after the lock
        // check in onMessageClicked.
        detailAdapter.setTextVisibility(true, false);

        if (stealthMode) {
            // Only the lighting shows; a tap ends the screen.
            layoutAmbientContent.setVisibility(View.INVISIBLE);
            rootLayout.setOnClickListener(v -> finish());
        }
    }

    /**
     * Builds the media helper and its UI updater, gives the card and the expanded panel the same
     * play, skip and seek actions, then starts listening for media sessions.
     */
    private void setUpMusic() {
        MediaSessionHelper helper = new MediaSessionHelper(this);
        playbackController = helper;
        MusicPlayerUiUpdater updater = new MusicPlayerUiUpdater(this, layoutMusicCard,
                findViewById(R.id.musicGlowView), findViewById(R.id.expandedGlowView),
                findViewById(R.id.musicEqualizerView), findViewById(R.id.expandedEqualizerView),
                new VisibilityCallback(this), imgAlbumArt, imgExpandedAlbumArt,
                findViewById(R.id.textMusicTitle), findViewById(R.id.textMusicArtist),
                findViewById(R.id.btnMusicPlayPause), findViewById(R.id.btnExpandedPlayPause),
                findViewById(R.id.btnMusicPrev), findViewById(R.id.btnMusicNext),
                findViewById(R.id.btnExpandedPrev), findViewById(R.id.btnExpandedNext), false);
        // The updater receives the helper's session and track changes through this listener.
        helper.listener = updater;
        // Collapsed and expanded buttons share one handler each, so either panel controls the same
        // session.
        for (int id : new int[]{R.id.btnMusicPlayPause, R.id.btnExpandedPlayPause}) {
            ImageButton button = findViewById(id);
            button.setOnClickListener(v -> helper.togglePlayPause());
        }
        for (int id : new int[]{R.id.btnMusicPrev, R.id.btnExpandedPrev}) {
            findViewById(id).setOnClickListener(v -> helper.skipToPrevious2());
        }
        for (int id : new int[]{R.id.btnMusicNext, R.id.btnExpandedNext}) {
            findViewById(id).setOnClickListener(v -> helper.skipToNext2());
        }
        layoutMusicCard.setOnClickListener(v -> expandMusicPanel());
        findViewById(R.id.btnCollapseMusic).setOnClickListener(v -> collapseMusicPanel());
        for (SquigglySeekBar seekBar : new SquigglySeekBar[]{musicSeekBar, expandedSeekBar}) {
            seekBar.setOnStartTrackingTouch(() -> {
                userSeeking = true;
                return Unit.INSTANCE;
            });
            // Only user drags change the elapsed label here; updateSeekPosition sets it for every
            // other update.
            seekBar.setOnProgressChanged((progress, fromUser) -> {
                if (Boolean.TRUE.equals(fromUser)) {
                    textMusicElapsed.setText(MusicTrackInfo.formatTime(((Number) progress).longValue()));
                }
                return Unit.INSTANCE;
            });
            // On release the position goes to the player and to both bars, and lastSeekTime holds
            // tickProgress off for 800 ms.
            seekBar.setOnStopTrackingTouch(progress -> {
                userSeeking = false;
                lastSeekTime = SystemClock.elapsedRealtime();
                trackPosition = ((Number) progress).longValue();
                helper.seekTo2(trackPosition);
                // The duration text is empty when no track is known.
                updateSeekPosition(currentTrack != null ? MusicTrackInfo.describe(currentTrack) : "", trackPosition);
                return Unit.INSTANCE;
            });
        }
        helper.active = true;
        try {
            helper.sessionManager.addOnActiveSessionsChangedListener(helper.sessionsListener,
                    new ComponentName(this, NotificationService.class), helper.handler);
        } catch (Exception e) {
            // Without the notification listener permission no session can be read.
            Log.w(TAG, "Media sessions unavailable", e);
        }
        // Reads the sessions that are already active, because the listener reports only later
        // changes.
        helper.refreshActiveSessions();
    }

    /**
     * Handles an update broadcast: a named package becomes both the latest app and the pending
     * selection, then the lists are rebuilt.
     */
    private void onNotificationsUpdated(String newPackage) {
        if (newPackage != null) {
            latestPackage = newPackage;
            pendingSelection = newPackage;
        }
        refreshDisplay();
        if (newPackage != null) {
            // A new notification wakes the always-on screen and lights the edges again.
            setIdleMode(false);
            showContent(true);
            scheduleTimeout();
        }
    }

    /**
     * Rebuilds the icon tray and the open messages from NotificationCache, and redraws the clock
     * and date.
     */
    private void refreshDisplay() {
        // Keeps only NotificationModel items whose key was not dismissed here, in cache order.
        notifications.clear();
        for (Object item : NotificationCache.items) {
            if (item instanceof NotificationModel && !dismissedKeys.contains(((NotificationModel) item).getKey())) {
                notifications.add((NotificationModel) item);
            }
        }
        // Insertion-ordered maps give one icon per app, in the order each app first appears, using
        // that app's first notification.
        LinkedHashMap<String, NotificationModel> firstByPackage = new LinkedHashMap<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (NotificationModel model : notifications) {
            if (!firstByPackage.containsKey(model.getPackageName())) {
                firstByPackage.put(model.getPackageName(), model);
            }
            Integer count = counts.get(model.getPackageName());
            // Each notification adds its badge count, at least 1. For example, one with badge 3
            // and one with badge 0 give the app a count of 4.
            counts.put(model.getPackageName(), (count != null ? count : 0) + Math.max(1, model.getBadgeCount()));
        }
        List<NotificationModel> icons = new ArrayList<>(firstByPackage.values());
        // Messages open when an app is open or about to be selected, or on the first refresh of a
        // start that is not resting.
        boolean open = selectedKey != null || pendingSelection != null || (firstRefresh && !isAodIdle);
        // The pending app takes priority over the open one. If it has no icon, selectedPosition
        // keeps its old value.
        if (pendingSelection != null) {
            selectApp(pendingSelection, icons);
        } else if (selectedKey != null) {
            selectApp(selectedKey, icons);
        }
        // A pending selection is used only once.
        pendingSelection = null;
        firstRefresh = false;
        iconAdapter.setNotifications(icons, counts);
        recyclerNotifications.setVisibility(icons.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        // With no icons left, the tray hides and any open messages close.
        if (icons.isEmpty()) {
            if (selectedKey != null) {
                hideMessages();
            }
        } else if (open) {
            // Clamps selectedPosition to the icon range (5 with three icons gives 2); the app at
            // that position becomes the open app.
            int position = Math.max(0, Math.min(iconAdapter.selectedPosition, icons.size() - 1));
            selectedKey = icons.get(position).getPackageName();
            showMessages();
        }
        // Redraws the clock without animation, since a list change is not a time change.
        updateClock(false);
        updateDate();
        updateLayout();
    }

    /**
     * Moves the adapter's selection to the app's icon; an app that is not in the list leaves the
     * selection unchanged.
     */
    private void selectApp(String packageName, List<NotificationModel> icons) {
        for (int i = 0; i < icons.size(); i++) {
            if (icons.get(i).getPackageName().equals(packageName)) {
                iconAdapter.selectedPosition = i;
                return;
            }
        }
    }

    /**
     * Returns all notifications of one app in list order, or an empty list when there are none.
     */
    private ArrayList<NotificationModel> messagesOf(String packageName) {
        ArrayList<NotificationModel> messages = new ArrayList<>();
        for (NotificationModel model : notifications) {
            if (model.getPackageName().equals(packageName)) {
                messages.add(model);
            }
        }
        return messages;
    }

    /**
     * Tapping the open app's icon again closes its messages. Tapping another icon opens that app
     * and undims the always-on screen.
     */
    private void onIconSelected(NotificationModel model) {
        if (model.getPackageName().equals(selectedKey) && viewPager.getVisibility() == View.VISIBLE) {
            hideMessages();
            return;
        }
        selectedKey = model.getPackageName();
        if (aodMode) {
            setDimmed(false);
        }
        showMessages();
        scheduleTimeout();
    }

    /**
     * With no messages for the open app, the messages close instead.
     */
    private void showMessages() {
        ArrayList<NotificationModel> messages = messagesOf(selectedKey);
        if (messages.isEmpty()) {
            hideMessages();
            return;
        }
        // Works out the lock state each time, since an unlock may have run out.
        messageAdapter.setTextVisibility(detailedView, !isUnlocked());
        messageAdapter.submitList(messages, null);
        // Keeps an open detail pager in step with the new list.
        if (viewPagerDetail.getVisibility() == View.VISIBLE) {
            detailAdapter.submitList(messages, null);
        }
        // Stealth mode keeps the lists filled but never shows the pager.
        if (stealthMode) {
            return;
        }
        if (viewPager.getVisibility() != View.VISIBLE) {
            viewPager.setVisibility(View.VISIBLE);
            viewPager.animate().alpha(1f).setDuration(animationsDisabled ? 0L : 250L).start();
        }
        // The auto-hide restarts on every show, and only the always-on screen schedules it.
        handler.removeCallbacks(dismissRunnable);
        if (aodMode) {
            handler.postDelayed(dismissRunnable, MESSAGES_IDLE_MS);
        }
    }

    /** Closes the open messages; the dimmed always-on look returns when the lighting is over. */
    private void hideMessages() {
        // Clears the open app first, so later refreshes do not reopen it.
        handler.removeCallbacks(dismissRunnable);
        selectedKey = null;
        viewPager.animate().cancel();
        viewPager.setVisibility(View.INVISIBLE);
        viewPager.setAlpha(0f);
        // The pager is emptied too, so it shows nothing stale when it opens again.
        messageAdapter.submitList(Collections.emptyList(), null);
        if (viewPagerDetail.getVisibility() == View.VISIBLE) {
            closeDetail();
        }
        // While the glow still runs, the screen stays bright; endGlow later dims it through
        // setIdleMode.
        if (aodMode && !edgeGlowView.isAnimating()) {
            setDimmed(true);
        }
    }

    /**
     * Without detailed view, a tap opens the notification's target. With it, the full-text pager
     * opens, after the screen lock is confirmed if the texts are still locked.
     */
    private void onMessageClicked(NotificationModel model) {
        scheduleTimeout();
        if (!detailedView) {
            openNotification(model);
        } else if (isUnlocked()) {
            openDetail(model);
        } else {
            biometricController.authenticate(() -> {
                sessionUnlocked = true;
                // Negative timeouts count as 0 for the deadline, so with -1 the deadline has
                // already passed; isUnlocked handles -1 and 0 by its own rules.
                unlockedUntil = SystemClock.elapsedRealtime() + Math.max(0L, prefs.getLong("auth_timeout_ms", 15000L));
                messageAdapter.setTextVisibility(detailedView, false);
                openDetail(model);
            });
        }
    }

    /**
     * Whether the confirmed screen lock still covers the message texts: auth_timeout_ms -1 keeps
     * them open until the screen goes (the always-on screen closes them at once), 0 closes them
     * with the detail view, other values after that many milliseconds. A device without a screen
     * lock has nothing to confirm.
     */
    private boolean isUnlocked() {
        if (!biometricController.isDeviceSecure()) {
            return true;
        }
        if (!sessionUnlocked) {
            return false;
        }
        long timeout = prefs.getLong("auth_timeout_ms", 15000L);
        if (timeout == -1L) {
            // With -1, the ambient screen stays unlocked for this session, while the always-on
            // screen stays unlocked only while the detail pager shows.
            return !aodMode || viewPagerDetail.getVisibility() == View.VISIBLE;
        }
        if (timeout == 0L) {
            return viewPagerDetail.getVisibility() == View.VISIBLE;
        }
        // Authentication at 100000 ms with a 15000 ms timeout stays unlocked until 115000 ms.
        return SystemClock.elapsedRealtime() < unlockedUntil;
    }

    /**
     * Opens the full-text pager at the tapped message and hides the rest of the screen behind it.
     */
    private void openDetail(NotificationModel model) {
        ArrayList<NotificationModel> messages = messagesOf(model.getPackageName());
        if (messages.isEmpty()) {
            return;
        }
        // The page is set in the commit callback, once the list is in place. If the message has
        // gone, indexOf gives -1, which clamps to page 0.
        detailAdapter.submitList(messages, () -> viewPagerDetail.setCurrentItem(Math.max(0, messages.indexOf(model)), false));
        viewPagerDetail.setVisibility(View.VISIBLE);
        layoutAmbientContent.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides and empties the detail pager and shows the main content again, except in stealth mode.
     */
    public final void closeDetail() {
        viewPagerDetail.setVisibility(View.GONE);
        detailAdapter.submitList(Collections.emptyList(), null);
        if (!stealthMode) {
            layoutAmbientContent.setVisibility(View.VISIBLE);
        }
        // Once the detail pager is gone, rule 0 and rule -1 on the always-on screen report locked,
        // so the session unlock is dropped and must be confirmed again.
        if (!isUnlocked()) {
            sessionUnlocked = false;
        }
        // Texts in the small pager follow the new lock state.
        messageAdapter.setTextVisibility(detailedView, !isUnlocked());
        updateLayout();
    }

    /** Sends ACTION_DISMISS for the notification; NotificationService cancels it by key. */
    public final void dismissNotification(NotificationModel model) {
        Intent intent = new Intent(ACTION_DISMISS);
        intent.setPackage(getPackageName());
        intent.putExtra("KEY", model.getKey());
        sendBroadcast(intent);
        // Recorded here so refreshDisplay hides the notification at once, without waiting for the
        // cache to drop it.
        dismissedKeys.add(model.getKey());
        refreshDisplay();
        // An open detail pager drops the message, and closes when the app has none left.
        if (viewPagerDetail.getVisibility() == View.VISIBLE) {
            ArrayList<NotificationModel> left = messagesOf(model.getPackageName());
            if (left.isEmpty()) {
                closeDetail();
            } else {
                detailAdapter.submitList(left, null);
            }
        }
        scheduleTimeout();
    }

    /**
     * Opens the notification the way the shade does: its content intent (or else the app), after
     * the lock screen is dismissed, and the ambient screen closes.
     */
    public final void openNotification(NotificationModel model) {
        // Reads the live notification for its content intent and auto-cancel flag. Without the
        // service, or when the lookup fails, both stay unset and the app's launcher is used
        // instead.
        PendingIntent contentIntent = null;
        boolean autoCancel = false;
        NotificationService service = NotificationService.Companion.getInstance();
        if (service != null) {
            try {
                StatusBarNotification[] active = service.getActiveNotifications(new String[]{model.getKey()});
                if (active != null && active.length > 0) {
                    Notification notification = active[0].getNotification();
                    contentIntent = notification.contentIntent;
                    autoCancel = (notification.flags & Notification.FLAG_AUTO_CANCEL) != 0;
                }
            } catch (Exception e) {
                Log.w(TAG, "Notification lookup failed", e);
            }
        }
        // Copies for use inside the lambda, which needs effectively final values.
        PendingIntent target = contentIntent;
        boolean cancelAfter = autoCancel;
        Runnable open = () -> {
            boolean opened = false;
            if (target != null) {
                try {
                    // On API 34 and later the send passes options that allow a background activity
                    // start.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        ActivityOptions options = ActivityOptions.makeBasic();
                        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
                        target.send(this, 0, null, null, null, null, options.toBundle());
                    } else {
                        target.send();
                    }
                    opened = true;
                } catch (Exception e) {
                    Log.w(TAG, "Content intent failed", e);
                }
            }
            // Falls back to the app's launch activity; an app without one opens nothing.
            if (!opened) {
                Intent launch = getPackageManager().getLaunchIntentForPackage(model.getPackageName());
                if (launch != null) {
                    launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(launch);
                    } catch (Exception e) {
                        Log.w(TAG, "App launch failed", e);
                    }
                }
            }
            // Notifications flagged auto-cancel are dismissed once opened.
            if (cancelAfter) {
                dismissNotification(model);
            }
            // The screen closes whether or not anything opened.
            finish();
        };
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // With the keyguard locked on API 26 and later, opening waits for a successful unlock; if
        // the unlock fails or is cancelled, nothing opens and the screen stays.
        if (keyguardManager != null && keyguardManager.isKeyguardLocked() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            keyguardManager.requestDismissKeyguard(this, new KeyguardManager.KeyguardDismissCallback() {
                @Override
                public void onDismissSucceeded() {
                    open.run();
                }
            });
        } else {
            open.run();
        }
    }

    /**
     * Picks the clock style, its colours and its size, and hands the drawing to
     * ClockStyleRenderer. A locked premium style falls back to BOLD_STACK.
     */
    private void updateClock(boolean animate) {
        String styleId = prefs.getString("clock_style", ClockStyle.BOLD_STACK.getId());
        if (styleId == null || (PremiumManager.INSTANCE.isClockStylePremium(styleId) && !PremiumManager.INSTANCE.isFeatureUnlocked(this, styleId))) {
            styleId = ClockStyle.BOLD_STACK.getId();
        }
        ClockStyle clockStyle = ClockStyle.Companion.fromId(styleId);
        // text_clock_color is the base for digital hours and minutes and for the analog dial,
        // unless each of these is set separately.
        int textClockColor = prefs.getInt("text_clock_color", -5592406);
        int hourColor;
        int minuteColor;
        int dialColor;
        if (clockStyle.isAnalog()) {
            hourColor = prefs.getInt("analog_hour_color", Color.WHITE);
            minuteColor = prefs.getInt("analog_minute_color", Color.WHITE);
            dialColor = prefs.getInt("analog_dial_color", textClockColor);
        } else {
            hourColor = prefs.getInt("text_clock_hour_color", textClockColor);
            minuteColor = prefs.getInt("text_clock_minute_color", textClockColor);
            dialColor = textClockColor;
        }
        // BOLD_STACK defaults to a scale of 1.5. The renderer gets scale times 74, so 1.5 gives
        // 111.
        float defaultScale = clockStyle == ClockStyle.BOLD_STACK ? 1.5f : 1.0f;
        float scale = prefs.getFloat("scale_clock", defaultScale);
        ClockStyleRenderer.render(this, clockContainer, textClockHour, textClockMinute, analogClockView, flipClockHour,
                flipClockMinute, clockStyle, scale * 74.0f, hourColor, minuteColor, dialColor, font,
                animate && !animationsDisabled);
    }

    /** The date line: date, battery percentage or both, as the settings choose. */
    private void updateDate() {
        boolean showDate = prefs.getBoolean("show_date", true);
        boolean showBattery = prefs.getBoolean("show_battery_percentage", false);
        // Size is 16 times the scale; a scale of 1.25 gives 20.
        textDate.setTextSize(16f * prefs.getFloat("scale_date", 1.0f));
        textDate.setTextColor(prefs.getInt("text_date_color", 0xFFBBBBBB));
        if (!showDate && !showBattery) {
            textDate.setVisibility(View.GONE);
            return;
        }
        textDate.setVisibility(View.VISIBLE);
        // Formatted from the current calendar on every call.
        String dateText = DateFormat.format("EEE, MMM d", Calendar.getInstance()).toString();
        // Battery text needs a known level. With the level unknown and the date off, the line
        // stays visible but empty.
        if (!showBattery || batteryLevel < 0) {
            textDate.setText(showDate ? dateText : "");
            return;
        }
        String batteryText = batteryLevel + "%";
        String text = showDate ? dateText + "   •   " + batteryText : batteryText;
        SpannableString spannable = new SpannableString(text);
        if (showDate) {
            // Only the separator dot is faded.
            int dot = text.indexOf('•');
            spannable.setSpan(new ForegroundColorSpan(0x55FFFFFF), dot, dot + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (batteryCharging) {
            // The span covers the battery text at the end of the line; for example, 80% colours
            // the last three characters.
            spannable.setSpan(new ForegroundColorSpan(0xFF00E676), text.length() - batteryText.length(), text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textDate.setText(spannable);
    }

    /** Shows the cached weather at once, then fetches it again (at most every 30 minutes). */
    private void refreshWeather() {
        // Weather is also off in stealth mode.
        if (!prefs.getBoolean("show_weather", false) || stealthMode) {
            layoutWeather.setVisibility(View.GONE);
            return;
        }
        float scale = prefs.getFloat("scale_weather", 1.0f);
        textTemperature.setTextSize(15f * scale);
        textCondition.setTextSize(11f * scale);
        if (prefs.getBoolean("colorful_weather_icons", false)) {
            imgWeatherIcon.clearColorFilter();
        } else {
            // Zero saturation draws the icon in greys unless colourful icons are on.
            ColorMatrix grey = new ColorMatrix();
            grey.setSaturation(0f);
            imgWeatherIcon.setColorFilter(new ColorMatrixColorFilter(grey));
        }
        // Cached weather shows at once, before the refresh finishes.
        WeatherHelper.WeatherResult cached = weatherHelper.cachedWeather();
        if (cached != null) {
            textTemperature.setText(cached.getTemp());
            textCondition.setText(cached.getCondition());
            ImageRequestBuilder request = new ImageRequestBuilder(this);
            request.data = weatherHelper.iconUrl(cached.getIconCode());
            request.target(imgWeatherIcon);
            Defaults.imageLoader(this).enqueue(request.build());
            layoutWeather.setVisibility(View.VISIBLE);
        }
        // Runs in the activity's lifecycle scope, so the job is cancelled when the activity is
        // destroyed.
        Job refresh = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new AmbientWeatherRefresh(this, textTemperature, textCondition, imgWeatherIcon, layoutWeather, null, (byte) 0));
        // The block may only now have appeared (or gone); the layout makes room for it.
        refresh.invokeOnCompletion(cause -> {
            // The completion handler also runs after cancellation on destroy, so the layout is
            // updated only while the activity is alive.
            if (!isDestroyed()) {
                updateLayout();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Places clock, date, weather, icons and messages: where the layout editor saved them
     * (CUSTOM, once a clock position is saved), else stacked and centred as the editor's default
     * preview shows them.
     */
    public final void updateLayout() {
        // Returns early when called before the views exist.
        if (layoutAmbientContent == null || recyclerNotifications == null) {
            return;
        }
        if ("CUSTOM".equals(prefs.getString("ambient_layout_mode", "DEFAULT")) && prefs.contains("pos_clock_x_pct")) {
            ConstraintLayout.LayoutParams iconParams = (ConstraintLayout.LayoutParams) recyclerNotifications.getLayoutParams();
            // Posted to the content view's queue, so the custom placement runs after this call
            // returns, not inside it.
            layoutAmbientContent.post(new AmbientLayoutTask(layoutAmbientContent, this, prefs, density, clockContainer,
                    contentPadding, textDate, layoutWeather, prefs.getFloat("scale_icons", 1.0f), iconParams,
                    prefs.getFloat("scale_messages", 1.0f)));
        } else {
            applyDefaultLayout();
        }
    }

    /**
     * The default arrangement: the clock 42dp (analog 14dp) from the top, the date 4dp (12dp)
     * under it, the weather 10dp under the date, the icons 18dp under those and the messages
     * under the icons, all centred.
     */
    private void applyDefaultLayout() {
        // An analog clock sits higher, at 14 dp from the top, and leaves a larger gap of 12 dp to
        // the date.
        boolean analog = analogClockView != null && analogClockView.getVisibility() == View.VISIBLE;
        View above = clockContainer;
        // The clock keeps at least contentPadding from the top. At density 2.75, 42 dp gives 115
        // px, which is used unless contentPadding is larger.
        placeBelow(clockContainer, null, Math.max(contentPadding, (int) ((analog ? 14f : 42f) * density)));
        // GONE views are skipped, so the next view attaches to the last visible one.
        if (textDate.getVisibility() != View.GONE) {
            placeBelow(textDate, above, (int) ((analog ? 12f : 4f) * density));
            above = textDate;
        }
        if (layoutWeather.getVisibility() != View.GONE) {
            placeBelow(layoutWeather, above, (int) (10f * density));
            above = layoutWeather;
        }
        placeBelow(recyclerNotifications, above, (int) (18f * density));
        ConstraintLayout.LayoutParams pagerParams = (ConstraintLayout.LayoutParams) viewPager.getLayoutParams();
        int width = getResources().getDisplayMetrics().widthPixels;
        // Width is the screen width minus a margin on each side (the larger of contentPadding and
        // 20 dp), capped at 360 dp. At density 3 with 1080 px and contentPadding 90, that is
        // min(900, 1080) = 900 px.
        pagerParams.width = Math.min(width - 2 * Math.max(contentPadding, (int) (20f * density)), (int) (360f * density));
        // Height is limited to 72 dp times the message scale.
        pagerParams.matchConstraintMaxHeight = (int) (72f * density * prefs.getFloat("scale_messages", 1.0f));
        pagerParams.constrainedHeight = true;
        viewPager.setLayoutParams(pagerParams);
        placeBelow(viewPager, recyclerNotifications, (int) (12f * density));
    }

    /**
     * Centres the view horizontally and pins its top to the parent (when above is null) or below
     * above. It clears bottom constraints, side margins and sideways translation so no earlier
     * placement remains; above needs a view id.
     */
    private static void placeBelow(View view, View above, int margin) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        params.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
        if (above == null) {
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToBottom = ConstraintLayout.LayoutParams.UNSET;
        } else {
            params.topToTop = ConstraintLayout.LayoutParams.UNSET;
            params.topToBottom = above.getId();
        }
        params.setMarginStart(0);
        params.setMarginEnd(0);
        params.topMargin = margin;
        view.setTranslationX(0f);
        view.setLayoutParams(params);
    }

    /** The glow's style tells how far the content keeps from the edges, in dp. */
    public final void setOverlayHeight(float heightDp) {
        // At density 3, 30 dp gives 90 px.
        contentPadding = (int) (heightDp * density);
        updateLayout();
    }

    /** Lights the edges; on the always-on screen only for lighting_duration. */
    private void startGlow() {
        // Nothing lights while covered or while there are no notifications.
        if (isCovered || notifications.isEmpty()) {
            return;
        }
        handler.removeCallbacks(glowRunnable);
        edgeGlowView.setVisibility(View.VISIBLE);
        // true here and false in endGlow switch the glow on and off; the second argument animates
        // the change unless animations are off.
        edgeGlowView.setPaused(true, !animationsDisabled);
        glowRunning = true;
        if (aodMode) {
            // Lasts at least one second: a stored 500 gives 1000 ms.
            handler.postDelayed(glowRunnable, Math.max(1000L, prefs.getLong("lighting_duration", 15000L)));
        }
    }

    /**
     * Stops the glow; the always-on screen then rests and, with no messages open, dims.
     */
    private void endGlow() {
        glowRunning = false;
        edgeGlowView.setPaused(false, !animationsDisabled);
        if (aodMode) {
            setIdleMode(true);
        }
    }

    /**
     * The always-on screen's rest state: no lighting and a dimmed screen. Only the always-on mode
     * rests; the ambient screen ends by its timeout instead.
     */
    public final void setIdleMode(boolean idle) {
        // Outside always-on mode this always undims, and isAodIdle stays false.
        boolean rest = idle && aodMode;
        isAodIdle = rest;
        if (rest) {
            handler.removeCallbacks(glowRunnable);
            if (glowRunning) {
                glowRunning = false;
                edgeGlowView.setPaused(false, !animationsDisabled);
            }
            // Open messages keep the screen bright until hideMessages dims it.
            if (selectedKey == null) {
                setDimmed(true);
            }
        } else {
            setDimmed(false);
        }
    }

    /** Dims the always-on screen (lower brightness and a light black overlay) or undims it. */
    private void setDimmed(boolean dimmed) {
        // Stored even while covered, so brightnessRunnable later applies the right overlay.
        brightnessDimmed = dimmed && aodMode;
        // While covered, the covered brightness and black overlay stay in place.
        if (!isCovered) {
            restoreBrightness();
            applyDimAmount(brightnessDimmed ? IDLE_DIM : 0f);
        }
    }

    /** Shows the content again (after a cover or on a new notification) and lights the edges. */
    public final void showContent(boolean animate) {
        // Restores visibility and alpha in case a cover or an earlier fade left them hidden.
        rootLayout.setVisibility(View.VISIBLE);
        edgeGlowView.setVisibility(View.VISIBLE);
        if (animate && !animationsDisabled) {
            rootLayout.setAlpha(0f);
            rootLayout.animate().alpha(1f).setDuration(300L).start();
        } else {
            rootLayout.setAlpha(1f);
        }
        // A resting always-on screen shows its content without lighting again.
        if (!isAodIdle) {
            startGlow();
        }
        updateLayout();
    }

    /** The black overlay's opacity: 1 blacks the screen out (covered), 0 clears it. */
    public final void applyDimAmount(float amount) {
        if (dimOverlay == null) {
            return;
        }
        dimOverlay.animate().cancel();
        // Darkening is instant and lightening fades over 300 ms: from 0.45 to 0 fades, from 0 to 1
        // jumps.
        if (amount >= dimOverlay.getAlpha() || animationsDisabled) {
            dimOverlay.setAlpha(amount);
        } else {
            dimOverlay.animate().alpha(amount).setDuration(300L).start();
        }
    }

    /** True when the screen still has the covered brightness or is dimmed. */
    public final boolean shouldRestoreBrightness() {
        return brightnessDimmed || getWindow().getAttributes().screenBrightness == COVERED_BRIGHTNESS;
    }

    /**
     * The window brightness from the settings: the system's (automatic) or manual_brightness_percent;
     * the dimmed always-on screen uses a third of it.
     */
    public final void restoreBrightness() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        float brightness;
        if (prefs.getBoolean("auto_brightness_enabled", true)) {
            if (brightnessDimmed) {
                float system;
                try {
                    // System brightness 0-255 is scaled to 0-1; an unreadable setting gives 0.5.
                    system = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255f;
                } catch (Exception e) {
                    system = 0.5f;
                }
                // A third of the system value, at least 0.01: a system value of 153 gives 0.6 and
                // then 0.2.
                brightness = Math.max(0.01f, system / 3f);
            } else {
                // This value hands brightness control back to the system.
                brightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            }
        } else {
            // Clamped to 5-100 percent: 60 gives 0.6, or 0.2 when dimmed.
            int percent = Math.max(5, Math.min(100, prefs.getInt("manual_brightness_percent", 50)));
            brightness = percent / 100f;
            if (brightnessDimmed) {
                brightness = Math.max(0.01f, brightness / 3f);
            }
        }
        attributes.screenBrightness = brightness;
        getWindow().setAttributes(attributes);
    }

    /**
     * The ambient screen ends after `timeout` ms (-1: the device's screen timeout) without a touch;
     * the always-on screen stays until the phone is unlocked.
     */
    public final void scheduleTimeout() {
        // Always cancels the old timer first, so each call restarts the countdown.
        handler.removeCallbacks(timeoutRunnable);
        if (aodMode) {
            return;
        }
        long timeout = prefs.getLong("timeout", -1L);
        // Zero or negative means use the device's screen-off timeout, clamped to between 5 s and
        // 10 min: 2000 becomes 5000.
        if (timeout <= 0L) {
            try {
                // An unreadable setting gives 15 s before clamping.
                timeout = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
            } catch (Exception e) {
                timeout = 15000L;
            }
            // Some devices report "never"; the ambient screen still ends.
            timeout = Math.min(Math.max(timeout, 5000L), 10 * 60 * 1000L);
        }
        handler.postDelayed(timeoutRunnable, timeout);
    }

    /**
     * Does nothing without a track. Otherwise it swaps the card for the expanded panel and copies
     * the card's current art into it.
     */
    private void expandMusicPanel() {
        if (currentTrack == null) {
            return;
        }
        musicPanelExpanded = true;
        layoutMusicCard.setVisibility(View.GONE);
        layoutMusicExpanded.setVisibility(View.VISIBLE);
        Drawable art = imgAlbumArt.getDrawable();
        if (art != null) {
            imgExpandedAlbumArt.setImageDrawable(art);
        }
        refreshMusicPanel();
    }

    /**
     * Stops the expanded animations, and shows the small card again only when there is a track.
     */
    public final void collapseMusicPanel() {
        musicPanelExpanded = false;
        layoutMusicExpanded.setVisibility(View.GONE);
        EqualizerView expandedEqualizer = findViewById(R.id.expandedEqualizerView);
        if (expandedEqualizer != null) {
            expandedEqualizer.setPlaying(false);
        }
        if (expandedSeekBar != null) {
            expandedSeekBar.setPlaying(false);
        }
        if (currentTrack != null) {
            layoutMusicCard.setVisibility(View.VISIBLE);
        }
        updateLayout();
    }

    /** Brings the expanded music panel up to date with the current track. */
    public final void refreshMusicPanel() {
        MusicTrackInfo track = currentTrack;
        if (track == null) {
            return;
        }
        textExpandedTitle.setText(track.title);
        textExpandedArtist.setText(track.artist);
        // Animations run only while the track plays, animations are enabled and the sensor is not
        // covered.
        boolean playing = track.isPlaying && !animationsDisabled && !isCovered;
        EqualizerView expandedEqualizer = findViewById(R.id.expandedEqualizerView);
        if (expandedEqualizer != null) {
            expandedEqualizer.setPlaying(playing);
        }
        expandedSeekBar.setPlaying(playing);
        // Fills the expanded art from the card when the panel has none yet.
        if (imgExpandedAlbumArt.getDrawable() == null && imgAlbumArt.getDrawable() != null) {
            imgExpandedAlbumArt.setImageDrawable(imgAlbumArt.getDrawable());
        }
        updateSeekPosition(MusicTrackInfo.describe(track), trackPosition);
    }

    /** Moves both seek bars and the time labels to the position (ms) within the track. */
    public final void updateSeekPosition(String durationText, long position) {
        MusicTrackInfo track = currentTrack;
        // max is the duration capped to int range, or 1 when unknown. Progress is clamped to
        // 0..max, so 250000 on a 200000 ms track shows 200000.
        int max = track != null && track.duration > 0L ? (int) Math.min(Integer.MAX_VALUE, track.duration) : 1;
        int progress = (int) Math.max(0L, Math.min(position, max));
        for (SquigglySeekBar seekBar : new SquigglySeekBar[]{musicSeekBar, expandedSeekBar}) {
            if (seekBar != null) {
                seekBar.setMax(max);
                // During a drag only the max changes.
                if (!userSeeking) {
                    seekBar.setProgress(progress);
                }
            }
        }
        if (textMusicElapsed != null) {
            // The label shows the position as given, not clamped.
            textMusicElapsed.setText(MusicTrackInfo.formatTime(position));
        }
        if (textMusicDuration != null) {
            textMusicDuration.setText(durationText);
        }
    }

    /**
     * Updates once a second by posting itself again. It stops posting when no track is playing,
     * and must be posted again to resume.
     */
    private void tickProgress() {
        MusicTrackInfo track = currentTrack;
        if (track == null || !track.isPlaying) {
            return;
        }
        // Leaves the bars alone during a drag and for 800 ms after a release.
        if (!userSeeking && SystemClock.elapsedRealtime() - lastSeekTime > 800L) {
            trackPosition = track.currentPosition();
            updateSeekPosition(MusicTrackInfo.describe(track), trackPosition);
        }
        handler.postDelayed(progressRunnable, 1000L);
    }

    /**
     * Collapses an expanded panel first. The card then fades out over 300 ms, goes GONE with alpha
     * reset to 1 for the next show, and the layout closes the gap; without animations this happens
     * at once.
     */
    private void hideMusicCard() {
        if (musicPanelExpanded) {
            collapseMusicPanel();
        }
        if (animationsDisabled) {
            layoutMusicCard.setVisibility(View.GONE);
            updateLayout();
            return;
        }
        layoutMusicCard.animate().alpha(0f).setDuration(300L).withEndAction(() -> {
            layoutMusicCard.setVisibility(View.GONE);
            layoutMusicCard.setAlpha(1f);
            updateLayout();
        }).start();
    }
}
