/*
 * Wraps another data service. collect wraps the caller's transform in a MappedArg and passes it to
 * the delegate, while getData returns the delegate's metadata unchanged.
 */
package unnamed;

public final class MappedFlow implements DataService
{
    public final DataService delegate;
    
    public MappedFlow(final DataService delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final Object collect(final Function2 transform, final BaseContinuation continuation) {
        final MappedArg mappedArg = new MappedArg(transform, null, (byte)0);
        return this.delegate.collect(mappedArg, continuation);
    }
    
    @Override
    public final Metadata getData() {
        return this.delegate.getData();
    }
}
