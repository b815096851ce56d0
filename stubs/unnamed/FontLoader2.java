// Stand-in for androidx.emoji2 FontRequestEmojiCompatConfig.FontRequestMetadataLoader as the recovered sources call it.
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class FontLoader2 {
    public final Object lock = new Object();
    public ThreadPoolExecutor executor;

    /** There is no font provider to ask here, so loading always reports a failure. */
    public void load(RepoLoaderCallback callback) {
        callback.onFailure(new IllegalStateException("No emoji font provider"));
    }
}
