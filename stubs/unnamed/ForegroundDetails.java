// Stand-in for WorkManager's ForegroundInfo as the recovered sources call it.
package unnamed;

public final class ForegroundDetails {
}
