// Stand-in for com.google.android.gms.ads.AdRequest.Builder as the recovered sources call it.
package unnamed;

public class AdRequestBuilder {
    public AdRequestBuilder(byte kind) {
    }
}
