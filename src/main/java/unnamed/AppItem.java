/*
 * Holder for one app row. Name, package and icon are fixed, while selected is the one mutable
 * field, flipped in place by the list's tap handler.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * An installed app in the allowed-apps list; selected when the saved allow-list names it.
 */
public final class AppItem {
    public final String name;
    public final String packageName;
    public final Drawable icon;
    public boolean selected;

    public AppItem(String name, String packageName, Drawable icon, boolean selected) {
        this.name = name;
        this.packageName = packageName;
        this.icon = icon;
        this.selected = selected;
    }
}
