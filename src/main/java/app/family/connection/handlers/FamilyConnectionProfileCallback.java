/*
 * Receives the outcome of a family connection request and updates the family profile activity in
 * place. Failures pick between a not-found state and a snackbar error. Success marks the
 * connection, records it and redraws the details.
 */
package app.family.connection.handlers;

import android.app.Activity;

import com.garmin.android.apps.vivokid.network.callback.AbstractUICallback;
import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus;
import com.garmin.android.apps.vivokid.ui.more.family.connections.FamilyConnectionProfileActivity;
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException;
import kotlin.Unit;

public final class FamilyConnectionProfileCallback extends AbstractUICallback<Unit> {
    public final FamilyConnectionProfileActivity activity;

    public FamilyConnectionProfileCallback(FamilyConnectionProfileActivity familyConnectionProfileActivity, Activity activity) {
        super(activity);
        this.activity = familyConnectionProfileActivity;
    }

    @Override // com.garmin.android.apps.vivokid.network.callback.AbstractUICallback
    public void doOnFailure(Throwable t) {
        // A NotFamilyMemberException gets its own not-found view, and every other failure falls
        // through to the generic error.
        if (t instanceof NotFamilyMemberException) {
            this.activity.showFamilyNotFound();
        } else {
            // Shows the error as a snackbar, not as a dialog.
            this.activity.showError(false);
        }
    }

    @Override // com.garmin.android.apps.vivokid.network.callback.AbstractUICallback
    public void doOnSuccess(Unit unit) {
        // The status is stored in the family-updates map under this family id before bindDetails
        // runs, so the redrawn view and the recorded change agree.
        this.activity.connectionStatus = ConnectionStatus.CONNECTED_OVERRIDE;
        this.activity.getFamilyUpdates().put(this.activity.familyId, this.activity.connectionStatus);
        this.activity.bindDetails();
    }
}
