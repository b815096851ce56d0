// Stand-in for androidx.compose.runtime.collection.MutableVector as the recovered sources call it.
package unnamed;

public class EntryVector {
    public Object[] content = new Object[0];
    public int size;
}
