// Stand-in for com.google.android.gms.ads.AdListener as the recovered sources call it.
package com.google.android.gms.ads;

import unnamed.AdLoadFailure;

public abstract class AdListener {
    public void onAdFailedToLoad(AdLoadFailure error) {
    }
}
