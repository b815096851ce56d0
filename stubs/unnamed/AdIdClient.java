// Stand-in for Play services' AdvertisingIdClient as the recovered sources call it.
package unnamed;

import android.content.Context;

import java.io.IOException;

public final class AdIdClient {
    /** Play services are not on this host, as on a phone without them. */
    public static Object getInfo(Context context) throws ServiceException, IOException {
        throw new ServiceException("Google Play services not available");
    }
}
