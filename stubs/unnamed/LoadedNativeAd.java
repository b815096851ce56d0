// Stand-in for the Google Mobile Ads native ad (com.google.android.gms.ads.nativead.NativeAd as loaded) as the recovered sources call it.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

/** A loaded native ad. The ads loaded here are blank: no headline, body, call to action, icon or media. */
public class LoadedNativeAd extends NativeAd {
    public final String headline;
    public final String body;
    public final String callToAction;
    public final NativeAdImage icon;
    public final Delegate delegate;

    public LoadedNativeAd(String headline, String body, String callToAction, NativeAdImage icon, Delegate delegate) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.delegate = delegate;
    }

    public static LoadedNativeAd blank() {
        return new LoadedNativeAd("", "", "", null, new Delegate(null));
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }

    /**
     * Releases nothing, unlike NativeAd's destroy, which frees the ad's resources.
     */
    @Override
    public void destroy() {
    }

    /** The ad's remote side; it hands out the media content, if any. */
    public static class Delegate {
        private final NativeMediaContent.Delegate mediaContent;

        public Delegate(NativeMediaContent.Delegate mediaContent) {
            this.mediaContent = mediaContent;
        }

        public NativeMediaContent.Delegate getMediaContent() throws RemoteException {
            return mediaContent;
        }
    }
}
