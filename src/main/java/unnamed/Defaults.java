package unnamed;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public abstract class Defaults {
    public static final HashTable DEFAULT_INSTANCE = new HashTable(0);

    public static final CoroutineDispatcher DISPATCHER = Dispatchers.getDefault();

    // As the app's callers name them: kotlinx.coroutines.Dispatchers and Coil's default image loader.
    public static final Dispatchers DEFAULT_OPTIONS = Dispatchers.INSTANCE;

    public static ImageLoader imageLoader(Context context) {
        return ImageLoader.get(context);
    }
}
