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
        // true opens account management from the admin row; the disable listener passes false.
        activity.openAccountManagement(true);
    }
}
