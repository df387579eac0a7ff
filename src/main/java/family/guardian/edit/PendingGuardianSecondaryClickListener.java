/*
 * On click, cancels a pending guardian's invite through the host activity of the fragment given at
 * construction.
 */
package family.guardian.edit;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.family.edit.EditPendingGuardianActivity;
import com.garmin.android.apps.vivokid.ui.more.family.edit.EditPendingGuardianFragment;

public class PendingGuardianSecondaryClickListener implements View.OnClickListener {
    public final EditPendingGuardianFragment fragment;

    public PendingGuardianSecondaryClickListener(EditPendingGuardianFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The host is cast at click time, so the fragment must then be attached to an
     * EditPendingGuardianActivity or the call cannot proceed.
     */
    @Override
    public void onClick(View v) {
        ((EditPendingGuardianActivity)fragment.getActivity()).cancelInvite();
    }
}
