// Stand-in for androidx.work.impl.model.WorkSpec as the recovered sources call it.
package unnamed;

public class WorkSpecEntry {
}
