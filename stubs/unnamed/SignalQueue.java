// Stand-in for the Google Mobile Ads content signal queue as the recovered sources call it.
package unnamed;

import java.util.LinkedList;

public final class SignalQueue {
    public final Object lock = new Object();
    public final LinkedList items = new LinkedList();

    public void add(ContentSignals signals) {
        synchronized (this.lock) {
            this.items.add(signals);
        }
    }
}
