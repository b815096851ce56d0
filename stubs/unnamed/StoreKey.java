// Stand-in for androidx.datastore.preferences.core.Preferences.Key as the recovered sources call it.
package unnamed;

public final class StoreKey {
    public final String name;

    public StoreKey(String name) {
        this.name = name;
    }
}
