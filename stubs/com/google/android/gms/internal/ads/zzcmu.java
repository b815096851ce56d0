// Stand-in for the Google Mobile Ads ad web view (zzcmu) as the recovered sources call it.
package com.google.android.gms.internal.ads;

public class zzcmu {
    public void onOverlayClosed() {
    }
}
