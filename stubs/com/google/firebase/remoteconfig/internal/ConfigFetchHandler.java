// Stand-in for com.google.firebase.remoteconfig.internal.ConfigFetchHandler as the recovered sources call it.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigFetchHandler {
    /** Nothing is fetched here: the response stands as it is. */
    public static Task b(FetchResponse response, ConfigContainer container) {
        return Tasks.forResult(response);
    }

    /** The answer of a fetch. */
    public static class FetchResponse {
    }
}
