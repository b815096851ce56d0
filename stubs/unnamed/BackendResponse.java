// Stand-in for datatransport's CctTransportBackend.HttpResponse as the recovered sources call it.
package unnamed;

import java.net.URL;

public class BackendResponse {
    /**
     * Every value is dropped here; the transport's HttpResponse keeps them.
     */
    public BackendResponse(int code, URL redirectUrl, long nextRequestMillis, String nid) {
    }
}
