// Stand-in for androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener as the recovered sources call it.
package unnamed;

import android.os.Bundle;

public interface ContentCommitter {
    boolean onCommitContent(ContentPayload content, int flags, Bundle options);
}
