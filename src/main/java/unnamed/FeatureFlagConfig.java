/*
 * Holds fixed configuration values exposed through ConfigSource. The constructor also splits a raw
 * string list into plain entries and named boolean overrides, and the getters only return the
 * stored fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class FeatureFlagConfig implements ConfigSource {
    public final ArrayList entries;
    public final boolean enabled;
    public final boolean debug;
    public final HashSet keys;
    public final HashMap overrides;
    public final int limit;
    public final RequestSettings settings;

    /**
     * The keys set is stored as given, and getKeys returns that same set. A null list leaves both
     * entries and overrides empty; otherwise entries keeps, in list order, every string that lacks
     * the custom prefix.
     */
    public FeatureFlagConfig(HashSet keys, boolean enabled, int limit, RequestSettings settings, ArrayList list, boolean debug) {
        this.keys = keys;
        this.enabled = enabled;
        this.limit = limit;
        this.settings = settings;
        this.debug = debug;
        this.entries = new ArrayList();
        this.overrides = new HashMap();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                // "custom:<name>:<true|false>" entries become boolean overrides
                if (str.startsWith("custom:")) {
                    // Limit 3 keeps later colons in the value, so "custom:a:b:true" gives value
                    // "b:true", which matches neither literal and is dropped. "custom:a" splits
                    // into only two parts and is also dropped, and a repeated name keeps its last
                    // valid value.
                    String[] split = str.split(":", 3);
                    if (split.length == 3) {
                        String value = split[2];
                        if ("true".equals(value)) {
                            this.overrides.put(split[1], Boolean.TRUE);
                        } else if ("false".equals(value)) {
                            this.overrides.put(split[1], Boolean.FALSE);
                        }
                    }
                } else {
                    this.entries.add(str);
                }
            }
        }
    }
    @Override
    public final int getLimit() {
        return this.limit;
    }

    @Override
    public final boolean isDebug() {
        return this.debug;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final Set getKeys() {
        return this.keys;
    }
}
