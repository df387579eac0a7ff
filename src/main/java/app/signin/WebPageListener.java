/*
 * Callback contract for a web view host: page events with a page name and an action, retry
 * requests, and a readiness check.
 */
package app.signin;

import android.webkit.WebView;

public interface WebPageListener {

    public void onPageEvent(String page, WebView webView, String action);

    public void onRetry();

    public boolean isPageReady();
}
