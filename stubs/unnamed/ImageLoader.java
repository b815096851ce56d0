// Stand-in for Coil's ImageLoader (io.coil-kt) as the recovered sources call it: hands on to the served one.
package unnamed;

import android.content.Context;

import coil.request.ErrorResult;
import coil.request.SuccessResult;

/**
 * Loads a request's data (a Bitmap, Drawable, resource id, Uri or URL) into its ImageView with
 * Coil's image loader, and tells the request's listener how it went.
 */
public final class ImageLoader {
    private static ImageLoader instance;

    private final coil.ImageLoader loader;

    private ImageLoader(Context context) {
        this.loader = new coil.ImageLoader.Builder(context).build();
    }

    public static synchronized ImageLoader get(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns nothing, unlike Coil's enqueue, which returns a Disposable for cancelling the load;
     * the request's listener also gets no success result here.
     */
    public void enqueue(ImageRequest request) {
        coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(request.context)
                .data(request.data)
                .target(request.target)
                .crossfade(request.crossfade);
        if (request.placeholder != null) {
            builder.placeholder(request.placeholder);
        }
        if (request.listener != null) {
            builder.listener(new coil.request.ImageRequest.Listener() {
                @Override
                public void onSuccess(coil.request.ImageRequest served, SuccessResult result) {
                    request.listener.onSuccess(request);
                }

                @Override
                public void onError(coil.request.ImageRequest served, ErrorResult result) {
                    request.listener.onError(request, result.getThrowable());
                }
            });
        }
        loader.enqueue(builder.build());
    }
}
