/*
 * Opens an editor for the family guardian when clicked and picks the screen from the activity's
 * current guardian info. A guardian with an outstanding invite gets the pending-guardian editor;
 * otherwise the current-guardian editor opens. Both start for a result under the same guardian
 * request code.
 */
package app.family.editors;

import android.view.View;

import com.garmin.android.apps.vivokid.models.account.GuardianBasicInfo;
import com.garmin.android.apps.vivokid.ui.more.family.FamilyManagementActivity;
import com.garmin.android.apps.vivokid.ui.more.family.edit.EditCurrentGuardianActivity;
import com.garmin.android.apps.vivokid.ui.more.family.edit.EditPendingGuardianActivity;

public final class EditGuardianClickListener implements View.OnClickListener {
    public final FamilyManagementActivity activity;

    public EditGuardianClickListener(final FamilyManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {

        final GuardianBasicInfo guardianInfo = activity.getGuardianInfo();

        // Null guardian info counts as not pending, so it falls through to the current-guardian
        // editor.
        final boolean isPendingGuardian = (guardianInfo != null) && (guardianInfo.hasInvite());

        if(isPendingGuardian) {

            // The request code is the same in both branches, so the result handler cannot tell the
            // two editors apart by code alone.
            activity.startActivityForResult(EditPendingGuardianActivity.createIntent(activity,
                            activity.getGuardianInfo()),
                    activity.getGuardianRequestCode());
        } else {

            activity.startActivityForResult(EditCurrentGuardianActivity.createIntent(activity,
                            activity.getGuardianInfo()),
                    activity.getGuardianRequestCode());
        }
    }
}
