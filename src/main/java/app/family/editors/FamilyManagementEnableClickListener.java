package app.family.editors;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.family.FamilyManagementActivity;

public final class FamilyManagementEnableClickListener implements View.OnClickListener {

    public final FamilyManagementActivity activity;

    public FamilyManagementEnableClickListener(final FamilyManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Passing true enables family management; the disable listener passes false.
        FamilyManagementActivity.setFamilyManagementEnabled(activity, true);
    }
}
