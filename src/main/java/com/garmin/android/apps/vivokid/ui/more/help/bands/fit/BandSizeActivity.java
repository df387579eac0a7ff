/*
 * Entry screen for band-size help. One button gathers the kids whose devices allow a band-fit
 * replacement and routes onward; the other opens the store. With no eligible kid it shows a
 * message, with exactly one it skips selection and opens BandWristSizeActivity, and with several
 * it opens BandSelectKidActivity. A RESULT_OK from either route is forwarded and this screen
 * finishes.
 */
package com.garmin.android.apps.vivokid.ui.more.help.bands.fit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.data.device.DeviceData;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity;
import com.garmin.android.apps.vivokid.util.concurrent.GarminStoreUtil;
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType;

import app.util.CommonUtils;

import app.device.dao.LegacyDeviceDataDao;
import app.cache.db.KidCache;
import core.kid.KidProfile2;

import java.util.ArrayList;
import java.util.List;

public class BandSizeActivity extends AbstractBannerActivity {
    /**
     * Two codes tell the two routes apart, though onActivityResult treats them the same way.
     */
    public final int kidSelectRequestCode = nextId();
    public final int wristSizeRequestCode = nextId();

    public static Intent createIntent(Context context) {
        return new Intent(context, BandSizeActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if ((requestCode == kidSelectRequestCode || requestCode == wristSizeRequestCode) && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_size);
        initHeaderToolbar(getString(R.string.band_size_title), R.drawable.ic_back_android);
        findViewById(R.id.band_size_not_fit_button).setOnClickListener(view -> {
            // Each device's part number is mapped to a model. Devices with no known model or no
            // replacement allowance are skipped, as are kids missing from the cache. Entries are
            // added per qualifying device.
            List<DeviceData> devices = LegacyDeviceDataDao.Companion.getDevices();
            ArrayList<KidProfile2> kidsList = new ArrayList<>();
            for (DeviceData deviceData : devices) {
                GarminDeviceType model = GarminDeviceType.fromProductNumber(deviceData.getPartNumber());
                if (model != null && CommonUtils.allowBandFitReplacement(model)) {
                    KidProfile2 kid = KidCache.getInstance().getKid(deviceData.getKidId());
                    if (kid != null) {
                        kidsList.add(kid);
                    }
                }
            }
            // The count picks the route. For example, one eligible kid goes straight to the
            // wrist-size screen with that kid's id.
            if (kidsList.size() == 0) {
                ConfirmationDialogFragment.showMessageWithPositive(getSupportFragmentManager(), getString(R.string.band_fit_no_kid_band_found_alert_title), getString(R.string.band_fit_no_kid_band_found_alert_message), getString(R.string.lbl_ok));
            } else if (kidsList.size() == 1) {
                startActivityForResult(BandWristSizeActivity.createIntent(this, kidsList.get(0).getId()), wristSizeRequestCode);
            } else {
                startActivityForResult(BandSelectKidActivity.createIntent(this, kidsList), kidSelectRequestCode);
            }
        });
        // The store link is the option for a child who has outgrown the band.
        findViewById(R.id.band_size_outgrown_button).setOnClickListener(view -> GarminStoreUtil.StoreLauncher.openStore(this, GarminStoreUtil.StoreType.VivofitJrBand, "my_child_outgrew_the_band", GarminStoreUtil.AppSection.Help));
    }
}
