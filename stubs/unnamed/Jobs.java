// Stand-in for kotlinx.coroutines.SupervisorJob() as the recovered sources call it.
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class Jobs {
    public static Job createJob() {
        return SupervisorKt.SupervisorJob(null);
    }
}
