/*
 * An immutable holder for a single int color that is set once at construction.
 */
package unnamed;

public final class IndicatorColorHolder {
    public final int color;

    public IndicatorColorHolder(int color) {
        this.color = color;
    }
}
