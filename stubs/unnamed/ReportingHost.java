// Stand-in for androidx.activity.FullyDrawnReporterOwner's activity as the recovered sources call it.
package unnamed;

public interface ReportingHost {
    void reportFullyDrawn();
}
