// Stand-in for androidx.window.embedding.ActivityEmbeddingController as the recovered sources call it.
package unnamed;

import android.content.Context;

import androidx.window.embedding.ActivityEmbeddingController;

public final class EmbeddingController {
    private EmbeddingController() {
    }

    public static ActivityEmbeddingController getInstance(Context context) {
        return ActivityEmbeddingController.getInstance(context);
    }
}
