/*
 * Stateless one-line static wrappers around platform and java.time calls. They cover StrictMode
 * unbuffered-I/O detection, clipping a canvas to the area outside a path or rectangle, expressing
 * an instant in UTC, ISO date formatting and recursive directory creation.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.StrictMode;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.FileAttribute;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public abstract class MiscUtils {

    public static void doNothing() {
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder policy) {
        policy.detectUnbufferedIo();
    }

    /**
     * excludePath and excludeCanvasPath make the same clipOutPath call.
     */
    public static void excludePath(Canvas canvas, Path path) {
        canvas.clipOutPath(path);
    }

    public static void excludeCanvasPath(Canvas canvas, Path path) {
        canvas.clipOutPath(path);
    }

    public static void clipOutRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }

    /**
     * The same instant, expressed with offset +00:00.
     */
    public static OffsetDateTime toUtcOffsetDateTime(Instant instant) {
        return instant.atOffset(ZoneOffset.UTC);
    }

    /**
     * Only the date, as year-month-day; the time of day is dropped.
     */
    public static String formatIsoDate(LocalDateTime dateTime) {
        return dateTime.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    /**
     * Creates missing parent directories too. An existing directory is not an error; an existing
     * non-directory file raises an IOException.
     */
    public static void createDirectories(java.nio.file.Path path, FileAttribute<?>[] attributes) throws IOException {
        Files.createDirectories(path, attributes);
    }

}
