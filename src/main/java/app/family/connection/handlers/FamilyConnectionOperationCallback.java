/*
 * Handles the reply to a family connection operation on the profile screen. The response must
 * carry a status other than FAILED. Its family connections are then searched for this activity's
 * family. A match sets the activity's status and request id, updates the shared family updates map
 * and redraws the profile. A null or failed response, or a list with no match, shows the error
 * view.
 */
package app.family.connection.handlers;

import android.app.Activity;

import com.garmin.android.apps.vivokid.network.callback.AbstractUICallback;
import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus;
import com.garmin.android.apps.vivokid.network.response.connections.family.ConnectionOperationStatus;
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilyConnectionOperationResponse;
import com.garmin.android.apps.vivokid.network.response.connections.family.InvitedFamily;
import com.garmin.android.apps.vivokid.ui.more.family.connections.FamilyConnectionProfileActivity;
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException;

public final class FamilyConnectionOperationCallback extends AbstractUICallback {
    public final FamilyConnectionProfileActivity profileActivity;

    public FamilyConnectionOperationCallback(FamilyConnectionProfileActivity profileActivity, Activity activity) {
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
        FamilyConnectionOperationResponse response = (FamilyConnectionOperationResponse) result;
        // Both a missing status and FAILED count as failure. The null check on response
        // short-circuits, so getStatus is never called on a null response.
        if ((response != null ? response.getStatus() : null) == null || response.getStatus() == ConnectionOperationStatus.FAILED) {
            profileActivity.showError(false);
        } else {
            Iterable familyConnections = response.getFamilyConnections();
            InvitedFamily invitedFamily = null;
            if (familyConnections != null) {
                // first entry for this family; a missing id counts as 0
                for (Object connection : familyConnections) {
                    Integer connectedFamilyId = ((InvitedFamily) connection).getConnectedFamilyId();
                    // Because a missing id reads as 0, an entry without an id matches when
                    // familyId is 0. Each element is cast to InvitedFamily, so any other element
                    // type throws ClassCastException.
                    if ((connectedFamilyId != null ? connectedFamilyId.intValue() : 0) == profileActivity.familyId) {
                        invitedFamily = (InvitedFamily) connection;
                        break;
                    }
                }
            }
            if (invitedFamily != null) {
                // A null status from the matched entry becomes NOT_CONNECTED.
                profileActivity.connectionStatus = invitedFamily.getConnectionStatus() != null
                        ? invitedFamily.getConnectionStatus() : ConnectionStatus.NOT_CONNECTED;
                // Stored even if the family had no entry in the map before.
                profileActivity.getFamilyUpdates().put(profileActivity.familyId, profileActivity.connectionStatus);
                Integer requestId;
                // The request id is copied only when present; otherwise the previous
                // connectionRequestId stays.
                if ((requestId = invitedFamily.getFamilyConnectionRequestId()) != null) {
                    profileActivity.connectionRequestId = requestId.intValue();
                }
                profileActivity.bindDetails();
            } else {
                // A success status whose list lacks this family is treated as an error.
                profileActivity.showError(false);
            }
        }
    }
}
