// Stand-in for a keyed entry as the recovered sources call it.
package unnamed;

public final class KeyEntry {
    public final Object key;

    public KeyEntry(Object key) {
        this.key = key;
    }
}
