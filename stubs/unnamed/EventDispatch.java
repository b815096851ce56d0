// Stand-in for media3's analytics event sender as the recovered sources call it.
package unnamed;

public final class EventDispatch {
    public final byte kind;
    public final Context3 eventTime;
    public final EventPayload payload;

    public EventDispatch(Context3 eventTime, EventPayload payload, byte kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.payload = payload;
    }
}
