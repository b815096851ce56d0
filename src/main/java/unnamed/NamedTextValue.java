/*
 * Builds a TextValueBase from the string alone, fixing the other arguments as null, false and 1.
 */
package unnamed;

public final class NamedTextValue extends TextValueBase {
    public NamedTextValue(String str) {
        super(str, null, false, 1);
    }
}
