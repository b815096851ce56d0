// Stand-in for datatransport's TransportContext as the recovered sources call it.
package unnamed;

public class PersistedEvent {
    public final String backendName;
    public final Object priority;
    public final byte[] extras;

    public PersistedEvent(String backendName, Object priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static RequestHolder builder() {
        return new RequestHolder();
    }
}
