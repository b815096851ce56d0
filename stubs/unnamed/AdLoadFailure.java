// Stand-in for com.google.android.gms.ads.LoadAdError as the recovered sources call it.
package unnamed;

public class AdLoadFailure {
    public final String message;

    /**
     * The code is dropped here; LoadAdError keeps it for getCode.
     */
    public AdLoadFailure(int code, String message) {
        this.message = message;
    }
}
