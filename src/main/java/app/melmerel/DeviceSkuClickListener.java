/*
 * Opens the device's manual. A blank SKU goes straight to the activity's owner's manual, while any
 * other SKU starts ManualSelectCoroutine in the activity's coroutine scope, which receives the
 * activity and the SKU.
 */
package app.melmerel;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.melmerel.KidDeviceActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeviceSkuClickListener implements View.OnClickListener {
    public final KidDeviceActivity activity;

    public DeviceSkuClickListener(KidDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        KidDeviceActivity activity = this.activity;
        // The SKU is held in a Kotlin reference box, so the coroutine lambda receives that same
        // holder.
        Ref.ObjectRef<String> sku = new Ref.ObjectRef<>();
        sku.element = activity.getDevice().getSku();
        // isBlank is true for an empty or whitespace-only SKU.
        if (StringsKt.isBlank((CharSequence) sku.element)) {
            activity.openOwnersManual();
        } else {
            BuildersKt.launch(activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new ManualSelectCoroutine(activity, sku).invoke(continuation));
        }
    }
}
