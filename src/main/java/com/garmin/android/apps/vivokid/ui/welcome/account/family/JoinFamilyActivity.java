/*
 * Drives joining an existing family. Each time the activity starts, it fetches the user's guardian
 * invites, converts them to FamilyMember objects, and shows either SelectFamilyFragment with a
 * copy of the list or FamilyNotFoundFragment. SelectFamilyFragment calls joinFamily with the
 * chosen id. The response status then either re-shows the selection with an error dialog, opens
 * the kid hub, or stores the family id and name and moves on to the completion screen. Both
 * requests are kept in fields so that onStop can cancel them, and dialog results come back through
 * onResult, matched by the two request codes.
 */
package com.garmin.android.apps.vivokid.ui.welcome.account.family;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.network.MinimumExecutionCall;
import com.garmin.android.apps.vivokid.network.callback.AbstractUICallback;
import com.garmin.android.apps.vivokid.network.dto.family.PendingGuardianKt;
import com.garmin.android.apps.vivokid.network.manager.FamilyDataManager;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity;
import com.garmin.android.apps.vivokid.ui.util.AbstractFragmentActivity;
import com.garmin.android.apps.vivokid.util.UserUtil;
import com.garmin.proto.generated.FamilyManagement;
import com.google.common.primitives.UnsignedInteger;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.ListenableFuture;

import app.family.model.wrappers.FamilyJoinResult;
import app.family.model.wrappers.Identifiable;
import app.util2.Family2;
import app.util2.FutureUtil;
import shared.family.FamilyMember;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class JoinFamilyActivity extends AbstractFragmentActivity {
    public static final String simpleName = JoinFamilyActivity.class.getSimpleName();

    /**
     * Replaced as a whole after each successful fetch; showSelectFamily hands fragments a copy,
     * not this list.
     */
    public List<FamilyMember> invites = new ArrayList<>();

    public ListenableFuture<Identifiable> invitesFuture;
    public ListenableFuture<FamilyJoinResult> joinFuture;

    public final int retryRequestCode = nextRequestCode();
    public final int noConnectionRequestCode = nextRequestCode();

    /**
     * These static helpers take the activity explicitly so the anonymous callbacks can call them.
     */
    public static void returnToSelectFamily(JoinFamilyActivity activity) {
        activity.showSelectFamily();
    }

    /**
     * Uses noConnectionRequestCode, which onResult does not handle itself, so its result goes to
     * the superclass.
     */
    public static void showLoadInvitesError(JoinFamilyActivity activity) {
        ConfirmationDialogFragment.showErrorWithRequestCode(activity.getSupportFragmentManager(),
                activity, simpleName, activity.noConnectionRequestCode);
    }

    /**
     * Retry and cancel dialog: cancel (BUTTON_NEGATIVE) finishes the activity in onResult, and try
     * again leaves the current screen in place.
     */
    public static void showJoinError(JoinFamilyActivity activity) {
        ConfirmationDialogFragment.showRequestDialog(activity.getSupportFragmentManager(), simpleName,
                activity.retryRequestCode, activity.getString(R.string.unable_to_join_sentence),
                activity.getString(R.string.trouble_adding_family_body),
                activity.getString(R.string.try_again_lower), activity.getString(R.string.cancel));
    }

    public void loadInvites() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // Popping up to and including the first entry empties the whole back stack; for example, 3
        // entries become 0 before the new screen is shown.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // When offline, only the error dialog is shown; no request starts and invitesFuture keeps
        // its previous value.
        if (!FutureUtil.isNetworkConnected(this)) {
            ConfirmationDialogFragment.showErrorWithRequestCode(getSupportFragmentManager(),
                    this, simpleName, noConnectionRequestCode);
            return;
        }
        showLoadingMessage(false, getString(R.string.checking_for_invitations));
        ListenableFuture<Identifiable> future = FamilyDataManager.getInvites();
        // The wrapped future is the one stored, so cancelling it in onStop also covers the
        // deferral.
        invitesFuture = FutureUtil.withLoadingDeferral(future,
                MinimumExecutionCall.STANDARD_EXECUTION);
        FluentFuture.from(invitesFuture).addCallback(new AbstractUICallback<Identifiable>(this) {
            @Override
            public void doOnFailure(Throwable t) {
                showLoadInvitesError(JoinFamilyActivity.this);
            }

            @Override
            public void doOnSuccess(Identifiable getInvitesResponse) {
                List<FamilyManagement.GuardianInvite> invitesList =
                        getInvitesResponse.proto.getInvitesList();
                ArrayList<FamilyMember> list = new ArrayList<>();
                // Each proto invite is converted to its JSON invite form before being wrapped as a
                // FamilyMember.
                for (FamilyManagement.GuardianInvite invite : invitesList) {
                    list.add(new FamilyMember(PendingGuardianKt.asJsonInvite(invite)));
                }
                invites = list;
                // An empty response leads to the not-found screen, which shows the signed-in
                // user's email.
                if (invites == null || invites.isEmpty()) {
                    // Error: Family Not Found
                    String email = UserUtil.getUserEmail();
                    replaceFragment(FamilyNotFoundFragment.newInstance(email),
                            FamilyNotFoundFragment.simpleName, false);
                } else {
                    showSelectFamily();
                }
            }
        }, MoreExecutors.directExecutor());
    }

    public final void showSelectFamily() {
        // The copy means the list serialized into the fragment's arguments is not the same object
        // as this field.
        ArrayList<FamilyMember> invites = new ArrayList<>(this.invites);
        replaceFragment(SelectFamilyFragment.newInstance(invites),
                SelectFamilyFragment.simpleName, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The current fragment gets the menu item first; the fragments in this flow all handle it
        // as back and return true.
        Fragment fragment = getCurrentFragment();
        if (fragment != null && fragment.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Invites are fetched again each time the activity becomes visible, for example when
        // returning from the background.
        loadInvites();
    }

    @Override
    public void onStop() {
        // Cancels any pending invite or join request so that no callback acts on a stopped
        // activity.
        FutureUtil.cancelAllFutures(new Future[]{invitesFuture, joinFuture});
        super.onStop();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, JoinFamilyActivity.class);
        context.startActivity(intent);
    }

    public void joinFamily(UnsignedInteger picofamilyId) {
        if (!FutureUtil.isNetworkConnected(this)) {
            showErrorBanner(getString(R.string.txt_no_internet_connection));
            return;
        }
        showLoadingMessage(true, getString(R.string.joining_family_spinner));
        joinFuture = FamilyDataManager.joinFamily(picofamilyId);
        // The field is replaced by the wrapped future, so onStop cancels the wrapped one.
        joinFuture = FutureUtil.withLoadingDeferral(joinFuture,
                MinimumExecutionCall.STANDARD_EXECUTION);
        FluentFuture.from(joinFuture).addCallback(new AbstractUICallback<FamilyJoinResult>(this) {
            @Override
            public void doOnFailure(Throwable t) {
                showJoinError(JoinFamilyActivity.this);
            }

            @Override
            public void doOnSuccess(FamilyJoinResult response) {
                // Status codes are matched by their ordinal
                switch (response.proto.getStatusCode().ordinal()) {
                    case 1:
                    case 3:
                        // Rebuilds the selection from the current invites first, so the error
                        // dialog appears over a fresh list.
                        returnToSelectFamily(JoinFamilyActivity.this);
                        showJoinError(JoinFamilyActivity.this);
                        break;
                    case 2:
                        // This activity is not finished here, so it stays on the back stack under
                        // the hub.
                        Intent intent = KidHubActivity.createIntent((Context) JoinFamilyActivity.this);
                        startActivity(intent);
                        break;
                    default:
                        Family2.setFamilyId(UnsignedInteger.valueOf(response.proto.getFamily().getFamilyId()));
                        Family2.setFamilyName(response.proto.getFamily().getName());
                        JoinFamilyCompleteActivity.start(JoinFamilyActivity.this);
                        // Finishing after the completion screen starts means back cannot return to
                        // this flow.
                        finish();
                        break;
                }
            }
        }, MoreExecutors.directExecutor());
    }

    @Override
    public void onResult(int requestCode, int resultCode, Bundle bundle) {
        // Only the join-retry dialog is handled here: its negative button closes the activity, and
        // every other request code goes to the superclass.
        if (requestCode == retryRequestCode) {
            if (resultCode == DialogInterface.BUTTON_NEGATIVE) {
                finish();
            }
        } else {
            super.onResult(requestCode, resultCode, bundle);
        }
    }
}
