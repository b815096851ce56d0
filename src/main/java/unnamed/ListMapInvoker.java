/*
 * Deferred zero-argument call that fetches the provider's list at invoke time and writes it
 * through the holder's writer under the context's info key, returning whatever writeList returns.
 */
package unnamed;

import java.util.List;

public final class ListMapInvoker extends LambdaBase implements Callable2 {
    public final WriterOwner holder;
    public final ListProvider provider;
    public final SourceContext context;

    public ListMapInvoker(WriterOwner writerOwner, ListProvider listProvider, SourceContext sourceContext) {
        super(0);
        this.holder = writerOwner;
        this.provider = listProvider;
        this.context = sourceContext;
    }

    @Override
    public final Object invoke() {
        ParcelWriter parcelWriter = this.holder.writer;
        // getClass throws a NullPointerException if the writer is missing, and it does so before
        // the list is fetched.
        parcelWriter.getClass();
        List list = this.provider.getList();
        return parcelWriter.writeList(this.context.info.key, list);
    }
}
