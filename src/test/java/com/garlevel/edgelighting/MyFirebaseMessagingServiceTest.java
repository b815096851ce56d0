/*
 * Robolectric tests for MyFirebaseMessagingService. Each test delivers one RemoteMessage to a
 * freshly created service. It then reads back the single notification posted, its channel and
 * where its tap leads. There are two cases. A notification payload takes its title and body from
 * the notification fields. A data-only message takes them from its data and opens the link it
 * carries.
 */
package com.garlevel.edgelighting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push messages become notifications on the app's default channel. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * Every case must post exactly one notification, and the "default_notification_channel"
     * channel must exist at high importance.
     */
    private Notification receive(RemoteMessage message) {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("default_notification_channel").getImportance());
        return posted.get(0);
    }

    @Test
    public void notificationPayloadGivesTitleAndBodyAndOpensMainActivity() {
        Bundle payload = new Bundle();
        // The "gcm.n." keys make RemoteMessage expose a notification part. The extra data "title"
        // lets the test show the notification fields take priority.
        payload.putString("gcm.n.e", "1");
        payload.putString("gcm.n.title", "Flash sale");
        payload.putString("gcm.n.body", "Half price today");
        payload.putString("title", "Data title");
        Notification notification = receive(new RemoteMessage(payload));

        assertEquals("default_notification_channel", notification.getChannelId());
        assertEquals("Flash sale", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Half price today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent reads back the Intent wrapped in the notification's PendingIntent, here
        // one aimed at MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessageWithLinkViewsTheLink() {
        // The Builder adds only data, so there is no notification part. Title, body and link all
        // come from the data map.
        Notification notification = receive(new RemoteMessage.Builder("app").addData("title", "News")
                .addData("body", "Read the story").addData("link", "https://example.org/story").build());

        assertEquals("News", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Read the story", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        // A link in the data turns the tap into an ACTION_VIEW of that URL instead of opening the
        // app.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/story", opened.getDataString());
    }
}
