/*
 * Single-method callback that hands a payload to a given receiver.
 */
package unnamed;

public interface ResultCallback3 {
    void deliver(CallbackReceiver receiver, CallbackPayload payload);
}
