// Stand-in for a library's tagged atomic counter (ActionTask kind 1) as the recovered sources call it.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class TaggedCounter extends AtomicInteger {
}
