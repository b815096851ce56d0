// Stand-in for com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler as the recovered sources call it.
package com.google.firebase.remoteconfig.internal;

import unnamed.vn;

public class ConfigGetParameterHandler {
    /** Tells one listener that the key was read from the container. */
    public static void a(vn listener, String key, ConfigContainer container) {
        listener.accept(key, container);
    }
}
