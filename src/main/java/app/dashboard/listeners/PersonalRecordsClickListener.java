/*
 * Opens the personal records screen for the dashboard's current kid, launching it for a result
 * under the dashboard's unusedRequestCode. Any result that comes back is therefore routed by that
 * code, not by the chores or kids codes.
 */
package app.dashboard.listeners;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.KidDashboardActivity;
import com.garmin.android.apps.vivokid.ui.dashboard.personalrecords.PersonalRecordsActivity;

public final class PersonalRecordsClickListener implements View.OnClickListener {
    public final KidDashboardActivity activity;

    public PersonalRecordsClickListener(KidDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivityForResult(
                PersonalRecordsActivity.Companion.createIntent(activity,
                        KidDashboardActivity.getKid(activity)),
                activity.unusedRequestCode);
    }
}
