// Stand-in for a Google Mobile Ads flag key as the recovered sources call it.
package unnamed;

public final class ConfigKey {
    public ConfigKey(String name) {
    }
}
