// Stand-in for the Google Mobile Ads ExoPlayer adapter (zzcjj) as the recovered sources call it.
package com.google.android.gms.internal.ads;

public class zzcjj {
    public zzcif o;
}
