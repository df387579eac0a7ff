/*
 * On click, opens the wearables store from the fragment's activity through the store launcher,
 * tagged with the shop_now source and the Challenges app section.
 */
package app.challenges.widgets;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garmin.android.apps.vivokid.util.concurrent.GarminStoreUtil;

public final class ShopNowClickListener implements View.OnClickListener {
    public final ChallengeParticipantView fragment;

    public ShopNowClickListener(final ChallengeParticipantView challengeParticipantView) {
        fragment = challengeParticipantView;
    }

    @Override
    public final void onClick(View view) {
        final FragmentActivity activity = fragment.getActivity();
        // Nothing happens when the fragment has no activity, because launching the store needs
        // one.
        if (activity != null) {
            GarminStoreUtil.StoreLauncher.openStore(
                    activity,
                    GarminStoreUtil.StoreType.Wearables,
                    "shop_now",
                    GarminStoreUtil.AppSection.Challenges
            );
        }
    }
}
