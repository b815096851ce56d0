// Stand-in for the Google Mobile Ads overlay record as the recovered sources call it.
package unnamed;

public class ProtoRecord {
    public void bind(Object value) {
    }
}
