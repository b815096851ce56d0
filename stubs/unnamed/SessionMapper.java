// Stand-in for firebase-sessions' event mapping function as the recovered sources call it.
package unnamed;

public interface SessionMapper {
    Object apply(Object value);
}
