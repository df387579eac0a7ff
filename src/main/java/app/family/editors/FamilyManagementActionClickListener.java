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
        // Delegates to the static performAction with the held activity on each click.
        FamilyManagementActivity.performAction(activity);
    }
}
