// Stand-in for the Google Mobile Ads app launcher as the recovered sources call it.
package unnamed;

import android.content.Context;

public final class AppLauncher {
    /** No app is launched here, so no request is ever handled already. */
    public boolean isHandled(Context context, Object source, Object params) {
        return false;
    }

    public void handle(Context context, Object source, Object params) {
    }
}
