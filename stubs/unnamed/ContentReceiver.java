// Stand-in for androidx.core.view.ViewCompat.performReceiveContent as the recovered sources call it.
package unnamed;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class ContentReceiver {
    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}
