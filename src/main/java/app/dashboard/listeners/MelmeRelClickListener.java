/*
 * Opens the MelmeRel screen for the dashboard's current kid. It passes the family id read from
 * Family2 and the kid's network Kid object, taken from the profile rather than the profile itself.
 * The screen is launched for a result under the dashboard's kidsRequestCode, with the last
 * createIntent argument set to false.
 */
package app.dashboard.listeners;

import android.view.View;

import com.garmin.android.apps.vivokid.network.dto.family.Kid;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.KidDashboardActivity;
import com.garmin.android.apps.vivokid.ui.melmerel.MelmeRelActivity;
import com.google.common.primitives.UnsignedInteger;

import app.util2.Family2;

public final class MelmeRelClickListener implements View.OnClickListener {
    public final KidDashboardActivity activity;

    public MelmeRelClickListener(KidDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UnsignedInteger id = Family2.getFamilyId();
        Kid kid = KidDashboardActivity.getKid(activity).getKid();
        activity.startActivityForResult(
                MelmeRelActivity.Companion.createIntent(activity, id, kid, false),
                activity.kidsRequestCode);
    }
}
