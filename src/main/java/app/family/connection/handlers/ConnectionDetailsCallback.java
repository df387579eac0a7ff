/*
 * Handles the reply to a family connection details request for the profile screen. On success it
 * stores the response, a derived connection status and any request id on the profile activity,
 * then redraws through bindDetails. It also refreshes this family's entry in the activity's shared
 * family updates map. On failure it chooses between the not-found view and the error view.
 */
package app.family.connection.handlers;

import android.app.Activity;

import com.garmin.android.apps.vivokid.network.callback.AbstractUICallback;
import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus;
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilyConnection;
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilyConnectionDetailsResponse;
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilyConnectionInfo;
import com.garmin.android.apps.vivokid.ui.more.family.connections.FamilyConnectionProfileActivity;
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ConnectionDetailsCallback extends AbstractUICallback {
    public final FamilyConnectionProfileActivity profileActivity;

    public ConnectionDetailsCallback(FamilyConnectionProfileActivity profileActivity, Activity activity) {
        super(activity);
        this.profileActivity = profileActivity;
    }

    @Override
    public void doOnFailure(Throwable t) {
        if (t instanceof NotFamilyMemberException) {
            // A NotFamilyMemberException gets its own view. Every other failure goes to showError,
            // here with true, where the two sibling callbacks pass false.
            profileActivity.showFamilyNotFound();
        } else {
            profileActivity.showError(true);
        }
    }

    @Override
    public void doOnSuccess(Object result) {
        FamilyConnectionDetailsResponse response = (FamilyConnectionDetailsResponse) result;
        profileActivity.details = response;
        FamilyConnection connectionInfo1;
        // Falls back to NOT_CONNECTED at each missing level, so a null response, null connection
        // info or null safe status all give NOT_CONNECTED and the field is never set to null here.
        profileActivity.connectionStatus = response != null && (connectionInfo1 = response.getConnectionInfo()) != null
                ? (connectionInfo1.getSafeConnectionStatus() != null ? connectionInfo1.getSafeConnectionStatus() : ConnectionStatus.NOT_CONNECTED)
                : ConnectionStatus.NOT_CONNECTED;
        Map familyUpdates = profileActivity.getFamilyUpdates();
        FamilyConnectionDetailsResponse details;
        FamilyConnection connectionInfo2 = (details = profileActivity.details) != null ? details.getConnectionInfo() : null;
        FamilyConnectionInfo familyInfo;
        Integer id = (connectionInfo2 != null && (familyInfo = connectionInfo2.getFamilyInfo()) != null) ? familyInfo.getId() : null;
        // Overwrites only a family that already has a non-null entry in the updates map; a family
        // not yet in the map is not added. Inside the branch, checkNotNull throws if details,
        // connection info, family info or id is null.
        if (familyUpdates.get(id) != null) {
            Map updates = profileActivity.getFamilyUpdates();
            FamilyConnectionDetailsResponse details1 = profileActivity.details;
            Intrinsics.checkNotNull(details1);
            FamilyConnection connectionInfo3 = details1.getConnectionInfo();
            Intrinsics.checkNotNull(connectionInfo3);
            FamilyConnectionInfo familyInfo1 = connectionInfo3.getFamilyInfo();
            Intrinsics.checkNotNull(familyInfo1);
            Integer id1 = familyInfo1.getId();
            Intrinsics.checkNotNull(id1);
            updates.put(id1, profileActivity.connectionStatus);
        }

        FamilyConnection connectionInfo4 = response != null ? response.getConnectionInfo() : null;
        Integer connectionRequestId;
        // The request id is copied only when present; otherwise the activity keeps its previous
        // connectionRequestId.
        if ((connectionRequestId = connectionInfo4 != null ? connectionInfo4.getConnectionRequestId() : null) != null) {
            profileActivity.connectionRequestId = connectionRequestId.intValue();
        }
        // Runs last so rendering reads the details, status and request id set above.
        profileActivity.bindDetails();
    }
}
