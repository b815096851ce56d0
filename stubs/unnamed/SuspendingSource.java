// Stand-in for kotlinx.coroutines.Job (the part the recovered sources call: cancel) as the recovered sources call it.
package unnamed;

import java.util.concurrent.CancellationException;

public interface SuspendingSource {
    void cancel(CancellationException cause);
}
