/*
 * Opens the developer game-settings screen for the dashboard's current kid on a long press,
 * passing only the kid's id. Returning true marks the long press as consumed, so Android does not
 * go on to treat it as a normal click.
 */
package app.dashboard.listeners;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.KidDashboardActivity;
import com.garmin.android.apps.vivokid.ui.more.settings.developer.DevMenuGameSettingsActivity;
import com.google.common.primitives.UnsignedInteger;

/**
 * Developer Menu
 */
public final class DevMenuLongClickListener implements View.OnLongClickListener {

    public final KidDashboardActivity activity;

    public DevMenuLongClickListener(KidDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public final boolean onLongClick(View view) {
        UnsignedInteger kidId = KidDashboardActivity.getKid(activity).getKidId();
        activity.startActivity(
                DevMenuGameSettingsActivity.Companion.createIntentForKid(activity, kidId));
        return true;
    }
}
