/*
 * Listener told of timeouts with a delay value, with an optional state-change hook that does
 * nothing by default.
 */
package unnamed;

public interface TimedListener extends BaseProvider {
    default void onStateChanged(StateInfo state) {
    }

    void onTimeout(long delay);

}
