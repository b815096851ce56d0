// Stand-in for okio.ForwardingSource as the recovered sources call it.
package unnamed;

public abstract class ForwardingDataSource implements DataSource {
    public final DataSource delegate;

    public ForwardingDataSource(DataSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public long read(long byteCount, DataBuffer sink) {
        return this.delegate.read(byteCount, sink);
    }
}
