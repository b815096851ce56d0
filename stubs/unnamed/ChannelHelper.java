// Stand-in for the API 26 class-verification helper R8 outlined before NotificationChannel calls, as the recovered sources call it.
package unnamed;

public final class ChannelHelper {
    /** Nothing to prepare: the NotificationChannel calls that follow run directly. */
    public static void prepare() {
    }
}
