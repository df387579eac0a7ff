/*
 * Opens a description screen explaining who can see family information whenever the view is
 * clicked. It builds a single text block that inserts the app name into the visibility disclaimer
 * and adds a privacy-policy link. It then starts the description screen with a "who can see this"
 * title.
 */
package app.family.editors;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.controls.DescriptionActivity;
import com.garmin.android.apps.vivokid.ui.controls.DescriptionBlock;
import com.garmin.android.apps.vivokid.ui.more.family.FamilyManagementActivity;

import kotlin.collections.CollectionsKt;

public final class VisibilityDisclaimerClickListener implements View.OnClickListener {
    public final FamilyManagementActivity activity;

    public VisibilityDisclaimerClickListener(final FamilyManagementActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public final void onClick(View it) {

        // Arguments in order: the disclaimer text with the app name filled in, null, the
        // privacy-policy link label, the action that opens the privacy policy, and null.
        final DescriptionBlock descriptionBlock =
                new DescriptionBlock(activity.getString(R.string.family_information_visibility_disclaimer,
                        activity.getString(R.string.app_name)),
                        null,
                        activity.getString(R.string.legal_info_privacy_policy),
                        DescriptionActivity.LinkAction.OPEN_PRIVACY_POLICY,
                        null);

        final Activity host = activity;

        final String title = activity.getString(R.string.who_can_see_this);

        // Opened without header blocks.
        final Intent intent = DescriptionActivity.Companion.createIntent(
                host, title,
                CollectionsKt.arrayListOf(new DescriptionBlock[]{descriptionBlock}));

        // Started without waiting for a result, so nothing comes back to the family management
        // activity.
        host.startActivity(intent);
    }
}
