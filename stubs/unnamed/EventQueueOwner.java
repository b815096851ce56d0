// Stand-in for an owner of a blocking event queue as the recovered sources call it.
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class EventQueueOwner {
    public final BlockingQueue queue = new LinkedBlockingQueue();
}
