// Stand-in for Play services' receiver that waits for its package update as the recovered sources call it.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PackageAddedReceiver extends BroadcastReceiver {
    public final Runnable callback;
    public Context context;

    public PackageAddedReceiver(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.callback.run();
    }
}
