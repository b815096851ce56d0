// Stand-in for the R8-merged class whose kind-0 instance is the sentinel object Defaults.DEFAULT_INSTANCE
// (Kotlin's UNINITIALIZED_VALUE) as the recovered sources call it.
package unnamed;

public final class HashTable {
    public HashTable(int kind) {
    }
}
