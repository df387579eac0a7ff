/*
 * Hosts the leaderboard participant screens and owns their network work. Each onResumeFragments
 * clears the fragment back stack and starts a fresh mutual-connections fetch, whose result goes to
 * MutualConnectionsCallback along with this activity. saveParticipants sends the chosen IDs and
 * finishes with success, while finishWithResult chooses the activity result when nothing was
 * saved. Both futures are cancelled in onPause. initialConnections is kept across recreation
 * through the saved state, but currentConnections is not.
 */
package com.garmin.android.apps.vivokid.ui.leaderboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.network.api.gcs.LeaderboardApi;
import com.garmin.android.apps.vivokid.network.callback.AbstractUICallback;
import com.garmin.android.apps.vivokid.network.response.leaderboard.MutualConnection;
import com.garmin.android.apps.vivokid.network.response.leaderboard.MutualConnectionsResponse;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.util.AbstractFragmentActivity;
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import app.challenges.daily.MutualConnectionsCallback;
import app.util2.Family2;
import app.util2.FutureUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Future;

public class ParticipantsActivity extends AbstractFragmentActivity {
    public static final String TAG = ParticipantsActivity.class.getSimpleName();

    /**
     * Compared in onResult; a dialog result carrying this code closes the screen as unsuccessful.
     */
    public final int cancelRequestCode = nextId();
    @Nullable
    public ListenableFuture<MutualConnectionsResponse> mutualConnectionsFuture;
    @Nullable
    public ListenableFuture<Void> saveFuture;
    /**
     * Both responses are only read in finishWithResult; initialConnections is also written back
     * from saved state on restore.
     */
    @Nullable
    public MutualConnectionsResponse initialConnections;
    @Nullable public MutualConnectionsResponse currentConnections;

    public static Intent createIntent(Context context) {
        return new Intent(context, ParticipantsActivity.class);
    }

    public void saveParticipants(@Nullable List<Long> connectIds) {
        // A null list is sent as an empty ID list.
        if (connectIds == null) {
            connectIds = new ArrayList<>();
        }

        // The lambda that shows the "saving" message is passed to withLoadingDeferral alongside
        // the request.
        saveFuture = FutureUtil.withLoadingDeferral(
            LeaderboardApi.Companion.setParticipants(Family2.getFamilyId(), connectIds),
            () -> showLoadingMessage(true, getString(R.string.saving)));

        // The callback runs on the directExecutor, meaning whichever thread completes the future.
        // AbstractUICallback is given this activity.
        Futures.addCallback(saveFuture, new AbstractUICallback<Void>(this) {
            @Override
            public void doOnSuccess(Void input) {
                ParticipantsActivity.this.finishWithResult(true);
            }

            @Override
            public void doOnFailure(Throwable cause) {
                // A NotFamilyMemberException shows the family-not-found path. Any other failure
                // first backs out a step, which pops a fragment or finishes, and then shows the
                // error dialog.
                if (cause instanceof NotFamilyMemberException) {
                    ParticipantsActivity.this.showFamilyNotFound();
                } else {
                    ParticipantsActivity.this.onBackPressed();
                    ConfirmationDialogFragment.showSomethingWentWrong(
                        ParticipantsActivity.this.getSupportFragmentManager(), ParticipantsActivity.this,
                        ParticipantsActivity.this.getString(R.string.saving));
                }
            }
        }, MoreExecutors.directExecutor());
    }

    public void finishWithResult(boolean succeeded) {
        // Even without a save, the result is OK when any initially participating connection is
        // missing from currentConnections. Example: if ID 7 was a participant and the current IDs
        // are {3}, the result is OK; with {3,7} it is CANCELED. An empty or null initial list
        // always gives CANCELED. A null current list gives an empty set, so any initial
        // participant triggers OK.
        if(!succeeded) {
            // Report a change when a former participant is missing from the current connections
            boolean selectionsChanged = false;
            if (initialConnections != null
                    && initialConnections.getConnections() != null
                    && !initialConnections.getConnections().isEmpty()) {
                Set<Long> currentSelectedIds = new HashSet<>();

                if (currentConnections != null && currentConnections.getConnections() != null) {
                    for (MutualConnection connection : currentConnections.getConnections()) {
                        currentSelectedIds.add(connection.getConnectId());
                    }
                }

                for (MutualConnection connection : initialConnections.getConnections()) {
                    if (connection.getIsAlreadyParticipant() && !currentSelectedIds.contains(connection.getConnectId())) {
                        selectionsChanged = true;
                        break;
                    }
                }
            }

            if (!selectionsChanged) {
                setResult(Activity.RESULT_CANCELED);
            } else {
                setResult(Activity.RESULT_OK);
            }
        } else {
            setResult(Activity.RESULT_OK);
        }

        finish();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // With a pushed fragment, a pending save is cancelled and one entry is popped. At the base
        // screen the activity finishes as unsuccessful.
        if (fm.getBackStackEntryCount() > 0) {
            FutureUtil.cancelFuture(saveFuture);
            fm.popBackStack();
        } else {
            finishWithResult(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment fragment = getCurrentFragment();

        // The current fragment gets first chance at the item, and ParticipantSelectionFragment
        // always consumes it.
        if (fragment != null && fragment.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Null futures are passed as they are; both requests restart or are re-issued after
        // resume.
        FutureUtil.cancelAllFutures(new Future[]{mutualConnectionsFuture, saveFuture});
        super.onPause();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            initialConnections = savedInstanceState.getParcelable("initialConnectionsResponseBundleKey");
        }
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();

        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            // Pops everything down to and including the first entry, so each resume starts from
            // the base fragment before the data is reloaded.
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        // Runs on every resume because onPause cancels the previous fetch.
        mutualConnectionsFuture = FutureUtil.withLoadingDeferral(
            LeaderboardApi.Companion.getMutualConnections(Family2.getFamilyId()),
            () -> showLoadingMessage(false, getString(R.string.loading)));

        Futures.addCallback(mutualConnectionsFuture, new MutualConnectionsCallback(this, this), MoreExecutors.directExecutor());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the initial response is persisted; currentConnections must be refilled after
        // recreation.
        outState.putParcelable("initialConnectionsResponseBundleKey", initialConnections);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResult(int requestCode, int resultCode, Bundle value) {
        if (requestCode == cancelRequestCode) {
            finishWithResult(false);
        } else {
            super.onResult(requestCode, resultCode, value);
        }
    }
}
