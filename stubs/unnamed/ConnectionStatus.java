// Stand-in for Play services' ConnectionResult as the recovered sources call it.
package unnamed;

import android.app.PendingIntent;

public final class ConnectionStatus {
    public final int errorCode;
    public final PendingIntent resolution;

    public ConnectionStatus(int errorCode, PendingIntent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }
}
