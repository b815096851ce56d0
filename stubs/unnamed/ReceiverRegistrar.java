// Stand-in for androidx.core.content.ContextCompat.registerReceiver as the recovered sources call it.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

public final class ReceiverRegistrar {
    /** flags: 2 = ContextCompat.RECEIVER_EXPORTED, 4 = ContextCompat.RECEIVER_NOT_EXPORTED. */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter,
            String broadcastPermission, int flags) {
        return ContextCompat.registerReceiver(context, receiver, filter, broadcastPermission, null, flags);
    }
}
