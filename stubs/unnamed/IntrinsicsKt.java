// Stand-in for androidx.core.content.ContextCompat.checkSelfPermission as the recovered sources call it.
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class IntrinsicsKt {
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
