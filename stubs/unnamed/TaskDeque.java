// Stand-in for a deque of queued work as the recovered sources call it.
package unnamed;

import java.util.ArrayDeque;

public final class TaskDeque {
    public final ArrayDeque items = new ArrayDeque();
}
