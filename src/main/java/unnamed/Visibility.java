/*
 * Lists four visibility levels in the fixed order PUBLIC, PROTECTED, INTERNAL, PRIVATE.
 */
package unnamed;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
