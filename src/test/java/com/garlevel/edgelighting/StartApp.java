package com.garlevel.edgelighting;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import android.os.Looper;

/**
 * The README's start command: launches the app under Robolectric (its Application, then the
 * component named by -Dcomponent, MainActivity by default), prints the visible texts and writes a
 * PNG of the window to target/start/. -Dextras=KEY=value,KEY2=value passes string extras and
 * -Didle=ms lets the main looper run that long after the start. Not a test: surefire runs it only
 * when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-port-hdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("component", "MainActivity");
        Class<?> type = Class.forName(name.contains(".") ? name : "com.garlevel.edgelighting." + name);
        Intent intent = new Intent();
        String extras = System.getProperty("extras", "");
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        long idle = Long.parseLong(System.getProperty("idle", "500"));
        System.out.println("Application: " + org.robolectric.RuntimeEnvironment.getApplication().getClass().getName());
        if (Activity.class.isAssignableFrom(type)) {
            @SuppressWarnings("unchecked")
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity((Class<? extends Activity>) type, intent).setup();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(idle));
            Activity activity = controller.get();
            View root = activity.getWindow().getDecorView();
            System.out.println("Started " + type.getName() + (activity.isFinishing() ? " (finishing)" : ""));
            printTexts(root, "  ");
            writePng(root, type.getSimpleName());
        } else if (Service.class.isAssignableFrom(type)) {
            @SuppressWarnings("unchecked")
            Service service = Robolectric.buildService((Class<? extends Service>) type, intent).create().get();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(idle));
            System.out.println("Started " + service.getClass().getName());
        } else {
            throw new IllegalArgumentException(type + " is neither an activity nor a service");
        }
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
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

    private static void writePng(View root, String name) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            System.out.println("Window not laid out; no PNG written");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + file.getPath());
    }
}
