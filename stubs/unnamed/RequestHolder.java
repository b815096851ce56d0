// Stand-in for datatransport's TransportContext.Builder and WorkScheduler under one name as the recovered sources call it.
package unnamed;

public class RequestHolder {
    public String backendName;
    public Object priority;
    public byte[] extras;

    public void setBackendName(String name) {
        this.backendName = name;
    }

    public PersistedEvent build() {
        return new PersistedEvent(backendName, priority, extras);
    }

    /**
     * Schedules nothing, where datatransport's WorkScheduler queues an upload job.
     */
    public void schedule(PersistedEvent event, int attempt, boolean force) {
    }
}
