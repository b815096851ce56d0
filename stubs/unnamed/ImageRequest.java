// Stand-in for Coil's ImageRequest (io.coil-kt) as the recovered sources call it.
package unnamed;

import android.content.Context;
import android.widget.ImageView;

/**
 * What to load (a Bitmap, Drawable, resource id, Uri or URL string) and into which view.
 */
public final class ImageRequest {
    public final Context context;
    public final Object data;
    public final ImageView target;
    public final boolean crossfade;
    public final Integer placeholder;
    public final Listener listener;

    public ImageRequest(Context context, Object data, ImageView target, boolean crossfade, Integer placeholder, Listener listener) {
        this.context = context;
        this.data = data;
        this.target = target;
        this.crossfade = crossfade;
        this.placeholder = placeholder;
        this.listener = listener;
    }

    /**
     * Has no onStart or onCancel, and onSuccess gets no SuccessResult, unlike Coil's
     * ImageRequest.Listener.
     */
    public interface Listener {
        default void onSuccess(ImageRequest request) {
        }

        default void onError(ImageRequest request, Throwable error) {
        }
    }
}
