/*
 * Static one-line wrappers around newer Android framework calls, so callers can reach those calls
 * through a single class.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garlevel.edgelighting.R;

import java.io.FileNotFoundException;
import java.util.concurrent.ExecutorService;

public abstract class CompatHelper {
    public static boolean bindServiceCompat(Context context, Intent intent, ExecutorService executor, ServiceConnection conn) {
        // Flag 1 is Context.BIND_AUTO_CREATE; callbacks for the ServiceConnection run on the given
        // executor.
        return context.bindService(intent, 1, executor, conn);
    }

    public static void saveDefaultAttributes(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet set, TypedArray a) {
        // Records attribute data with no default style attribute and the CoordinatorLayout widget
        // style as the default style resource.
        layout.saveAttributeDataForStyleable(context,
                attrs,
                set,
                a,
                0, R.style.Widget_Support_CoordinatorLayout);
    }

    public static void saveAttributes(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet set, TypedArray a, int index) {
        // Here the index argument is passed as the default style attribute, and the default style
        // resource is 0.
        layout.saveAttributeDataForStyleable(context,
                attrs,
                set,
                a,
                index, 0);
    }

    /**
     * Intentionally empty.
     */
    public static void noOp() {
    }

    public static int getAccessibilityTimeout(AccessibilityManager am) {
        // Asks for the user's recommended timeout, defaulting to 10000 ms, for content flagged as
        // text plus controls (2 | 4 = 6).
        return am.getRecommendedTimeoutMillis(10000, 6);
    }

    public static AssetFileDescriptor openImageAsset(ContentResolver contentResolver, Uri uri, Bundle opts)
            throws FileNotFoundException {
        // Restricts the opened asset to image MIME types and passes no cancellation signal.
        return contentResolver.openTypedAssetFile(uri, "image/*", opts, null);
    }

    public static BlendModeColorFilter createColorFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }
}
