// Stand-in for androidx.datastore.preferences.core.Preferences as the recovered sources call it.
package unnamed;

import java.util.Map;

public interface KeyValueStore {
    Map asMap();
}
