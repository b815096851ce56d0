/*
 * Gives implementers a default getDefaultState that returns LazyMarkers.DEFAULT unless they
 * override it.
 */
package unnamed;

public interface DefaultStateProvider extends BaseProvider {
    default LazyMarkers getDefaultState() {
        return LazyMarkers.DEFAULT;
    }
}
