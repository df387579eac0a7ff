/*
 * Asks the stride-length screen to update the visibility of its unit rows on any click; the
 * clicked view is ignored.
 */
package app.melmerel.devicesettings;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.StrideLengthActivity;

public final class StrideLengthActionClickListener implements View.OnClickListener {
    public final StrideLengthActivity activity;

    public StrideLengthActionClickListener(StrideLengthActivity strideLengthActivity) {
        this.activity = strideLengthActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.updateUnitRowVisibility();
    }
}
