/*
 * Opens the rewards screen for the dashboard's current kid when tapped. It uses plain
 * startActivity, so unlike the chores listener no request code is used and no result comes back to
 * the dashboard.
 */
package app.dashboard.listeners;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.KidDashboardActivity;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.rewards.KidRewardsActivity;

public final class KidRewardsClickListener implements View.OnClickListener {

    public final KidDashboardActivity activity;

    public KidRewardsClickListener(KidDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(
                KidRewardsActivity.createIntent(activity,
                        KidDashboardActivity.getKid(activity),
                        false));
    }
}
