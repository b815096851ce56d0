// Stand-in for Coil's resource metadata (the density of a resource image) as the recovered sources call it.
package unnamed;

public class ResourceMetadata {
    public final int density;

    public ResourceMetadata(int density) {
        this.density = density;
    }
}
