// Stand-in for media3's AnalyticsListener.EventTime as the recovered sources call it.
package unnamed;

public final class Context3 {
    public Context3(MediaPeriodId mediaPeriodId) {
    }
}
