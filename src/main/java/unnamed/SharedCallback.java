/*
 * Collects many small callback and helper roles in one class, with the type byte choosing
 * behaviour in the few methods that read it. The static constants are ready-made instances for the
 * types used elsewhere. It also has static helpers: an HTTP fetch over HttpURLConnection, a
 * converter from header maps to Header lists, a varint writer and an interval timer. Most
 * interface methods either return a fixed value, do nothing or throw
 * UnsupportedOperationException.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import com.google.android.gms.tasks.Task;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SharedCallback implements LifecycleCallback, MenuItemCallback, TaskContinuation, Supplier, InstallDiagnostics, SequenceMatcher, ExtrasKey, FactorySupplier, TimeScaler, ExtractorSink, PositionSeeker, ReleaseCallback, HeaderSource {
    /**
     * Each shared instance is fixed to one type byte; NOTIFICATION carries 16, the only type
     * getNotification acts on.
     */
    public static final SharedCallback NOTIFICATION = new SharedCallback((byte) 16);
    public static final SharedCallback PROFILE_INSTALL = new SharedCallback((byte) 18);
    public static final SharedCallback CHANNEL = new SharedCallback((byte) 24);
    public static final SharedCallback ALT = new SharedCallback((byte) 26);
    public static final SharedCallback OTHER = new SharedCallback((byte) 29);

    /**
     * Read by getNotification, which acts on 16, and by toString, which acts on 7 and 13; the
     * other methods behave the same for every type.
     */
    public final byte type;

    public SharedCallback(byte savedType) {
        this.type = savedType;
    }

    @Override
    public final void onLifecycle(LifecycleSource lifecycleOwner) {
        byte b = this.type;
    }

    private final void onStart(LifecycleSource source) {
    }

    private final void onStop(LifecycleSource source) {
    }

    @Override
    public final boolean onMenuItemSelected(LifecycleSource menuProvider, MenuItem menuItem) {
        byte b = this.type;
        return false;
    }

    /**
     * Performs one blocking request and returns status, headers and, when a body is expected, a
     * stream that still reads from the open connection.
     */
    public static HttpResponse fetchResponse(HttpRequest request, Map<String, String> callHeaders) throws IOException {
        String urlStr = request.url;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.putAll(callHeaders);
        // Request headers are added second, so they override call headers with the same name.
        hashMap.putAll(request.getHeaders());
        URL url = new URL(urlStr);
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        // The retry policy's timeout is used for both connecting and reading.
        int timeoutMs = request.retryPolicy.timeoutMs;
        httpURLConnection.setConnectTimeout(timeoutMs);
        httpURLConnection.setReadTimeout(timeoutMs);
        httpURLConnection.setUseCaches(false);
        httpURLConnection.setDoInput(true);
        url.getProtocol();
        boolean keepConnectionOpen = false;
        try {
            // Headers are set before the method and body, because HttpURLConnection rejects new
            // request properties once it has connected.
            for (String str : hashMap.keySet()) {
                httpURLConnection.setRequestProperty(str, (String) hashMap.get(str));
            }
            if (request.post) {
                httpURLConnection.setRequestMethod("POST");
                byte[] body = request.getBody();
                // A null body sends a POST with no output; a body without a caller-set
                // Content-Type gets the form-urlencoded default.
                if (body != null) {
                    httpURLConnection.setDoOutput(true);
                    if (!httpURLConnection.getRequestProperties().containsKey("Content-Type")) {
                        httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    }
                    DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                    dataOutputStream.write(body);
                    dataOutputStream.close();
                }
            } else {
                httpURLConnection.setRequestMethod("GET");
            }
            // HttpURLConnection reports -1 when the reply is not valid HTTP, which is turned into
            // an IOException here.
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode == -1) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }
            // Responses with a body keep the connection open so the stream can be read later.
            if ((responseCode < 100 || responseCode >= 200) && responseCode != 204 && responseCode != 304) {
                // With 1xx, 204 or 304 this flag stays false, so those responses return length -1
                // and no stream. For example, 200 keeps the connection for the stream, while 204
                // disconnects it in the finally block.
                keepConnectionOpen = true;
                return new HttpResponse(responseCode, toHeaderList(httpURLConnection.getHeaderFields()), httpURLConnection.getContentLength(), new ConnectionInputStream(httpURLConnection));
            }
            return new HttpResponse(responseCode, toHeaderList(httpURLConnection.getHeaderFields()), -1, null);
        } finally {
            // An exception also leaves the flag false, so a failed request never leaves the
            // connection open.
            if (!keepConnectionOpen) {
                httpURLConnection.disconnect();
            }
        }
    }

    public static EventSource timer(long repeatInterval) {
        return EventSource.create(new IntervalEmitter(repeatInterval));
    }

    /**
     * Flattens the multimap into one Header per value; HttpURLConnection stores the status line
     * under a null key, which is skipped. The initial capacity is the key count, and the list
     * grows when a name has several values.
     */
    public static ArrayList toHeaderList(Map<String, List<String>> map) {
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            if (entry.getKey() != null) {
                for (String str : entry.getValue()) {
                    arrayList.add(new Header(entry.getKey(), str));
                }
            }
        }
        return arrayList;
    }

    // Writes the value as a base-128 varint, zig-zag encoding it first when requested.
    public static void writeVarint(long value, ByteSink sink, boolean zigZag) throws IOException {
        if (zigZag) {
            // Zig-zag maps signed to unsigned so that small magnitudes stay short: 0 becomes 0, -1
            // becomes 1 and 1 becomes 2.
            value = (value << 1) ^ (value >> 63);
        }
        int count = 1;
        while (true) {
            long mask = 0x7FL;
            long rest = value >>> 7;
            // count starts at 1 and only grows, so rest alone decides whether another byte
            // follows.
            int more = (rest == 0 && count >= 0) ? 0 : 1;
            int bits = (int) (value & mask);
            if (more != 0) {
                // The continuation bit marks that more bytes follow; the shift pair sign-extends,
                // but the byte cast keeps the same low 8 bits. Example: 300 writes 0xAC and then
                // 0x02.
                bits = ((bits | 0x80) << 24) >> 24;
            }
            ((ByteArrayOutputStream) sink.out).write((byte) bits);
            if (more == 0) {
                return;
            }
            count++;
            // The unsigned shift means a negative value without zig-zag runs all ten groups, so -1
            // takes 10 bytes.
            value = rest;
        }
    }

    @Override
    public final Object get() {
        ClockProvider clock = new ClockProvider((byte) 14);
        HashMap hashMap = new HashMap();
        Set flags = Collections.EMPTY_SET;
        if (flags == null) {
            ErrorReporter.reportNull("Null flags");
            return null;
        }
        hashMap.put(JobPriority.DEFAULT, new PriorityConfig(30000L, 86400000L, flags));
        if (flags == null) {
            ErrorReporter.reportNull("Null flags");
            return null;
        }
        hashMap.put(JobPriority.HIGHEST, new PriorityConfig(1000L, 86400000L, flags));
        if (flags == null) {
            ErrorReporter.reportNull("Null flags");
            return null;
        }
        Set<SchedulerFlag> idleFlags = Collections.unmodifiableSet(new HashSet(Arrays.asList(SchedulerFlag.DEVICE_IDLE)));
        if (idleFlags == null) {
            ErrorReporter.reportNull("Null flags");
            return null;
        }
        hashMap.put(JobPriority.VERY_LOW, new PriorityConfig(86400000L, 86400000L, idleFlags));
        // The map is keyed by JobPriority, so this passes only when every constant has an entry;
        // otherwise the illegal state is reported and null returned.
        if (hashMap.keySet().size() >= JobPriority.values().length) {
            return new SchedulerSettings(clock, hashMap);
        }
        ErrorReporter.reportIllegalState("Not all priorities have been configured");
        return null;
    }

    public boolean isMarkup(CharSequence charSequence) {
        return charSequence instanceof MarkupSequence;
    }

    @Override
    public final Object getNotification(Task task) {
        byte b = this.type;
        NotificationData notificationData = null;
        if (b == 16) {
            Intent intent = (Intent) ((Bundle) task.getResult()).getParcelable("notification_data");
            if (intent != null) {
                return new NotificationData(intent);
            }
        }
        return notificationData;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void clearState() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setCallback(SeekableSource seekableSource) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final SeekableSource createTimestamp() {
        // The first argument is Long.MIN_VALUE + 1, and the position argument is 0.
        return new UnseekableSource(-9223372036854775807L, 0L);
    }

    @Override
    public final TrackSink createTrack(int i, int i2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void seek(long position) {
    }

    @Override
    public final long scaleTime(long time) {
        return time;
    }

    @Override
    public final long readPosition(MediaInput input) {
        return -1L;
    }

    /**
     * Maps a result code to its name, but only codes 6, 7 and 8 are logged, as errors. For those
     * codes the second argument is cast to Throwable, so it must be one or null; all other codes
     * return without logging.
     */
    @Override
    public final void logResult(int code, Serializable serializable) {
        String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        if (code != 6 && code != 7 && code != 8) {
            return;
        }
        Log.e("ProfileInstaller", message, (Throwable) serializable);
    }

    /**
     * Types 7 and 13 print as a key with the hashCode in hex and a class's simple name, for
     * example "CreationExtras.Key@ff<Application>" for hash 255 and type 13. Other types use
     * Object's default.
     */
    @Override
    public final String toString() {
        String format;
        int hashCode;
        switch (this.type) {
            case 7:
                hashCode = hashCode();
                RadixChecks.checkRadix(16);
                format = Integer.toString(hashCode, 16);
                format = StringConcat.join("CreationExtras.Key@", format, "<", ClassRefs.of(SavedStateRegistryHolder.class).getSimpleName(), ">");
                break;
            case 13:
                hashCode = hashCode();
                RadixChecks.checkRadix(16);
                format = Integer.toString(hashCode, 16);
                format = StringConcat.join("CreationExtras.Key@", format, "<", ClassRefs.of(Application.class).getSimpleName(), ">");
                break;
            default:
                format = super.toString();
                break;
        }
        return format;
    }

    /**
     * Returns the loaded Class object, not an instance; any failure to load it becomes an
     * IllegalStateException.
     */
    @Override
    public final Object createFactory() {
        int version = MediaBuildInfo.version;
        try {
            return Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The first argument is not stored, so this behaves like the one-argument constructor with the
     * same type.
     */
    public SharedCallback(Object ignored, byte savedType) {
        this.type = savedType;
    }
}
