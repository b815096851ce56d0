/*
 * A thin subclass that passes its source and int index to cx0 and adds the fc2 interface.
 */
package unnamed;

public final class IndexedSpan extends cx0 implements fc2 {
    public IndexedSpan(ec2 source, int i) {
        super(source, i);
    }
}
