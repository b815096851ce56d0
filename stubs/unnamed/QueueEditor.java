// Stand-in for a listener-queue editor (removes one listener) as the recovered sources call it.
package unnamed;

public interface QueueEditor {
    void removeFirstItem();
}
