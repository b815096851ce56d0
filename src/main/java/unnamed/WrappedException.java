/*
 * An ErrorWrapper subtype built from a single ErrorInfo, passed straight to the superclass.
 */
package unnamed;

public final class WrappedException extends ErrorWrapper {

    public WrappedException(ErrorInfo glError) {
        super(glError);
    }
}
