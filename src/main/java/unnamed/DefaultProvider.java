/*
 * Shared single instance of BaseProvider that adds no members itself.
 */
package unnamed;

public final class DefaultProvider implements BaseProvider {
    public static final DefaultProvider INSTANCE = new DefaultProvider();
}
