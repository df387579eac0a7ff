/*
 * Opens the terms of use page through LegalDocumentActivity.start with the TERMS_OF_USE page and
 * true. The call has the same form as the other legal-page listeners here.
 */
package app.ui.more.settings.handlers;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.settings.LegalDocumentActivity;
import com.garmin.android.apps.vivokid.ui.more.settings.SettingsActivity;

public final class TermsOfUseClickListener implements View.OnClickListener {
    public TermsOfUseClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        LegalDocumentActivity.start(this.activity, LegalDocumentActivity.LegalPage.TERMS_OF_USE, true);
    }

    public final SettingsActivity activity;
}
