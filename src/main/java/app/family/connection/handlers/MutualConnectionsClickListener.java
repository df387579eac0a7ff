/*
 * Click handler that opens the mutual connections screen for the individual being viewed. It
 * passes along the companion-held family and individual connection stores and the activity's
 * pending update maps, and it expects a result back.
 */
package app.family.connection.handlers;

import android.view.View;

import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualConnection;
import com.garmin.android.apps.vivokid.ui.more.family.connections.IndividualConnectionProfileActivity;
import com.garmin.android.apps.vivokid.ui.more.family.connections.IndividualConnectionProfileActivity.ConnectionActionHolder;
import com.garmin.android.apps.vivokid.ui.more.family.connections.MutualConnectionsActivity;

import java.util.List;

public final class MutualConnectionsClickListener implements View.OnClickListener {
    public final ConnectionActionHolder holder;

    public MutualConnectionsClickListener(ConnectionActionHolder connectionActionHolder) {
        this.holder = connectionActionHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        List<IndividualConnection> familyConnectionsStore = IndividualConnectionProfileActivity.Companion.getFamilyConnectionsStore();
        List<IndividualConnection> individualConnectionsStore = IndividualConnectionProfileActivity.Companion.getIndividualConnectionsStore();
        // Both stores come from static companion state, so if either has not been set yet the
        // click does nothing.
        if (individualConnectionsStore == null || familyConnectionsStore == null) {
            return;
        }
        IndividualConnectionProfileActivity individualConnectionProfileActivity = this.holder.activity;
        String fullName = IndividualConnectionProfileActivity.getViewModel(individualConnectionProfileActivity).getIndividualConnection().getFullName();
        // A missing full name becomes an empty string, so the intent builder always receives a
        // non-null name.
        if (fullName == null) {
            fullName = "";
        }
        // The update maps travel with the intent so the next screen sees changes made here, and
        // the activity's request code identifies the returned result.
        individualConnectionProfileActivity.startActivityForResult(MutualConnectionsActivity.Companion.createIndividualIntent(individualConnectionProfileActivity, fullName, this.holder.activity.getIndividualUpdates(), this.holder.activity.getFamilyUpdates(), familyConnectionsStore, individualConnectionsStore), this.holder.activity.getRequestCode());
    }
}
