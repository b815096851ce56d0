// Stand-in for androidx.emoji2 EmojiCompat's metadata loader callback and DefaultEmojiCompatConfig as the recovered sources call them.
package unnamed;

import android.content.Context;
import android.util.Log;

public class i16 extends RepoLoaderCallback {
    /**
     * No downloadable emoji font provider exists on this host (it comes with Play services), so
     * there is no config to load from.
     */
    public static FontResult resolveFontProvider(Context context) {
        return null;
    }

    public void notifyFailure(Throwable error) {
        onFailure(error);
    }

    @Override
    public void onSuccess(LoadedRepository repository) {
    }

    @Override
    public void onFailure(Throwable error) {
        Log.w("EmojiCompat", "Emoji metadata not loaded", error);
    }
}
