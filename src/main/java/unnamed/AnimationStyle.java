/*
 * Fields are final and set once in the constructor, so an entry never changes after the style list
 * is built.
 */
package unnamed;

/**
 * One entry of the edge animation style list: the key stored in "anim_style" and its title and
 * icon resources.
 */
public final class AnimationStyle {
    public final String key;
    public final int titleRes;
    public final int iconRes;

    public AnimationStyle(String key, int titleRes, int iconRes) {
        this.key = key;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
}
