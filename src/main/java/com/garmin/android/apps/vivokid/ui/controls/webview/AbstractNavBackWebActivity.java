/*
 * Base activity that shows a WebView with a progress bar, where back and up first walk the WebView
 * history before leaving the screen. onCreate inflates view_web and binds both views. onStart
 * clears history, form data and cache and then calls the subclass's loadInitialPage, so each
 * return to the foreground starts from the first page again. The progress and link-handling
 * clients are installed only when a subclass calls initWebChromeClient or initWebViewClient.
 * onDestroy detaches and destroys the WebView.
 */
package com.garmin.android.apps.vivokid.ui.controls.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity;

import app.util2.AppInfo;

public abstract class AbstractNavBackWebActivity extends AbstractBannerActivity {

    /**
     * Bound in onCreate. webView is set to null in onDestroy.
     */
    public ProgressBar progressBar;
    public WebView webView;

    /**
     * The page reports progress from 0 to 100. The window progress is scaled by 100 (45 becomes
     * 4500) to fit Activity's 0–10000 range. At 100 the bar turns INVISIBLE, so it keeps its
     * layout space.
     */
    public void initWebChromeClient() {
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                AbstractNavBackWebActivity.this.progressBar.setVisibility(View.VISIBLE);
                AbstractNavBackWebActivity.this.setProgress(progress * 100);
                AbstractNavBackWebActivity.this.progressBar.setProgress(progress);
                if (progress == 100) {
                    AbstractNavBackWebActivity.this.progressBar.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Shared by onBackPressed and onNavigateUp. It returns true only when it moved back one entry
     * in the WebView history.
     */
    public boolean goBackIfPossible() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public abstract void loadInitialPage();

    /**
     * clearCache(true) also removes cached files on disk. The reload happens after the wipe, so
     * the first page is not served from the old cache.
     */
    public void clearWebState() {
        webView.clearHistory();
        webView.clearFormData();
        webView.clearCache(true);
        loadInitialPage();
    }

    /**
     * The flag becomes NavWebViewClient.openExternal; see the comment in shouldOverrideUrlLoading
     * for how it picks URLs.
     */
    public void initWebViewClient(boolean sendToExternalLinks){
        webView.setWebViewClient(new NavWebViewClient(sendToExternalLinks));
    }

    public class NavWebViewClient extends WebViewClient {

        public boolean openExternal = false;

        private NavWebViewClient(boolean openExternal){
            this.openExternal = openExternal;
        }

        /**
         * Returning true tells the WebView the URL was handled, so it does not load it. Returning
         * false lets the WebView load it itself. contains matches "mailto:" anywhere in the URL.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // When the flag is off every URL, otherwise only mailto links, go to an external app if one can handle it
            if(!openExternal || url.contains("mailto:")){
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));

                // Resolution is checked first, so when no app can handle the URL it falls through
                // and loads in the WebView.
                if (AppInfo.INSTANCE.canResolveIntent(AbstractNavBackWebActivity.this, i)) {
                    startActivity(i);
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves the activity only once the WebView has no history left to go back to.
        if (!goBackIfPossible()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.view_web);

        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        this.webView = (WebView) findViewById(R.id.web_view);
    }

    @Override
    public void onDestroy() {
        // The WebView is removed from its parent before destroy. Setting it to null afterwards
        // makes this guard skip a second teardown.
        if (webView != null) {
            ViewGroup parentViewGroup = (ViewGroup) webView.getParent();
            if (parentViewGroup != null)
                parentViewGroup.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onNavigateUp() {
        // Returns false after stepping back in the WebView, without calling super.
        if (goBackIfPossible()) {
            return false;
        }
        return super.onNavigateUp();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the WebView's own processing along with the activity.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so history from before onStop is lost.
        clearWebState();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Halts any page load in progress while the activity is not visible.
        webView.stopLoading();
    }

}
