// Stand-in for WorkManager's WorkSpec as the recovered sources call it.
package unnamed;

public final class WorkItemSpec {
    public String workerName;
}
