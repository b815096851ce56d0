// Stand-in for com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy as the recovered sources call it.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public class RemoteConfigDeferredProxy {
    /** Remote Config rollouts are not followed here; the provider is left unused. */
    public static void a(CrashlyticsRemoteConfigListener listener, Provider provider) {
    }
}
