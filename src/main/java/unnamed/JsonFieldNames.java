/*
 * Holds one shared option set built from six short field-name strings.
 */
package unnamed;

public abstract class JsonFieldNames {
    public static final TaskOwner fieldOptions = TaskOwner.of("s", "e", "o", "nm", "m", "hd");
}
