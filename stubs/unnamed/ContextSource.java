// Stand-in for the Google Mobile Ads context source as the recovered sources call it.
package unnamed;

import android.content.Context;

public final class ContextSource {
    public final Context context;

    public ContextSource(Context context) {
        this.context = context;
    }
}
