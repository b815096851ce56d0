// Stand-in for com.google.android.gms.common.api.internal's client connection as the recovered sources call it.
package unnamed;

public class ClientConnection {
    public ApiClient client;

    public void runQueued() {
    }
}
