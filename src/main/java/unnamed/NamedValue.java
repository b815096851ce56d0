/*
 * Pairs a string key with its DataBundle value; both are fixed at construction.
 */
package unnamed;

public final class NamedValue {
    public final String key;
    public final DataBundle value;

    public NamedValue(String str, DataBundle dataBundle) {
        this.key = str;
        this.value = dataBundle;
    }
}
