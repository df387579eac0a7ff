/*
 * Opens the connection list screen from the family management activity on each click, using the
 * held activity as both context and starter, without waiting for a result.
 */
package app.family.editors;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.family.FamilyManagementActivity;
import com.garmin.android.apps.vivokid.ui.more.family.connections.ConnectionListActivity;

public final class ConnectionListClickListener implements View.OnClickListener {

    public final FamilyManagementActivity activity;

    public ConnectionListClickListener(final FamilyManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.startActivity(ConnectionListActivity.Companion.createIntent(activity));
    }
}
