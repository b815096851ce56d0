// Stand-in for Play services' connection error message texts as the recovered sources call it.
package unnamed;

import android.content.Context;

public final class ErrorMessages {
    public static String getMessage(Context context, int errorCode) {
        return errorCode == 18 ? "Google Play services is updating." : "Google Play services is not available.";
    }
}
