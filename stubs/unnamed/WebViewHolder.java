// Stand-in for the Google Mobile Ads web view holder as the recovered sources call it.
package unnamed;

import android.webkit.WebView;

public final class WebViewHolder {
    public final WebView webView;

    public WebViewHolder(WebView webView) {
        this.webView = webView;
    }
}
