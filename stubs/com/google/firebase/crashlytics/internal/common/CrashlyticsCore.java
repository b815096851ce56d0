// Stand-in for com.google.firebase.crashlytics.internal.common.CrashlyticsCore as the recovered sources call it.
package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import java.util.Map;

public class CrashlyticsCore {
    /** Writes a non-fatal error, here to the log. */
    public static void i(CrashlyticsCore core, Throwable error, Map keys) {
        Log.e("Crashlytics", "Recorded non-fatal error " + keys, error);
    }
}
