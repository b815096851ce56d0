/*
 * An IOException subtype that carries a message together with an underlying cause.
 */
package unnamed;

import java.io.IOException;

public final class StreamException extends IOException {

    public StreamException(String message, Throwable cause) {
        super(message, cause);
    }
}
