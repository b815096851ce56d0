/*
 * Exercises the app's weather features under Robolectric against a local ForecastServer that is
 * started fresh for each test. Its base URL goes into the preferences as both the forecast host
 * and the icon host, so every request stays on the machine. Tests either run the fetch directly
 * through WeatherFetchSuspend in a blocking coroutine, or start SettingsActivity or
 * AmbientActivity and poll the views until the expected text shows. The "lat" and "lon"
 * preferences pick the place. The "weather_cached_*" keys hold the last result, which both the
 * 30-minute reuse and the error path fall back on.
 */
package com.garlevel.edgelighting;

import static com.garlevel.edgelighting.AmbientActivityTest.texts;
import static com.garlevel.edgelighting.SettingsSectionsTest.firstOfType;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import unnamed.NotificationCache;
import unnamed.WeatherFetchSuspend;
import weather.ForecastServer;

/**
 * Weather: the manual city of the WEATHER settings, and the forecast fetched from the stand-in
 * server (stubs/weather) for the ambient screen, with its 30-minute cache.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    private SharedPreferences prefs;
    private ForecastServer server;

    /**
     * Robolectric's ShadowGeocoder answers only the listener form of getFromLocationName; the app
     * calls the blocking form, which this shadow answers from the results the test sets.
     */
    @Implements(Geocoder.class)
    public static class NameLookupGeocoder {
        /**
         * Static because Robolectric creates the shadow instances itself, so a test can only reach
         * them through shared state. The value outlives a test, which is why the one test that
         * sets it leaves it empty again.
         */
        static List<Address> results = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocationName(String locationName, int maxResults) {
            // maxResults and the name are ignored: every lookup gets the whole list the test set.
            return results;
        }
    }

    @Before
    public void setUp() throws IOException {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("EdgeLightingPrefs", Context.MODE_PRIVATE);
        // One server per test with the default readings, which the tests expect to give 17°C and
        // Rain at 52.52/13.41 and a 404 at 10/10.
        server = ForecastServer.start(0, ForecastServer.DEFAULT_READINGS);
        // Both hosts must be set before any activity or fetch runs, or requests would leave the
        // local server; the icon test needs the icon host too.
        prefs.edit().putString("weather_base_url", server.baseUrl())
                .putString("weather_icon_base_url", server.baseUrl()).apply();
    }

    @After
    public void tearDown() {
        server.stop();
        // These flags are static, so without this reset a started AmbientActivity would carry its
        // state into the next test.
        AmbientActivity.ambientActive = false;
        AmbientActivity.isSensorActive = false;
    }

    private static void idle(long millis) {
        // The main looper is paused in Robolectric; idleFor moves its clock forward and runs every
        // task due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets background work (geocoding, the forecast request) finish and its main-thread part run. */
    private static void waitFor(View view, String text) throws InterruptedException {
        // At most 100 rounds, about 5 seconds of real time. The sleep lets background threads
        // progress, and the idle runs what they post back. On timeout it simply returns, leaving
        // the following assertions to fail.
        for (int i = 0; i < 100 && !texts(view).contains(text); i++) {
            Thread.sleep(50);
            idle(50);
        }
    }

    private void savePlace(float latitude, float longitude) {
        prefs.edit().putFloat("lat", latitude).putFloat("lon", longitude).apply();
    }

    private WeatherHelper.WeatherResult fetch() throws InterruptedException {
        // Calls the suspend fetch without any activity. runBlocking waits on the test thread and
        // rethrows whatever the fetch throws, which serverErrorKeepsTheCachedWeather relies on.
        WeatherFetchSuspend fetch = new WeatherFetchSuspend(new WeatherHelper(RuntimeEnvironment.getApplication()));
        return (WeatherHelper.WeatherResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> fetch.invoke(continuation));
    }

    private View startAmbientScreen() {
        // Written before setup() so the activity sees it when it is created.
        prefs.edit().putBoolean("show_weather", true).apply();
        // Starts the ambient screen from an empty notification list rather than from whatever an
        // earlier test left in the static field.
        NotificationCache.items = new ArrayList<>();
        AmbientActivity activity = Robolectric.buildActivity(AmbientActivity.class, new Intent()).setup().get();
        return activity.findViewById(R.id.layoutWeather);
    }

    private void enterCity(SettingsActivity activity, String city) {
        activity.findViewById(R.id.rowUpdateLocation).performClick();
        // Each idle lets the next dialog appear, so that getLatestDialog returns the dialog just
        // opened and not the previous one.
        idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnManualCity).performClick();
        idle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // The input is found by type within the dialog content rather than by id.
        EditText input = (EditText) firstOfType(content, EditText.class);
        input.setText(city);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    @Config(shadows = NameLookupGeocoder.class)
    public void manualCityIsGeocodedAndSaved() throws InterruptedException {
        // Starts as true so the test can check that saving a manual city turns it off.
        prefs.edit().putBoolean("auto_location", true).apply();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("MODE", "WEATHER");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        View row = activity.findViewById(R.id.rowUpdateLocation);
        Address berlin = new Address(Locale.GERMANY);
        berlin.setLatitude(52.52);
        berlin.setLongitude(13.41);
        berlin.setLocality("Berlin");
        berlin.setCountryCode("DE");
        NameLookupGeocoder.results = Collections.singletonList(berlin);

        enterCity(activity, "Berlin");
        // The expected text is the locality and the country code of the address set above.
        waitFor(row, "Berlin, DE");

        // Stored as floats, hence the tolerance of 0.001.
        assertEquals(52.52f, prefs.getFloat("lat", 0f), 0.001f);
        assertEquals(13.41f, prefs.getFloat("lon", 0f), 0.001f);
        assertEquals("Berlin, DE", prefs.getString("location_name", null));
        assertFalse(prefs.getBoolean("auto_location", true));

        // An empty result is the not-found case: the message shows and the saved Berlin entry must
        // stay as it was.
        NameLookupGeocoder.results = Collections.emptyList();
        enterCity(activity, "Atlantis");
        waitFor(row, "City not found");
        // waitFor does not fail on a timeout, so the message is asserted here.
        assertTrue(texts(row).contains("City not found"));
        assertEquals("Berlin, DE", prefs.getString("location_name", null));
    }

    @Test
    public void ambientScreenShowsTheForecastOfTheSavedPlace() throws InterruptedException {
        savePlace(52.52f, 13.41f);

        View weather = startAmbientScreen();
        waitFor(weather, "°C");

        assertEquals("17°C|Rain|", texts(weather));
        assertEquals("17°C", prefs.getString("weather_cached_temp", null));
    }

    @Test
    public void cachedWeatherIsReusedFor30Minutes() throws InterruptedException {
        savePlace(52.52f, 13.41f);
        fetch();
        // The time written by the first fetch is the reference. At 29 minutes old the planted
        // "5°C" is still inside the 30-minute window and comes back without a request. At 31
        // minutes the server's 17°C replaces it and is written back to the cache.
        long fetched = prefs.getLong("weather_cached_time", 0L);
        prefs.edit().putString("weather_cached_temp", "5°C")
                .putLong("weather_cached_time", fetched - Duration.ofMinutes(29).toMillis()).apply();
        assertEquals("5°C", fetch().getTemp());

        prefs.edit().putLong("weather_cached_time", fetched - Duration.ofMinutes(31).toMillis()).apply();
        assertEquals("17°C", fetch().getTemp());
        assertEquals("17°C", prefs.getString("weather_cached_temp", null));
    }

    @Test
    public void serverErrorKeepsTheCachedWeather() throws InterruptedException {
        // The server answers this place with a 404. The two-hour-old cache is already expired, so
        // the fetch goes to the server and throws.
        savePlace(10f, 10f);
        prefs.edit().putString("weather_cached_temp", "5°C").putString("weather_cached_cond", "Fog")
                .putString("weather_cached_icon", "50d")
                .putLong("weather_cached_time", System.currentTimeMillis() - Duration.ofHours(2).toMillis()).apply();
        try {
            fetch();
            fail("404 from the forecast server");
        } catch (Exception expected) {
            // runBlocking rethrows the coroutine's IOException unwrapped.
            assertTrue(expected instanceof IOException);
        }

        View weather = startAmbientScreen();
        // A fixed wait of about 1 second instead of waitFor. The cached text is on screen at once,
        // so waitFor would return before the failed request finishes.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            idle(50);
        }
        assertEquals("5°C|Fog|", texts(weather));
        assertEquals("5°C", prefs.getString("weather_cached_temp", null));
    }

    /** The centre pixel of the ambient screen's weather icon, once the icon host's image is shown. */
    private int shownIconCentre() throws InterruptedException {
        ImageView icon = startAmbientScreen().findViewById(R.id.imgWeatherIcon);
        // Waits up to about 5 seconds for the icon download; the extra idle then lets layout and
        // any remaining posted work run before drawing.
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle(50);
        }
        idle(500);
        // A zero width would mean the view was never laid out and the bitmap could not be created.
        assertTrue(icon.getWidth() > 0 && icon.getDrawable() != null);
        Bitmap drawn = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(drawn));
        return drawn.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void weatherIconComesFromTheIconHostInColourOnlyWhenColorful() throws InterruptedException {
        savePlace(52.52f, 13.41f);
        // Must be set before shownIconCentre builds its activity; the second call starts a new
        // AmbientActivity that reads the changed value.
        prefs.edit().putBoolean("colorful_weather_icons", true).apply();
        int colourful = shownIconCentre();
        // Rain is 10d / 10n, a blue circle.
        assertEquals(255, Color.alpha(colourful));
        assertTrue(Color.blue(colourful) > Color.red(colourful) + 40);

        prefs.edit().putBoolean("colorful_weather_icons", false).apply();
        int grey = shownIconCentre();
        assertEquals(255, Color.alpha(grey));
        // Grey means red, green and blue agree within 2.
        assertEquals(Color.red(grey), Color.blue(grey), 2);
        assertEquals(Color.green(grey), Color.blue(grey), 2);
    }
}
