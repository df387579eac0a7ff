/*
 * Shows band care guidance under the More tab, with one button that opens a localized support
 * article.
 */
package com.garmin.android.apps.vivokid.ui.more.help.bands;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.BottomBarView;
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity;

import app.util.CommonUtils;

public class BandCareActivity extends AbstractBottomBarActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, BandCareActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_band_care);
        initHeaderToolbar(getString(R.string.band_care), R.drawable.ic_back_android);
        setSelectedTab(BottomBarView.Tab.MORE);

        // The locale from CommonUtils fills the %1$s path segment when the button is clicked, not
        // when the screen is built. A locale change made while the screen is open is therefore
        // picked up on the next tap.
        findViewById(R.id.band_care_learn_more_button).setOnClickListener(
                view -> CommonUtils.openUrlSimple(this, Uri.parse(String.format(
                        "https://support.wearables.example/%1$s/?faq=yAgOpDYLCe4ftSa9k0dQx7",
                        CommonUtils.getSupportRedirectLocale(this)))));
    }
}
