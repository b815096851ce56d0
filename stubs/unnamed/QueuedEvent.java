// Stand-in for an event put on a blocking queue as the recovered sources call it.
package unnamed;

public class QueuedEvent {
}
