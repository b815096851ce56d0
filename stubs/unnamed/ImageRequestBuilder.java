// Stand-in for Coil's ImageRequest.Builder (io.coil-kt) as the recovered sources call it.
package unnamed;

import android.content.Context;
import android.widget.ImageView;

/**
 * Lacks Coil's data, placeholder and listener setters; those fields are set directly.
 */
public final class ImageRequestBuilder {
    public final Context context;
    public Object data;
    public ImageView target;
    public boolean crossfade;
    public Integer placeholder;
    public ImageRequest.Listener listener;

    public ImageRequestBuilder(Context context) {
        this.context = context;
    }

    public ImageRequestBuilder target(ImageView imageView) {
        this.target = imageView;
        return this;
    }

    public ImageRequestBuilder crossfade(boolean enable) {
        this.crossfade = enable;
        return this;
    }

    public ImageRequest build() {
        return new ImageRequest(context, data, target, crossfade, placeholder, listener);
    }
}
