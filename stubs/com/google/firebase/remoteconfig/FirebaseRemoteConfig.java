// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig as the recovered sources call it.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves the defaults the app sets. There is no server: fetchAndActivate completes with nothing
 * new, so the active values are the defaults, or a value set through setActiveValue.
 */
public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activeValues = new HashMap<>();

    FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Values are kept as strings and converted by the getters, as the real config does. */
    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        synchronized (this) {
            defaults.clear();
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    /** Completes at once with false: no fetched values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(Boolean.FALSE);
    }

    /** Continuation of an activation: nothing fetched, so nothing is activated. */
    public static Task<Boolean> e(unnamed.TaskSource source, Task task) {
        return Tasks.forResult(Boolean.FALSE);
    }

    /** Sets an active value as a fetch from a server would (for tries and tests). */
    public synchronized void setActiveValue(String key, Object value) {
        if (value == null) {
            activeValues.remove(key);
        } else {
            activeValues.put(key, String.valueOf(value));
        }
    }

    private synchronized String value(String key) {
        String active = activeValues.get(key);
        return active != null ? active : defaults.get(key);
    }

    public String getString(String key) {
        String value = value(key);
        return value != null ? value : "";
    }

    public long getLong(String key) {
        String value = value(key);
        if (value == null) {
            return 0L;
        }
        try {
            // An active value that does not parse gives 0 here, while Remote Config falls back to
            // the default next and gives 0 only when neither parses.
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        if (value == null) {
            return false;
        }
        String trimmed = value.trim().toLowerCase();
        // A value that is not one of these gives false at once, so an active "off" hides a default
        // "true"; Remote Config also takes "t" as true and falls back to the default when a value
        // is neither true nor false.
        return trimmed.equals("true") || trimmed.equals("1") || trimmed.equals("yes") || trimmed.equals("y") || trimmed.equals("on");
    }
}
