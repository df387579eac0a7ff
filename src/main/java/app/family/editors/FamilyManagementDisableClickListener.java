package app.family.editors;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.family.FamilyManagementActivity;

public final class FamilyManagementDisableClickListener implements View.OnClickListener {

    public final FamilyManagementActivity activity;

    public FamilyManagementDisableClickListener(final FamilyManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Passing false disables family management; the enable listener passes true.
        FamilyManagementActivity.setFamilyManagementEnabled(activity, false);
    }
}
