// Stand-in for com.google.android.gms.ads.AdRequest as the recovered sources call it.
package unnamed;

/** An ad request; it carries no targeting here. */
public class AdLoadParams {
    public AdLoadParams(AdRequestBuilder builder) {
    }
}
