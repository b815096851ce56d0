// Stand-in for com.google.android.gms.ads.nativead.NativeAdView as the recovered sources call it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The container of a native ad's views; nothing here reads which view shows which asset. */
public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    public void setIconView(View view) {
    }

    public void setMediaView(MediaView view) {
    }

    /**
     * Empty here; the SDK registers the ad with this view to track impressions and clicks.
     */
    public void setNativeAd(NativeAd ad) {
    }
}
