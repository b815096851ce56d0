/*
 * Completion listener for an album-art image request. It mirrors the result into a second,
 * optional ImageView and, on success or on error alike, runs the UI update when the track changed.
 * bottomAlbumArt is null when there is no expanded panel to update.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.garlevel.edgelighting.R;

/**
 * Album art request listener: once the card's image has loaded, the expanded panel shows the same
 * picture and, on a new track, the track update runs.
 */
public final class ImageLoadCallback implements ImageRequest.Listener {
    public final ImageView topAlbumArt;
    public final ImageView bottomAlbumArt;
    public final boolean trackChanged;
    public final UpdateCallback updateUI;

    public ImageLoadCallback(ImageView topAlbumArt, ImageView bottomAlbumArt, boolean trackChanged, UpdateCallback updateUI) {
        this.topAlbumArt = topAlbumArt;
        this.bottomAlbumArt = bottomAlbumArt;
        this.trackChanged = trackChanged;
        this.updateUI = updateUI;
    }

    @Override
    public final void onSuccess(ImageRequest request) {
        // The picture is read back from topAlbumArt, so the request must have loaded into that
        // view before this runs.
        Drawable drawable = topAlbumArt.getDrawable();
        if (bottomAlbumArt != null && drawable != null) {
            // The same Drawable object is set on both views. Nothing is copied when either side is
            // null.
            bottomAlbumArt.setImageDrawable(drawable);
        }
        // An unchanged track skips updateUI, so a reload of the same art does not refresh the rest
        // of the card.
        if (trackChanged) {
            updateUI.invoke();
        }
    }

    @Override
    public final void onError(ImageRequest request, Throwable error) {
        // A failed load still leaves both views with a placeholder icon rather than the previous
        // track's art.
        topAlbumArt.setImageResource(R.drawable.ic_music_icon_settings);
        if (bottomAlbumArt != null) {
            bottomAlbumArt.setImageResource(R.drawable.ic_music_icon_settings);
        }
        if (trackChanged) {
            updateUI.invoke();
        }
    }
}
