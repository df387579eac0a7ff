package app.ui.more.settings.handlers;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.settings.LegalDocumentActivity;
import com.garmin.android.apps.vivokid.ui.more.settings.SettingsActivity;

public final class SecurityPolicyClickListener implements View.OnClickListener {
    public SecurityPolicyClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the security policy page with the same trailing true as the other legal-page
     * listeners.
     */
    public final void onClick(View view) {
        LegalDocumentActivity.start(this.activity, LegalDocumentActivity.LegalPage.SECURITY_POLICY, true);
    }

    public final SettingsActivity activity;
}
