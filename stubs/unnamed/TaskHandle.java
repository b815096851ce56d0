// Stand-in for a library's completable handle (ActionTask kind 1) as the recovered sources call it.
package unnamed;

public class TaskHandle {
    public void complete() {
    }
}
