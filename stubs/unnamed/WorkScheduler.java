// Stand-in for WorkManager's GreedyScheduler as the recovered sources call it.
package unnamed;

import java.util.ArrayList;

public class WorkScheduler {
    public static final int LOG_ID = 0;

    public final Launcher launcher = new Launcher();

    /** Stand-in for the scheduler's WorkLauncher. */
    public static class Launcher {
        public final ArrayList scheduled = new ArrayList();

        public void schedule(WorkItemSpec[] specs) {
            for (WorkItemSpec spec : specs) {
                // Only recorded here; WorkManager's scheduler starts or tracks each spec.
                this.scheduled.add(spec);
            }
        }
    }
}
