// Stand-in for WorkForegroundUpdater's foreground update runnable as the recovered sources call it.
package unnamed;

import android.content.Context;

import java.util.UUID;

public final class AdapterTask implements Runnable {
    public final SettableResult result;

    public AdapterTask(ForegroundUpdater updater, SettableResult result, UUID workId, ForegroundDetails details, Context context, byte kind) {
        this.result = result;
    }

    /** No foreground service runs here, so the update completes at once. */
    @Override
    public void run() {
        this.result.set(null);
    }
}
