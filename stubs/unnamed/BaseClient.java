// Stand-in for com.google.android.gms.common.internal.BaseGmsClient as the recovered sources call it.
package unnamed;

public class BaseClient implements ApiClient {
    public void disconnect(String reason) {
    }
}
