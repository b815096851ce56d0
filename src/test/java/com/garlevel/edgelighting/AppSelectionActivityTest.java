/*
 * Robolectric tests for the allowed-apps screen. Each test installs fake packages through the
 * shadow package manager and seeds the allowed set in the "EdgeLightingPrefs" preferences. It then
 * launches the activity, waits for the list to load in the background, and lays the list out by
 * hand. It checks the row order and checkbox states, then taps rows. Each tap should rewrite the
 * saved set. NotificationService.isAppAllowed should follow that set, including the empty-set
 * case.
 */
package com.garlevel.edgelighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The allowed-apps screen opened from the CORE settings. */
@RunWith(RobolectricTestRunner.class)
public class AppSelectionActivityTest {

    /**
     * Registers a fake package with a readable label. Robolectric's shadow package manager then
     * reports it as installed, so the activity's app query finds it.
     */
    private static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // nonLocalizedLabel makes the package manager return this text as the label without
        // looking up any string resource.
        info.applicationInfo.nonLocalizedLabel = label;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void listsTheInstalledAppsWithTheSavedSelectionAndSavesEachTap() throws Exception {
        install("com.example.zed", "Zed");
        install("com.example.alpha", "alpha mail");
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("EdgeLightingPrefs", Context.MODE_PRIVATE);
        // commit() writes at once, so the selection is already stored when the activity reads it
        // during creation.
        prefs.edit().putStringSet("allowed_apps", Collections.singleton("com.example.zed")).commit();

        AppSelectionActivity activity = Robolectric.buildActivity(AppSelectionActivity.class).setup().get();
        View progress = activity.findViewById(R.id.progressApps);
        // The apps load off the main thread and come back to it.
        for (int i = 0; i < 200 && progress.getVisibility() == View.VISIBLE; i++) {
            // Both steps are needed. The real sleep gives the background loader wall-clock time.
            // Idling the looper runs the result it posted to the main thread. The loop gives up
            // after 200 rounds of 10 ms, about 2 s.
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertEquals(View.GONE, progress.getVisibility());
        RecyclerView list = activity.findViewById(R.id.recyclerApps);
        // A RecyclerView creates its rows only once measured and laid out. A 1080x1920 exact size
        // leaves room for both rows, so getChildAt can reach them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Sorted by name without regard to case; this app itself is not listed.
        assertEquals(2, list.getChildCount());
        View alpha = list.getChildAt(0);
        View zed = list.getChildAt(1);
        assertEquals("alpha mail", ((TextView) alpha.findViewById(R.id.textAppName)).getText().toString());
        assertNotNull(((ImageView) alpha.findViewById(R.id.imgAppIcon)).getDrawable());
        assertFalse(((CheckBox) alpha.findViewById(R.id.checkApp)).isChecked());
        assertTrue(((CheckBox) zed.findViewById(R.id.checkApp)).isChecked());

        // The service is created once here. Its isAppAllowed is then checked against each saved
        // state below, so it must read the preferences at call time.
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        // Tapping the row, not the checkbox, toggles the box and saves the whole set straight
        // away.
        alpha.performClick();
        assertEquals(new HashSet<>(Arrays.asList("com.example.zed", "com.example.alpha")), prefs.getStringSet("allowed_apps", null));
        // With a non-empty set, a package outside it is refused.
        assertFalse(service.isAppAllowed("com.example.other"));

        alpha.performClick();
        zed.performClick();
        // Nothing checked is saved as an empty list, which lets every app light up.
        Set<String> saved = prefs.getStringSet("allowed_apps", null);
        // The key is kept holding an empty set rather than removed, so the read returns a set and
        // not the null default.
        assertNotNull(saved);
        assertTrue(saved.isEmpty());
        assertFalse(((CheckBox) zed.findViewById(R.id.checkApp)).isChecked());
        assertTrue(service.isAppAllowed("com.example.other"));
    }
}
