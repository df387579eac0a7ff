/*
 * Opens the privacy policy page through LegalDocumentActivity.start with the PRIVACY_POLICY page
 * and true. The call has the same form as the EULA, security policy and terms of use listeners.
 */
package app.ui.more.settings.handlers;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.settings.LegalDocumentActivity;
import com.garmin.android.apps.vivokid.ui.more.settings.SettingsActivity;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public PrivacyPolicyClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        LegalDocumentActivity.start(this.activity, LegalDocumentActivity.LegalPage.PRIVACY_POLICY, true);
    }

    public final SettingsActivity activity;
}
