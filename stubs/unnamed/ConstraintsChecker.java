// Stand-in for androidx.work.impl.constraints.WorkConstraintsTracker as the recovered sources call it: it hands on to the served one.
package unnamed;

import android.content.Context;

import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.Collections;
import java.util.List;

public class ConstraintsChecker {
    private final WorkConstraintsTracker tracker;
    private List<WorkSpecEntry> specs = Collections.emptyList();

    public ConstraintsChecker(Context context, TaskExecutor taskExecutor, Object callback) {
        this.tracker = new WorkConstraintsTracker(new Trackers(context, taskExecutor));
    }

    /** Tracks these work specs in place of the ones before. */
    public void replace(List<WorkSpecEntry> specs) {
        // Only stores the list, while the library's replace also registers constraint trackers and
        // reports changes to the callback.
        this.specs = specs;
    }

    /** False while a tracked spec with this id has a constraint that is not met. */
    public boolean areAllMet(String workSpecId) {
        for (WorkSpecEntry entry : specs) {
            if (entry.spec.id.equals(workSpecId) && !tracker.areAllConstraintsMet(entry.spec)) {
                return false;
            }
        }
        return true;
    }
}
