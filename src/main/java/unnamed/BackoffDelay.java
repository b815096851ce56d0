/*
 * Abstract random source: nextDelayMillis yields 3500 to 8499, and instance is
 * DefaultPlatformSupport unless a known platform version is below 34.
 */
package unnamed;

public abstract class BackoffDelay {

    public static final PlatformSupport instance;

    public abstract int nextInt(int bound);

    public abstract long nextLong();

    public long nextDelayMillis() {
        long value;
        do {
            value = this.nextLong() >>> 1;
            long remainder = value % 5000L;
            // Redraws when value − remainder + 4999 overflows, so remainders stay uniform.
            if (value - remainder + 4999L >= 0L) {
                return remainder + 3500L;
            }
        } while (true);
    }

    static {
        Integer it = PlatformVersion.current;
        instance = it == null || it.intValue() >= 34 ? new DefaultPlatformSupport() : new LegacyPlatformSupport();
    }
}
