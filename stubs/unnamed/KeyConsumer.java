// Stand-in for a consumer of keys as the recovered sources call it.
package unnamed;

public interface KeyConsumer {
    void accept(Object key);
}
