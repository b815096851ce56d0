// Stand-in for kotlin.collections.AbstractList as the recovered sources call it (the base of the enum entries list).
package unnamed;

import java.util.AbstractList;

public abstract class ArrayEntryList<E> extends AbstractList<E> {
}
