// Stand-in for com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener as the recovered sources call it.
package com.google.firebase.crashlytics.internal;

public class CrashlyticsRemoteConfigListener {
}
