// Stand-in for Coil's ImageLoader (io.coil-kt) as the recovered sources call it; reads no network.
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads a request's data into its ImageView. Bitmaps, drawables and resource ids are set at once;
 * content, file and android.resource URIs are decoded on a background thread. http and https
 * data is not fetched here (no network): the placeholder stays and the listener gets an error.
 */
public final class ImageLoader {
    private static ImageLoader instance;

    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<ImageView, ImageRequest> pending = new WeakHashMap<>();

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static synchronized ImageLoader get(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context.getApplicationContext());
        }
        return instance;
    }

    public void enqueue(ImageRequest request) {
        ImageView target = request.target;
        if (target == null) {
            return;
        }
        // The newest request for a view wins; an older one finishing later is dropped.
        pending.put(target, request);
        Object data = request.data;
        if (data instanceof Bitmap) {
            target.setImageBitmap((Bitmap) data);
            success(request);
            return;
        }
        if (data instanceof Drawable) {
            target.setImageDrawable((Drawable) data);
            success(request);
            return;
        }
        if (data instanceof Integer) {
            target.setImageResource((Integer) data);
            success(request);
            return;
        }
        if (request.placeholder != null) {
            target.setImageResource(request.placeholder);
        }
        Uri uri = data instanceof Uri ? (Uri) data : data instanceof String ? Uri.parse((String) data) : null;
        String scheme = uri != null ? uri.getScheme() : null;
        if (uri == null || !(ContentResolver.SCHEME_CONTENT.equals(scheme)
                || ContentResolver.SCHEME_FILE.equals(scheme)
                || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme))) {
            fail(request, new IOException("Not loaded without network: " + data));
            return;
        }
        executor.execute(() -> {
            Bitmap bitmap = null;
            Throwable error = null;
            try (InputStream input = context.getContentResolver().openInputStream(uri)) {
                bitmap = input != null ? BitmapFactory.decodeStream(input) : null;
            } catch (Exception e) {
                error = e;
            }
            Bitmap decoded = bitmap;
            Throwable failure = decoded == null && error == null ? new IOException("Undecodable image: " + uri) : error;
            mainHandler.post(() -> {
                if (pending.get(target) != request) {
                    return;
                }
                if (decoded != null) {
                    target.setImageBitmap(decoded);
                    success(request);
                } else {
                    fail(request, failure);
                }
            });
        });
    }

    private static void success(ImageRequest request) {
        if (request.listener != null) {
            request.listener.onSuccess(request);
        }
    }

    private static void fail(ImageRequest request, Throwable error) {
        if (request.listener != null) {
            request.listener.onError(request, error);
        }
    }
}
