// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics as the recovered sources call it.
package com.google.firebase.crashlytics;

import android.util.Log;

/** Records to the log instead of a crash-reporting backend. */
public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "Recorded exception", throwable);
    }
}
