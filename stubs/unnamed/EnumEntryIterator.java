// Stand-in for kotlin.collections.AbstractList.IteratorImpl (the iterator over the enum entries list) as the recovered sources call it.
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class EnumEntryIterator implements Iterator {
    private final Iterator delegate;

    public EnumEntryIterator(List entries) {
        this.delegate = entries.iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }
}
