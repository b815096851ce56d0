/*
 * Holds a single static AtomicLong, starting at zero, shared across threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class IdGenerator {

  public static final AtomicLong nextId = new AtomicLong();
}
