// Stand-in for Play services' connection error message texts (com.google.android.gms.common.internal.zac) as the recovered sources call it: it hands on to the served one.
package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.zac;

public final class ErrorMessages {
    public static String getMessage(Context context, int errorCode) {
        return zac.zac(context, errorCode);
    }
}
