// Stand-in for androidx.work.impl.WorkManagerImpl as the recovered sources call it.
package unnamed;

import android.content.Context;

public class WorkManagerCore {
    private static final WorkManagerCore INSTANCE = new WorkManagerCore();

    public final WorkDatabase database = new WorkDatabase();

    public static WorkManagerCore getInstance(Context context) {
        // Context unused; WorkManager's may initialize or throw.
        return INSTANCE;
    }
}
