/*
 * Runs the flow for inviting another guardian to the family. onCreate reads the log-in-flow flag
 * and installs InviteGuardianFragment once. sendInvite starts a timed request and maps the reply's
 * status to an error dialog, a redirect to the hub, or success handling. Success stores the
 * invited guardian, then either finishes with RESULT_OK or, in the log-in flow, launches pairing
 * and relaunches it for as long as pairing returns 4. The activity also relays contact-picker
 * results, permission results and the contacts-permission dialog outcome to the fragment, and
 * cancels the invite in onStop.
 */
package com.garmin.android.apps.vivokid.ui.more.family;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.models.account.GuardianBasicInfo;
import com.garmin.android.apps.vivokid.network.MinimumExecutionCall;
import com.garmin.android.apps.vivokid.network.callback.AbstractUICallback;
import com.garmin.android.apps.vivokid.network.dto.family.PendingGuardian;
import com.garmin.android.apps.vivokid.network.dto.family.PendingGuardianKt;
import com.garmin.android.apps.vivokid.network.manager.FamilyDataManager;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity;
import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingActivity;
import com.garmin.android.apps.vivokid.ui.util.AbstractFragmentActivity;
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException;
import com.google.common.primitives.UnsignedInteger;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import app.ui.dialog.DialogResultListener;
import app.util2.Family2;
import app.util2.FutureUtil;
import app.family.model.wrappers.GuardianInviteResult;

public class InviteGuardianActivity extends AbstractFragmentActivity implements DialogResultListener {
    @Nullable
    public ListenableFuture<GuardianInviteResult> inviteFuture;
    /**
     * Each code comes from nextId, so onActivityResult and onResult can tell these flows apart.
     */
    public final int pickContactRequestCode = nextId();
    public final int contactsPermissionRequestCode = nextId();
    public final int pairingRequestCode = nextId();

    /**
     * Set once in onCreate from the intent. It chooses pairing versus finishing on success, the
     * hub intent variant, and whether menu items reach the fragment.
     */
    public boolean isLogInFlow;

    public static Intent createIntent(@NonNull Context context) {
        return new Intent(context, InviteGuardianActivity.class);
    }

    public static Intent createLogInFlowIntent(@NonNull Context context) {
        Intent intent = new Intent(context, InviteGuardianActivity.class);
        intent.putExtra("isLogInFlowExtraKey", true);
        return intent;
    }

    public void sendInvite(String name) {
        // The loading message is shown before the request starts; each failure path backs out
        // through showInviteError, which runs onBackPressed first.
        showLoadingMessage(true, getString(R.string.sending));

        inviteFuture = FamilyDataManager.inviteGuardian(this, Family2.getFamilyId(), name);
        // The request is wrapped so it completes or fails within
        // MinimumExecutionCall.STANDARD_EXECUTION.
        inviteFuture = FutureUtil.withTimeout(inviteFuture, MinimumExecutionCall.STANDARD_EXECUTION);

        Futures.addCallback(inviteFuture, new AbstractUICallback<GuardianInviteResult>(this) {
            @Override
            public void doOnSuccess(GuardianInviteResult response) {
                // The switch works on enum ordinal positions. Ordinal 0 and any ordinal above 6
                // reach default and are handled as a successful invite.
                switch (response.result.getStatusCode().ordinal()) {
                    case 1:
                        showErrorDialog(InviteGuardianActivity.this, InviteGuardianActivity.this.getString(R.string.error_invalid_name));
                        break;

                    case 2:
                        showErrorDialog(InviteGuardianActivity.this, InviteGuardianActivity.this.getString(R.string.error_invalid_guardian_email));
                        break;

                    case 3:
                        showErrorDialog(InviteGuardianActivity.this, InviteGuardianActivity.this.getString(R.string.admin_cannot_guardian));
                        break;

                    case 4:
                        showErrorDialog(InviteGuardianActivity.this, InviteGuardianActivity.this.getString(R.string.guardian_exceeded_max_guardians_message));
                        break;

                    case 5:
                        InviteGuardianActivity.this.showFamilyNotFound();
                        break;

                    // Shows a toast and opens the hub without finishing this activity.
                    case 6:
                        Toast.makeText(InviteGuardianActivity.this, InviteGuardianActivity.this.getString(R.string.error_not_a_family_admin), Toast.LENGTH_SHORT).show();
                        Intent intent;
                        // The log-in flow opens the plain hub intent; otherwise the
                        // auto-navigation variant is used.
                        if (InviteGuardianActivity.this.isLogInFlow) {
                            intent = KidHubActivity.createIntent(InviteGuardianActivity.this);
                        } else {
                            intent = KidHubActivity.createIntentWithAutoNav(InviteGuardianActivity.this);
                        }
                        InviteGuardianActivity.this.startActivity(intent);
                        break;

                    default:
                        handleResponse(InviteGuardianActivity.this, response);
                        break;
                }
            }

            @Override
            public void doOnFailure(@NonNull Throwable throwable) {
                if (throwable instanceof NotFamilyMemberException) {
                    InviteGuardianActivity.this.showFamilyNotFound();
                } else {
                    showSendFailure(InviteGuardianActivity.this);
                }
            }
        }, MoreExecutors.directExecutor());
    }

    public static void showErrorDialog(InviteGuardianActivity activity, String message) {
        activity.showInviteError(message);
    }

    public final void showInviteError(String message) {
        // Backing out comes first, and the dialog is then added through the support fragment
        // manager.
        onBackPressed();

        String inviteError = getString(R.string.unable_to_invite);
        ConfirmationDialogFragment.showMessageWithPositive(getSupportFragmentManager(),
                inviteError, message, getString(R.string.lbl_ok));
    }

    public static void handleResponse(InviteGuardianActivity activity, GuardianInviteResult response) {
        activity.handleInviteResponse(response);
    }

    public final void handleInviteResponse(GuardianInviteResult response) {
        // The invite is converted so its ID, name and email can build the locally saved guardian
        // entry before navigation.
        PendingGuardian guardian = PendingGuardianKt.asJsonInvite(response.result.getInvite());
        GuardianBasicInfo invitedGuardian = GuardianBasicInfo.createInvitedGuardian(
                UnsignedInteger.valueOf(guardian.getInviteId()), guardian.getName(), guardian.getEmail());

        Family2.Companion.saveGuardian(invitedGuardian);

        // In the log-in flow, pairing's result returns through onActivityResult with
        // pairingRequestCode.
        if (isLogInFlow) {
            startActivityForResult(PairingActivity.createIntent(this, true), pairingRequestCode);
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    public static void showSendFailure(InviteGuardianActivity activity) {
        activity.showInviteError(activity.getString(R.string.trouble_sending_info));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to false when the extra is absent.
            isLogInFlow = intent.getBooleanExtra("isLogInFlowExtraKey", false);
        }

        FragmentManager fm = getSupportFragmentManager();
        // The fragment is added only if none with that tag exists, so recreation does not add a
        // second copy.
        if (fm.findFragmentByTag(InviteGuardianFragment.TAG) == null) {
            Bundle args = new Bundle();
            args.putBoolean("isLogInFlowExtraKey", isLogInFlow);
            Fragment fragment = new InviteGuardianFragment();
            fragment.setArguments(args);
            replaceFragment(fragment, InviteGuardianFragment.TAG, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == pickContactRequestCode) {
            Fragment fragment = getCurrentFragment();

            // The picked contact is forwarded only on RESULT_OK with data, and only while the
            // current fragment is the invite fragment.
            if (resultCode == Activity.RESULT_OK && data != null && fragment != null && fragment instanceof InviteGuardianFragment) {
                ((InviteGuardianFragment) fragment).onContactPicked(data);
            }
        } else if (requestCode == pairingRequestCode) {
            // A result of 4 relaunches pairing with the same request code; any other result
            // finishes with RESULT_OK.
            if (resultCode == 4) {
                startActivityForResult(PairingActivity.createIntent(this, true), pairingRequestCode);
            } else {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only in the log-in flow does the fragment get first chance at menu items; otherwise the
        // base class handles them directly.
        if (isLogInFlow) {
            Fragment fragment = getCurrentFragment();

            if (fragment != null && fragment.onOptionsItemSelected(item)) {
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] results) {
        Fragment fragment = getCurrentFragment();

        if (fragment != null) {
            // The current fragment receives the permission result first, then the base class.
            fragment.onRequestPermissionsResult(requestCode, permissions, results);
        }

        super.onRequestPermissionsResult(requestCode, permissions, results);
    }

    @Override
    public void onResult(int requestCode, int resultCode, Bundle value) {
        if (requestCode == contactsPermissionRequestCode) {
            switch (resultCode) {
                // -1, the same value as Activity.RESULT_OK, opens the system contacts picker. -2
                // moves focus to the email field, and any other code does nothing.
                case -1:
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, pickContactRequestCode);
                    break;

                case -2:
                    Fragment fragment = getCurrentFragment();
                    if (fragment != null && fragment instanceof InviteGuardianFragment) {
                        ((InviteGuardianFragment) fragment).focusEmailField();
                    }
                    break;
            }
        } else {
            super.onResult(requestCode, resultCode, value);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // With flags 0, this pops only the entries above the one named InviteGuardianFragment.TAG
        // and keeps that entry; if no entry has that name, nothing is popped.
        getSupportFragmentManager().popBackStack(InviteGuardianFragment.TAG, 0);
    }

    @Override
    public void onStop() {
        // Cancelling on stop keeps the callback from acting on an activity that is no longer
        // visible.
        FutureUtil.cancelFuture(inviteFuture);
        super.onStop();
    }
}
