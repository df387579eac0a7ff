/*
 * Shows band fit and wear guidance and, when conditions allow, offers a band replacement flow.
 * onCreate decides once whether the too-tight button is visible. It scans the stored devices for
 * types that allow replacement, then checks kid mode and a remote config flag. A tap opens a
 * passcode or fingerprint dialog, whose success reaches onResult and opens BandSizeActivity for a
 * result. A RESULT_OK from there is passed back unchanged to the caller, and this screen closes.
 */
package com.garmin.android.apps.vivokid.ui.more.help.bands;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.data.device.DeviceData;
import com.garmin.android.apps.vivokid.ui.BottomBarView;
import com.garmin.android.apps.vivokid.ui.more.help.bands.fit.BandSizeActivity;
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity;
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType;

import app.cache.db.KidCache;
import app.device.dao.LegacyDeviceDataDao;
import app.ui.dialog.DialogValueListener;
import app.util.CommonUtils;
import app.util2.AppConfig;
import core.kid.KidProfile2;

import java.util.ArrayList;
import java.util.List;

public class BandFitActivity extends AbstractBottomBarActivity implements DialogValueListener {

    public final int bandSizeRequestCode = nextId();
    public final int tightFitRequestCode = nextId();

    /**
     * Returns an intent instead of starting the activity, so the caller can launch it for a
     * result.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, BandFitActivity.class);
    }

    @Override
    public void onResult(int requestCode, Bundle data) {
        // Only the dialog opened by the too-tight button is handled; other request codes are
        // ignored.
        if (requestCode == tightFitRequestCode) {
            startActivityForResult(BandSizeActivity.createIntent(this), bandSizeRequestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == bandSizeRequestCode) {
            // Forwarding the child's data with RESULT_OK lets HelpActivity show its success
            // message. On any other result this screen stays open, so the user can try again.
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_band_fit);
        initHeaderToolbar(getString(R.string.band_fit_and_wear), R.drawable.ic_back_android);
        setSelectedTab(BottomBarView.Tab.MORE);

        Button buttonTooTight = (Button) findViewById(R.id.band_fit_too_tight_button);
        // The button is hidden before the eligibility check, so it shows only when every condition
        // below holds.
        buttonTooTight.setVisibility(View.GONE);
        buttonTooTight.setOnClickListener(v -> {
            CommonUtils.showPasscodeOrFingerprintDialog(this, getSupportFragmentManager(), this, tightFitRequestCode, null);
        });

        // Kids whose device type allows a band replacement
        ArrayList<KidProfile2> eligibleKids = new ArrayList<>();
        List<DeviceData> deviceData = LegacyDeviceDataDao.Companion.getDevices();
        for(DeviceData device : deviceData) {
            // A part number that maps to no known device type yields null and is skipped.
            GarminDeviceType deviceType = GarminDeviceType.fromProductNumber(device.getPartNumber());
            if(deviceType != null && CommonUtils.allowBandFitReplacement(deviceType)) {
                // A device whose kid is not in the cache is not counted. A kid with several
                // eligible devices is added once per device. Only emptiness is tested, so the
                // duplicates change nothing.
                KidProfile2 kid = KidCache.getInstance().getKid(device.getKidId());

                if (kid != null) {
                    eligibleKids.add(kid);
                }
            }
        }

        // All three conditions must hold: not in kid mode, at least one eligible kid, and the
        // remote flag set. With no devices the list stays empty and the button stays hidden. The
        // check runs only in onCreate, so changes made while the screen is open are not reflected.
        if(!CommonUtils.isKidMode() && !eligibleKids.isEmpty() && AppConfig.INSTANCE.getRemoteConfig().getBoolean("band_order_enabled")) {
            buttonTooTight.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.band_fit_learn_more_button).setOnClickListener(
                view -> CommonUtils.openUrlSimple(this, Uri.parse(String.format(
                        "https://support.wearables.example/%1$s/?faq=yAgOpDYLCe4ftSa9k0dQx7",
                        CommonUtils.getSupportRedirectLocale(this)))));
    }
}
