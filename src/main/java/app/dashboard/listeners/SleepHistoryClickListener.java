/*
 * Opens sleep history for the dashboard's current kid when tapped, using plain startActivity, so
 * nothing returns to the dashboard.
 */
package app.dashboard.listeners;

import android.view.View;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.KidDashboardActivity;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep.SleepHistoricalTabPickerActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.LocalDate;

public final class SleepHistoryClickListener implements View.OnClickListener {
    public final KidDashboardActivity activity;

    public SleepHistoryClickListener(@NotNull KidDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(@Nullable View view) {

        // Unlike the steps and activity listeners, every argument is given explicitly. The history
        // opens on today's date, taken at tap time in the device's default time zone, shows the
        // picker's default tab list, and is titled with the sleep string.
        activity.startActivity(
                SleepHistoricalTabPickerActivity.Companion.createIntent(
                        activity,
                        KidDashboardActivity.getKid(activity),
                        LocalDate.now(), HistoricalTabPickerActivity.Companion.getDefaultTabs(),
                        activity.getString(R.string.sleep)));
    }
}
