// Stand-in for com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker as the recovered sources call it.
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.Task;

import unnamed.TaskContinuation;

public class CrashlyticsWorker {
    /** Runs the work after the previous task. */
    public static Object d(Runnable work, Task previous) {
        work.run();
        return null;
    }

    /** Runs the continuation after the previous task. */
    public static Object e(TaskContinuation continuation, Task previous) {
        return continuation.continueWith(previous);
    }
}
