package app.family.editors;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.family.FamilyManagementActivity;

public final class FamilyManagementActionClickListener implements View.OnClickListener {

    public final FamilyManagementActivity activity;

    public FamilyManagementActionClickListener(final FamilyManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Starts the add-child flow of the held activity on each click.
        activity.onAddChild();
    }
}
