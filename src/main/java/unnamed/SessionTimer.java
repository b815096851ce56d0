/*
 * Session timing record whose start and last times share one wall-clock reading, plus a histogram
 * and frame, drop and skip counters starting at zero.
 */
package unnamed;

public final class SessionTimer {
    public final long startTime;

    public long lastTime;
    public final Histogram history = new Histogram();
    public int frameCount = 0;
    public int dropCount = 0;
    public int skipCount = 0;

    public SessionTimer() {
        this.startTime = System.currentTimeMillis();
        this.lastTime = this.startTime;
    }
}
