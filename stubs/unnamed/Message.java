// Stand-in for androidx.core.app.NotificationCompat.MessagingStyle.Message as the recovered sources call it (they read its text, timestamp and person as fields).
package unnamed;

public final class Message {
    public final CharSequence text;
    public final long timestamp;
    public final Person person;

    public Message(CharSequence text, long timestamp, Person person) {
        this.text = text;
        this.timestamp = timestamp;
        this.person = person;
    }
}
