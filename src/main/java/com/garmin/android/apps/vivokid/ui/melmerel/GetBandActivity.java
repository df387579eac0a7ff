/*
 * Shows a screen that points the user to buying a device. Its only handled click is the get-band
 * button, which opens the device store page tagged "shop_now" for the pairing section. start
 * launches it with no extras and expects no result.
 */
package com.garmin.android.apps.vivokid.ui.melmerel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity;
import com.garmin.android.apps.vivokid.util.concurrent.GarminStoreUtil;

public class GetBandActivity extends AbstractBannerActivity implements View.OnClickListener
{
    public static void start(Context context)
    {
        Intent intent = new Intent(context, GetBandActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(final View v)
    {
        // Any other clicked view falls through the switch and does nothing.
        switch (v.getId())
        {
        case R.id.get_band_button:
            GarminStoreUtil.StoreLauncher
                    .openStore(this, GarminStoreUtil.StoreType.VivofitJrDevice, "shop_now", GarminStoreUtil.AppSection.Pairing);
            break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_band);
        initSetupToolbar(getString(R.string.get_band_title), R.drawable.ic_cancel_black);
        findViewById(R.id.get_band_button).setOnClickListener(this);
    }
}
