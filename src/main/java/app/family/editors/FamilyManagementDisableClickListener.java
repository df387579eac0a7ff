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
        // false opens account management from the guardian row; the enable listener passes true (admin row).
        activity.openAccountManagement(false);
    }
}
