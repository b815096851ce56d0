// Stand-in for androidx.emoji2 FontRequestEmojiCompatConfig as the recovered sources call it: the served one, with its metadata loader as they reach it.
package unnamed;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

public final class FontResult extends FontRequestEmojiCompatConfig {
    public final FontLoader2 loader;

    public FontResult(Context context, FontRequest request) {
        super(context, request);
        this.loader = new FontLoader2(this, getMetadataRepoLoader());
    }
}
