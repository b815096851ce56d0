// Stand-in for a library's marker argument (DispatchTask's kind 3 constructor) as the recovered sources call it.
package unnamed;

public class TaskToken {
}
