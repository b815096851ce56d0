// Stand-in for media3's MediaSource.MediaPeriodId as the recovered sources call it.
package unnamed;

public class MediaPeriodId {
}
