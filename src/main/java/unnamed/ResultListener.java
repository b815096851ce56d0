/*
 * Callback for call results whose default does nothing, so implementers override it only when
 * needed.
 */
package unnamed;

public interface ResultListener {
    default void onResult(CallResult result) {

    }
}
