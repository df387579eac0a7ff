/*
 * Displays a static explanation of kid mode under a back-arrow toolbar, with one line whose text
 * has the app's display name inserted into a format string at runtime.
 */
package com.garmin.android.apps.vivokid.ui.more.settings;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView;
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity;

public class AboutKidModeActivity extends AbstractBannerActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_about_kid_mode);
        initHeaderToolbar(getString(R.string.about_kid_mode), R.drawable.ic_back_android);
        final StyledTextView downloadToKidsDeviceTextView = findViewById(R.id.download_to_kids_device_text_view);
        // The app name is read from resources and substituted here rather than written into the
        // layout, so the sentence always matches the app_name string.
        downloadToKidsDeviceTextView.setText(getString(R.string.download_jr_to_kid_device, getString(R.string.app_name)));
    }

}
