/*
 * Opens the mutual connections screen for an individual connection, handing it the person's name,
 * the activity's individual and family updates maps, and the mutual and shared connection lists
 * captured when the listener was built.
 */
package app.family.connection.handlers;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.family.connections.IndividualConnectionProfileActivity;
import com.garmin.android.apps.vivokid.ui.more.family.connections.MutualConnectionsActivity;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;

public final class MutualConnectionsClickListener2 implements View.OnClickListener {
    public final IndividualConnectionProfileActivity activity;
    public final List mutualConnections;
    public final List sharedConnections;

    public MutualConnectionsClickListener2(IndividualConnectionProfileActivity activity, List mutualConnections, List sharedConnections) {
        this.activity = activity;
        this.mutualConnections = mutualConnections;
        this.sharedConnections = sharedConnections;
    }

    @Override
    public final void onClick(View view) {
        String fullName = IndividualConnectionProfileActivity.getViewModel(activity).getIndividualConnection().getFullName();
        // A null full name becomes an empty string. Both lists pass through toList, so the intent
        // receives new lists, not the listener's own. The screen is started for a result with the
        // activity's request code, so its reply comes back to this activity.
        activity.startActivityForResult(MutualConnectionsActivity.Companion.createIndividualIntent(activity, fullName == null ? "" : fullName,
                activity.getIndividualUpdates(), activity.getFamilyUpdates(),
                CollectionsKt.toList((Collection) mutualConnections), CollectionsKt.toList((Collection) sharedConnections)),
                activity.getRequestCode());
    }
}
