// Stand-in for datatransport's CctTransportBackend (its data encoder) as the recovered sources call it.
package unnamed;

import java.io.IOException;
import java.io.Writer;

public class CctBackend {
    public DataEncoder dataEncoder;

    /** firebase-encoders' DataEncoder. */
    public interface DataEncoder {
        void encode(EventPayload payload, Writer writer) throws IOException;
    }
}
