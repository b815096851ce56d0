// Stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener as the recovered sources call it.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
