// Stand-in for a library's releasable resource (DispatchTask kind 4) as the recovered sources call it.
package unnamed;

public interface ReleasableResource {
    void release();
}
