/*
 * Shows a data privacy confirmation dialog on the individual connection profile screen, with the
 * individual disclaimer text and OK and cancel buttons.
 */
package app.family.connection.handlers;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.more.family.connections.IndividualConnectionProfileActivity;

public final class IndividualDataPrivacyClickListener implements View.OnClickListener {
    public final IndividualConnectionProfileActivity activity;

    public IndividualDataPrivacyClickListener(IndividualConnectionProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        String TAG = IndividualConnectionProfileActivity.TAG;
        // Uses removeRequestCode. The tag, title, text and buttons match the dialog
        // IndividualPrivacyLinkClickListener shows with acceptRequestCode, so this code is what
        // tells the two results apart.
        int removeRequestCode = activity.removeRequestCode;
        String title = activity.getString(R.string.data_privacy);
        String body = activity.getString(R.string.individual_connection_data_disclaimer);
        String positive = activity.getString(R.string.lbl_ok);
        String negative = activity.getString(R.string.cancel);
        ConfirmationDialogFragment.showRequestDialogWithNegative(fragmentManager, TAG, removeRequestCode, title, body, positive, negative);
    }
}
