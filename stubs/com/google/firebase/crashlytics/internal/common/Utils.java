// Stand-in for com.google.firebase.crashlytics.internal.common.Utils as the recovered sources call it.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public class Utils {
    /** Releases the waiting thread when the task is done. */
    public static Object a(CountDownLatch latch, Task task) {
        latch.countDown();
        return null;
    }
}
