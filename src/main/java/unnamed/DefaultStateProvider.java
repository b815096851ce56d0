package unnamed;

public interface DefaultStateProvider extends DefaultProvider {
    default LazyMarkers getDefaultState() {
        return LazyMarkers.DEFAULT;
    }
}
