package app.melmerel;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.melmerel.KidDeviceActivity;

import j.v.c.w;

import kotlin.reflect.jvm.internal.impl.types.TypeCapabilitiesKt;

/**
 * Depending on a check of the device SKU, either opens the owner's manual directly or starts
 * ManualSelectCoroutine with the SKU.
 */
public final class DeviceSkuClickListener implements View.OnClickListener {
    public final KidDeviceActivity activity;

    public DeviceSkuClickListener(KidDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        KidDeviceActivity activity = this.activity;
        w sku = new w();
        sku.f = activity.mDevice.getSku();
        if (j.b0.k_2.c((CharSequence) sku.f)) {
            activity.openOwnersManual();
        } else {
            TypeCapabilitiesKt.b(activity, null, null, new ManualSelectCoroutine(activity, sku, null), 3, null);
        }
    }
}
