/*
 * Static helpers only; the private constructor keeps the class from being instantiated. Both
 * methods call Canvas.clipOutPath, which exists from API 26.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;

/**
 * Canvas clipping for API 26 and above, where clipPath with Region.Op.DIFFERENCE is deprecated.
 */
public final class CanvasClips {

    private CanvasClips() {
    }

    public static void clipOutPath(Canvas canvas, Path path) {
        canvas.clipOutPath(path);
    }

    public static void clipOutPathLegacy(Canvas canvas, Path path) {
        canvas.clipOutPath(path);
    }
}
