// Stand-in for the Google Mobile Ads video player listener (zzcif) as the recovered sources call it.
package com.google.android.gms.internal.ads;

public interface zzcif {
    /** An event with name/value pairs. */
    void c(String event, String... params);
}
