// Stand-in for the Google Mobile Ads flag registry as the recovered content fetch reads it as the recovered sources call it.
package unnamed;

import java.util.HashMap;

public final class SettingsHolder {
    public static final SettingsHolder instance = new SettingsHolder();

    /** Flag values by key; none is served here. */
    public final HashMap values = new HashMap();
}
