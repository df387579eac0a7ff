/*
 * Shows one current family guardian and removes that guardian from the family once the user
 * confirms. createIntent packs the guardian into the intent and onCreate reads it back. Each
 * onResumeFragments then puts a fresh EditCurrentGuardianFragment built from it on screen. The
 * fragment raises a confirmation dialog tagged with this activity's requestCode, and onResult
 * matches that code; on RESULT_OK with a network connection it starts the remove request under a
 * timeout. The pending request is kept in removeGuardianFuture so onPause can cancel it, and its
 * outcome goes to RemoveGuardianCallback.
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
import com.garmin.android.apps.vivokid.network.manager.FamilyDataManager;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.util.AbstractFragmentActivity;
import com.garmin.proto.generated.FamilyManagement;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import app.util2.Family2;
import app.util2.FutureUtil;
import family.guardian.edit.RemoveGuardianCallback;

import java.util.concurrent.Future;

import static com.google.common.util.concurrent.MoreExecutors.directExecutor;

public final class EditCurrentGuardianActivity extends AbstractFragmentActivity {
    private static final String GUARDIAN_INFO_BUNDLE_KEY = "guardianInfoBundleKey";
    /**
     * Per-instance code that tags the remove-confirmation dialog; onResult uses it to tell that
     * dialog's answer apart from other results, which are passed to the superclass.
     */
    public final int requestCode = nextId();

    public GuardianBasicInfo guardianInfo;

    /**
     * Holds the timeout-wrapped request, not the raw one, so onPause cancels the same future the
     * callback is attached to. Stays null until a removal is started.
     */
    public ListenableFuture<FamilyManagement.RemoveGuardianResponse> removeGuardianFuture;

    public static Intent createIntent(@NonNull Context context, @NonNull GuardianBasicInfo guardianInfo) {
        Intent intent = new Intent(context, EditCurrentGuardianActivity.class);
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
        // Cancellation runs before super.onPause here; the array holds null if no removal was ever
        // started.
        FutureUtil.cancelAllFutures(new Future[]{removeGuardianFuture});

        super.onPause();
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();

        // Runs on every resume, so the fragment is rebuilt from guardianInfo each time instead of
        // being reused.
        replaceFragment(EditCurrentGuardianFragment.newInstance(guardianInfo), EditCurrentGuardianFragment.TAG, false);
    }

    @Override
    public void onResult(int requestCode, int resultCode, @Nullable Bundle data) {
        if (requestCode == this.requestCode) {
            // Only a positive answer starts the removal; any other result code for this request is
            // dropped without action.
            if (resultCode == Activity.RESULT_OK) {
                if (!FutureUtil.isNetworkConnected(this)) {
                    showMessageDialog(getString(R.string.txt_no_internet_connection), getString(R.string.cannot_complete_request_message));
                    return;
                }

                showLoadingMessage(false, getString(R.string.saving));

                // The raw future is overwritten by the timeout wrapper on the next step, so only
                // the wrapped future stays in the field.
                removeGuardianFuture = FamilyDataManager.removeGuardian(Family2.getFamilyId(), guardianInfo.getId());
                removeGuardianFuture = FutureUtil.withTimeout(removeGuardianFuture, MinimumExecutionCall.STANDARD_EXECUTION);

                // directExecutor runs the callback on whichever thread completes the future, or
                // immediately if it is already done.
                Futures.addCallback(removeGuardianFuture, new RemoveGuardianCallback(this, this), directExecutor());
            }
        } else {
            super.onResult(requestCode, resultCode, data);
        }
    }

    public void showMessageDialog(@NonNull String title, @NonNull String message) {
        ConfirmationDialogFragment.showMessageWithPositive(getSupportFragmentManager(), title, message, getString(R.string.lbl_ok));
    }

    public void showError(@NonNull String message) {
        showMessageDialog(getString(R.string.something_went_wrong_short), message);
    }
}
