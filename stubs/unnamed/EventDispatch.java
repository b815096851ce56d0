// Stand-in for media3's analytics event sender as the recovered sources call it.
package unnamed;

public final class EventDispatch {
    public EventDispatch(Context3 eventTime, EventPayload payload, byte kind) {
    }
}
