// Stand-in for com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler as the recovered sources call it.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.BiConsumer;


public class ConfigGetParameterHandler {
    /** Tells one listener that the key was read from the container. */
    public static void a(BiConsumer<String, ConfigContainer> listener, String key, ConfigContainer container) {
        listener.accept(key, container);
    }
}
