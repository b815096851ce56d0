// Stand-in for androidx.emoji2's background default loader (EmojiCompatInitializer) as the recovered sources call it.
package unnamed;

import android.content.Context;

public final class EmojiContext {
    public final Context context;

    public EmojiContext(Context context) {
        this.context = context.getApplicationContext();
    }
}
