package com.garmin.android.apps.vivokid.ui.more.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.controls.webview.AbstractNavBackWebActivity;
import com.garmin.android.apps.vivokid.util.Logging;
import com.google.common.base.Charsets;
import com.google.common.io.ByteSource;
import com.google.common.io.Files;

import app.ui.more.settings.handlers.StreamByteSource;

import java.io.File;
import java.io.InputStream;

import org.joda.time.DateTime;

public class CopyrightActivity extends AbstractNavBackWebActivity {

    /**
     * Assigned in onCreate; loadInitialPage builds its file URL from this path.
     */
    public String filePath;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // internal file path does not change, privatly accessable
        filePath = getFilesDir().getPath() + "/copyrights.html";

        initHeaderToolbar(getString(R.string.legal_info_copyright), R.drawable.ic_back_android);
        // The progress bar is hidden because the page is read from a local file.
        progressBar.setVisibility(View.GONE);

        // write the copyright year into copyrights
        final String currentYear = Integer.toString(new DateTime().getYear());
        // The placeholder becomes the fixed start year, a hyphen and this year as a four-digit
        // string taken from the current date.
        populateCopyrightYear(new File(filePath), currentYear);

        webView.getSettings().setJavaScriptEnabled(true);
    }

    public static void start(final Context context) {
        context.startActivity(new Intent(context, CopyrightActivity.class));
    }

    /**
     * Any failure while opening, decoding or writing is caught and logged as a warning. The screen
     * still opens, and the web view loads whatever file is already at the path, if there is one.
     */
    private void populateCopyrightYear(final File textFile, final String currentYear) {
        try {
            final InputStream inputStream = getAssets().open("copyright/copyrights.html");
            final ByteSource byteSource = new StreamByteSource(this, inputStream);

            final String copyrights = byteSource.asCharSource(Charsets.UTF_8).read();
            // String.replace swaps every occurrence of the token. If the asset holds no token, the
            // text is written unchanged.
            final String updatedCopyrights = copyrights.replace("vivokid_copyright_date", "2016 - " + currentYear);

            //noinspection deprecation
            Files.write(updatedCopyrights, textFile, Charsets.UTF_8);
        } catch (Exception e) {
            Logging.w(this, e.getMessage());
        }
    }

    @Override
    public void loadInitialPage() {
        final StringBuilder sb = new StringBuilder();
        sb.append("file://").append(filePath);
        webView.loadUrl(sb.toString());
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // When goBackIfPossible reports true, the event returns false and the superclass
                // is not consulted; otherwise the superclass handles the home button.
                if (goBackIfPossible()) {
                    return false;
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
