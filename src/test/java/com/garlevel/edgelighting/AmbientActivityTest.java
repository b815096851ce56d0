/*
 * Robolectric tests that create AmbientActivity over a seeded NotificationCache and the
 * "EdgeLightingPrefs" preferences, then drive it with broadcasts, clicks, media sessions,
 * biometric results and proximity events. Time only moves when a test idles the paused main
 * looper, so start() and idle() decide which delayed work has run before each assertion. texts()
 * flattens the visible TextViews of a subtree into one string, which lets assertions check what
 * the user would actually see. tearDown resets the static flags and the cache so that one test's
 * screen state does not leak into the next.
 */
package com.garlevel.edgelighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowSensor;

import unnamed.NotificationCache;

/** The ambient screen: notification icons and messages, updates, dismiss, privacy, music and the proximity cover. */
@RunWith(RobolectricTestRunner.class)
public class AmbientActivityTest {
    /**
     * The Robolectric application, fetched anew for each test, which receives the broadcasts and
     * starts the activities under test.
     */
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Tests write these values before start(), so they are already in place when the activity
        // is created.
        prefs = app.getSharedPreferences("EdgeLightingPrefs", Context.MODE_PRIVATE);
        // Two items from different packages with chat first, so chat's icon comes first and its
        // messages are the ones shown on start; the list is mutable so tests can add to it.
        NotificationCache.items = new ArrayList<>(Arrays.asList(
                model("k1", "com.example.chat", "Anna", "See you at 8"),
                model("k2", "com.example.mail", "Bank", "Your statement is ready")));
    }

    @After
    public void tearDown() {
        // The screens stay up at the end of a test; the flags their onDestroy clears are static.
        AmbientActivity.ambientActive = false;
        AmbientActivity.isSensorActive = false;
        AmbientActivity.isAodIdle = false;
        AmbientActivity.isCovered = false;
        // An empty list rather than null, so any later reader of items sees no notifications
        // instead of failing.
        NotificationCache.items = new ArrayList<>();
    }

    private static NotificationModel model(String key, String packageName, String title, String message) {
        // Every field except key, package, title and message is fixed, and the timestamp is the
        // current time.
        return new NotificationModel(key, packageName, title, message, true, System.currentTimeMillis(), null, null, 1, false, null);
    }

    private AmbientActivity start() {
        // setup() runs create, start and resume, and the 500 ms idle then lets any posted layout
        // and list work finish.
        AmbientActivity activity = Robolectric.buildActivity(AmbientActivity.class, new Intent()).setup().get();
        idle(500);
        return activity;
    }

    private static void idle(long millis) {
        // Advances the main looper's clock and runs every task that falls due in that span;
        // delayed callbacks such as the screen timeout fire only once a test idles past them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The message lists work out a changed list on a background thread (ListAdapter); waits for it. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 20 ms real sleep plus 50 ms of looper time, about 2 s real and 5 s
        // simulated; it returns quietly on timeout and leaves the following assertion to report
        // the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(50);
        }
    }

    /**
     * For example, a visible row holding "Anna" and "See you at 8" yields "Anna|See you at 8|".
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden or gone view skips its whole subtree, so text inside a collapsed panel never
        // counts as shown.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Buttons are TextViews, so their labels appear too, which is why tests can look for
            // "Dismiss|".
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static Intent lastBroadcast(String action) {
        Intent found = null;
        // The last matching broadcast wins; with no match this returns null, and a caller reading
        // an extra from it would throw.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                found = intent;
            }
        }
        return found;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheFirstAppsMessagesAndSwitchesOnIconTap() throws InterruptedException {
        // The badge colour is later read at height / 8, near the top of the badge, rather than at
        // the centre where the count digit is drawn.
        prefs.edit().putBoolean("show_badge_counts", true).putInt("badge_background_color", 0xFFEAABEA)
                .putBoolean("monochrome_icons", true).apply();
        // A second chat message gives chat a count of 2 while the icon count stays at 2, one per
        // package.
        NotificationCache.items.add(model("k4", "com.example.chat", "Anna", "Bring the cake"));
        AmbientActivity activity = start();
        RecyclerView icons = activity.recyclerNotifications;

        assertEquals(2, icons.getChildCount());
        // Monochrome with the default white tint: the (cyan) launcher icon is drawn grey.
        ImageView icon = icons.getChildAt(0).findViewById(R.id.iconView);
        Bitmap iconDrawn = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(iconDrawn));
        int centre = iconDrawn.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
        // Grey means equal red, green and blue channels; the hex of the pixel becomes the failure
        // message.
        assertTrue(Integer.toHexString(centre), Color.red(centre) == Color.green(centre) && Color.green(centre) == Color.blue(centre));
        TextView badge = icons.getChildAt(0).findViewById(R.id.badgeView);
        assertEquals("2", badge.getText().toString());
        Bitmap drawn = Bitmap.createBitmap(badge.getWidth(), badge.getHeight(), Bitmap.Config.ARGB_8888);
        badge.draw(new Canvas(drawn));
        assertEquals(0xFFEAABEA, drawn.getPixel(badge.getWidth() / 2, badge.getHeight() / 8));
        String messages = texts(activity.viewPager);
        // Only the selected app's messages are in the pager, so the mail sender must be absent.
        assertTrue(messages, messages.contains("Anna") && !messages.contains("Bank"));

        // Tapping the second icon switches to mail; selectedKey holds the package name, not a
        // notification key.
        icons.getChildAt(1).performClick();
        waitUntil(() -> texts(activity.viewPager).contains("Bank"));
        messages = texts(activity.viewPager);
        assertTrue(messages, messages.contains("Bank") && !messages.contains("Anna"));
        assertEquals("com.example.mail", activity.selectedKey);
    }

    @Test
    public void updateBroadcastShowsTheNewAppAndStopFinishes() throws InterruptedException {
        AmbientActivity activity = start();

        // The cache is replaced before the broadcast, so the activity rereads a list with only the
        // news item.
        NotificationCache.items = new ArrayList<>(Arrays.asList(model("k3", "com.example.news", "Daily", "Headlines")));
        // setPackage makes the broadcast explicit, so the app's own receiver gets it.
        app.sendBroadcast(new Intent("com.garlevel.edgelighting.UPDATE_NOTIFICATIONS").setPackage(app.getPackageName())
                .putExtra("LATEST_PACKAGE", "com.example.news"));
        waitUntil(() -> texts(activity.viewPager).contains("Daily"));
        // One icon now, since the new list holds a single package.
        assertEquals(1, activity.recyclerNotifications.getChildCount());
        assertTrue(texts(activity.viewPager).contains("Daily"));

        app.sendBroadcast(new Intent("com.garlevel.edgelighting.ACTION_STOP_AMBIENT").setPackage(app.getPackageName()));
        idle(100);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ambientScreenEndsAfterTheTimeoutSinceTheLastTouch() {
        // With a 10 s timeout the activity has lived 8.5 s at the touch (including start's 500
        // ms); 8 s later it is still open, since only 8 s have passed since the touch, and at 10.5
        // s after the touch it finishes, so the touch restarted the countdown.
        prefs.edit().putLong("timeout", 10_000L).apply();
        AmbientActivity activity = start();

        idle(8_000);
        activity.onUserInteraction();
        idle(8_000);
        assertFalse(activity.isFinishing());
        idle(2_500);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dismissBroadcastsTheKeyAndDropsTheMessage() throws InterruptedException {
        AmbientActivity activity = start();
        assertTrue(texts(activity.viewPager).contains("Dismiss|"));

        // Dismiss acts on the first shown message, k1 from chat, after which the pager falls
        // through to mail.
        activity.viewPager.findViewById(R.id.btnMessageDismiss).performClick();
        waitUntil(() -> texts(activity.viewPager).contains("Bank"));

        Intent dismiss = lastBroadcast("com.garlevel.edgelighting.ACTION_DISMISS");
        assertEquals("k1", dismiss.getStringExtra("KEY"));
        // Dropping chat's only message also drops its icon, leaving one.
        assertEquals(1, activity.recyclerNotifications.getChildCount());
        assertTrue(texts(activity.viewPager).contains("Bank"));
    }

    @Test
    public void openingAMessageSendsItsContentIntent() {
        // The key returned by addActiveNotification is the one the cached model carries, which
        // ties the card to a live notification with a content intent.
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        Notification notification = new Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentIntent(PendingIntent.getActivity(app, 1, new Intent("com.example.OPEN_CHAT"), PendingIntent.FLAG_IMMUTABLE))
                .build();
        String key = shadowOf(service).addActiveNotification("com.example.chat", 7, notification);
        NotificationCache.items = new ArrayList<>(Arrays.asList(model(key, "com.example.chat", "Anna", "See you at 8")));
        AmbientActivity activity = start();

        ((View) activity.viewPager.findViewById(R.id.cardMessage).getParent()).performClick();
        // Gives the click time to send the intent and finish the screen.
        idle(300);

        assertEquals("com.example.OPEN_CHAT", shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void detailedViewShowsTheTextOnlyAfterTheLockIsConfirmed() {
        // Premium, the detailed view pref and a secure device together make the activity ask for
        // confirmation before showing message text.
        PremiumManager.INSTANCE.setPremiumUser(app, true);
        prefs.edit().putBoolean("detailed_view_enabled", true).apply();
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        AmbientActivity activity = start();
        // Before confirmation the message body is not in any visible view.
        assertFalse(texts(activity.viewPager).contains("See you at 8"));

        ((View) activity.viewPager.findViewById(R.id.cardMessage).getParent()).performClick();
        idle(300);
        assertFalse(texts(activity.viewPager).contains("See you at 8"));
        // Completes the pending biometric prompt as a success.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle(300);

        assertEquals(View.VISIBLE, activity.viewPagerDetail.getVisibility());
        String detail = texts(activity.viewPagerDetail);
        assertTrue(detail, detail.contains("See you at 8") && detail.contains("Close|"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void musicCardFollowsTheSessionAndDrivesItsControls() {
        // AOD display mode, under which the music card is expected.
        prefs.edit().putString("display_mode", "AOD").apply();
        MediaSession session = new MediaSession(app, "player");
        MediaController controller = new MediaController(app, session.getSessionToken());
        shadowOf(controller).setPackageName("com.example.player");
        shadowOf(controller).setMetadata(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, "Blue Song")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "The Band")
                .putLong(MediaMetadata.METADATA_KEY_DURATION, 200_000L).build());
        shadowOf(controller).setPlaybackState(new PlaybackState.Builder()
                .setState(PlaybackState.STATE_PLAYING, 45_000L, 1f).build());
        // Registering the controller is what lets the activity find the session through
        // MediaSessionManager.
        shadowOf(app.getSystemService(MediaSessionManager.class)).addController(controller);

        AmbientActivity activity = start();
        View card = activity.findViewById(R.id.layoutMusicCard);
        assertEquals(View.VISIBLE, card.getVisibility());
        String shown = texts(card);
        assertTrue(shown, shown.contains("Blue Song") && shown.contains("The Band"));
        // Title and artist read in full beside the buttons, and each button shows its word.
        for (int id : new int[]{R.id.textMusicTitle, R.id.textMusicArtist}) {
            TextView text = activity.findViewById(id);
            // A measured width no larger than the view's width means the text is shown without
            // being cut short.
            assertTrue(text.getPaint().measureText(text.getText().toString()) <= text.getWidth());
        }
        // The play/pause label holds a line break between its two words.
        assertTrue(shown, shown.contains("Prev|") && shown.contains("Play\nPause|") && shown.contains("Next|"));
        // The button's colour while playing, compared after the pause below.
        int pauseColour = centreColour(activity.findViewById(R.id.btnMusicPlayPause));
        PlaybackState playing = controller.getPlaybackState();
        // Playing at speed 1, the position is 45 000 ms plus the time elapsed since the last
        // update; the seek bar may differ by up to 1000 ms.
        long position = playing.getPosition() + SystemClock.elapsedRealtime() - playing.getLastPositionUpdateTime();
        assertEquals(position, activity.musicSeekBar.getProgress(), 1000);

        activity.findViewById(R.id.btnMusicPlayPause).performClick();
        // While playing, a tap on the button must send pause.
        assertEquals(PlaybackState.ACTION_PAUSE, shadowOf(controller.getTransportControls()).getLastPerformedAction());
        // The session then reports the paused state, and after idling the button's image should
        // change colour.
        shadowOf(controller).executeOnPlaybackStateChanged(new PlaybackState.Builder()
                .setState(PlaybackState.STATE_PAUSED, 46_000L, 0f).build());
        idle(500);
        assertNotEquals(pauseColour, centreColour(activity.findViewById(R.id.btnMusicPlayPause)));
    }

    /** The colour in the middle of a button's placeholder image. */
    private static int centreColour(ImageView button) {
        // The button's drawable must be a BitmapDrawable, otherwise the cast throws.
        Bitmap image = ((BitmapDrawable) button.getDrawable()).getBitmap();
        return image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
    }

    @Test
    public void coveringTheProximitySensorHidesAndDims() {
        SensorManager sensors = app.getSystemService(SensorManager.class);
        // Maximum range 5: a reading of 0 counts as covered and a reading of 5 as clear.
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(proximity).setMaximumRange(5f);
        shadowOf(sensors).addSensor(proximity);
        AmbientActivity activity = start();
        View content = activity.findViewById(R.id.rootLayout);

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[] {0f}).build());
        idle(100);
        assertNotEquals(View.VISIBLE, content.getVisibility());
        // Covered means the content is hidden and the window brightness is forced to 0.001.
        assertEquals(0.001f, activity.getWindow().getAttributes().screenBrightness, 0f);

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[] {5f}).build());
        idle(500);
        // Uncovering brings the content back and lifts the brightness off 0.001.
        assertEquals(View.VISIBLE, content.getVisibility());
        assertNotEquals(0.001f, activity.getWindow().getAttributes().screenBrightness, 0f);
    }
}
