/*
 * Guava Function that receives a Retrofit Response and passes it, with the KidRewardsData captured
 * at construction, to KidRewardsActivity.onRewardResponse. It then returns the same response
 * unchanged, so it can sit inside a chain of transforms.
 */
package app.ui.dashboard.dramevia.rewards;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.rewards.KidRewardsActivity;
import com.google.common.base.Function;

import family.model.KidRewardsData;

import retrofit2.Response;

public final class RewardsResponseFunction implements Function {
    private final KidRewardsData rewards;

    @Override
    public final Object apply(final Object input) {
        final KidRewardsData rewards = this.rewards;
        final Response response = (Response) input;
        KidRewardsActivity.onRewardResponse(rewards, response);
        return response;
    }

    public RewardsResponseFunction(final KidRewardsData rewards) {
        this.rewards = rewards;
    }

}
