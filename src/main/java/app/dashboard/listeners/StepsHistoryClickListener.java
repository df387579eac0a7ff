package app.dashboard.listeners;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.KidDashboardActivity;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.steps.StepsHistoricalTabPickerActivity;

public final class StepsHistoryClickListener implements View.OnClickListener {
    public final KidDashboardActivity activity;

    public StepsHistoryClickListener(KidDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Uses plain startActivity, so unlike chores or settings, nothing comes back to the
        // dashboard when steps history closes.
        // date, tabs and title are left at their defaults
        activity.startActivity(
                StepsHistoricalTabPickerActivity.Companion.createIntent(
                        this.activity, KidDashboardActivity.getKid(activity)));
    }
}
