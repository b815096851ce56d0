// Stand-in for kotlinx.coroutines.Dispatchers (the object) and Coil's default image loader as the recovered sources call them.
package unnamed;

import android.content.Context;

import kotlinx.coroutines.Dispatchers;

public final class Defaults {
    public static final Dispatchers DEFAULT_OPTIONS = Dispatchers.INSTANCE;

    private Defaults() {
    }

    public static ImageLoader imageLoader(Context context) {
        return ImageLoader.get(context);
    }
}
