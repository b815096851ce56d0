// Stand-in for kotlinx.coroutines.Job as the recovered sources call it.
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableJob {
    void cancel(CancellationException cause);
}
