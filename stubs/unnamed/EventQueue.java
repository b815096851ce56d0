// Stand-in for a library's shared listener queue as the recovered sources call it.
package unnamed;

import java.util.ArrayList;

public final class EventQueue {
    public static final Object lock = new Object();
    public static Iterable items = new ArrayList();
}
