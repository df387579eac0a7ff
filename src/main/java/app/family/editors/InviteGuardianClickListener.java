/*
 * Opens the invite-guardian screen on each click, and starts it for a result so the family
 * management activity receives the outcome under its invite-guardian request code.
 */
package app.family.editors;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.family.FamilyManagementActivity;
import com.garmin.android.apps.vivokid.ui.more.family.InviteGuardianActivity;

public final class InviteGuardianClickListener implements View.OnClickListener {

    public final FamilyManagementActivity activity;

    public InviteGuardianClickListener(final FamilyManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {

        activity.startActivityForResult(InviteGuardianActivity.createIntent(activity),
                activity.getInviteGuardianRequestCode());
    }
}
