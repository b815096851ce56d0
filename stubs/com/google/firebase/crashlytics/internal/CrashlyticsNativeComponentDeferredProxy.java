// Stand-in for com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy as the recovered sources call it.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public class CrashlyticsNativeComponentDeferredProxy {
    /** Called once the native component is available; nothing here uses it. */
    public static void b(CrashlyticsNativeComponentDeferredProxy proxy, Provider provider) {
    }
}
