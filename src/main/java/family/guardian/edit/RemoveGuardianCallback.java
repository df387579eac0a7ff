/*
 * Processes the server's answer to a guardian-removal request for the edit-current-guardian
 * screen. Success removes the guardian from local family data, returns RESULT_OK with a boolean
 * extra and closes the activity. A missing family goes to the family-not-found view, while other
 * failures and statuses restore a fresh edit fragment and show an error.
 */
package family.guardian.edit;

import android.app.Activity;
import android.content.Intent;

import app.util2.Family2;
import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.network.callback.AbstractUICallback;
import com.garmin.android.apps.vivokid.ui.more.family.edit.EditCurrentGuardianActivity;
import com.garmin.android.apps.vivokid.ui.more.family.edit.EditCurrentGuardianFragment;
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException;
import com.garmin.proto.generated.FamilyManagement;

/**
 * Removing a guardian from the family uses this callback to process the result.
 */
public class RemoveGuardianCallback extends AbstractUICallback {
    public final EditCurrentGuardianActivity activity;

    /**
     * The second activity goes only to the base class; every result is shown on the first.
     */
    public RemoveGuardianCallback(EditCurrentGuardianActivity activity, Activity cancelActivity) {
        super(cancelActivity);
        this.activity = activity;
    }

    @Override
    public void doOnFailure(Throwable e) {
        // This exception bypasses the generic error path and reuses the family-not-found view, as
        // status 2 does below.
        if (e instanceof NotFamilyMemberException) {
            activity.showFamilyNotFound();
        } else {
            // A new edit fragment for the same guardian replaces the current one before the error
            // message is shown.
            final EditCurrentGuardianFragment fragment = EditCurrentGuardianFragment.newInstance(activity.guardianInfo);
            activity.replaceFragment(fragment, EditCurrentGuardianFragment.TAG, false);
            activity.showError(activity.getString(R.string.we_encountered_an_error));
        }
    }

    @Override
    public void doOnSuccess(Object result) {
        // Cases depend on the status enum's declaration order through ordinal(), so reordering
        // that enum changes which branch runs; ordinal 0 is success.
        switch (((FamilyManagement.RemoveGuardianResponse) result).getStatusCode().ordinal()) {
            case 0:
                Family2.Companion.removeGuardian(activity.guardianInfo);

                Intent intent = new Intent();
                // The calling screen can read this boolean extra to learn that the guardian was
                // removed.
                intent.putExtra("guardianRemovedBundleKey", true);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                // Returning skips the fragment restore below, since the activity is finishing.
                return;
            case 1:
                activity.showError(activity.getString(R.string.error_invalid_guardian_email));
                break;
            case 3:
                activity.showError(activity.getString(R.string.error_not_a_family_admin));
                break;
            case 2:
                activity.showFamilyNotFound();
                // Like success, this returns early and does not restore the edit fragment.
                return;
            default:
                activity.showError(activity.getString(R.string.we_encountered_an_error));
                break;
        }

        // Reached by statuses 1 and 3 and by any unknown value, after the error has been shown.
        final EditCurrentGuardianFragment fragment = EditCurrentGuardianFragment.newInstance(activity.guardianInfo);
        activity.replaceFragment(fragment, EditCurrentGuardianFragment.TAG, false);
    }
}
