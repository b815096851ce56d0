/*
 * Base activity that applies a saved app language to its context and keeps display scaling in step
 * with configuration changes. attachBaseContext reads the stored language, falls back to the
 * system language, and wraps the incoming context through LanguageContexts. onCreate registers
 * localeReceiver for a non-exported locale-change action, and onDestroy removes it. The
 * configuration, resume and multi-window callbacks call DiffMoveComparator.refresh and lay out the
 * decor view again when one exists.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.Locale;

public abstract class LocaleAwareActivity extends AppCompatActivity {
    /**
     * Built in the constructor with tag 1 and registered only between onCreate and onDestroy.
     */
    public final ConnectivityReceiver localeReceiver;

    public LocaleAwareActivity() {
        this.localeReceiver = new ConnectivityReceiver(this, (byte) 1);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Fails fast with a NullPointerException if the framework passes no context.
        newBase.getClass();
        String defaultLang = Locale.getDefault().getLanguage();
        defaultLang.getClass();
        String savedLangCode = newBase
                .getSharedPreferences("EdgeLightingPrefs", Context.MODE_PRIVATE)
                .getString("app_language", defaultLang);
        // getString returns the default only when the key is absent, so this also covers a null
        // value stored under the key.
        String langCode = savedLangCode != null ? savedLangCode : defaultLang;
        Context wrappedContext = LanguageContexts.wrap(newBase, langCode);
        super.attachBaseContext(wrappedContext);
    }

    public void onConfigurationChanged(Configuration config) {
        config.getClass();
        super.onConfigurationChanged(config);
        DiffMoveComparator.refresh(this);
        View decor = getWindow().peekDecorView();
        if (decor != null) {
            decor.requestLayout();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        DiffMoveComparator.refresh(this);
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter("com.example.edgelighting.ACTION_LOCALE_CHANGED");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from the receiver; only
        // broadcasts from this app, or from the system, reach it.
        ContextCompat.registerReceiver(this, this.localeReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void onDestroy() {
        // unregisterReceiver throws if the receiver was never registered, for example when
        // onCreate failed early. Swallowing that lets super.onDestroy still run.
        try {
            this.unregisterReceiver(this.localeReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public final void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        // On API 26 and later the two-argument overload handles this, and the framework's default
        // for that overload calls this one. Without the guard, the refresh would run twice there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            View decor = getWindow().peekDecorView();
            if (decor != null) {
                decor.post(new TaskRunnable(this, decor, (byte) 4));
            } else {
                DiffMoveComparator.refresh(this);
            }
        }
    }

    public void onResume() {
        super.onResume();
        // The density values are captured before refresh so that the code can tell whether refresh
        // changed them. If densityDpi goes from 420 to 480, for example, the decor view is laid
        // out again; if nothing changes, no layout is requested.
        int initialDpi = this.getResources().getDisplayMetrics().densityDpi;
        float initialScale = this.getResources().getDisplayMetrics().scaledDensity;
        DiffMoveComparator.refresh(this);
        if (initialDpi != this.getResources().getDisplayMetrics().densityDpi
                || initialScale != this.getResources().getDisplayMetrics().scaledDensity) {
            View decor = getWindow().peekDecorView();
            if (decor != null) decor.requestLayout();
        }
    }

    @Override
    public final void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        newConfig.getClass();
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        View decor = getWindow().peekDecorView();
        if (decor != null) {
            // Posting defers the work until the decor view's queue runs it on the UI thread. With
            // no decor view yet, the refresh runs at once instead.
            decor.post(new TaskRunnable(this, decor, (byte) 4));
        } else {
            DiffMoveComparator.refresh(this);
        }
    }
}
