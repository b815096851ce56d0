// Stand-in for datatransport's CctTransportBackend.HttpResponse as the recovered sources call it.
package unnamed;

import java.net.URL;

public class BackendResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;
    public final String nid;

    public BackendResponse(int code, URL redirectUrl, long nextRequestMillis, String nid) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
        this.nid = nid;
    }
}
