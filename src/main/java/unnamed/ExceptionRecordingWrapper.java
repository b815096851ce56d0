/*
 * Forwards reads to a delegate data source and keeps the most recent exception a read threw, then
 * rethrows it unchanged.
 */
package unnamed;

public final class ExceptionRecordingWrapper extends ForwardingDataSource {

    public Exception lastException;

    public ExceptionRecordingWrapper(DataSource delegate) {
        super(delegate);
    }

    @Override
    public final long read(long byteCount, DataBuffer sink) {
        try {
            return super.read(byteCount, sink);
        } catch (Exception exception) {
            // The field is not cleared by a later successful read, so it can still hold an earlier
            // failure.
            this.lastException = exception;
            throw exception;
        }
    }
}
