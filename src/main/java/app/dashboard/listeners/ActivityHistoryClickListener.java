package app.dashboard.listeners;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.KidDashboardActivity;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.home.ActivityHistoricalTabPickerActivity;

public final class ActivityHistoryClickListener implements View.OnClickListener {

    public final KidDashboardActivity activity;

    public ActivityHistoryClickListener(KidDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Uses plain startActivity, so no result returns. The dashboard's kid is the only value
        // passed through; everything else is left to defaults.
        // date, tabs and title are left at their defaults
        activity.startActivity(
                ActivityHistoricalTabPickerActivity.Companion.createIntent(
                        this.activity,
                        KidDashboardActivity.getKid(activity)));
    }
}
