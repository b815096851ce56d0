/*
 * Records event names into one Bundle as integer codes: 1 for recordEventA, 2 for recordEventC,
 * and 3 for recordEventPair. The start, end and ignored callbacks do nothing.
 */
package unnamed;

import android.os.Bundle;

public final class BundleSignalRecorder implements EventSink2 {
    public final Bundle bundle = new Bundle();

    /**
     * Synchronized because the methods share the Bundle. Recording a name again overwrites its
     * code: recordEventA("x") then recordEventC("x") leaves x at 2.
     */
    @Override
    public final synchronized void recordEventA(String name) {
        bundle.putInt(name, 1);
    }

    @Override
    public final synchronized void recordEventC(String name) {
        bundle.putInt(name, 2);
    }

    @Override
    public final synchronized void recordEventPair(String name1, String name2) {
        // Only the first name is stored; the second is dropped.
        bundle.putInt(name1, 3);
    }

    @Override
    public final void onEventStart() {
    }

    @Override
    public final void onEventEnd() {
    }

    @Override
    public final void onEventIgnored(String name) {
    }
}
