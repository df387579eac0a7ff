/*
 * Hosts the name confirmation step. ConnectNameFragment collects the name and calls saveProfile,
 * which sends the profile; for users already in a family, saveFamilyName then also saves the name
 * as personal info. On success the name is marked confirmed and the user goes to the kid hub
 * (family) or to create-or-join a family (no family). Failures show a try-again or skip dialog,
 * whose answer is handled in onResult. Both request futures are kept in fields so onStop can
 * cancel them, and backing out of the first screen signs the user out.
 */
package com.garmin.android.apps.vivokid.ui.welcome.account;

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
import com.garmin.android.apps.vivokid.network.manager.FamilyDataManager;
import com.garmin.android.apps.vivokid.network.manager.UserProfileDataManager;
import com.garmin.android.apps.vivokid.network.response.UserProfileDto;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity;
import com.garmin.android.apps.vivokid.ui.util.AbstractFragmentActivity;
import com.garmin.android.apps.vivokid.ui.welcome.account.family.CreateOrJoinFamilyActivity;
import com.garmin.android.apps.vivokid.util.UserUtil;
import com.garmin.proto.generated.FamilyManagement;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.ListenableFuture;

import app.managers.VivokidSettingManager;
import app.util2.Family2;
import app.util2.FutureUtil;

import java.util.concurrent.Future;

/**
 * The {@link ConnectNameActivity} collects and saves the user's name.
 */
public class ConnectNameActivity extends AbstractFragmentActivity {

    public static final String classTag = ConnectNameActivity.class.getSimpleName();

    public final int saveErrorRequestCode = nextRequestCode();
    /**
     * Holds the deferral-wrapped profile save rather than the raw request, so cancelling it in
     * onStop reaches the future the callback is attached to.
     */
    public ListenableFuture<UserProfileDto> profileFuture;
    /**
     * Set only by saveFamilyName, so it stays null for a user without a family.
     */
    public ListenableFuture<FamilyManagement.EditPersonalInfoResponse> nameFuture;
    public UserProfileDto profile;
    /**
     * Read from the launching intent; only HasFamily is checked, and every other value takes the
     * no-family path.
     */
    public UserWelcomeActivity.UserFamilyStatus familyStatus;

    public static void start(Context context,
                             UserProfileDto userProfile,
                             UserWelcomeActivity.UserFamilyStatus userFamilyStatus) {
        Intent connectNameIntent = new Intent(context, ConnectNameActivity.class);
        connectNameIntent.putExtra("userProfileBundleKey", userProfile);
        connectNameIntent.putExtra("userFamilyStatusBundleKey", userFamilyStatus);

        context.startActivity(connectNameIntent);
    }

    /**
     * Second save step, run only after the profile save succeeded for a user with a family.
     */
    public final void saveFamilyName(UserProfileDto userProfile) {
        nameFuture = FamilyDataManager.editPersonalInfo(userProfile.getFullName());
        FluentFuture<FamilyManagement.EditPersonalInfoResponse> fluentFuture = FluentFuture.from((nameFuture));
        fluentFuture.addCallback(
                new AbstractUICallback<FamilyManagement.EditPersonalInfoResponse>(this) {
                    @Override
                    public void doOnFailure(Throwable t) {
                        showSaveFailure(ConnectNameActivity.this);
                    }

                    @Override
                    public void doOnSuccess(FamilyManagement.EditPersonalInfoResponse editPersonalInfoResponse) {
                        final FamilyManagement.EditPersonalInfoResponse.StatusCode result = editPersonalInfoResponse.getStatusCode();
                        // the first status code means success
                        if (result.ordinal() != 0) {
                            // Any other status code keeps the user on this screen with an
                            // invalid-name message, and the name is not marked confirmed.
                            showErrorDialog(ConnectNameActivity.this, getString(R.string.error_invalid_name));
                        } else {
                            UserUtil.setNameConfirmed(true);
                            // Stores the locally edited profile passed in, not a server response.
                            UserUtil.setUserProfile(userProfile);
                            String fullName = userProfile.getFullName();
                            Family2.Companion.setGuardianName(fullName);
                            navigateToKidHub(ConnectNameActivity.this);
                        }
                    }
                },
                MoreExecutors.directExecutor());
    }

    public void saveProfile(UserProfileDto userProfile) {
        profileFuture = UserProfileDataManager.setUserProfile(userProfile);
        showLoadingMessage(true, getString(R.string.saving));

        // FutureUtil.withLoadingDeferral wraps the request with
        // MinimumExecutionCall.STANDARD_EXECUTION, and the wrapped future replaces the raw one in
        // the field.
        profileFuture = FutureUtil.withLoadingDeferral(profileFuture, MinimumExecutionCall.STANDARD_EXECUTION);

        FluentFuture<UserProfileDto> fluentFuture = FluentFuture.from((profileFuture));

        fluentFuture.addCallback(
                new AbstractUICallback<UserProfileDto>(this) {

                    @Override
                    public void doOnFailure(Throwable t) {
                        showSaveFailure(ConnectNameActivity.this);
                    }

                    @Override
                    public void doOnSuccess(UserProfileDto userProfileResponse) {
                        // A family member still needs the name saved as family personal info
                        // before moving on; anyone else is done once the profile is saved and
                        // keeps the profile the server returned.
                        if (familyStatus == UserWelcomeActivity.UserFamilyStatus.HasFamily) {
                            saveFamilyName(userProfile);
                        } else {
                            UserUtil.setNameConfirmed(true);
                            UserUtil.setUserProfile(userProfileResponse);
                            openCreateOrJoinFamily();
                        }
                    }
                },

                MoreExecutors.directExecutor()
        );
    }


    public static void showSaveFailure(ConnectNameActivity activity) {
        activity.showSaveErrorDialog(activity.getString(R.string.save_error_description));
    }

    public static void showErrorDialog(ConnectNameActivity instance, String message) {
        instance.showSaveErrorDialog(message);
    }

    public static void navigateToKidHub(ConnectNameActivity instance) {
        instance.openKidHub();
    }

    public final void openKidHub() {
        startActivity(KidHubActivity.createIntent((Context) this));
    }

    public final void openCreateOrJoinFamily() {
        CreateOrJoinFamilyActivity.LAUNCHER.start(this);
    }

    public final void showSaveErrorDialog(String errorMessage) {
        // This pops the top back stack entry, if there is one, before the dialog is shown.
        getSupportFragmentManager().popBackStack();
        // The two button labels are try again and skip; the answer comes back to onResult under
        // saveErrorRequestCode.
        ConfirmationDialogFragment.showRequestDialog(getSupportFragmentManager(), classTag, saveErrorRequestCode,
                getString(R.string.save_error), errorMessage, getString(R.string.try_again), getString(R.string.skip));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        // Fails fast when there is no launching intent to read the profile and family status from.
        if (intent == null) {
            throw new IllegalStateException("Can't set GC name without profile.");
        }

        profile = (UserProfileDto) intent.getParcelableExtra("userProfileBundleKey");
        familyStatus = (UserWelcomeActivity.UserFamilyStatus) intent.getSerializableExtra("userFamilyStatusBundleKey");

        replaceFragment(ConnectNameFragment.newInstance(profile), ConnectNameFragment.classTag, false);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // Fragments pushed on the back stack are popped first; only on the name screen itself does
        // back sign the user out and restart at the welcome screen with a cleared task.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            // Sign out and go back to user welcome page
            VivokidSettingManager.performSignOut(classTag);
            startActivity(UserWelcomeActivity.getClearTaskIntent((Context) this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Fragment fragment = getCurrentFragment();
        // The current fragment gets the item first; ConnectNameFragment calls onBackPressed and
        // returns true for every item.
        if (fragment != null && fragment.onOptionsItemSelected(menuItem)) {
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pops any entries above the one named ConnectNameFragment.classTag and keeps that entry;
        // if no entry has that name, nothing is popped.
        getSupportFragmentManager().popBackStack(ConnectNameFragment.classTag, 0);
    }

    @Override
    public void onStop() {
        // Cancels both request futures when the activity stops; either may still be null if its
        // save never started.
        FutureUtil.cancelAllFutures(new Future[]{profileFuture, nameFuture});
        super.onStop();
    }

    @Override
    public void onResult(int requestCode, int resultCode, Bundle data) {
        if (requestCode == saveErrorRequestCode) {
            // Only the negative button acts: it marks the name confirmed without saving and moves
            // on as a successful save would. Any other answer leaves the user on the name screen
            // to try again.
            if (resultCode == DialogInterface.BUTTON_NEGATIVE) {
                UserUtil.setNameConfirmed(true);
                if (familyStatus == UserWelcomeActivity.UserFamilyStatus.HasFamily) {
                    startActivity(KidHubActivity.createIntent((Context) this));
                } else {
                    CreateOrJoinFamilyActivity.LAUNCHER.start(this);
                }
            }
        } else {
            super.onResult(requestCode, resultCode, data);
        }
    }

}
