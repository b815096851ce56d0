package unnamed;

public interface TimedListener extends DefaultProvider {
    default void onStateChanged(StateInfo state) {
    }

    void onTimeout(long delay);

}
