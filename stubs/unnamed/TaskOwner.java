// Stand-in for a library's owner type (DispatchTask kind 3) as the recovered sources call it.
package unnamed;

public class TaskOwner {
}
