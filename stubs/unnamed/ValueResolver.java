// Stand-in for a library resolver of stale values as the recovered sources call it.
package unnamed;

public interface ValueResolver {
    Object resolve(ResolvableValue holder, Object current);
}
