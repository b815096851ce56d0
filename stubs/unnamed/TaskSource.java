// Stand-in for firebase-config's activation task source as the recovered sources call it.
package unnamed;

public class TaskSource {
}
