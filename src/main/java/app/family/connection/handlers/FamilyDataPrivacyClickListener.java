/*
 * Shows a confirmation dialog about data privacy on the family profile screen, with the family
 * disclaimer text and OK and cancel buttons.
 */
package app.family.connection.handlers;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.more.family.connections.FamilyConnectionProfileActivity;

public final class FamilyDataPrivacyClickListener implements View.OnClickListener {
    public final FamilyConnectionProfileActivity activity;

    public FamilyDataPrivacyClickListener(FamilyConnectionProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        String TAG = FamilyConnectionProfileActivity.LOG_TAG;
        // The request code is the only thing that sets this dialog apart from the one
        // FamilyPrivacyLinkClickListener shows, which has the same tag, title, text and buttons
        // but uses acceptRequestCode. Any handling of the dialog's result can therefore only tell
        // the two apart by this code.
        int inviteRequestCode = activity.inviteRequestCode;
        String title = activity.getString(R.string.data_privacy);
        String body = activity.getString(R.string.family_connection_data_disclaimer);
        String positive = activity.getString(R.string.lbl_ok);
        String negative = activity.getString(R.string.cancel);
        ConfirmationDialogFragment.showRequestDialogWithNegative(fragmentManager, TAG, inviteRequestCode, title, body, positive, negative);
    }
}
