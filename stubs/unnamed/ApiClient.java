// Stand-in for com.google.android.gms.common.api.Api.Client as the recovered sources call it.
package unnamed;

public interface ApiClient {
}
