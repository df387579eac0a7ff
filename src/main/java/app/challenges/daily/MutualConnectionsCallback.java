/*
 * Handles the result of a mutual-connections request for a ParticipantsActivity by writing
 * straight into that activity's public fields and swapping its fragment. On failure it shows a
 * family-not-found state for NotFamilyMemberException, or a generic error dialog for anything
 * else. On success it stores the response as currentConnections and fills initialConnections if
 * that is still null. It then shows a selection fragment when there is at least one connection, or
 * an empty-state fragment when there are none.
 */
package app.challenges.daily;

import android.app.Activity;

import com.garmin.android.apps.vivokid.network.callback.AbstractUICallback;
import com.garmin.android.apps.vivokid.network.response.leaderboard.MutualConnectionsResponse;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.leaderboard.NoParticipantsFragment;
import com.garmin.android.apps.vivokid.ui.leaderboard.ParticipantSelectionFragment;
import com.garmin.android.apps.vivokid.ui.leaderboard.ParticipantsActivity;
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException;

public class MutualConnectionsCallback extends AbstractUICallback {
    /**
     * Screen whose fields and fragments this callback changes; it can be a different object from
     * the host handed to the base class.
     */
    public final ParticipantsActivity activity;

    public MutualConnectionsCallback(final ParticipantsActivity theActivity, final Activity host) {
        super(host);
        activity = theActivity;
    }

    @Override
    public void doOnFailure(final Throwable t) {
        if (t instanceof NotFamilyMemberException) {
            activity.showFamilyNotFound();
        } else {
            // Any other failure opens an error dialog that carries the activity's
            // cancelRequestCode.
            ConfirmationDialogFragment.showErrorWithRequestCode(activity.getSupportFragmentManager(), activity,
                    ParticipantsActivity.TAG, activity.cancelRequestCode);
        }
    }

    @Override
    public void doOnSuccess(final Object t) {
        final MutualConnectionsResponse response = (MutualConnectionsResponse) t;

        // Only the first response is kept as the initial connections.
        if (activity.initialConnections == null) {
            // A null response is stored as an empty MutualConnectionsResponse, so
            // initialConnections is non-null afterwards and later successes skip this branch.
            activity.initialConnections = (response != null) ? response : new MutualConnectionsResponse();
        }

        // Unlike initialConnections, this is overwritten on every success, including with null.
        activity.currentConnections = response;

        // Example: a null response, or one whose connection list is null or empty, goes to
        // NoParticipantsFragment; a single connection is enough for the selection screen.
        if ((response != null) && (response.getConnections() != null) && !response.getConnections().isEmpty()) {
            activity.replaceFragment(
                    ParticipantSelectionFragment.newInstance(response),
                    ParticipantSelectionFragment.TAG,
                    false);
        } else {
            activity.replaceFragment(
                    NoParticipantsFragment.newInstance(),
                    NoParticipantsFragment.TAG,
                    false);
        }
    }
}
