// Stand-in for the Google Mobile Ads media content of a native ad (com.google.android.gms.ads.MediaContent) as the recovered sources call it.
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.MediaContent;

public class NativeMediaContent implements MediaContent {
    public final Delegate delegate;

    public NativeMediaContent(Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasVideoContent() {
        try {
            return delegate.hasVideoContent();
        } catch (RemoteException e) {
            AdsLog.error("", e);
            return false;
        }
    }

    @Override
    public Drawable getMainImage() {
        try {
            WrappedObject image = delegate.getMainImage();
            return image != null ? (Drawable) DynamicObjects.unwrap(image) : null;
        } catch (RemoteException e) {
            AdsLog.error("", e);
            return null;
        }
    }

    /** The media content's remote side. */
    public static class Delegate {
        private final boolean video;
        private final WrappedObject mainImage;

        public Delegate(boolean video, WrappedObject mainImage) {
            this.video = video;
            this.mainImage = mainImage;
        }

        public boolean hasVideoContent() throws RemoteException {
            // Returns the value given to the constructor, so no remote call is made and
            // RemoteException never arises here.
            return video;
        }

        public WrappedObject getMainImage() throws RemoteException {
            return mainImage;
        }
    }
}
