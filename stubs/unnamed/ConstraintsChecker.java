// Stand-in for androidx.work.impl.constraints.WorkConstraintsTracker as the recovered sources call it.
package unnamed;

import android.content.Context;

import java.util.List;

public class ConstraintsChecker {
    public ConstraintsChecker(Context context, Object taskExecutor, Object callback) {
    }

    public void replace(List specs) {
    }

    public boolean areAllMet(String workSpecId) {
        return true;
    }
}
