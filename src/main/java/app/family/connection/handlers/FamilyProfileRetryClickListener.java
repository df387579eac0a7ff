/*
 * Forwards a click to the family profile activity's declineConnection. The clicked view is
 * ignored.
 */
package app.family.connection.handlers;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.family.connections.FamilyConnectionProfileActivity;

public final class FamilyProfileRetryClickListener implements View.OnClickListener {
    public final FamilyConnectionProfileActivity activity;

    public FamilyProfileRetryClickListener(FamilyConnectionProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.declineConnection();
    }
}
