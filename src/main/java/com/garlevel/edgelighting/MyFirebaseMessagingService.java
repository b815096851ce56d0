/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification. Title and body
 * come from the notification payload, and the data payload fills any field that is missing. On
 * tap, a non-empty link in the data opens that URI, and otherwise MainActivity is opened. On
 * Android 8.0 and later the channel is created before posting.
 */
package com.garlevel.edgelighting;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import unnamed.ChannelHelper;
import unnamed.NotificationBuilder;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        String title = null;
        String body = null;

        // Prioritas 1: Baca dari payload notifikasi
        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();
        }

        // Prioritas 2: Field yang tidak ada di payload notifikasi dibaca dari data payload
        if (title == null) title = remoteMessage.getData().get("title");
        // A field missing from both payloads stays null and is passed on as null.
        if (body == null) body = remoteMessage.getData().get("body");

        // Baca field link dari data payload — untuk aksi tap notifikasi
        String link = remoteMessage.getData().get("link");
        Intent intent;
        if (link != null && !link.isEmpty()) {
            // Any non-empty value is parsed as a URI and sent as a general VIEW intent, so
            // whichever app handles that URI opens it.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        } else {
            intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP reuses a MainActivity already in the task and closes the activities above
            // it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        // Gunakan ID unik agar notifikasi tidak saling menimpa
        int notificationId = (int) System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String channelId = "default_notification_channel";

        NotificationBuilder notificationBuilder = new NotificationBuilder(this, channelId);
        Notification notification = notificationBuilder.notification;
        notification.icon = android.R.drawable.ic_dialog_info;
        notificationBuilder.contentTitle = NotificationBuilder.limitCharSequenceLength(title);
        notificationBuilder.contentText = NotificationBuilder.limitCharSequenceLength(body);
        notificationBuilder.setAutoCancel(true);
        // Sound and audio attributes are set on the notification itself. From Android 8.0 the
        // channel settings decide the sound instead.
        notification.sound = defaultSoundUri;
        notification.audioStreamType = Notification.STREAM_DEFAULT;
        notification.audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        notificationBuilder.contentIntent = pendingIntent;
        // Prioritas tinggi
        notificationBuilder.priority = 1;

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Setup Notification Channel untuk Android 8.0 (Oreo) ke atas
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelHelper.prepare();
            NotificationChannel channel = new NotificationChannel(channelId,
                    "General Notifications",
                    NotificationManager.IMPORTANCE_HIGH);
            // Repeating this for an existing channel ID leaves the user's importance setting for
            // that channel as it is.
            notificationManager.createNotificationChannel(channel);
        }

        // Perintah utama untuk memunculkan/menampilkan notifikasi
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    @Override
    public final void onNewToken(String s) {
    }
}
