/*
 * Opens the unit picker for the walking stride, starting from the stride's current unit.
 */
package app.melmerel.devicesettings;

import android.view.View;

import com.garmin.android.apps.vivokid.network.response.user.StrideLength;
import com.garmin.android.apps.vivokid.network.response.user.StrideType;
import com.garmin.android.apps.vivokid.network.response.user.StrideUnit;
import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.StrideLengthActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WalkingStrideClickListener implements View.OnClickListener {
    public final StrideLengthActivity activity;

    public WalkingStrideClickListener(StrideLengthActivity strideLengthActivity) {
        this.activity = strideLengthActivity;
    }

    @Override
    public final void onClick(View view) {
        StrideLengthActivity strideLengthActivity = this.activity;
        StrideLength strideLength = strideLengthActivity.mWalkingStride;
        if (strideLength != null) {
            // A stride with no unit falls back to Foot, so a null unit opens the picker on Foot,
            // while a Meter stride opens it on Meter.
            StrideUnit unit = strideLength.getUnit();
            if (unit == null) {
                unit = StrideUnit.Foot;
            }
            strideLengthActivity.showUnitPicker(unit, StrideType.Walking);
            return;
        }
        // Reached only when mWalkingStride was never set; this call throws, so the throw null
        // below is never reached and only ends the method.
        Intrinsics.throwUninitializedPropertyAccessException("mWalkingStride");
        throw null;
    }
}
