/*
 * Records an incoming decision value and its timestamp on the shared ViewReporter, subject to two
 * flags from SettingsHolder. A decision older than the stored time is logged and dropped. When
 * applying is turned off, the time still advances but the decision is stored as -1.
 */
package unnamed;

public final class NpaDecisionHandler {
    public final ViewReporter state;

    public NpaDecisionHandler(ViewReporter viewReporter) {
        this.state = viewReporter;
    }

    public final void onNpaDecision(int i, long j) {
        if (!((Boolean) SettingsHolder.INSTANCE.flags.get(ConfigKeys.IGNORE_NPA_DECISION)).booleanValue()) {
            ViewReporter viewReporter = this.state;
            viewReporter.ensureLoaded();
            long lastDecisionTime;
            // The stored time is read under the reporter's lock.
            synchronized (viewReporter.lock) {
                lastDecisionTime = viewReporter.npaDecisionTime;
            }
            // A decision with the same time is accepted. With a stored time of 500, an incoming
            // 400 is ignored and 500 is applied.
            if (j - lastDecisionTime < 0) {
                LogUtil.log("Receiving npa decision in the past, ignoring.");
                return;
            }
            // Writing -1 with the new time means later, older decisions are still rejected.
            if (!((Boolean) SettingsHolder.INSTANCE.flags.get(ConfigKeys.APPLY_NPA_DECISION)).booleanValue()) {
                viewReporter.setNpaDecision(-1);
                viewReporter.setNpaDecisionTime(j);
                return;
            }
            viewReporter.setNpaDecision(i);
            viewReporter.setNpaDecisionTime(j);
        }
    }
}
