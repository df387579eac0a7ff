/*
 * Shows the band fit result under the More tab. A button opens the store for the band store type,
 * passing a link name and the Help section. A subtitle is filled from a string resource.
 */
package com.garmin.android.apps.vivokid.ui.more.help.bands.fit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.BottomBarView;
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity;
import com.garmin.android.apps.vivokid.util.concurrent.GarminStoreUtil;

public class BandFitsActivity extends AbstractBottomBarActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, BandFitsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, or they return null and the
        // listener and text setup throw.
        setContentView(R.layout.activity_band_fits);
        initHeaderToolbar(getString(R.string.band_fit_results), R.drawable.ic_back_android);
        setSelectedTab(BottomBarView.Tab.MORE);

        findViewById(R.id.band_fits_shop_button).setOnClickListener(
                v -> GarminStoreUtil.StoreLauncher.openStore(this, GarminStoreUtil.StoreType.VivofitJrBand,
                        "band_fit_shop_link", GarminStoreUtil.AppSection.Help));

        TextView subtitle = (TextView) findViewById(R.id.band_fits_subtitle);
        // getString with a format argument fills the resource's placeholder with the fixed value
        // 145. The subtitle is not computed from any measured or stored size.
        subtitle.setText(getString(R.string.wrist_size_button_1, 145));
    }
}
