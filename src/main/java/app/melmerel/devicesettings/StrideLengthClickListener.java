/*
 * On any click, has the stride-length screen recompute which unit rows are visible; the view
 * passed in is not read.
 */
package app.melmerel.devicesettings;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.StrideLengthActivity;

public final class StrideLengthClickListener implements View.OnClickListener {
    public final StrideLengthActivity activity;

    public StrideLengthClickListener(StrideLengthActivity strideLengthActivity) {
        this.activity = strideLengthActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.updateUnitRowVisibility();
    }
}
