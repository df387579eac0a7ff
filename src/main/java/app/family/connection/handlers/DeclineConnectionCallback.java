/*
 * Handles the reply to a decline request for a family connection. On success it marks the
 * connection DECLINED_OVERRIDE, records that in the shared family updates map and redraws the
 * profile; on failure it shows the not-found view or the error view.
 */
package app.family.connection.handlers;

import android.app.Activity;

import com.garmin.android.apps.vivokid.network.callback.AbstractUICallback;
import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus;
import com.garmin.android.apps.vivokid.ui.more.family.connections.FamilyConnectionProfileActivity;
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException;

public final class DeclineConnectionCallback extends AbstractUICallback {
    public final FamilyConnectionProfileActivity profileActivity;

    public DeclineConnectionCallback(FamilyConnectionProfileActivity profileActivity, Activity activity) {
        super(activity);
        this.profileActivity = profileActivity;
    }

    @Override
    public void doOnFailure(Throwable t) {
        if (t instanceof NotFamilyMemberException) {
            profileActivity.showFamilyNotFound();
        } else {
            profileActivity.showError(false);
        }
    }

    @Override
    public void doOnSuccess(Object result) {
        profileActivity.connectionStatus = ConnectionStatus.DECLINED_OVERRIDE;
        // Unlike the details callback, this puts the status under familyId even when the map has
        // no entry for that family yet.
        profileActivity.getFamilyUpdates().put(profileActivity.familyId, profileActivity.connectionStatus);
        profileActivity.bindDetails();
    }
}
