/*
 * Kid selection policy with no limits: isEnabled and canSelect both return true for any
 * KidProfile2, whatever its state.
 */
package app.ui.dashboard.dramevia.rewards;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.rewards.EditRewardActivity;

import app.ui.selection.adapters.KidDuplicateAdapter;

import core.kid.KidProfile2;

public class EditRewardSelectionListener implements KidDuplicateAdapter.KidSelectionPolicy {

    public EditRewardSelectionListener(EditRewardActivity editRewardActivity) {
    }

    @Override
    public boolean isEnabled(KidProfile2 kid) {
        return true;
    }

    @Override
    public boolean canSelect(KidProfile2 kid) {
        return true;
    }
}
