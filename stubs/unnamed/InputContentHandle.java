// Stand-in for androidx.core.view.inputmethod.InputContentInfoCompat's implementation as the recovered sources call it.
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentHandle {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    void requestPermission();

    Object unwrap();
}
