// Stand-in for com.google.firebase.crashlytics.internal.model.CrashlyticsReport as the recovered sources call it.
package com.google.firebase.crashlytics.internal.model;

public class CrashlyticsReport {
    /** A report's session. */
    public static class Session {
        /** An event of a session. */
        public static class Event {
        }
    }
}
