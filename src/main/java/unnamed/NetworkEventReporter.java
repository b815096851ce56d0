/*
 * When run, passes the stored NetworkEvent to reportNetworkEvent on the holder's session field,
 * which is read at run time rather than at construction.
 */
package unnamed;

import android.media.metrics.NetworkEvent;

public final class NetworkEventReporter implements Runnable {
    public final MetricsSessionHolder owner;
    public final NetworkEvent event;

    public NetworkEventReporter(MetricsSessionHolder sessionHolder, NetworkEvent networkEvent) {
        owner = sessionHolder;
        event = networkEvent;
    }

    @Override
    public final void run() {
        owner.session.reportNetworkEvent(event);
    }
}
