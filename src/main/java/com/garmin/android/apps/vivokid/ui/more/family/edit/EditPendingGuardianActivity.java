/*
 * Shows an invited guardian who has not accepted yet and lets the user resend or cancel the
 * invitation. The guardian arrives through createIntent's extra, and each resume places a fresh
 * EditPendingGuardianFragment on screen. resendInvite and cancelInvite follow the same path: check
 * the invite id and the network, show a loading message, and send the request under a timeout.
 * They then switch on the ordinal of the response status. Each keeps its future in a field so
 * onPause can cancel it. Dialogs raised with requestCode finish the activity once answered,
 * through onResult.
 */
package com.garmin.android.apps.vivokid.ui.more.family.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.models.account.GuardianBasicInfo;
import com.garmin.android.apps.vivokid.network.MinimumExecutionCall;
import com.garmin.android.apps.vivokid.network.callback.AbstractUICallback;
import com.garmin.android.apps.vivokid.network.manager.FamilyDataManager;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.util.AbstractFragmentActivity;
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException;
import com.garmin.proto.generated.FamilyManagement;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import app.util2.Family2;
import app.util2.FutureUtil;

import java.util.concurrent.Future;

import static com.google.common.util.concurrent.MoreExecutors.directExecutor;

public final class EditPendingGuardianActivity extends AbstractFragmentActivity {
    public static final String TAG = EditPendingGuardianActivity.class.getSimpleName();
    private static final String GUARDIAN_INFO_BUNDLE_KEY = "guardianInfoBundleKey";
    private static final String INVITE_CANCELLED_BUNDLE_KEY = "inviteCancelledBundleKey";
    private static final String INVITE_RESENT_BUNDLE_KEY = "inviteResentBundleKey";
    /**
     * Tags dialogs whose dismissal should close this screen; onResult finishes on any answer
     * carrying this code.
     */
    public final int requestCode = nextId();

    /**
     * Both fields hold timeout-wrapped futures. Each call replaces the previous future, and
     * onPause cancels whichever fields are set.
     */
    public ListenableFuture<FamilyManagement.ResendInviteResponse> resendInviteFuture;
    public ListenableFuture<FamilyManagement.CancelInviteResponse> cancelInviteFuture;

    public GuardianBasicInfo guardianInfo;

    public static Intent createIntent(@NonNull Context context, @NonNull GuardianBasicInfo guardianInfo) {
        Intent intent = new Intent(context, EditPendingGuardianActivity.class);
        intent.putExtra(GUARDIAN_INFO_BUNDLE_KEY, guardianInfo);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent == null) {
            throw new IllegalStateException("Can't edit guardian without any data.");
        }

        guardianInfo = intent.getParcelableExtra(GUARDIAN_INFO_BUNDLE_KEY);
    }

    @Override
    public void onPause() {
        super.onPause();

        FutureUtil.cancelAllFutures(new Future[]{resendInviteFuture, cancelInviteFuture});
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();

        // Runs on every resume, so the fragment is always rebuilt from guardianInfo.
        replaceFragment(EditPendingGuardianFragment.newInstance(guardianInfo), EditPendingGuardianFragment.TAG, false);
    }

    @Override
    public void onResult(int requestCode, int resultCode, @Nullable Bundle data) {
        if (requestCode == this.requestCode) {
            // Any answer to a dialog raised with requestCode finishes with RESULT_FIRST_USER. This
            // keeps it distinct from both RESULT_OK and RESULT_CANCELED.
            setResult(Activity.RESULT_FIRST_USER);
            finish();
        } else {
            super.onResult(requestCode, resultCode, data);
        }
    }

    public void resendInvite() {
        // A null invite id stops before any network work. Its dialog uses requestCode, so
        // dismissing it finishes the activity with RESULT_FIRST_USER.
        if (guardianInfo.getInviteId() == null) {
            showInviteError(getString(R.string.error_invite_id_not_valid), requestCode);
            return;
        }

        if (!FutureUtil.isNetworkConnected(this)) {
            showMessageDialog(getString(R.string.txt_no_internet_connection), getString(R.string.cannot_complete_request_message));
            return;
        }

        // The loading message appears only after both checks pass, right before the request is
        // sent.
        showLoadingMessage(false, getString(R.string.sending));

        resendInviteFuture = FamilyDataManager.resendInvite(Family2.getFamilyId(), guardianInfo.getInviteId());
        // Wrapping replaces the field, so onPause cancels the timed future that the callback below
        // is attached to.
        resendInviteFuture = FutureUtil.withTimeout(resendInviteFuture, MinimumExecutionCall.STANDARD_EXECUTION);

        Futures.addCallback(resendInviteFuture, new AbstractUICallback<FamilyManagement.ResendInviteResponse>(this) {
            @Override
            public void doOnSuccess(FamilyManagement.ResendInviteResponse response) {
                // Status codes are matched by their position in the response's status enum
                switch (response.getStatusCode().ordinal()) {
                    // Ordinals 4 and 1 both show an error and then fall to the fragment rebuild
                    // after the switch. Only 1 uses requestCode, so closing its dialog ends the
                    // activity.
                    case 4:
                        showError(getString(R.string.error_invite_already_sent));
                        break;
                    case 1:
                        showErrorWithCode(getString(R.string.error_invite_id_not_valid), requestCode);
                        break;
                    // Ordinal 0 is the only branch that returns RESULT_OK. The intent flags the
                    // outcome with INVITE_RESENT_BUNDLE_KEY, so it can be told apart from a
                    // cancellation, and the activity finishes without a rebuild.
                    case 0:
                        Intent intent = new Intent();
                        intent.putExtra(INVITE_RESENT_BUNDLE_KEY, true);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        return;
                    // Ordinal 2 hands off to showFamilyNotFound and returns, skipping the rebuild.
                    case 2:
                        EditPendingGuardianActivity.this.showFamilyNotFound();
                        return;
                    case 3:
                        showError(getString(R.string.error_not_a_family_admin));
                        break;
                    // Any ordinal not listed above gets a generic error and still reaches the
                    // rebuild.
                    default:
                        showError(getString(R.string.we_encountered_an_error));
                }

                // Reached after every branch that uses break; the content is replaced with a fresh
                // fragment built from the unchanged guardianInfo.
                replaceFragment(EditPendingGuardianFragment.newInstance(guardianInfo), EditPendingGuardianActivity.TAG, false);
            }

            @Override
            public void doOnFailure(Throwable t) {
                // A NotFamilyMemberException is handled like ordinal 2. Any other failure rebuilds
                // the fragment and shows a generic error.
                if (t instanceof NotFamilyMemberException) {
                    EditPendingGuardianActivity.this.showFamilyNotFound();
                    return;
                }

                replaceFragment(EditPendingGuardianFragment.newInstance(guardianInfo), EditPendingGuardianActivity.TAG, false);
                showError(getString(R.string.we_encountered_an_error));
            }
        }, directExecutor());
    }

    public void cancelInvite() {
        // Same guard as in resendInvite: a missing invite id shows a dialog that closes the screen
        // once dismissed.
        if (guardianInfo.getInviteId() == null) {
            showInviteError(getString(R.string.error_invite_id_not_valid), requestCode);
            return;
        }

        if (!FutureUtil.isNetworkConnected(this)) {
            showMessageDialog(getString(R.string.txt_no_internet_connection), getString(R.string.cannot_complete_request_message));
            return;
        }

        showLoadingMessage(false, getString(R.string.canceling));

        cancelInviteFuture = FamilyDataManager.cancelInvite(Family2.getFamilyId(), guardianInfo.getInviteId());
        cancelInviteFuture = FutureUtil.withTimeout(cancelInviteFuture, MinimumExecutionCall.STANDARD_EXECUTION);

        Futures.addCallback(cancelInviteFuture, new AbstractUICallback<FamilyManagement.CancelInviteResponse>(this) {

            @Override
            public void doOnSuccess(FamilyManagement.CancelInviteResponse response) {
                // Status codes are matched by their position in the response's status enum
                switch (response.getStatusCode().ordinal()) {
                    // Ordinals 3 and 1 show errors and fall through to the rebuild below; only 1
                    // uses requestCode, so closing its dialog ends the activity.
                    case 3:
                        showError(getString(R.string.error_not_a_family_admin));
                        break;
                    case 1:
                        showErrorWithCode(getString(R.string.error_invite_id_not_valid), requestCode);
                        break;
                    case 0:
                        // The guardian is dropped through Family2 only on ordinal 0, before the
                        // activity reports its result.
                        Family2.Companion.removeGuardian(guardianInfo);

                        Intent intent = new Intent();
                        // The cancel flag separates this result from a resend, which sets
                        // INVITE_RESENT_BUNDLE_KEY instead.
                        intent.putExtra(INVITE_CANCELLED_BUNDLE_KEY, true);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        return;
                    case 2:
                        EditPendingGuardianActivity.this.showFamilyNotFound();
                        return;
                    default:
                        showError(getString(R.string.we_encountered_an_error));
                }

                replaceFragment(EditPendingGuardianFragment.newInstance(guardianInfo), EditPendingGuardianActivity.TAG, false);
            }

            @Override
            public void doOnFailure(Throwable t) {
                // Handled like ordinal 2; other failures rebuild the fragment and show a generic
                // error.
                if (t instanceof NotFamilyMemberException) {
                    EditPendingGuardianActivity.this.showFamilyNotFound();
                    return;
                }

                replaceFragment(EditPendingGuardianFragment.newInstance(guardianInfo), EditPendingGuardianActivity.TAG, false);
                showError(getString(R.string.we_encountered_an_error));
            }
        }, directExecutor());
    }

    /**
     * Passes the given code through, so the caller decides whether dismissing the dialog finishes
     * the activity.
     */
    public final void showInviteError(@NonNull String error, int requestCode) {
        showDialog(getString(R.string.something_went_wrong_short), error, requestCode);
    }

    /**
     * Request code 0 keeps these dialogs out of the finishing branch of onResult, provided
     * requestCode itself is not 0.
     */
    private void showMessageDialog(@NonNull String title, @NonNull String message) {
        showDialog(title, message, 0);
    }

    private void showError(@NonNull String message) {
        showDialog(getString(R.string.something_went_wrong_short), message, 0);
    }

    /**
     * Like showError but with a caller-chosen code; both status handlers pass requestCode here.
     */
    private void showErrorWithCode(@NonNull String message, int requestCode) {
        showDialog(getString(R.string.something_went_wrong_short), message, requestCode);
    }

    /**
     * Every dialog this activity raises passes through here, tagged with the activity's TAG.
     */
    public final void showDialog(@NonNull String title, @NonNull String message, int requestCode) {
        ConfirmationDialogFragment.showRequestMessage(getSupportFragmentManager(), TAG, requestCode, title, message, getString(R.string.lbl_ok));
    }
}
