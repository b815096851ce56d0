/*
 * Lets the user arrange and scale an ambient screen's clock, date or battery line, weather chip,
 * icon tray and message card over a live edge-glow preview, using settings stored in
 * SharedPreferences. onCreate copies those settings into the preview and into five scale fields,
 * styles the mock elements through applyAppearance and updateClockView, and attaches touch,
 * seek-bar, click and pre-draw listeners. Positioning rests on shared helpers: getTopLimit and
 * computeMaxY give the vertical band an element may use, placeDragView and layoutPreview place
 * elements inside it, and resolveOverlaps works out new spots for the other elements when one is
 * moved. savedPositions holds a snapshot of element coordinates that resolveOverlaps starts from
 * and that selectElement discards whenever the selection changes. onResume and onPause start and
 * stop previewTicker on mainHandler and show or hide the preview.
 */
package com.garlevel.edgelighting;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.text.StringsKt;

import unnamed.TouchBlocker;
import unnamed.EditorTouchListener;
import unnamed.DispatchTask;
import unnamed.AmbientClickListener;
import unnamed.TaskRunnable3;
import unnamed.WidgetDragListener;
import unnamed.DispatchRunnable2;
import unnamed.FontIdResolver;
import unnamed.CutoutHelper;
import unnamed.PositionComparator;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.OneShotPreDrawListener;
import androidx.core.view.WindowCompat;
import unnamed.ScaleSeekBarListener;
import unnamed.ViewOrderComparator;
import unnamed.InsetsControllerHelper;
import unnamed.MathUtils;
import unnamed.LocaleAwareActivity;
import unnamed.CanvasInsetsListener;
import androidx.appcompat.app.ActionBar;
import unnamed.ClockStyleRenderer;
import unnamed.LazyValue;

public final class AmbientEditorActivity extends LocaleAwareActivity {

    /**
     * Edge-glow preview drawn behind the editor; onCreate copies the stored thickness, radius,
     * speed, style, emoji and colors into it, and the lifecycle methods toggle its visibility.
     */
    public EdgeGlowView previewView;
    /**
     * Root editor layout; it receives the insets listener, an EditorTouchListener with tag 1 and
     * the one-shot pre-draw task, and its width and height feed the placement math.
     */
    public ConstraintLayout canvas;
    public View dragClock;
    /**
     * Typed as a TextView because updateClockView rewrites its text with the date, the battery
     * level or both.
     */
    public TextView dragDate;
    public View dragWeather;
    public View dragIcons;
    public View dragMessage;
    /**
     * Dashed frame drawn around the selected element; it follows the element with 6dp of padding
     * on each side, and its background switches between the two createSelectionBackground
     * variants.
     */
    public View selectionBox;
    /**
     * Panel holding the scale title, value and seek bar; it stays GONE on compact displays and
     * whenever nothing is selected.
     */
    public View cardScaleControl;
    public TextView textSelectedElementName;
    public TextView textElementScaleValue;
    public SeekBar seekElementScale;
    /**
     * Filled once in onCreate; applyAppearance looks the same views up again by id rather than
     * reading these arrays.
     */
    public View[] mockIconUnits;
    public View[] mockRings;
    public CardView[] mockCards;
    public ImageView[] mockImages;

    /**
     * Element currently chosen for scaling, or null; selecting a different one clears
     * savedPositions.
     */
    public View selectedView;
    /**
     * Last value passed to setHighlighted; true selects the isError variant of the selection
     * background.
     */
    public boolean isHighlighted;

    /**
     * getPrefs casts this lazy value to SharedPreferences, and every settings read in the class
     * goes through it.
     */
    public final LazyValue prefsLazy = new LazyValue(new DispatchTask(this, (byte) 1));

    /**
     * Pixel insets: topInset is added to the top bound in getTopLimit, placeDragView and
     * layoutPreview, and bottomInset is subtracted from the screen height in computeMaxY.
     */
    public int topInset;
    public int bottomInset;
    /**
     * Bound to the main looper so previewTicker runs on the UI thread; onDestroy clears everything
     * still queued on it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final DispatchRunnable2 previewTicker = new DispatchRunnable2(this, (byte) 0);

    public final LinkedHashMap cachedValues = new LinkedHashMap();
    /**
     * Maps a view id to a PointF copy of that view's X and Y, written by snapshotPositions;
     * resolveOverlaps reads it as the resting place of every element that is not being dragged.
     */
    public final LinkedHashMap savedPositions = new LinkedHashMap();

    /**
     * Per-element scale factors where 1.0 is the base size. onCreate loads them from the scale_*
     * keys, applyAppearance and updateClockView multiply base dp or sp sizes by them, and
     * selectElement shows the matching one in the scale panel.
     */
    public float scaleClock = 1.0f;
    public float scaleDate = 1.0f;
    public float scaleWeather = 1.0f;
    public float scaleIcons = 1.0f;
    public float scaleMessages = 1.0f;
    public static final int DEFAULT_FLAG = 0;

    public final SharedPreferences getPrefs() {
        return (SharedPreferences) this.prefsLazy.getValue();
    }

    /**
     * Builds the editor in a fixed order: window flags and immersive mode, then the layout and
     * view lookups, then the stored scales, which applyAppearance and updateClockView need before
     * they size anything, then the preview settings and finally the listeners. Each field null
     * check throws Kotlin's uninitialized-property exception naming the field, so a layout lacking
     * one of the checked ids fails here.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 28 the window attributes are handed to CutoutHelper.allowShortEdges and written
        // back, because changes to the attributes object take effect only through setAttributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            CutoutHelper.allowShortEdges(attributes);
            getWindow().setAttributes(attributes);
        }
        // With decor fitting turned off the content spans behind the system bars, which is why
        // placement adds topInset and subtracts bottomInset to keep elements clear of them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        hideSystemUi();
        setContentView(R.layout.activity_ambient_editor);

        this.previewView = (EdgeGlowView) findViewById(R.id.editorEdgeGlow);

        this.canvas = (ConstraintLayout) findViewById(R.id.editorCanvas);

        this.dragClock = findViewById(R.id.dragClockContainer);

        this.dragDate = (TextView) findViewById(R.id.dragDate);

        this.dragWeather = findViewById(R.id.dragWeather);

        this.dragIcons = findViewById(R.id.dragIconsTray);

        this.dragMessage = findViewById(R.id.dragMessageCard);

        this.selectionBox = findViewById(R.id.selectionBoundingBox);
        this.selectionBox.setBackground(createSelectionBackground(false));

        this.cardScaleControl = findViewById(R.id.cardScaleControl);
        // On a compact display the scale panel is hidden from the start, and selectElement keeps
        // it hidden later.
        if (isCompactDisplay()) {
            if (this.cardScaleControl == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cardScaleControl");
                throw null;
            }
            this.cardScaleControl.setVisibility(View.GONE);
        }

        this.textSelectedElementName = (TextView) findViewById(R.id.textSelectedElementName);

        this.textElementScaleValue = (TextView) findViewById(R.id.textElementScaleValue);

        this.seekElementScale = (SeekBar) findViewById(R.id.seekElementScale);

        this.mockIconUnits = new View[]{
                findViewById(R.id.mockIconUnit1),
                findViewById(R.id.mockIconUnit2),
                findViewById(R.id.mockIconUnit3)
        };
        this.mockRings = new View[]{
                findViewById(R.id.mockRing1),
                findViewById(R.id.mockRing2),
                findViewById(R.id.mockRing3)
        };
        this.mockCards = new CardView[]{
                (CardView) findViewById(R.id.mockCard1),
                (CardView) findViewById(R.id.mockCard2),
                (CardView) findViewById(R.id.mockCard3)
        };
        this.mockImages = new ImageView[]{
                (ImageView) findViewById(R.id.mockImg1),
                (ImageView) findViewById(R.id.mockImg2),
                (ImageView) findViewById(R.id.mockImg3)
        };

        if (this.canvas == null) {
            Intrinsics.throwUninitializedPropertyAccessException("canvas");
            throw null;
        }
        this.canvas.setOnApplyWindowInsetsListener(new CanvasInsetsListener(this, (byte) 1));

        // The clock falls back to getClockScaleLimit, which is 0.9 on compact displays, 1.5 for
        // BOLD_STACK and 1.0 for other styles, while every other element falls back to 1.0.
        this.scaleClock = getPrefs().getFloat("scale_clock", getClockScaleLimit());
        this.scaleDate = getPrefs().getFloat("scale_date", 1.0f);
        this.scaleWeather = getPrefs().getFloat("scale_weather", 1.0f);
        this.scaleIcons = getPrefs().getFloat("scale_icons", 1.0f);
        this.scaleMessages = getPrefs().getFloat("scale_messages", 1.0f);

        // applyAppearance must run after the scale fields are loaded since it sizes text, icons
        // and padding from them; updateClockView then renders the clock at scaleClock times 74.
        applyAppearance();
        updateClockView();

        // Preview defaults are thickness 25, radius 150 and speed 1.0; an absent or null
        // anim_style becomes ORBIT, and the stored emoji, defaulting to a fixed one, is applied
        // only for the EMOJI style.
        float savedThickness = getPrefs().getFloat("edge_thickness", 25.0f);
        float savedRadius = getPrefs().getFloat("edge_radius", 150.0f);
        float savedAnimSpeed = getPrefs().getFloat("anim_speed", 1.0f);
        String savedAnimStyle = getPrefs().getString("anim_style", "ORBIT");
        if (savedAnimStyle == null) savedAnimStyle = "ORBIT";

        if (this.previewView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewView");
            throw null;
        }
        this.previewView.setStrokeWidth(savedThickness);
        if (this.previewView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewView");
            throw null;
        }
        this.previewView.setCornerRadius(savedRadius);
        if (this.previewView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewView");
            throw null;
        }
        this.previewView.setAnimationSpeed(savedAnimSpeed);
        if (this.previewView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewView");
            throw null;
        }
        this.previewView.setStyle(savedAnimStyle);

        if (savedAnimStyle.equals("EMOJI")) {
            String selectedEmoji = getPrefs().getString("selected_emoji", "\uD83D\uDC31");
            if (selectedEmoji == null) selectedEmoji = "\uD83D\uDC31";
            if (this.previewView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("previewView");
                throw null;
            }
            this.previewView.setEmoji(selectedEmoji);
        }

        // Three color modes: Preset picks a fixed three-color array by preset_name, with a null or
        // unknown name getting cyan, magenta, cyan; Custom builds four colors by repeating the
        // primary after the tertiary; any other value, including the Rainbow default or null,
        // calls resetColors.
        String colorMode = getPrefs().getString("color_mode", "Rainbow");
        if (Intrinsics.areEqual(colorMode, "Preset")) {
            String presetName = getPrefs().getString("preset_name", "Cyberpunk");
            int[] presetColors;
            if (presetName != null) {
                switch (presetName) {
                    case "Nebula":
                        presetColors = new int[]{-15596776, -7459358, -65332};
                        break;
                    case "Sunset":
                        presetColors = new int[]{-13877680, -166804, -7591};
                        break;
                    case "Cyberpunk":
                        presetColors = new int[]{-65332, -13421569, -65332};
                        break;
                    case "Oceanic":
                        presetColors = new int[]{-16777146, -14895648, -16711681};
                        break;
                    case "Forest":
                        presetColors = new int[]{-16443081, -16742509, -5706990};
                        break;
                    default:
                        presetColors = new int[]{Color.CYAN, Color.MAGENTA, Color.CYAN};
                        break;
                }
            } else {
                presetColors = new int[]{Color.CYAN, Color.MAGENTA, Color.CYAN};
            }
            if (this.previewView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("previewView");
                throw null;
            }
            this.previewView.setColors(presetColors);
        } else if (Intrinsics.areEqual(colorMode, "Custom")) {
            // Missing custom colors default to cyan, magenta and yellow, so a Custom mode with
            // nothing stored still gives the preview four colors.
            int primaryColor = getPrefs().getInt("color_primary_int", Color.CYAN);
            int secondaryColor = getPrefs().getInt("color_secondary_int", Color.MAGENTA);
            int tertiaryColor = getPrefs().getInt("color_tertiary_int", Color.YELLOW);
            if (this.previewView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("previewView");
                throw null;
            }
            this.previewView.setColors(new int[]{primaryColor, secondaryColor, tertiaryColor, primaryColor});
        } else {
            if (this.previewView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("previewView");
                throw null;
            }
            this.previewView.resetColors();
        }

        if (this.seekElementScale == null) {
            Intrinsics.throwUninitializedPropertyAccessException("seekElementScale");
            throw null;
        }
        this.seekElementScale.setOnTouchListener(new TouchBlocker((byte) 2));

        if (this.seekElementScale == null) {
            Intrinsics.throwUninitializedPropertyAccessException("seekElementScale");
            throw null;
        }
        this.seekElementScale.setOnSeekBarChangeListener(new ScaleSeekBarListener(this));

        if (this.dragClock == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dragClock");
            throw null;
        }
        if (this.dragDate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dragDate");
            throw null;
        }
        if (this.dragWeather == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dragWeather");
            throw null;
        }
        if (this.dragIcons == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dragIcons");
            throw null;
        }
        if (this.dragMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dragMessage");
            throw null;
        }
        // The five draggable elements in the order clock, date, weather, icons, message;
        // resolveOverlaps and snapshotPositions build the same list in the same order.
        final View[] draggableViews = new View[]{
                this.dragClock,
                this.dragDate,
                this.dragWeather,
                this.dragIcons,
                this.dragMessage
        };

        List viewList = CollectionsKt.listOf(draggableViews);
        // Touch slop is read once, already scaled to pixels, and the same value is handed to every
        // drag listener.
        int touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();

        // Each element gets its own FloatRef and BooleanRef holders, so start points and drag
        // flags are kept per element while the view list, the activity and the slop are shared.
        for (final Object draggable : viewList) {
            final View draggedView = (View) draggable;
            final FloatRef startX = new FloatRef();
            final FloatRef startY = new FloatRef();
            final FloatRef rawX = new FloatRef();
            final FloatRef rawY = new FloatRef();
            final BooleanRef isDragging = new BooleanRef();
            final BooleanRef isLongPressTriggered = new BooleanRef();

            draggedView.setOnTouchListener(new WidgetDragListener(viewList, this, startX, startY, rawX, rawY, isDragging, isLongPressTriggered, touchSlop));
        }

        // Both bars are looked up without the field null checks; when an id is absent its listener
        // is simply not attached.
        View bottomActionContainer = findViewById(R.id.bottomActionContainer);
        View editorTopBar = findViewById(R.id.editorTopBar);

        if (bottomActionContainer != null) {
            bottomActionContainer.setOnTouchListener(new TouchBlocker((byte) 0));
        }
        if (editorTopBar != null) {
            editorTopBar.setOnTouchListener(new TouchBlocker((byte) 1));
        }

        if (this.cardScaleControl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cardScaleControl");
            throw null;
        }
        // The scale panel gets an EditorTouchListener with tag 0 and the canvas one with tag 1;
        // both hold a reference to this activity.
        this.cardScaleControl.setOnTouchListener(new EditorTouchListener(this, (byte) 0));

        if (this.canvas == null) {
            Intrinsics.throwUninitializedPropertyAccessException("canvas");
            throw null;
        }
        this.canvas.setOnTouchListener(new EditorTouchListener(this, (byte) 1));

        ((ImageButton) findViewById(R.id.btnBackEditor)).setOnClickListener(new AmbientClickListener(this, (byte) 0));

        ConstraintLayout canvasNonNull2 = this.canvas;
        if (canvasNonNull2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("canvas");
            throw null;
        }
        // OneShotPreDrawListener runs TaskRunnable3 once, just before the canvas is first drawn,
        // when layout has given it a size, and then removes itself.
        OneShotPreDrawListener.add(canvasNonNull2, new TaskRunnable3(canvasNonNull2, this, (byte) 3));

        // The reset and save buttons use AmbientClickListener with tags 1 and 2, the back button
        // tag 0, each bound to this activity.
        findViewById(R.id.btnResetCanvas).setOnClickListener(new AmbientClickListener(this, (byte) 1));
        findViewById(R.id.btnSaveCanvas).setOnClickListener(new AmbientClickListener(this, (byte) 2));
    }

    /**
     * Reapplies immersive mode because the bars can be revealed while the activity is away, then
     * clears any queued run of previewTicker before calling it once directly, so no earlier queued
     * run is left behind.
     */
    @Override
    public final void onResume() {
        super.onResume();
        hideSystemUi();
        this.mainHandler.removeCallbacks(this.previewTicker);
        this.previewTicker.run();
        if (this.previewView != null) {
            this.previewView.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("previewView");
            throw null;
        }
    }

    /**
     * Removes queued runs of previewTicker and hides the preview; onResume undoes both.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.mainHandler.removeCallbacks(this.previewTicker);
        if (this.previewView != null) {
            this.previewView.setVisibility(View.INVISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("previewView");
            throw null;
        }
    }

    /**
     * removeCallbacksAndMessages with null drops every pending callback and message on
     * mainHandler, not only previewTicker.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.mainHandler.removeCallbacksAndMessages(null);
        if (this.previewView != null) {
            this.previewView.clearAnimation();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("previewView");
            throw null;
        }
    }

    /**
     * Hides the action bar and the system bars. From API 30 the window's WindowInsetsController
     * hides them and is passed to InsetsControllerHelper.setSwipeBehavior, and a null controller
     * leaves the bars as they are; older releases set the immersive-sticky, fullscreen and layout
     * flags on the decor view.
     */
    public final void hideSystemUi() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.systemBars());
                InsetsControllerHelper.setSwipeBehavior(insetsController);
            }
        } else {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Treats the display as compact when the activity runs on a non-default display, or when
     * the screen is under 520dp tall outside multi-window mode. If getDisplay throws, the
     * exception is swallowed and display stays null, which counts as not secondary.
     */
    public final boolean isCompactDisplay() {
        Display display = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                display = getDisplay();
            } catch (Throwable th) {
            }
        } else {
            display = getWindowManager().getDefaultDisplay();
        }

        // Example on the default display: screenHeightDp 480 outside multi-window gives true
        // through isSmallHeight, while the same height in multi-window gives false.
        boolean isSecondaryDisplay = display != null && display.getDisplayId() != Display.DEFAULT_DISPLAY;
        boolean isMultiWindow = isInMultiWindowMode();
        boolean isSmallHeight = getResources().getConfiguration().screenHeightDp < 520 && !isMultiWindow;

        return isSecondaryDisplay || isSmallHeight;
    }

    /**
     * Smallest Y an element may take: the larger of a gap below the glow, 14dp plus the stored
     * edge thickness in pixels plus topInset, and 4dp below the editor top bar. Example at density
     * 2, thickness 25, topInset 60 and a top bar ending at 100: max(28 + 25 + 60, 8 + 100) = 113.
     * With no top bar, or before layout when its bottom is 0, the glow gap decides.
     */
    public final float getTopLimit() {
        float density = getResources().getDisplayMetrics().density;
        View topBar = findViewById(R.id.editorTopBar);
        float topBarBottom = topBar != null ? topBar.getBottom() : 0f;

        float minY = (14 * getResources().getDisplayMetrics().density) + getPrefs().getFloat("edge_thickness", 25.0f) + topInset;
        float minYBasedOnTopBar = (4 * density) + topBarBottom;

        return Math.max(minY, minYBasedOnTopBar);
    }

    /**
     * Largest Y for an element of targetHeight: it starts at the action container's top minus the
     * height, or the inset-adjusted screen bottom minus the height without a container, then is
     * capped at 6dp above that bottom and at 155dp plus the height above it. The result never
     * falls below getTopLimit, so a very tall element is pinned to the top limit instead of
     * getting an empty range. Example at density 2, screen 2400, inset 48, height 200, container
     * top 2200: 2000 stays under 2340, drops to 2352 - 310 - 200 = 1842.
     */
    public final float computeMaxY(float screenHeight, float density, float targetHeight) {
        View bottomActionContainer = findViewById(R.id.bottomActionContainer);
        float maxYBasedOnActionBar;
        if (bottomActionContainer != null) {
            maxYBasedOnActionBar = bottomActionContainer.getTop() - targetHeight;
        } else {
            maxYBasedOnActionBar = (screenHeight - bottomInset) - targetHeight;
        }

        float maxYBasedOnCoords = screenHeight - bottomInset;
        float maxYBasedOnScreenEdge = maxYBasedOnCoords - (6 * density);

        if (maxYBasedOnActionBar > maxYBasedOnScreenEdge) {
            maxYBasedOnActionBar = maxYBasedOnScreenEdge;
        }

        float maxYBasedOnScreen = maxYBasedOnCoords - (155 * density) - targetHeight;

        if (maxYBasedOnActionBar > maxYBasedOnScreen) {
            maxYBasedOnActionBar = maxYBasedOnScreen;
        }

        float topLimit = getTopLimit();
        return Math.max(topLimit, maxYBasedOnActionBar);
    }

    /**
     * Calls with the current value return at once, so the background is rebuilt only on a change
     * and the haptic tick plays only when turning on. The value is passed as
     * createSelectionBackground's isError, so a highlighted frame takes that variant's colors.
     */
    public final void setHighlighted(View view, boolean value) {
        if (this.isHighlighted != value) {
            this.isHighlighted = value;
            if (this.selectionBox != null) {
                this.selectionBox.setBackground(createSelectionBackground(value));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("selectionBox");
                throw null;
            }
            if (value) {
                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
            }
        }
    }

    /**
     * Sizes the frame to the view plus 6dp on every side and shifts it back by the same amount so
     * it surrounds the view; the measured size is used when positive, else the laid-out size.
     * Example at density 2: padding 12, a 200 by 100 view at (50, 300) gives a 224 by 124 frame at
     * (38, 288). Unlike fitSelectionBox it reassigns the layout params on every call.
     */
    public final void showSelectionBox(final View view) {
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (6 * density);
        int viewWidth = view.getMeasuredWidth() > 0 ? view.getMeasuredWidth() : view.getWidth();
        int viewHeight = view.getMeasuredHeight() > 0 ? view.getMeasuredHeight() : view.getHeight();

        if (this.selectionBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectionBox");
            throw null;
        }
        this.selectionBox.setVisibility(View.VISIBLE);

        if (this.selectionBox != null) {
            ConstraintLayout.LayoutParams boxParams = (ConstraintLayout.LayoutParams) this.selectionBox.getLayoutParams();
            boxParams.width = viewWidth + (padding * 2);
            boxParams.height = viewHeight + (padding * 2);
            this.selectionBox.setLayoutParams(boxParams);

            this.selectionBox.setX(view.getX() - padding);
            this.selectionBox.setY(view.getY() - padding);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("selectionBox");
            throw null;
        }
    }

    /**
     * Width of the message card: the screen width minus twice the larger of 20dp and 10dp plus the
     * edge thickness, minus another 40dp. Example at density 2, thickness 25, width 1080: margin
     * max(40, 45) = 45, padding 90 + 80 = 170, base width 910.
     */
    public final int computeMessageWidth(float screenWidth) {
        float density = getResources().getDisplayMetrics().density;
        float thickness = getPrefs().getFloat("edge_thickness", 25.0f);
        int thicknessPaddingPx = (int) (10 * density + thickness);
        int safeMarginPx = (int) (20 * density);
        int effectiveSafeMargin = Math.max(safeMarginPx, thicknessPaddingPx);
        int bothSafeMarginsPx = effectiveSafeMargin * 2;
        int horizontalPadding = bothSafeMarginsPx + (safeMarginPx * 2);

        int baseMessageWidth = (int) (screenWidth - horizontalPadding);

        // Off compact displays, a screen 600dp or wider by configuration or by pixel width over
        // density caps the card at 360dp; narrower screens keep the base width.
        if (!isCompactDisplay()) {
            if (getResources().getConfiguration().screenWidthDp >= 600 || (screenWidth / density) >= 600) {
                int wideScreenMaxWidth = (int) (360 * density);
                return Math.min(baseMessageWidth, wideScreenMaxWidth);
            }
            return baseMessageWidth;
        }
        // On compact displays the upper bound is the smaller of 88% of the width and the width
        // less 32dp, and the lower bound is 140dp. For 1080 at density 2 the bounds are min(950,
        // 1016) = 950 and 280, and the 910 base goes to clampInt with them.
        int maxAllowed = (int) (screenWidth * 0.88f);
        maxAllowed = Math.min(maxAllowed, (int) (screenWidth - (int) (16 * density * 2)));

        int minWidth = (int) (140 * density);
        // Lowering minWidth keeps the bounds ordered on narrow screens; width 300 at density 2
        // gives an upper bound of min(264, 236) = 236, below the 280 minimum.
        if (minWidth > maxAllowed) {
            minWidth = maxAllowed;
        }

        return MathUtils.clampInt(baseMessageWidth, minWidth, maxAllowed);
    }

    /**
     * Measured width when positive, else the laid-out width; a view neither measured nor laid out
     * yields 0, and heightOf follows the same rule.
     */
    public static float widthOf(View view) {
        return view.getMeasuredWidth() > 0
                ? (float) view.getMeasuredWidth()
                : (float) view.getWidth();
    }

    public static float heightOf(View view) {
        return view.getMeasuredHeight() > 0
                ? (float) view.getMeasuredHeight()
                : (float) view.getHeight();
    }

    /**
     * Same frame geometry as showSelectionBox, but the layout params are reassigned only when the
     * padded size differs, while the position is updated on every call.
     */
    public final void fitSelectionBox(final View view) {
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (6 * density);

        int w = view.getMeasuredWidth() > 0 ? view.getMeasuredWidth() : view.getWidth();
        int h = view.getMeasuredHeight() > 0 ? view.getMeasuredHeight() : view.getHeight();

        if (this.selectionBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectionBox");
            throw null;
        }
        this.selectionBox.setVisibility(View.VISIBLE);

        if (this.selectionBox != null) {
            ConstraintLayout.LayoutParams boxParams = (ConstraintLayout.LayoutParams) this.selectionBox.getLayoutParams();
            int newW = w + (padding * 2);
            int newH = h + (padding * 2);
            // only relayout when the size actually changed
            if (boxParams.width != newW || boxParams.height != newH) {
                boxParams.width = newW;
                boxParams.height = newH;
                this.selectionBox.setLayoutParams(boxParams);
            }
            this.selectionBox.setX(view.getX() - padding);
            this.selectionBox.setY(view.getY() - padding);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("selectionBox");
            throw null;
        }
    }

    /**
     * Works out where each visible element would sit if the selected one were at (selX, selY) with
     * size selW by selH, without moving any view. Others are nudged in three passes using overlaps
     * with a 10dp margin; sideways moves must stay 12dp inside the canvas edges and vertical moves
     * are checked against minY or the element's computeMaxY. The result is keyed by view id,
     * hidden elements are absent and the selected entry stays at the requested point.
     */
    public final LinkedHashMap resolveOverlaps(View selectedView, float selX, float selY, float selW, float selH, float density, float minY, float canvasWidth, float screenHeight) {
        float margin = 10 * density;
        float minMargin = 12 * density;

        if (this.dragClock == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dragClock");
            throw null;
        }
        if (this.dragDate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dragDate");
            throw null;
        }
        if (this.dragWeather == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dragWeather");
            throw null;
        }
        if (this.dragIcons == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dragIcons");
            throw null;
        }
        if (this.dragMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dragMessage");
            throw null;
        }

        List allViews = CollectionsKt.listOf(new View[]{
                this.dragClock,
                this.dragDate,
                this.dragWeather,
                this.dragIcons,
                this.dragMessage
        });

        // Only VISIBLE elements take part, so a hidden weather chip or date line neither moves nor
        // blocks anything.
        ArrayList visibleViews = new ArrayList();
        for (Object element : allViews) {
            View candidate = (View) element;
            if (candidate.getVisibility() == View.VISIBLE) {
                visibleViews.add(element);
            }
        }

        // the dragged element sits at the proposed position, the others at their snapshot
        LinkedHashMap positions = new LinkedHashMap();
        for (Object visible : visibleViews) {
            View v = (View) visible;
            if (v.getId() == selectedView.getId()) {
                positions.put(v.getId(), new PointF(selX, selY));
            } else {
                // Each map entry is a fresh PointF, so the passes below can move entries in place
                // without changing savedPositions; ids missing from the snapshot use the view's
                // live coordinates.
                PointF saved = (PointF) this.savedPositions.get(v.getId());
                if (saved == null) {
                    saved = new PointF(v.getX(), v.getY());
                }
                positions.put(v.getId(), new PointF(saved.x, saved.y));
            }
        }

        ArrayList tempViews = new ArrayList();
        for (Object visible : visibleViews) {
            if (((View) visible).getId() != selectedView.getId()) {
                tempViews.add(visible);
            }
        }
        // ViewOrderComparator with tag 1 fixes the order in which other elements are handled in
        // the first pass, so earlier ones claim free space first.
        List others = CollectionsKt.sortedWith(tempViews, new ViewOrderComparator(this, (byte) 1));

        // area is the selected element's own map entry; no pass writes to it, so it stays at
        // (selX, selY) and acts as the fixed obstacle.
        PointF area = (PointF) positions.get(selectedView.getId());
        float selectedCenterY = (selH / 2.0f) + area.y;

        // first pass: move every element that collides with the dragged one
        for (Object otherElement : others) {
            View other = (View) otherElement;
            PointF o = (PointF) positions.get(other.getId());

            Pair otherBounds = boundsOf(selectedView, selW, selH, this, other);
            float otherW = ((Number) otherBounds.getFirst()).floatValue();
            float otherH = ((Number) otherBounds.getSecond()).floatValue();

            if (overlaps(margin, area, selW, selH, o, otherW, otherH)) {
                float maxX = canvasWidth - otherW - minMargin;
                if (maxX < minMargin) {
                    maxX = minMargin;
                }
                float maxYCurrent = computeMaxY(screenHeight, density, otherH);
                float selRight = area.x + selW;
                float targetRight = selRight + margin;
                float targetLeft = (area.x - otherW) - margin;
                float targetBelow = area.y + selH + margin;
                float targetAbove = (area.y - otherH) - margin;

                // Compares the other element's vertical center with the selected one's, choosing
                // which side it prefers when it must move vertically.
                boolean otherInTopHalf = ((otherH / 2.0f) + o.y) < selectedCenterY;

                float overlapXAmount = Math.min(selRight, o.x + otherW) - Math.max(area.x, o.x);
                float overlapYAmount = Math.min(area.y + selH, o.y + otherH) - Math.max(area.y, o.y);
                // Example: selected spanning x 0 to 200 and another spanning x 180 to 380, both
                // over y 0 to 100, give an x overlap of 20 and a y overlap of 100; 20 is below 100
                // and below 45% of 200, so the other moves right to 200 + 10 = 210 if that fits
                // under maxX.
                boolean isNarrowSideOverlap = overlapXAmount < overlapYAmount;

                boolean resolved = false;
                // a narrow side overlap is resolved by shifting sideways
                if (isNarrowSideOverlap && overlapXAmount < otherW * 0.45f) {
                    if (o.x >= area.x && targetRight <= maxX) {
                        o.x = targetRight;
                        resolved = true;
                    } else if (o.x < area.x && targetLeft >= minMargin) {
                        o.x = targetLeft;
                        resolved = true;
                    }
                }

                // When the sideways move was not taken or did not fit, the other goes above if its
                // center is higher and there is room down to minY, else below if it fits under its
                // computeMaxY, else above if there is room; if nothing fits it stays and the later
                // passes deal with it.
                if (!resolved) {
                    if (otherInTopHalf && targetAbove >= minY) {
                        o.y = targetAbove;
                    } else if (targetBelow <= maxYCurrent) {
                        o.y = targetBelow;
                    } else if (targetAbove >= minY) {
                        o.y = targetAbove;
                    }
                }
            }
        }

        // second pass: push remaining collisions downwards
        List sortedByY = CollectionsKt.sortedWith(others, new PositionComparator(positions, (byte) 0));
        // For each element, every later element that still overlaps it is moved to 10dp below it,
        // but never below that later element's computeMaxY; the cap takes precedence over clearing
        // the overlap.
        for (int i = 0; i < sortedByY.size(); i++) {
            View currentView = (View) sortedByY.get(i);
            PointF current = (PointF) positions.get(currentView.getId());
            Pair currBounds = boundsOf(selectedView, selW, selH, this, currentView);
            float currW = ((Number) currBounds.getFirst()).floatValue();
            float currH = ((Number) currBounds.getSecond()).floatValue();

            for (int j = i + 1; j < sortedByY.size(); j++) {
                View otherView = (View) sortedByY.get(j);
                PointF other = (PointF) positions.get(otherView.getId());
                Pair otherBounds = boundsOf(selectedView, selW, selH, this, otherView);
                float otherW = ((Number) otherBounds.getFirst()).floatValue();
                float otherH = ((Number) otherBounds.getSecond()).floatValue();
                float maxYOther = computeMaxY(screenHeight, density, otherH);

                if (overlaps(margin, current, currW, currH, other, otherW, otherH)) {
                    float otherY = current.y + currH + margin;
                    if (otherY > maxYOther) {
                        otherY = maxYOther;
                    }
                    other.y = otherY;
                }
            }
        }

        // third pass: walking from the bottom, push remaining collisions upwards
        List reverseSortedByY = CollectionsKt.sortedWith(others, new PositionComparator(positions, (byte) 1));
        // An element overlapping the selected one is lifted to 10dp above it only when the new Y
        // is not above minY. Later elements overlapping the current one go 10dp above it, floored
        // at minY, and if that lands them on the selected element they go 10dp above it instead,
        // again floored at minY.
        for (int i = 0; i < reverseSortedByY.size(); i++) {
            View currentView = (View) reverseSortedByY.get(i);
            PointF current = (PointF) positions.get(currentView.getId());
            Pair currBounds = boundsOf(selectedView, selW, selH, this, currentView);
            float currW = ((Number) currBounds.getFirst()).floatValue();
            float currH = ((Number) currBounds.getSecond()).floatValue();

            if (overlaps(margin, area, selW, selH, current, currW, currH)) {
                float shiftUp = area.y - currH - margin;
                if (shiftUp >= minY) {
                    current.y = shiftUp;
                }
            }

            for (int j = i + 1; j < reverseSortedByY.size(); j++) {
                View otherView = (View) reverseSortedByY.get(j);
                PointF other = (PointF) positions.get(otherView.getId());
                Pair otherBounds = boundsOf(selectedView, selW, selH, this, otherView);
                float otherW = ((Number) otherBounds.getFirst()).floatValue();
                float otherH = ((Number) otherBounds.getSecond()).floatValue();

                if (overlaps(margin, other, otherW, otherH, current, currW, currH)) {
                    float otherY = current.y - otherH - margin;
                    if (otherY < minY) {
                        otherY = minY;
                    }
                    other.y = otherY;

                    if (overlaps(margin, area, selW, selH, other, otherW, otherH)) {
                        float stillNotFit = area.y - otherH - margin;
                        if (stillNotFit < minY) {
                            stillNotFit = minY;
                        }
                        other.y = stillNotFit;
                    }
                }
            }
        }

        return positions;
    }

    /**
     * Selects view, or clears the selection when it is null. A different view than before discards
     * savedPositions, and the highlight is reset to off using the view, or the frame when view is
     * null, as the target. Compact displays show only the frame; otherwise the scale panel is
     * filled from the matching scale field and shown with it, and a null view hides both.
     */
    public final void selectElement(final View view) {
        if (!Intrinsics.areEqual(this.selectedView, view)) {
            this.savedPositions.clear();
        }
        this.selectedView = view;

        View resetView = view != null ? view : this.selectionBox;
        if (resetView != null) {
            setHighlighted(resetView, false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("selectionBox");
            throw null;
        }

        if (view != null) {
            if (isCompactDisplay()) {
                if (this.cardScaleControl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cardScaleControl");
                    throw null;
                }
                this.cardScaleControl.setVisibility(View.GONE);
                showSelectionBox(view);
                return;
            }

            // An id outside the five elements gets the generic title and a shown value of 1.0,
            // which does not come from any scale field.
            Pair titleAndScale = view.getId() == R.id.dragClockContainer
                    ? new Pair(R.string.scale_title_clock, this.scaleClock)
                    : view.getId() == R.id.dragDate
                    ? new Pair(R.string.scale_title_date, this.scaleDate)
                    : view.getId() == R.id.dragWeather
                    ? new Pair(R.string.scale_title_weather, this.scaleWeather)
                    : view.getId() == R.id.dragIconsTray
                    ? new Pair(R.string.scale_title_icons, this.scaleIcons)
                    : view.getId() == R.id.dragMessageCard
                    ? new Pair(R.string.scale_title_message, this.scaleMessages)
                    : new Pair(R.string.scale_title_element, Float.valueOf(1.0f));

            int titleRes = ((Number) titleAndScale.getFirst()).intValue();
            float value = ((Number) titleAndScale.getSecond()).floatValue();

            if (this.textSelectedElementName == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textSelectedElementName");
                throw null;
            }
            this.textSelectedElementName.setText(titleRes);

            if (this.textElementScaleValue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textElementScaleValue");
                throw null;
            }
            // Formatted with Locale.US and two decimals, so 1.25 shows as 1.25x whatever decimal
            // separator the device uses.
            this.textElementScaleValue.setText(String.format(Locale.US, "%.2fx", Arrays.copyOf(new Object[]{value}, 1)));

            boolean isClock = view.getId() == R.id.dragClockContainer;
            ClockStyle clockStyle = ClockStyle.Companion.fromId(getPrefs().getString("clock_style", ClockStyle.BOLD_STACK.getId()));
            // A text-style clock gets a seek range of 125 instead of 100. Progress is (value -
            // 0.5) times 100, truncated and passed to clampInt with 0 and the max, so 0.5 gives 0,
            // 1.0 gives 50 and 1.5 gives 100; only a 125 range has room past the 1.5 position.
            int maxProgress = isClock && !clockStyle.isAnalog() ? 125 : 100;

            if (this.seekElementScale == null) {
                Intrinsics.throwUninitializedPropertyAccessException("seekElementScale");
                throw null;
            }
            this.seekElementScale.setMax(maxProgress);

            int progress = MathUtils.clampInt((int) ((value - 0.5f) * 100), 0, maxProgress);
            if (this.seekElementScale == null) {
                Intrinsics.throwUninitializedPropertyAccessException("seekElementScale");
                throw null;
            }
            this.seekElementScale.setProgress(progress);

            if (this.cardScaleControl == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cardScaleControl");
                throw null;
            }
            this.cardScaleControl.setVisibility(View.VISIBLE);
            showSelectionBox(view);
        } else {
            if (this.selectionBox == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectionBox");
                throw null;
            }
            this.selectionBox.setVisibility(View.GONE);

            if (this.cardScaleControl == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cardScaleControl");
                throw null;
            }
            this.cardScaleControl.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the mock clock and the date or battery line from current settings. It returns before
     * touching the date when the clock container or either text view is missing, while the analog
     * and flip views may be null and go to ClockStyleRenderer.render as they are.
     */
    public final void updateClockView() {
        ClockStyle clockStyle = ClockStyle.Companion.fromId(getPrefs().getString("clock_style", ClockStyle.BOLD_STACK.getId()));

        LinearLayout clockContainer = (LinearLayout) findViewById(R.id.dragClockContainer);
        if (clockContainer == null) return;

        TextView hourView = (TextView) findViewById(R.id.dragClockHour);
        if (hourView == null) return;

        TextView minuteView = (TextView) findViewById(R.id.dragClockMinute);
        if (minuteView == null) return;

        AnalogClockView analogClockView = (AnalogClockView) findViewById(R.id.dragAnalogClockView);
        FlipDigitView flipHour = (FlipDigitView) findViewById(R.id.dragFlipHour);
        FlipDigitView flipMinute = (FlipDigitView) findViewById(R.id.dragFlipMinute);

        int textClockColor = getPrefs().getInt("text_clock_color", -5592406);

        // Analog styles take hand colors defaulting to white and a dial color defaulting to
        // text_clock_color; text styles take hour and minute colors defaulting to
        // text_clock_color, which also fills the third slot.
        Triple colors;
        if (clockStyle.isAnalog()) {
            colors = new Triple(
                    getPrefs().getInt("analog_hour_color", Color.WHITE),
                    getPrefs().getInt("analog_minute_color", Color.WHITE),
                    getPrefs().getInt("analog_dial_color", textClockColor)
            );
        } else {
            colors = new Triple(
                    getPrefs().getInt("text_clock_hour_color", textClockColor),
                    getPrefs().getInt("text_clock_minute_color", textClockColor),
                    textClockColor
            );
        }

        int hourColor = ((Number) colors.getFirst()).intValue();
        int minuteColor = ((Number) colors.getSecond()).intValue();
        int analogDialColor = ((Number) colors.getThird()).intValue();

        String fontName = getPrefs().getString("app_font_name", "System Default");
        if (fontName == null) fontName = "System Default";
        // A resolved id of 0 leaves selectedFont null, and a failed font load is swallowed with
        // the same result.
        int fontId = FontIdResolver.resolve(fontName);

        Typeface selectedFont = null;
        if (fontId != 0) {
            try {
                selectedFont = ResourcesCompat.getFont(this, fontId);
            } catch (Exception e) {
            }
        }

        // The size argument is scaleClock times 74, e.g. 111 at the BOLD_STACK default scale of
        // 1.5 and 66.6 at the compact default of 0.9.
        ClockStyleRenderer.render(
                this,
                clockContainer,
                hourView,
                minuteView,
                analogClockView,
                flipHour,
                flipMinute,
                clockStyle,
                scaleClock * 74.0f,
                hourColor,
                minuteColor,
                analogDialColor,
                selectedFont,
                true
        );

        // The date pattern gives text like Tue, Mar 5, and the time follows the system 24-hour
        // setting, e.g. 14:05 or 2:05 PM.
        Calendar now = Calendar.getInstance();
        boolean is24Hour = DateFormat.is24HourFormat(this);
        String formattedDate = DateFormat.format("EEE, MMM d", now).toString();
        String formattedTime = DateFormat.format(is24Hour ? "HH:mm" : "h:mm a", now).toString();

        boolean showDate = getPrefs().getBoolean("show_date", true);
        boolean showBatteryPercentage = getPrefs().getBoolean("show_battery_percentage", false);

        // The date line is hidden only when both date and battery are off; otherwise it shows the
        // date, the battery, or both joined by a bullet.
        if (!showDate && !showBatteryPercentage) {
            if (this.dragDate != null) {
                this.dragDate.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dragDate");
                throw null;
            }
        } else {
            if (this.dragDate != null) {
                this.dragDate.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dragDate");
                throw null;
            }

            if (showBatteryPercentage) {
                BatteryManager batteryManager = (BatteryManager) getSystemService("batterymanager");
                // The capacity reading goes through clampInt with 0 and 100 before a percent sign
                // is appended, so 87 becomes 87%.
                int batteryLevel = MathUtils.clampInt(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY), 0, 100);
                boolean isCharging = batteryManager.isCharging();
                String batteryStr = batteryLevel + "%";

                if (showDate) {
                    String combinedText = formattedDate + "   •   " + batteryStr;
                    SpannableString spannable = new SpannableString(combinedText);
                    // The bullet gets its own fixed color span, and the index check skips the span
                    // if the bullet is not found.
                    int dotIndex = StringsKt.indexOf(combinedText, "•", 0, false);
                    if (dotIndex != -1) {
                        spannable.setSpan(new ForegroundColorSpan(0x55FFFFFF), dotIndex, dotIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (isCharging) {
                        // While charging, the search runs backward from the end, so the colored
                        // span starts at the trailing battery text and runs to the end of the
                        // string rather than starting inside the date.
                        int start = StringsKt.lastIndexOf(combinedText, batteryStr, StringsKt.getLastIndex(combinedText), false);
                        if (start != -1) {
                            spannable.setSpan(new ForegroundColorSpan(0xFF00E676), start, combinedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    if (this.dragDate != null) {
                        this.dragDate.setText(spannable);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dragDate");
                        throw null;
                    }
                } else {
                    // Without the date, a charging battery colors the whole text and a
                    // non-charging one is set as plain text with no span.
                    if (isCharging) {
                        SpannableString spannable = new SpannableString(batteryStr);
                        spannable.setSpan(new ForegroundColorSpan(0xFF00E676), 0, batteryStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (this.dragDate != null) {
                            this.dragDate.setText(spannable);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("dragDate");
                            throw null;
                        }
                    } else {
                        if (this.dragDate != null) {
                            this.dragDate.setText(batteryStr);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("dragDate");
                            throw null;
                        }
                    }
                }
            } else {
                if (this.dragDate != null) {
                    this.dragDate.setText(formattedDate);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dragDate");
                    throw null;
                }
            }
        }

        // The mock message card shows the formatted time; a layout without that view is skipped.
        View mockTimeView = findViewById(R.id.textMockCardTime);
        if (mockTimeView != null) {
            ((TextView) mockTimeView).setText(formattedTime);
        }
    }

    /**
     * Restyles the mock elements from settings and the scale fields: the typeface, the date line,
     * the weather chip, the icon tray and its units, and the message card text. Sizes are base dp
     * or sp values times the matching scale, e.g. the weather icon at density 2 and scaleWeather
     * 1.25 is (int)(24 × 2 × 1.25) = 60 pixels.
     */
    public final void applyAppearance() {
        float density = getResources().getDisplayMetrics().density;

        String fontName = getPrefs().getString("app_font_name", "System Default");
        if (fontName == null) fontName = "System Default";
        int fontId = FontIdResolver.resolve(fontName);

        Typeface selectedFont = null;
        if (fontId != 0) {
            try {
                selectedFont = ResourcesCompat.getFont(this, fontId);
            } catch (Exception e) {
            }
        }

        View rootCanvas = findViewById(R.id.editorCanvas);
        // applyTypeface walks the whole canvas, so every TextView under it, the clock's included,
        // gets the same typeface, or null when none resolved.
        applyTypeface(rootCanvas, selectedFont);

        ClockStyle.Companion.fromId(getPrefs().getString("clock_style", ClockStyle.BOLD_STACK.getId()));

        int textClockColor = getPrefs().getInt("text_clock_color", -5592406);
        int dateColor = getPrefs().getInt("text_date_color", -4473925);

        boolean showDate = getPrefs().getBoolean("show_date", true);
        boolean showBatteryPercentage = getPrefs().getBoolean("show_battery_percentage", false);

        if (this.dragDate != null) {
            this.dragDate.setVisibility((showDate || showBatteryPercentage) ? View.VISIBLE : View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dragDate");
            throw null;
        }

        if (this.dragDate != null) {
            this.dragDate.setTextColor(dateColor);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dragDate");
            throw null;
        }

        if (this.dragDate != null) {
            // setTextSize with a single float uses sp, so the date is 16sp times scaleDate, and
            // the weather and message sizes below follow the same rule.
            this.dragDate.setTextSize(16.0f * this.scaleDate);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dragDate");
            throw null;
        }

        TextView dragTemperature = (TextView) findViewById(R.id.dragTemperature);
        TextView dragCondition = (TextView) findViewById(R.id.dragCondition);
        ImageView dragIcon = (ImageView) findViewById(R.id.dragWeatherIcon);
        View dragTextContainer = findViewById(R.id.dragWeatherTextContainer);

        if (dragTemperature != null) {
            dragTemperature.setTextColor(textClockColor);
        }
        if (dragCondition != null) {
            dragCondition.setTextColor(textClockColor);
        }
        if (dragTemperature != null) {
            dragTemperature.setTextSize(15.0f * this.scaleWeather);
        }
        if (dragCondition != null) {
            dragCondition.setTextSize(11.0f * this.scaleWeather);
        }

        // Colorful icons keep their own colors; otherwise the weather icon is tinted white.
        boolean colorfulWeatherIcons = getPrefs().getBoolean("colorful_weather_icons", false);
        if (colorfulWeatherIcons) {
            if (dragIcon != null) dragIcon.clearColorFilter();
        } else {
            if (dragIcon != null) dragIcon.setColorFilter(Color.WHITE);
        }

        int iconSizePx = (int) (24 * density * this.scaleWeather);
        if (dragIcon != null) {
            ViewGroup.LayoutParams layoutParams = dragIcon.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = iconSizePx;
                layoutParams.height = iconSizePx;
            }
            dragIcon.setLayoutParams(layoutParams);
        }

        // The weather text container's start margin grows with scaleWeather, e.g. 10dp at 1.0 is
        // 20 pixels at density 2.
        if (dragTextContainer != null) {
            ViewGroup.LayoutParams params = dragTextContainer.getLayoutParams();
            ViewGroup.MarginLayoutParams marginParams = params instanceof ViewGroup.MarginLayoutParams
                    ? (ViewGroup.MarginLayoutParams) params
                    : null;
            if (marginParams != null) {
                marginParams.setMarginStart((int) (10 * density * this.scaleWeather));
            }
            dragTextContainer.setLayoutParams(marginParams);
        }

        int padH = (int) (14 * density * this.scaleWeather);
        int padV = (int) (5 * density * this.scaleWeather);

        if (this.dragWeather != null) {
            this.dragWeather.setPadding(padH, padV, padH, padV);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dragWeather");
            throw null;
        }

        // Visibility of the weather chip follows show_weather, defaulting to hidden, so
        // layoutPreview and resolveOverlaps skip its space unless enabled.
        boolean showWeather = getPrefs().getBoolean("show_weather", false);
        if (this.dragWeather != null) {
            this.dragWeather.setVisibility(showWeather ? View.VISIBLE : View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dragWeather");
            throw null;
        }

        boolean monochromeIcons = getPrefs().getBoolean("monochrome_icons", false);
        int monochromeTintColor = getPrefs().getInt("monochrome_tint_color", Color.WHITE);

        // Each triple holds the unit layout, then the mockRing view, then the mockCard CardView;
        // in the loop below img therefore holds the ring view and ring holds the card.
        Iterable mockUnits = CollectionsKt.listOf(new Triple[]{
                new Triple(findViewById(R.id.mockIconUnit1), findViewById(R.id.mockRing1), findViewById(R.id.mockCard1)),
                new Triple(findViewById(R.id.mockIconUnit2), findViewById(R.id.mockRing2), findViewById(R.id.mockCard2)),
                new Triple(findViewById(R.id.mockIconUnit3), findViewById(R.id.mockRing3), findViewById(R.id.mockCard3))
        });

        List mockImages = CollectionsKt.listOf(new ImageView[]{
                (ImageView) findViewById(R.id.mockImg1),
                (ImageView) findViewById(R.id.mockImg2),
                (ImageView) findViewById(R.id.mockImg3)
        });

        if (this.dragIcons != null) {
            ViewGroup.LayoutParams trayParams = this.dragIcons.getLayoutParams();
            trayParams.height = (int) (56 * density * this.scaleIcons);
            this.dragIcons.setLayoutParams(trayParams);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dragIcons");
            throw null;
        }

        // At density 2 and scaleIcons 1.0 these are 88 and 104 pixels for the unit, 72 for the
        // ring view, 56 for the card and 12 for image padding, all truncated to whole pixels.
        int targetContainerWidth = (int) (44 * density * this.scaleIcons);
        int targetContainerHeight = (int) (52 * density * this.scaleIcons);
        int targetImgSize = (int) (36 * density * this.scaleIcons);
        int targetRingSize = (int) (28 * density * this.scaleIcons);
        int targetPadding = (int) (6 * density * this.scaleIcons);

        // One tint list is shared by all mock units. Its color is the monochrome tint when
        // monochrome icons are enabled and white otherwise.
        ColorStateList tintList = ColorStateList.valueOf(monochromeIcons ? monochromeTintColor : Color.WHITE);

        for (Object mockUnit : mockUnits) {
            Triple unitViews = (Triple) mockUnit;
            ConstraintLayout unit = (ConstraintLayout) unitViews.getFirst();
            View img = (View) unitViews.getSecond();
            CardView ring = (CardView) unitViews.getThird();

            if (unit != null) {
                ViewGroup.LayoutParams unitParams = unit.getLayoutParams();
                ViewGroup.MarginLayoutParams marginParams = unitParams instanceof ViewGroup.MarginLayoutParams
                        ? (ViewGroup.MarginLayoutParams) unitParams
                        : null;
                if (marginParams != null) {
                    marginParams.width = targetContainerWidth;
                    marginParams.height = targetContainerHeight;
                }
                // The unit's size is changed only when its params are margin params; the params
                // are set back either way.
                unit.setLayoutParams(marginParams);
            }

            if (img != null) {
                ViewGroup.LayoutParams imgParams = img.getLayoutParams();
                if (imgParams != null) {
                    imgParams.width = targetImgSize;
                    imgParams.height = targetImgSize;
                }
                img.setLayoutParams(imgParams);
            }

            if (img != null) {
                img.setBackgroundTintList(tintList);
            }

            if (ring != null) {
                ViewGroup.LayoutParams ringParams = ring.getLayoutParams();
                if (ringParams != null) {
                    ringParams.width = targetRingSize;
                    ringParams.height = targetRingSize;
                }
                ring.setLayoutParams(ringParams);
            }

            if (ring != null) {
                // A corner radius of half the card's side turns the square card into a circle at
                // any scale.
                ring.setRadius((float) targetRingSize / 2.0f);
            }
        }

        // Each mock image gets padding that scales with the icons, and the monochrome tint as a
        // color filter when monochrome icons are enabled, otherwise no filter.
        for (Object mockImage : mockImages) {
            ImageView mImg = (ImageView) mockImage;
            if (mImg != null) {
                mImg.setPadding(targetPadding, targetPadding, targetPadding, targetPadding);
            }
            if (monochromeIcons) {
                if (mImg != null) {
                    mImg.setColorFilter(monochromeTintColor);
                }
            } else {
                if (mImg != null) {
                    mImg.clearColorFilter();
                }
            }
        }

        // The mock title, message and time texts are sized from scaleMessages at 14, 13 and 11sp,
        // with fixed colors.
        TextView titleView = (TextView) findViewById(R.id.textTitle);
        if (titleView != null) {
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(14.0f * this.scaleMessages);
        }

        TextView messageView = (TextView) findViewById(R.id.textMessage);
        if (messageView != null) {
            messageView.setTextColor(-2236963);
            messageView.setTextSize(13.0f * this.scaleMessages);
        }

        TextView mockTimeView = (TextView) findViewById(R.id.textMockCardTime);
        if (mockTimeView != null) {
            mockTimeView.setTextColor(Color.WHITE);
            mockTimeView.setTextSize(11.0f * this.scaleMessages);
        }
    }

    /**
     * Places every element in a centered default column from getTopLimit downward: clock, date,
     * optional weather chip, icon tray, then message card. All are measured first, after
     * updateClockView refreshes the clock, so measured sizes match the current text and scales.
     * Example at density 2 with a text clock 300 pixels tall at Y 120: the date goes at 120 + 300
     * + 8 = 428.
     */
    public final void layoutPreview(float screenWidth) {
        float density = getResources().getDisplayMetrics().density;
        int messageWidth = computeMessageWidth(screenWidth);

        if (this.dragMessage != null) {
            ViewGroup.LayoutParams layoutParams = this.dragMessage.getLayoutParams();
            layoutParams.width = messageWidth;
            this.dragMessage.setLayoutParams(layoutParams);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dragMessage");
            throw null;
        }

        updateClockView();

        // AT_MOST limits widths to the screen, and a height spec of 0 is UNSPECIFIED, so each view
        // takes its natural height.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) screenWidth, View.MeasureSpec.AT_MOST);

        if (this.dragClock != null) {
            // Both specs 0 means UNSPECIFIED in both directions, so the clock's width is not
            // limited by the screen.
            this.dragClock.measure(0, 0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dragClock");
            throw null;
        }

        if (this.dragDate != null) {
            this.dragDate.measure(widthMeasureSpec, 0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dragDate");
            throw null;
        }

        if (this.dragWeather != null) {
            // measure the weather chip even while it is hidden
            int originalVisibility = this.dragWeather.getVisibility();
            this.dragWeather.setVisibility(View.VISIBLE);
            this.dragWeather.measure(widthMeasureSpec, 0);
            this.dragWeather.setVisibility(originalVisibility);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dragWeather");
            throw null;
        }

        if (this.dragIcons != null) {
            this.dragIcons.measure(widthMeasureSpec, 0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dragIcons");
            throw null;
        }

        if (this.dragMessage != null) {
            // EXACTLY pins the card to messageWidth, so its measured height matches its text
            // wrapped at that width.
            this.dragMessage.measure(View.MeasureSpec.makeMeasureSpec(messageWidth, View.MeasureSpec.EXACTLY), 0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dragMessage");
            throw null;
        }

        boolean showDate = getPrefs().getBoolean("show_date", true);
        boolean showBatteryPercentage = getPrefs().getBoolean("show_battery_percentage", false);
        boolean hasDateOrBattery = showDate || showBatteryPercentage;

        ClockStyle clockStyle = ClockStyle.Companion.fromId(getPrefs().getString("clock_style", ClockStyle.BOLD_STACK.getId()));

        // Analog clocks start at least 14dp below topInset and text clocks 42dp; whichever of that
        // and getTopLimit lies further down wins.
        float globalPadding = clockStyle.isAnalog() ? 14 * density : 42 * density;
        float currentY = getTopLimit();

        if (this.dragClock != null) {
            this.dragClock.setX((screenWidth - this.dragClock.getMeasuredWidth()) / 2.0f);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dragClock");
            throw null;
        }

        if (this.dragClock != null) {
            this.dragClock.setY(Math.max(currentY, this.topInset + globalPadding));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dragClock");
            throw null;
        }

        // Gap below the clock before the date: 12dp for analog styles, 4dp for text styles.
        float clockHeight = clockStyle.isAnalog() ? 12 * density : 4 * density;

        if (this.dragClock != null) {
            currentY = this.dragClock.getY() + this.dragClock.getMeasuredHeight() + clockHeight;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dragClock");
            throw null;
        }

        if (this.dragDate != null) {
            this.dragDate.setX((screenWidth - this.dragDate.getMeasuredWidth()) / 2.0f);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dragDate");
            throw null;
        }

        if (this.dragDate != null) {
            this.dragDate.setY(currentY);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dragDate");
            throw null;
        }

        boolean showWeather = getPrefs().getBoolean("show_weather", false);

        // With the date line off, the column continues from the clock's bottom, and the clock gap
        // is not added.
        if (hasDateOrBattery) {
            if (this.dragDate != null) {
                currentY = this.dragDate.getY() + this.dragDate.getMeasuredHeight();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dragDate");
                throw null;
            }
        } else {
            if (this.dragClock != null) {
                currentY = this.dragClock.getY() + this.dragClock.getMeasuredHeight();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dragClock");
                throw null;
            }
        }

        if (this.dragWeather != null) {
            this.dragWeather.setX((screenWidth - this.dragWeather.getMeasuredWidth()) / 2.0f);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dragWeather");
            throw null;
        }

        // The weather chip is always placed 10dp below, but currentY advances past it only when
        // show_weather is on, so a hidden chip takes no space.
        float weatherY = currentY + (10 * density);
        if (this.dragWeather != null) {
            this.dragWeather.setY(weatherY);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dragWeather");
            throw null;
        }

        if (showWeather) {
            if (this.dragWeather != null) {
                currentY = weatherY + this.dragWeather.getMeasuredHeight();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dragWeather");
                throw null;
            }
        }

        // The icon tray sits 18dp below the previous element, and the message card 10dp below the
        // tray.
        float gapAboveIcons = 18 * density;

        if (this.dragIcons != null) {
            this.dragIcons.setX((screenWidth - this.dragIcons.getMeasuredWidth()) / 2.0f);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dragIcons");
            throw null;
        }

        if (this.dragIcons != null) {
            this.dragIcons.setY(gapAboveIcons + currentY);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dragIcons");
            throw null;
        }

        if (this.dragIcons != null) {
            currentY = this.dragIcons.getY() + this.dragIcons.getMeasuredHeight() + (10 * density);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dragIcons");
            throw null;
        }

        if (this.dragMessage != null) {
            this.dragMessage.setX((screenWidth - messageWidth) / 2.0f);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dragMessage");
            throw null;
        }

        if (this.dragMessage != null) {
            this.dragMessage.setY(currentY);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dragMessage");
            throw null;
        }
    }

    /**
     * Builds a rounded rectangle with 14dp corners, a fixed fill and a dashed 2dp outline of 8dp
     * dashes and 4dp gaps. isError swaps both the outline color, otherwise the theme accent, and
     * the fill for other fixed values.
     */
    public final GradientDrawable createSelectionBackground(boolean isError) {
        float density = getResources().getDisplayMetrics().density;
        int accentColor = isError ? -59580 : getColor(R.color.colorAccent);
        int fillColor = isError ? 369039172 : 356813567;

        GradientDrawable gradient = new GradientDrawable();
        gradient.setShape(GradientDrawable.RECTANGLE);
        gradient.setCornerRadius(14 * density);
        gradient.setColor(fillColor);
        gradient.setStroke((int) (density * 2), accentColor, 8 * density, 4 * density);
        return gradient;
    }

    /**
     * Default clock scale used when scale_clock is absent: 0.9 on compact displays whatever the
     * style, 1.5 for BOLD_STACK and 1.0 for any other style.
     */
    public final float getClockScaleLimit() {
        if (isCompactDisplay()) {
            return 0.9f;
        }
        ClockStyle style = ClockStyle.Companion.fromId(getPrefs().getString("clock_style", ClockStyle.BOLD_STACK.getId()));
        return style == ClockStyle.BOLD_STACK ? 1.5f : 1.0f;
    }

    /**
     * Replaces savedPositions with the current X and Y of all five elements, hidden ones included,
     * keyed by view id. resolveOverlaps reads these as resting places until selectElement switches
     * to another view and clears them.
     */
    public final void snapshotPositions() {
        this.savedPositions.clear();

        if (this.dragClock == null) { Intrinsics.throwUninitializedPropertyAccessException("dragClock"); throw null; }
        if (this.dragDate == null) { Intrinsics.throwUninitializedPropertyAccessException("dragDate"); throw null; }
        if (this.dragWeather == null) { Intrinsics.throwUninitializedPropertyAccessException("dragWeather"); throw null; }
        if (this.dragIcons == null) { Intrinsics.throwUninitializedPropertyAccessException("dragIcons"); throw null; }
        if (this.dragMessage == null) { Intrinsics.throwUninitializedPropertyAccessException("dragMessage"); throw null; }

        List views = CollectionsKt.listOf(new View[]{this.dragClock, this.dragDate, this.dragWeather, this.dragIcons, this.dragMessage});

        for (Object element : views) {
            View v = (View) element;
            this.savedPositions.put(v.getId(), new PointF(v.getX(), v.getY()));
        }
    }

    /**
     * Sets the typeface on the view when it is a TextView and recurses into every child of a
     * ViewGroup; a null view matches neither check and is left alone.
     */
    public static void applyTypeface(View view, Typeface typeface) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                applyTypeface(viewGroup.getChildAt(i), typeface);
            }
        }
    }

    /**
     * Restores one element from stored ratios. X comes from centerKey, a center as a fraction of
     * canvas width, when present, otherwise from xKey, a left edge as a fraction whose default
     * centers the view; Y is yKey times canvas height plus topInset. Both go to MathUtils.clamp, X
     * with 12dp and the canvas width less the view and 12dp, Y with minY and computeMaxY. Example:
     * canvas 1080, view 300, center 0.5 gives 540 - 150 = 390, and with neither key the default
     * 780 / 2160 times 1080 also gives 390.
     */
    public static final void placeDragView(float density, float canvasWidth, float minY, AmbientEditorActivity activity, float screenHeight, float canvasHeight, View view, String centerKey, String xKey, String yKey, float defaultY) {
        float width = widthOf(view);
        float height = heightOf(view);
        float minX = 12 * density;
        float freeWidth = canvasWidth - width;
        float maxXAvailable = freeWidth - minX;
        // A view wider than the canvas less both margins would invert the range, so the upper
        // bound is raised to minX; width 1060 in a 1080 canvas at density 2 gives 20 - 24 = -4,
        // raised to 24.
        if (maxXAvailable < minX) {
            maxXAvailable = minX;
        }
        float maxY = activity.computeMaxY(screenHeight, density, height);
        // a stored center ratio takes precedence over the left-edge ratio
        float targetX = activity.getPrefs().contains(centerKey)
                ? (activity.getPrefs().getFloat(centerKey, 0.5f) * canvasWidth) - (width / 2.0f)
                : activity.getPrefs().getFloat(xKey, freeWidth / (2.0f * canvasWidth)) * canvasWidth;
        float targetY = activity.getPrefs().getFloat(yKey, defaultY);
        view.setX(MathUtils.clamp(targetX, minX, maxXAvailable));
        view.setY(MathUtils.clamp((targetY * canvasHeight) + activity.topInset, minY, maxY));
    }

    /**
     * Size used in overlap tests: the selected element reports the passed size, which may be a
     * proposed size rather than its current one, while others use widthOf and heightOf.
     */
    public static final Pair boundsOf(View selectedView, float selW, float selH, AmbientEditorActivity activity, View view) {
        if (view.getId() == selectedView.getId()) {
            return new Pair(Float.valueOf(selW), Float.valueOf(selH));
        }
        return new Pair(Float.valueOf(widthOf(view)), Float.valueOf(heightOf(view)));
    }

    /**
     * Rectangle test with the margin added on the right and bottom of both boxes, so boxes closer
     * than margin count as overlapping. Example with margin 10: a box at x 0 and width 100 meets
     * one at x 105 since 110 > 105, while one at x 110 is clear because the test is strict.
     */
    public static final boolean overlaps(float margin, PointF current, float currW, float currH, PointF other, float otherW, float otherH) {
        if (current.x < other.x + otherW + margin &&
                current.x + currW + margin > other.x &&
                current.y < other.y + otherH + margin &&
                current.y + currH + margin > other.y) {
            return true;
        }
        return false;
    }
}
