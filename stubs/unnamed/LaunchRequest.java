// Stand-in for a Google Mobile Ads app launch request as the recovered sources call it.
package unnamed;

import android.content.Context;

public final class LaunchRequest {
    public Context context;
    public Object source;
    public Object params;
}
