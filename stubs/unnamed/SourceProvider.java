// Stand-in for coil.decode.ImageSource as the recovered sources call it.
package unnamed;

public interface SourceProvider {
    RawStream source();

    /** The source's metadata (e.g. a resource's density), or null. */
    Object metadata();
}
