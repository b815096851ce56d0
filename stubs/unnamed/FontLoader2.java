// Stand-in for androidx.emoji2 FontRequestEmojiCompatConfig.FontRequestMetadataLoader as the recovered sources call it: it hands on to the served one.
package unnamed;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataRepo;

import java.util.concurrent.ThreadPoolExecutor;

public final class FontLoader2 {
    public final Object lock = new Object();
    public ThreadPoolExecutor executor;
    private final FontRequestEmojiCompatConfig config;
    private final EmojiCompat.MetadataRepoLoader loader;

    public FontLoader2(FontRequestEmojiCompatConfig config, EmojiCompat.MetadataRepoLoader loader) {
        this.config = config;
        this.loader = loader;
    }

    /** Fetches the font on the executor set here and reports its metadata or the failure. */
    public void load(final RepoLoaderCallback callback) {
        synchronized (lock) {
            config.setLoadingExecutor(executor);
        }
        loader.load(new EmojiCompat.MetadataRepoLoaderCallback() {
            @Override
            public void onLoaded(MetadataRepo metadataRepo) {
                callback.onSuccess(new LoadedRepository(metadataRepo));
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }
}
