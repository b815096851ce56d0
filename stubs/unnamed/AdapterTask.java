// Stand-in for WorkForegroundUpdater's foreground update runnable as the recovered sources call it.
package unnamed;

import android.content.Context;

import java.util.UUID;

public final class AdapterTask implements Runnable {
    public final byte kind;
    public final ForegroundUpdater updater;
    public final SettableResult result;
    public final UUID workId;
    public final ForegroundDetails details;
    public final Context context;

    public AdapterTask(ForegroundUpdater updater, SettableResult result, UUID workId, ForegroundDetails details, Context context, byte kind) {
        this.kind = kind;
        this.updater = updater;
        this.result = result;
        this.workId = workId;
        this.details = details;
        this.context = context;
    }

    /** No foreground service runs here, so the update completes at once. */
    @Override
    public void run() {
        this.result.set(null);
    }
}
