/*
 * On click, shows a confirmation dialog in the fragment's activity, using the private-data title
 * and message strings and a single OK button.
 */
package app.challenges.widgets;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;

public final class PrivateDataClickListener implements View.OnClickListener {
    public final ChallengeParticipantView fragment;

    public PrivateDataClickListener(final ChallengeParticipantView fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final FragmentActivity activity = fragment.getActivity();
        // The fragment may have no activity, for example when it is detached. The click then does
        // nothing, because the dialog needs that activity's fragment manager and strings.
        if (activity != null) {
            ConfirmationDialogFragment.showMessageWithPositive(
                    activity.getSupportFragmentManager(),
                    activity.getString(R.string.private_data),
                    activity.getString(R.string.step_data_private_not_counted),
                    activity.getString(R.string.lbl_ok)
            );
        }
    }
}
