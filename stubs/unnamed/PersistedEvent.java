// Stand-in for datatransport's TransportContext as the recovered sources call it.
package unnamed;

public class PersistedEvent {
    public PersistedEvent(String backendName, Object priority, byte[] extras) {
    }

    public static RequestHolder builder() {
        return new RequestHolder();
    }
}
