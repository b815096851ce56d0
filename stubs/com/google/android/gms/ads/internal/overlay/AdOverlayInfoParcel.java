// Stand-in for com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel as the recovered sources call it.
package com.google.android.gms.ads.internal.overlay;

/** The description of an ad overlay; no overlay is shown here. */
public class AdOverlayInfoParcel {
}
