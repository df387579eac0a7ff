/*
 * Opens the privacy policy page in LegalDocumentActivity when the bound view is clicked, using the
 * terms of use fragment's context.
 */
package app.signin;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.settings.LegalDocumentActivity;
import com.garmin.android.apps.vivokid.ui.welcome.account.TermsOfUseFragment;

public class PrivacyPolicyClickListener implements View.OnClickListener {

    /**
     * Held only to supply a context when the click happens, so the fragment must still be attached
     * at that time.
     */
    public final TermsOfUseFragment fragment;

    public PrivacyPolicyClickListener(TermsOfUseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LegalDocumentActivity.start(fragment.getContext(), LegalDocumentActivity.LegalPage.PRIVACY_POLICY, false);
    }

}
