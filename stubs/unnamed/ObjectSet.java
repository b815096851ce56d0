// Stand-in for androidx.collection.MutableScatterSet (elements and metadata words) as the recovered sources call it.
package unnamed;

public class ObjectSet {
    public Object[] elements = new Object[0];
    public long[] metadata = new long[0];

    public void clear() {
        elements = new Object[0];
        metadata = new long[0];
    }
}
