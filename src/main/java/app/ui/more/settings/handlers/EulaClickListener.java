/*
 * Opens the app EULA page through LegalDocumentActivity.start. Four listeners in this package call
 * this same start method with true and differ only in the LegalPage value: this one, privacy
 * policy, security policy and terms of use.
 */
package app.ui.more.settings.handlers;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.settings.LegalDocumentActivity;
import com.garmin.android.apps.vivokid.ui.more.settings.SettingsActivity;

public final class EulaClickListener implements View.OnClickListener {
    public EulaClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        LegalDocumentActivity.start(this.activity, LegalDocumentActivity.LegalPage.APP_EULA, true);
    }

    public final SettingsActivity activity;
}
