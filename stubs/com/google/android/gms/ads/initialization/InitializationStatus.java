// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus as the recovered sources call it.
package com.google.android.gms.ads.initialization;

/** The status of a completed initialization; no adapters are reported. */
public class InitializationStatus {
}
