// Stand-in for com.google.android.gms.ads.MediaContent as the recovered sources call it.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    boolean hasVideoContent();

    Drawable getMainImage();
}
