// Stand-in for androidx.work.impl.model.WorkSpec as the recovered sources call it: it holds the served one.
package unnamed;

import androidx.work.impl.model.WorkSpec;

public class WorkSpecEntry {
    public final WorkSpec spec;

    public WorkSpecEntry(WorkSpec spec) {
        this.spec = spec;
    }
}
