// Stand-in for the Google Mobile Ads overlay context holder (zzbyy) as the recovered sources call it.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbyy {
    public final Context a;

    public zzbyy(Context a) {
        this.a = a;
    }
}
