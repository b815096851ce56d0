// Stand-in for com.google.android.gms.ads.AdLoader as the recovered sources call it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

import unnamed.AdLoadParams;
import unnamed.LoadedNativeAd;

/** Loads native ads; every load succeeds with a blank ad, delivered on the main looper. */
public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;

    AdLoader(Builder builder) {
        this.nativeAdListener = builder.nativeAdListener;
    }

    public void loadAd(AdLoadParams request) {
        NativeAd.OnNativeAdLoadedListener listener = nativeAdListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(LoadedNativeAd.blank()));
        }
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        /**
         * The listener is dropped, so it is never told of a failure, unlike with the real
         * AdLoader.
         */
        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
