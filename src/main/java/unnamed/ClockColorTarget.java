/*
 * Immutable holder for one editable clock colour. ClockSwatchClickListener and ColorPickedCallback
 * read the selected instance through a shared ObjectRef, write the colour under prefKey, and then
 * call onChanged only when it is non-null; all fields are fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * One part of the clock whose color the appearance section edits: its button, the preference that
 * holds the color, a label, the default color, and what to refresh after a change (null when
 * nothing on the screen shows it).
 */
public final class ClockColorTarget {
    public final int buttonId;
    public final String prefKey;
    public final String label;
    public final int defaultColor;
    public final Function0 onChanged;

    public ClockColorTarget(int buttonId, String prefKey, String label, int defaultColor, Function0 onChanged) {
        this.buttonId = buttonId;
        this.prefKey = prefKey;
        this.label = label;
        this.defaultColor = defaultColor;
        this.onChanged = onChanged;
    }
}
