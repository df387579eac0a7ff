/*
 * Click listener that opens the add-reward dialog by calling
 * KidRewardsActivity.showAddRewardDialog with the activity held by the AddRewardHandler it was
 * built with.
 */
package app.ui.dashboard.dramevia.rewards;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.rewards.KidRewardsActivity;

public class RewardsClickListener implements View.OnClickListener {
    public final KidRewardsActivity.AddRewardHandler owner;

    public RewardsClickListener(KidRewardsActivity.AddRewardHandler addRewardHandler) {
        owner = addRewardHandler;
    }

    @Override
    public void onClick(View view) {
        KidRewardsActivity.showAddRewardDialog(owner.activity);
    }
}
