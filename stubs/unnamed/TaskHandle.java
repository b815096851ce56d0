// Stand-in for a library's completable handle (ActionTask kind 1) as the recovered sources call it: each handle says what completing it does.
package unnamed;

public interface TaskHandle {
    void complete();
}
