package com.garlevel.edgelighting;

import android.app.Application;

import unnamed.CrashGuardHandler;

public final class EdgeLightingApp extends Application {
    public static int DEFAULT_FLAGS;

    @Override
    public final void onCreate() {
        super.onCreate();
        // The guard swallows CannotDeliverBroadcastException and hands every other crash to the
        // handler that was installed before it.
        Thread.setDefaultUncaughtExceptionHandler(new CrashGuardHandler(this, Thread.getDefaultUncaughtExceptionHandler()));
    }
}
