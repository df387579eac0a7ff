/*
 * Fragment version of the navigating web screen, built from the view_web layout. The views are
 * bound in onViewCreated. onStart clears history, form data and cache and reloads the subclass's
 * getUrl. Back stops at that base URL, so callers know when to leave. Progress is also sent to the
 * host activity while the fragment is attached.
 */
package com.garmin.android.apps.vivokid.ui.controls.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garmin.android.apps.vivokid.R;

public abstract class AbstractNavBackWebFragment extends Fragment {

    public ProgressBar progressBar;
    public WebView webView;

    public void initWebChromeClient() {
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                AbstractNavBackWebFragment.this.progressBar.setVisibility(View.VISIBLE);
                // getActivity is null while the fragment is detached, so window progress is
                // updated only when attached.
                if (getActivity() != null) {
                    getActivity().setProgress(progress * 100);
                }
                AbstractNavBackWebFragment.this.progressBar.setProgress(progress);
                if (progress == 100) {
                    AbstractNavBackWebFragment.this.progressBar.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public boolean goBackIfPossible() {
        if (webView == null) return false;
        // It goes back only when history exists and the current page is not the base URL. For
        // example, after base then page2, a back from page2 returns to base; a back from base
        // returns false.
        if (webView.canGoBack() && !webView.getUrl().equals(getUrl())) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Wipes WebView state, including the disk cache, before loading getUrl, so the base page is
     * fetched fresh.
     */
    public void reloadPage(){
        webView.clearHistory();
        webView.clearFormData();
        webView.clearCache(true);
        webView.loadUrl(getUrl());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_web, container, false);
    }

    @Override
    public void onDestroy() {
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

    /**
     * Used by reloadPage and goBackIfPossible. The string must equal what webView.getUrl reports
     * for the base page, or back will not stop there.
     */
    public abstract String getUrl();

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        reloadPage();
    }

    @Override
    public void onStop() {
        super.onStop();
        webView.stopLoading();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the view is rebuilt, any WebView from an earlier view is destroyed before the new
        // one is bound.
        if (this.webView != null) {
            this.webView.destroy();
        }
        this.webView = (WebView) view.findViewById(R.id.web_view);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
    }
}
