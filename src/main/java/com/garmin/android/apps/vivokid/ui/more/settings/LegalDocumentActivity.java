/*
 * Shows one of four legal pages in the inherited web view, chosen by a LegalPage value passed in
 * the starting intent. onCreate sets the toolbar title from the page and picks one of two toolbar
 * styles. loadInitialPage then loads either the bundled EULA from a raw resource or a remote page
 * whose path is built from the country of the device's default locale. The home button steps back
 * through web history first.
 */
package com.garmin.android.apps.vivokid.ui.more.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.controls.webview.AbstractNavBackWebActivity;

import app.locale.region.Country;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class LegalDocumentActivity extends AbstractNavBackWebActivity {

    /**
     * Read from the intent in onCreate; both switch statements branch on it.
     */
    public LegalPage page;
    /**
     * Defaults to true when the extra is absent.
     */
    public boolean useLegacyToolbar;
    /**
     * Resolved once, when the activity is constructed, from the default locale. Each remote page
     * uses a different locale field of it.
     */
    public Country region = Country.fromLocale(Locale.getDefault());

    public static void start(final Context context, final LegalPage page, final boolean useLegacyToolbar) {
        final Intent intent = new Intent(context, LegalDocumentActivity.class);
        intent.putExtra("legalPageTypeBundleKey", page);
        intent.putExtra("legalPageUseLegacyToolbarBundleKey", useLegacyToolbar);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stays empty if the page matches none of the cases below.
        String pageTitle = "";

        // Get the legal page
        final Intent intent = getIntent();
        if(intent != null) {
            page = (LegalPage) intent.getSerializableExtra("legalPageTypeBundleKey");
            useLegacyToolbar = intent.getBooleanExtra("legalPageUseLegacyToolbarBundleKey", true);
        }
        //Set page title
        switch (page) {
            case APP_EULA:
                pageTitle = getString(R.string.legal_info_eula);
                break;
            case TERMS_OF_USE:
                pageTitle = getString(R.string.legal_info_terms_of_use);
                break;
            case PRIVACY_POLICY:
                pageTitle = getString(R.string.legal_info_privacy_policy);
                break;
            case SECURITY_POLICY:
                pageTitle = getString(R.string.legal_info_security_policy);
                break;
        }

        if (useLegacyToolbar) {
            initHeaderToolbar(pageTitle, R.drawable.ic_back_android);
        }
        else {
            // When false, the setup-style toolbar with the blue back icon is used instead.
            initSetupToolbar(pageTitle, R.drawable.ic_back_android_blue);
        }

        webView.getSettings().setJavaScriptEnabled(true);
        initWebChromeClient();
        initWebViewClient(true);
    }

    @Override
    public void loadInitialPage() {

        switch (page) {
            case APP_EULA:
                final String app_eula;
                // The raw resource is read in 8192-character chunks into a builder.
                // Try-with-resources closes the reader, and any IOException is rethrown unchecked.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.eula), StandardCharsets.UTF_8), 8192)) {
                    final StringBuilder builder = new StringBuilder();
                    final char[] buffer = new char[8192];
                    int count;
                    while ((count = reader.read(buffer)) != -1) {
                        builder.append(buffer, 0, count);
                    }
                    app_eula = builder.toString();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                // Passed in as an HTML string with no base URL, rather than loaded from a file
                // URL.
                webView.loadDataWithBaseURL(null, app_eula, "text/html", "utf-8", null);
                break;

            case TERMS_OF_USE:
                final String languageTag = region.localeTag;
                // Each remote page puts a different Country field into its path, and falls back to
                // that same field of Country.US when the region's value is null.
                webView.loadUrl(String.format("https://www.vendor.example/%1$s/embed/legal/terms-of-use", languageTag != null ? languageTag : Country.US.localeTag));
                break;

            case PRIVACY_POLICY:
                String country = region.formatLocale;
                webView.loadUrl(String.format("https://www.vendor.example/%1$s/embed/legal/vivofit-jr-privacy/", country != null ? country : Country.US.formatLocale));
                break;

            case SECURITY_POLICY:
                final String displayLocale = region.displayLocale;
                webView.loadUrl(String.format("https://www.vendor.example/%1$s/embed/legal/security", displayLocale != null ? displayLocale : Country.US.displayLocale));
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // When goBackIfPossible reports true, the event returns false and the screen stays
                // open; otherwise the superclass handles the home button.
                if (goBackIfPossible()) {
                    return false;
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public enum LegalPage {
        APP_EULA,
        TERMS_OF_USE,
        PRIVACY_POLICY,
        SECURITY_POLICY
    }
}
