/*
 * Opens the chores screen for the dashboard's current kid when the view is tapped. It launches the
 * screen for a result under the dashboard's choresRequestCode, so the dashboard's result handling
 * can tell this launch apart from its others.
 */
package app.dashboard.listeners;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.dashboard.chores.ChoresActivity;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.KidDashboardActivity;

public final class ChoresClickListener implements View.OnClickListener{
    public final KidDashboardActivity activity;

    public ChoresClickListener(KidDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivityForResult(
                ChoresActivity.createIntent(activity, KidDashboardActivity.getKid(activity),
                        false),
                activity.choresRequestCode);
    }
}
