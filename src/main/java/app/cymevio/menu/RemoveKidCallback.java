/*
 * Reacts to the outcome of a remove-kid request on behalf of the edit-details activity. A
 * successful reply is sorted by its status code: OK clears the kid's cached profile data and
 * returns to the hub, known error codes hide the loading state and show a matching message, and
 * anything else shows a generic error. A failed request also shows the generic error, except for a
 * not-a-family-member failure.
 */
package app.cymevio.menu;

import android.app.Activity;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.network.callback.AbstractUICallback;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity;
import com.garmin.android.apps.vivokid.ui.melmerel.cymevio.KidEditDetailsActivity;
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException;
import com.garmin.proto.generated.FamilyManagement;

import app.util2.ProfileImages;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveKidCallback extends AbstractUICallback {
    public final KidEditDetailsActivity activity;

    public RemoveKidCallback(KidEditDetailsActivity kidEditDetailsActivity, Activity activity) {
        super(activity);
        this.activity = kidEditDetailsActivity;
    }

    @Override
    public void doOnSuccess(Object result) {
        // A result of any other type fails this cast with a ClassCastException before the null
        // check runs.
        FamilyManagement.RemoveKidResponse removeKidResponse = (FamilyManagement.RemoveKidResponse) result;
        Intrinsics.checkNotNullParameter(removeKidResponse, "result");
        FamilyManagement.RemoveKidResponse.StatusCode statusCode = removeKidResponse.getStatusCode();
        // Checked first because switching on a null enum throws; a null code skips the switch and
        // goes on to the generic error below.
        if (statusCode != null) {
            switch (statusCode) {
                case OK:
                    // Loading is not turned off on this path; the screen moves on to the hub
                    // instead.
                    ProfileImages.removeKid(this.activity, this.activity.getKid().getId());
                    ProfileImages.setKidsWereUpdated(true);
                    this.activity.startActivity(KidHubActivity.createIntentWithAutoNav(this.activity));
                    return;
                case KID_ID_NOT_VALID:
                    this.activity.showLoading(false);
                    ConfirmationDialogFragment.showSomethingWentWrong(this.activity.getSupportFragmentManager(), this.activity, this.activity.getString(R.string.error_kid_id_not_valid));
                    return;
                case NOT_MEMBER_OF_FAMILY:
                    this.activity.showLoading(false);
                    this.activity.handleNotFamilyMember();
                    return;
                case REQUIRES_ADMIN:
                    this.activity.showLoading(false);
                    ConfirmationDialogFragment.showSomethingWentWrong(this.activity.getSupportFragmentManager(), this.activity, this.activity.getString(R.string.error_not_a_family_admin));
                    // Unlike the other error codes, the screen is also left and closed after the
                    // message.
                    this.activity.startActivity(KidHubActivity.createIntentWithAutoNav(this.activity));
                    this.activity.finish();
                    return;
                default:
                    break;
            }
        }
        this.activity.showLoading(false);
        ConfirmationDialogFragment.showGenericErrorIfNotShowing(this.activity.getSupportFragmentManager(), this.activity);
    }

    @Override
    public void doOnFailure(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // This case returns right after handleNotFamilyMember without calling showLoading(false)
        // first, unlike the NOT_MEMBER_OF_FAMILY status path.
        if (t instanceof NotFamilyMemberException) {
            this.activity.handleNotFamilyMember();
            return;
        }
        this.activity.showLoading(false);
        ConfirmationDialogFragment.showGenericErrorIfNotShowing(this.activity.getSupportFragmentManager(), this.activity);
    }
}
