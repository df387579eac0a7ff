/*
 * Delivers the result of a mutual connections request to its activity. A failure shows either the
 * family-not-found state or a connection error. A success stores the response, rebuilds the list
 * and ends loading.
 */
package app.family.connection.handlers;

import android.app.Activity;

import com.garmin.android.apps.vivokid.network.callback.AbstractUICallback;
import com.garmin.android.apps.vivokid.network.response.connections.family.MutualConnectionListResponse;
import com.garmin.android.apps.vivokid.ui.more.family.connections.MutualConnectionsActivity;
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException;

public final class MutualConnectionsCallback extends AbstractUICallback<MutualConnectionListResponse> {
    public final MutualConnectionsActivity activity;

    public MutualConnectionsCallback(MutualConnectionsActivity mutualConnectionsActivity, Activity activity) {
        super(activity);
        this.activity = mutualConnectionsActivity;
    }

    @Override
    public void doOnFailure(Throwable t) {
        // A NotFamilyMemberException gets the not-found state, and every other error goes to
        // showConnectionError with true.
        if (t instanceof NotFamilyMemberException) {
            this.activity.showFamilyNotFound();
        } else {
            this.activity.showConnectionError(true);
        }
    }

    @Override
    public void doOnSuccess(MutualConnectionListResponse mutualConnectionListResponse) {
        // The response is stored on the activity before refreshConnectionsList, so the refresh
        // builds from the new data, and loading is cleared only afterwards.
        this.activity.mutualConnectionsResponse = mutualConnectionListResponse;
        this.activity.refreshConnectionsList();
        this.activity.setLoading(false);
    }
}
