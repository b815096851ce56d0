// Stand-in for com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator as the recovered sources call it.
package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.metadata.EventMetadata;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

/** Reports go to the log; nothing is sent. */
public class SessionReportingCoordinator {
    public static Object d(SessionReportingCoordinator coordinator, Task task) {
        return task.isSuccessful() ? task.getResult() : null;
    }

    public static void g(SessionReportingCoordinator coordinator, CrashlyticsReport.Session.Event event, EventMetadata metadata, boolean includeAllEvents) {
        Log.i("Crashlytics", "Session event recorded");
    }
}
