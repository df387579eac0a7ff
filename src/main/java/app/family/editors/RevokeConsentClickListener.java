/*
 * Opens the revoke-family-consent screen on each click, and starts it for a result so the family
 * management activity gets the outcome under its consent request code.
 */
package app.family.editors;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.family.FamilyManagementActivity;
import com.garmin.android.apps.vivokid.ui.more.family.RevokeFamilyConsentActivity;

public final class RevokeConsentClickListener implements View.OnClickListener {

    public final FamilyManagementActivity activity;

    public RevokeConsentClickListener(final FamilyManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {

        activity.startActivityForResult(RevokeFamilyConsentActivity.Companion.createIntent(activity),
                activity.getConsentRequestCode());
    }
}
