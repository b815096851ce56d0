/*
 * Single-method callback that is handed an sm1 event through onEvent.
 */
package unnamed;

public interface EventListener {
    void onEvent(sm1 event);
}
