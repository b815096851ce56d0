// Stand-in for com.google.android.gms.common.api.internal's client connection as the recovered sources call it: each connection says how it runs its queued calls.
package unnamed;

public abstract class ClientConnection {
    public ApiClient client;

    public abstract void runQueued();
}
