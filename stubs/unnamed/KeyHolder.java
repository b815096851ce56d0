// Stand-in for a holder of the latest key entry as the recovered sources call it.
package unnamed;

public final class KeyHolder {
    public volatile KeyEntry value;
}
