/*
 * Builds the shared AppPreferences once at process start, keeps it in the static prefs field, then
 * chains a CrashGuardHandler in front of the previous default uncaught-exception handler.
 */
package com.garlevel.edgelighting;

import android.app.Application;

import com.garlevel.edgelighting.prefs.AppPreferences;

import unnamed.CrashGuardHandler;

public final class EdgeLightingApp extends Application {
    public static int DEFAULT_FLAGS;
    public static AppPreferences prefs;

    @Override
    public final void onCreate() {
        super.onCreate();
        // prefs is static and set only here, so it stays null until Application.onCreate has run.
        prefs = new AppPreferences(this);
        prefs.init();
        // The guard swallows CannotDeliverBroadcastException and hands every other crash to the
        // handler that was installed before it.
        Thread.setDefaultUncaughtExceptionHandler(new CrashGuardHandler(this, Thread.getDefaultUncaughtExceptionHandler()));
    }
}
