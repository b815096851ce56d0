// Stand-in for Coil's ExceptionCatchingSource (keeps the read failure for later) as the recovered sources call it.
package unnamed;

public class CatchingSource {
    public final RawStream delegate;
    public Exception lastException;

    public CatchingSource(RawStream delegate) {
        this.delegate = delegate;
    }
}
