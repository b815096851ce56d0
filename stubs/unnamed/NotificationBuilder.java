// Stand-in for androidx.core.app.NotificationCompat.Builder as the recovered sources call it (they set the builder's fields directly).
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public final class NotificationBuilder {
    /** The notification the builder fills; the callers set icon and sound on it directly. */
    public final Notification notification = new Notification();
    public final Notification notificationObj = notification;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int priority;
    private final NotificationCompat.Builder builder;
    private boolean autoCancel;

    public NotificationBuilder(Context context, String channelId) {
        this.builder = new NotificationCompat.Builder(context, channelId);
    }

    /** As NotificationCompat.Builder.limitCharSequenceLength: at most 5120 characters. */
    public static CharSequence limitCharSequenceLength(CharSequence text) {
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }

    public static CharSequence styled(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    /**
     * Only the icon, sound, stream type and audio attributes of the notification field reach the
     * result; other fields set on it are dropped, unlike NotificationCompat.Builder, which builds
     * from its own notification.
     */
    public Notification build() {
        builder.setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setAutoCancel(autoCancel);
        if (notification.sound != null) {
            builder.setSound(notification.sound, notification.audioStreamType);
        }
        Notification built = builder.build();
        if (notification.audioAttributes != null) {
            built.audioAttributes = notification.audioAttributes;
        }
        return built;
    }
}
