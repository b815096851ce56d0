// Stand-in for datatransport's CctTransportBackend request sender as the recovered sources call it.
package unnamed;

import java.io.IOException;

public interface RequestSender {
    BackendResponse sendRequest(SessionHandle request) throws IOException;
}
