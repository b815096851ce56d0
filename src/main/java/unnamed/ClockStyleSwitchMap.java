/*
 * Builds a table from each ClockStyle ordinal to a fixed case number from 1 to 15, so a switch
 * over clock styles can branch on plain ints. The array is sized from values() when the class
 * loads, so its length always matches the enum present at runtime. Any ordinal not set here keeps
 * the value 0.
 */
package unnamed;

import com.garlevel.edgelighting.ClockStyle;

public abstract class ClockStyleSwitchMap {
    /**
     * Index this with style.ordinal(). A value of 0 means the style is not one of the fifteen
     * listed.
     */
    public static final int[] $SwitchMap$com$newgen$edgelighting$ClockStyle;

    // A missing constant at runtime leaves its slot at 0.
    static {
        // Each assignment sits in its own try block, so a missing constant loses only its own slot
        // and the others are still filled.
        int[] map = new int[ClockStyle.values().length];
        try {
            // Case numbers follow the order of this listing, not the enum's declaration order. If
            // ANALOG_NORDIC had ordinal 5, map[5] would be 1.
            map[ClockStyle.ANALOG_NORDIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ClockStyle.ANALOG_CLASSIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ClockStyle.ANALOG_GAUGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ClockStyle.ANALOG_CROSSHAIR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ClockStyle.ANALOG_CHRONO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ClockStyle.ANALOG_PIXEL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ClockStyle.ANALOG_ORBITAL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[ClockStyle.ANALOG_ARCS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[ClockStyle.ANALOG_RADAR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[ClockStyle.ANALOG_KINETIC.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[ClockStyle.ANALOG_SPATIAL.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[ClockStyle.ANALOG_LOTUS.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[ClockStyle.ANALOG_ORIGAMI.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[ClockStyle.ANALOG_AURORA.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[ClockStyle.ANALOG_SOLARIS.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$newgen$edgelighting$ClockStyle = map;
    }
}
