/*
 * Runs one of two jobs on a worker thread, chosen by taskType. Job 0 makes a blocking HTTP request
 * with a client's user agent and timeout, optionally POSTs a body, reads the whole response and
 * hands it or any error to a callback. Job 1 forwards a load error to a listener held in a
 * ListenerEntry. Each constructor fills the shared untyped fields in its own layout, and run casts
 * them back by that layout, so constructor and branch must agree.
 */
package unnamed;

import android.util.Pair;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeoutException;

public final class HttpRequestTask implements Runnable {
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Serializable payload;
    public final boolean flag;
    /**
     * Set to 0 by the HTTP constructor and 1 by the listener constructor; run treats any value
     * other than 0 as the listener job.
     */
    public final byte taskType;

    public HttpRequestTask(final HttpClient first, final String second, final HttpRequestCallback third, final boolean flag, final String fourth, final byte[] payload) {
        this.taskType = 0;
        this.first = first;
        this.second = second;
        // The callback parameter is stored in field fourth and the content-type parameter in field
        // third; run reads them back the same crossed way, so the constructor and the case 0 casts
        // must change together.
        this.fourth = third;
        this.flag = flag;
        this.third = fourth;
        this.payload = payload;
    }

    /**
     * The Pair must carry an Integer index first and a PeriodId second, as the default branch
     * casts them.
     */
    public HttpRequestTask(final ListenerEntry first, final Pair second, final LoadInfo third, final LoadData fourth, final IOException payload, final boolean flag) {
        this.taskType = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public final void run() {
        final byte taskType = this.taskType;
        final Serializable payload = this.payload;
        final Object fourth = this.fourth;
        final Object third = this.third;
        final Object first = this.first;
        final Object second = this.second;
        switch (taskType) {
            case 0: {
                final HttpClient client = (HttpClient) first;
                final String url = (String) second;
                final HttpRequestCallback callback = (HttpRequestCallback) fourth;
                final String dataContentType = (String) third;
                final byte[] dataBody = (byte[]) payload;
                HttpURLConnection httpURLConnection = null;
                try {
                    // A malformed URL makes URI.create or toURL throw here; the Throwable catch
                    // below turns that into onFailure, and the connection stays null so finally
                    // skips disconnect.
                    httpURLConnection = (HttpURLConnection) URI.create(url).toURL().openConnection();
                    Objects.requireNonNull(httpURLConnection);
                    // The runnable wrapping this connection is attached to the callback's future
                    // on the client's executor only when that future exists.
                    final ActionRunnable connectionTask = new ActionRunnable(httpURLConnection, (byte) 17);
                    final ExecutorService executor = client.executor;
                    final ListenerFuture future = callback.future;
                    if (future != null) {
                        future.addListener(connectionTask, executor);
                    }
                    httpURLConnection.setRequestProperty("User-Agent", client.userAgent);
                    // The same value is used for the connect and read timeouts, so each phase gets
                    // the full limit on its own.
                    final int timeout = (int) client.timeoutMillis;
                    httpURLConnection.setConnectTimeout(timeout);
                    httpURLConnection.setReadTimeout(timeout);
                    // When flag is false nothing is written and the connection keeps
                    // HttpURLConnection's default GET method.
                    if (this.flag) {
                        httpURLConnection.setDoOutput(true);
                        httpURLConnection.setRequestMethod("POST");
                        if (dataContentType != null) {
                            httpURLConnection.setRequestProperty("Content-Type", dataContentType);
                        }
                        final OutputStream outputStream = httpURLConnection.getOutputStream();
                        // Closing the buffered stream flushes the body into the connection before
                        // the response is read; a null body makes write throw and ends in
                        // onFailure.
                        try (OutputStream bufferedOutputStream = new BufferedOutputStream(outputStream)) {
                            bufferedOutputStream.write(dataBody);
                        }
                    }
                    // Status 400 and above is read from the error stream, which can be null when
                    // the server sends no body, giving an empty array.
                    final int responseCode = httpURLConnection.getResponseCode();
                    final byte[] responseBody;
                    try (InputStream stream = responseCode < 400 ? httpURLConnection.getInputStream()
                            : httpURLConnection.getErrorStream();
                         ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
                        if (stream == null) {
                            responseBody = new byte[0];
                        } else {
                            // Copies in 4096-byte chunks until read returns -1.
                            final byte[] array = new byte[4096];
                            int read;
                            while ((read = stream.read(array)) != -1) {
                                byteArrayOutputStream.write(array, 0, read);
                            }
                            responseBody = byteArrayOutputStream.toByteArray();
                        }
                    }
                    // Error statuses still arrive here with their body; only exceptions go to
                    // onFailure. An exception thrown inside onResponse is also caught below and
                    // reported to onFailure.
                    callback.onResponse(new HttpResponse(responseBody, responseCode));
                } catch (final SocketTimeoutException ex) {
                    // This catch must precede the Throwable one because SocketTimeoutException is
                    // its subtype; the message gains the prefix "Timeout: ".
                    callback.onFailure(new TimeoutException("Timeout: " + ex.getMessage()));
                } catch (final Throwable t) {
                    callback.onFailure(t);
                } finally {
                    // Runs on success and failure alike, releasing the connection once the
                    // callback has returned.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
                return;
            }
            default: {
                // Unpacks the index and period from the Pair before passing them with the other
                // fields and flag to the listener's onLoadError.
                final Pair pair = (Pair) second;
                final int index = (Integer) pair.first;
                final PeriodId periodId = (PeriodId) pair.second;
                ((LoadEventListener) ((ListenerEntry) first).target.listener).onLoadError(index, periodId, (LoadInfo) third, (LoadData) fourth, (IOException) payload, this.flag);
                return;
            }
        }
    }
}
