// Stand-in for androidx.core.app.NotificationCompat.MessagingStyle as the recovered sources call it (they read its messages and user as fields).
package unnamed;

import android.app.Notification;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.List;

public final class MessagingStyle {
    public final Person user;
    public final List<Message> messages;

    private MessagingStyle(Person user, List<Message> messages) {
        this.user = user;
        this.messages = messages;
    }

    /** The notification's messaging style, or null when it has none. */
    public static MessagingStyle fromNotification(Notification notification) {
        NotificationCompat.MessagingStyle style =
                NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification);
        if (style == null) {
            return null;
        }
        List<Message> messages = new ArrayList<>();
        for (NotificationCompat.MessagingStyle.Message message : style.getMessages()) {
            messages.add(new Message(message.getText(), message.getTimestamp(), Person.of(message.getPerson())));
        }
        return new MessagingStyle(Person.of(style.getUser()), messages);
    }
}
