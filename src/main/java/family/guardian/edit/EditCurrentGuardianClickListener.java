/*
 * Click handler that passes its held fragment to the fragment class's static helper, which shows
 * the confirmation for removing the current guardian.
 */
package family.guardian.edit;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.family.edit.EditCurrentGuardianFragment;

public class EditCurrentGuardianClickListener implements View.OnClickListener {
    public final EditCurrentGuardianFragment fragment;

    public EditCurrentGuardianClickListener(EditCurrentGuardianFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EditCurrentGuardianFragment.showRemoveConfirmation(fragment);
    }
}
