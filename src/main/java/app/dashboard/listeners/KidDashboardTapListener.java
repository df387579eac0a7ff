/*
 * Passes a tap on its view to the dashboard's static onStartGameRequested hook for the same
 * activity; the tapped view itself is ignored.
 */
package app.dashboard.listeners;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.KidDashboardActivity;

public final class KidDashboardTapListener implements View.OnClickListener {

    public final KidDashboardActivity activity;

    public KidDashboardTapListener(KidDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        KidDashboardActivity.onStartGameRequested(activity);
    }
}
