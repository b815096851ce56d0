// Stand-in for okio.Source as the recovered sources call it.
package unnamed;

public interface DataSource {
    /** Moves up to byteCount bytes into sink; -1 at the end of the source. */
    long read(long byteCount, DataBuffer sink);
}
