/*
 * Singleton download listener that takes no action on download requests and uses none of their
 * arguments.
 */
package unnamed;

import android.webkit.DownloadListener;

public final class NoOpDownloadListener implements DownloadListener {
    public static final NoOpDownloadListener INSTANCE = new NoOpDownloadListener();

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        int i = WebViewHelper.state;
    }
}
