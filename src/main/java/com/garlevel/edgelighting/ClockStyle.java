/*
 * Lists the ambient-screen clock faces, each with its stored id, title string resource and two
 * flags: whether it is analog and whether it animates. Companion.fromId maps a saved preference id
 * back to a constant, and getEntries exposes the same constants in declaration order.
 */
package com.garlevel.edgelighting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The clock faces of the ambient screen. The digital styles come first; AnalogClockView draws the
 * analog ones by `ordinal()` (6 to 20), so the order of the constants must not change. The id is
 * what the "clock_style" preference stores.
 */
public enum ClockStyle {
    BOLD_STACK("bold_stack", R.string.clock_style_bold_stack, false, false),
    SLIM_STACK("slim_stack", R.string.clock_style_slim_stack, false, false),
    INLINE("inline", R.string.clock_style_inline, false, false),
    BOLD_INLINE("bold_inline", R.string.clock_style_bold_inline, false, false),
    MINIMAL("minimal", R.string.clock_style_minimal, false, false),
    /**
     * FLIP is the only digital style flagged as animated.
     */
    FLIP("flip", R.string.clock_style_flip, false, true),
    /**
     * First analog style, at ordinal 6; from here every constant is analog, through ANALOG_SOLARIS
     * at ordinal 20.
     */
    ANALOG_NORDIC("analog_nordic", R.string.clock_style_analog_nordic, true, false),
    ANALOG_CLASSIC("analog_classic", R.string.clock_style_analog_classic, true, false),
    ANALOG_GAUGE("analog_gauge", R.string.clock_style_analog_gauge, true, false),
    ANALOG_CROSSHAIR("analog_crosshair", R.string.clock_style_analog_crosshair, true, false),
    ANALOG_CHRONO("analog_chrono", R.string.clock_style_analog_chrono, true, false),
    ANALOG_PIXEL("analog_pixel", R.string.clock_style_analog_pixel, true, false),
    ANALOG_SPATIAL("analog_spatial", R.string.clock_style_analog_spatial, true, false),
    ANALOG_ORBITAL("analog_orbital", R.string.clock_style_analog_orbital, true, false),
    ANALOG_ARCS("analog_arcs", R.string.clock_style_analog_arcs, true, false),
    ANALOG_RADAR("analog_radar", R.string.clock_style_analog_radar, true, false),
    ANALOG_KINETIC("analog_kinetic", R.string.clock_style_analog_kinetic, true, false),
    // The last four reveal their dial and hands with an animation when shown.
    ANALOG_LOTUS("analog_lotus", R.string.clock_style_analog_lotus, true, true),
    ANALOG_ORIGAMI("analog_origami", R.string.clock_style_analog_origami, true, true),
    ANALOG_AURORA("analog_aurora", R.string.clock_style_analog_aurora, true, true),
    ANALOG_SOLARIS("analog_solaris", R.string.clock_style_analog_solaris, true, true);

    public static final Companion Companion = new Companion();
    /**
     * Built once from values(), so getEntries returns one shared list in declaration order.
     */
    private static final EnumEntries<ClockStyle> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Must stay unique: fromId returns the first match, so a repeated id would hide the later
     * constant.
     */
    private final String id;
    private final int titleRes;
    private final boolean isAnalog;
    private final boolean isAnimated;

    ClockStyle(String id, int titleRes, boolean isAnalog, boolean isAnimated) {
        this.id = id;
        this.titleRes = titleRes;
        this.isAnalog = isAnalog;
        this.isAnimated = isAnimated;
    }

    public final String getId() {
        return this.id;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    public final boolean isAnalog() {
        return this.isAnalog;
    }

    public final boolean isAnimated() {
        return this.isAnimated;
    }

    public static EnumEntries<ClockStyle> getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        /** An unknown or null id falls back to the default BOLD_STACK. */
        public final ClockStyle fromId(String id) {
            // Linear scan over all 21 constants; values() returns a fresh array copy on each call.
            // Calling equals on the constant's id means a null argument does not throw: it matches
            // nothing and reaches the default. For example, "flip" returns FLIP, while
            // "analog_unknown" returns BOLD_STACK.
            for (ClockStyle style : values()) {
                if (style.id.equals(id)) {
                    return style;
                }
            }
            return BOLD_STACK;
        }
    }
}
