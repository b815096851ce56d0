/*
 * Launches one app component under Robolectric from system properties and reports what it shows.
 * The start method resolves the class and parses extras, idle time, seeded notifications and
 * preferences. It commits the preferences before the component is created. An activity is then set
 * up, and its decor view and every other window the window manager holds are collected; a service
 * is only created. Text output walks each window's visible tree, and the image places dialog
 * windows by gravity over the activity's window before writing one PNG.
 */
package com.garlevel.edgelighting;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import unnamed.NotificationCache;

/**
 * The README's start command: launches the app under Robolectric (its Application, then the
 * component named by -Dcomponent, MainActivity by default; a name within com.garlevel.edgelighting
 * such as activities.Intro, or a full class name), prints the visible texts of its window
 * and of the dialogs over it and writes a PNG of the screen to target/start/. -Dextras=KEY=value,KEY2=value passes string extras and
 * -Didle=ms lets the main looper run that long after the start, as background work (fetches) goes on. -Dnotifications=package/title/message;...
 * puts those notifications in NotificationCache first (NotificationService and its signing-certificate
 * check are not run). -Dprefs=key=value,... stores EdgeLightingPrefs values first (true/false, 1.5f, 12L,
 * 12, else a string); it refuses the premium keys (pro_purchased, unlocked_until_…). Not a test:
 * surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-port-hdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("component", "MainActivity");
        Class<?> type;
        try {
            // The package prefix is tried first, so activities.Intro resolves inside the app; only
            // if that fails is the name used as given, and a second miss propagates
            // ClassNotFoundException.
            type = Class.forName("com.garlevel.edgelighting." + name);
        } catch (ClassNotFoundException e) {
            type = Class.forName(name);
        }
        Intent intent = new Intent();
        String extras = System.getProperty("extras", "");
        // Pairs split at their first '=', so a value may itself contain '='; the empty default and
        // pairs without a key (eq of -1 or 0) are skipped, and no value can contain a comma.
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        // A non-numeric value throws NumberFormatException before anything starts.
        long idle = Long.parseLong(System.getProperty("idle", "500"));
        ArrayList<NotificationModel> notifications = new ArrayList<>();
        for (String entry : System.getProperty("notifications", "").split(";")) {
            // The limit of 3 keeps any further '/' in the message, so pkg/Title/a/b gives the
            // message a/b; entries with fewer parts, including the empty default, are dropped.
            String[] parts = entry.split("/", 3);
            if (parts.length == 3) {
                // Ids run start0, start1 and so on in entry order, and each item is stamped with
                // the current time.
                notifications.add(new NotificationModel("start" + notifications.size(), parts[0], parts[1], parts[2], true,
                        System.currentTimeMillis(), null, null, 1, false, null));
            }
        }
        // The cache is replaced only when at least one entry parsed, so without the property
        // whatever it already holds stays.
        if (!notifications.isEmpty()) {
            NotificationCache.items = notifications;
        }
        SharedPreferences.Editor prefs = org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences("EdgeLightingPrefs", 0).edit();
        for (String pair : System.getProperty("prefs", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String key = pair.substring(0, eq);
                String value = pair.substring(eq + 1);
                // Values are typed by form, in this order: true or false as boolean, 1.5f as float
                // (Float.parseFloat accepts the trailing f), 12L as long with the suffix dropped,
                // 12 as int, and anything else, such as 12.5, as a string.
                if (key.equals("pro_purchased") || key.startsWith("unlocked_until_")) {
                    // The purchase check stays in force: only billing or a watched ad set these.
                    System.out.println("Refused -Dprefs key " + key + ": premium is not granted at start");
                } else if (value.equals("true") || value.equals("false")) {
                    prefs.putBoolean(key, Boolean.parseBoolean(value));
                } else if (value.matches("-?[0-9.]+f")) {
                    prefs.putFloat(key, Float.parseFloat(value));
                } else if (value.matches("-?[0-9]+L")) {
                    prefs.putLong(key, Long.parseLong(value.substring(0, value.length() - 1)));
                } else if (value.matches("-?[0-9]+")) {
                    prefs.putInt(key, Integer.parseInt(value));
                } else {
                    prefs.putString(key, value);
                }
            }
        }
        // commit writes synchronously, so the component sees these values from its first read.
        prefs.commit();
        System.out.println("Application: " + org.robolectric.RuntimeEnvironment.getApplication().getClass().getName());
        if (Activity.class.isAssignableFrom(type)) {
            @SuppressWarnings("unchecked")
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity((Class<? extends Activity>) type, intent).setup();
            idle(idle);
            Activity activity = controller.get();
            // Marks an activity that already called finish during setup or the idle period.
            System.out.println("Started " + type.getName() + (activity.isFinishing() ? " (finishing)" : ""));
            View decor = activity.getWindow().getDecorView();
            List<View> windows = new ArrayList<>();
            windows.add(decor);
            // The decor view goes first, so the activity's texts print and its window is drawn
            // before the dialogs and sheets; every other root view the window manager holds is
            // appended in its order.
            for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
                if (window != decor) {
                    windows.add(window);
                }
            }
            for (View window : windows) {
                printTexts(window, "  ");
            }
            writePng(decor, windows, type.getSimpleName());
        } else if (Service.class.isAssignableFrom(type)) {
            @SuppressWarnings("unchecked")
            Service service = Robolectric.buildService((Class<? extends Service>) type, intent).create().get();
            idle(idle);
            System.out.println("Started " + service.getClass().getName());
        } else {
            throw new IllegalArgumentException(type + " is neither an activity nor a service");
        }
    }

    /** Runs the main looper for that long, in steps that give background threads the same real time. */
    private static void idle(long millis) throws InterruptedException {
        // Each step is a real 50 ms sleep followed by the same span of looper time, so the total
        // rounds up to a multiple of 50: 500 gives ten steps, 120 gives three (150 ms), and 0
        // gives none.
        for (long run = 0; run < millis; run += 50) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Turns a window layout dimension into a measure spec: MATCH_PARENT fills the parent exactly,
     * WRAP_CONTENT may grow up to wrapLimit, and a pixel size is used exactly.
     */
    private static int spec(int size, int wrapLimit, int parent) {
        if (size == WindowManager.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(parent, View.MeasureSpec.EXACTLY);
        }
        if (size == WindowManager.LayoutParams.WRAP_CONTENT) {
            return View.MeasureSpec.makeMeasureSpec(wrapLimit, View.MeasureSpec.AT_MOST);
        }
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    private static void printTexts(View view, String indent) {
        // A view that is not visible skips its whole subtree, so texts of collapsed sections are
        // not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                // Line breaks become spaces so each text prints on one line; the indent does not
                // deepen with nesting, so the output is flat.
                System.out.println(indent + text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }

    /** Draws every window (the activity's, then dialogs and sheets over it) where it stands on screen. */
    private static void writePng(View root, List<View> windows, String name) throws Exception {
        // A window that was never laid out has no size, and a bitmap with a zero dimension cannot
        // be created.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            System.out.println("Window not laid out; no PNG written");
            return;
        }
        // The bitmap takes the activity window's size, so dialog windows are clipped to it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect screen = new Rect(0, 0, root.getWidth(), root.getHeight());
        Rect at = new Rect();
        for (View window : windows) {
            if (window.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (window != root) {
                // Dialog windows: measured within the screen and placed by their gravity, as the
                // window manager of a device does.
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
                // Width wraps to at most nine tenths of the screen: on a 540-pixel-wide window, a
                // wrap_content dialog is measured up to 486 pixels, while its height may use the
                // whole screen.
                window.measure(spec(lp.width, screen.width() * 9 / 10, screen.width()),
                        spec(lp.height, screen.height(), screen.height()));
                window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
                // A gravity of 0 is treated as centred, and lp.x and lp.y offset the rectangle
                // that Gravity.apply writes into at.
                Gravity.apply(lp.gravity == 0 ? Gravity.CENTER : lp.gravity, window.getWidth(), window.getHeight(),
                        screen, lp.x, lp.y, at);
            } else {
                at.set(0, 0, root.getWidth(), root.getHeight());
            }
            // save and restore confine each translation to its own window, so each window is drawn
            // from its own origin and over the ones before it.
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        // The path is relative to the working directory; mkdirs creates it if absent, and each run
        // overwrites the PNG with the same simple name.
        File dir = new File("target/start");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + file.getPath());
    }
}
