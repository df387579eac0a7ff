package app.util2;

import androidx.annotation.Nullable;

import com.garmin.proto.generated.FamilyChores;

import org.joda.time.DateTime;

import java.util.Locale;
import java.util.UUID;

import family.model.KidRewardsData;
import family.model.RewardRequest;

/**
 * Builds new family rewards and reward occurrences, each with a fresh uuid in the form the coin
 * transactions use (32 upper-case hex characters).
 */
public final class RewardUtil {

    private RewardUtil() {
    }

    /**
     * A builder holding a copy of the given family reward (or an empty one for null) under a new
     * uuid, modified now.
     */
    public static FamilyChores.FamilyReward.Builder copyRewardWithNewUuid(@Nullable FamilyChores.FamilyReward reward) {
        FamilyChores.FamilyReward.Builder builder =
                reward == null ? FamilyChores.FamilyReward.newBuilder() : reward.toBuilder();
        return builder.setUuid(newUuid()).setModifiedDate(DateTime.now().getMillis());
    }

    /**
     * A new occurrence of the kid's reward, which spends the reward's coin value: same kid, family
     * reward and coin value, a new uuid, modified now.
     */
    public static KidRewardsData createRewardOccurrence(RewardRequest kidReward) {
        FamilyChores.KidRewardOccurrence occurrence = FamilyChores.KidRewardOccurrence.newBuilder()
                .setUuid(newUuid())
                .setKidId(kidReward.proto.getKidId())
                .setFamilyRewardId(kidReward.getFamilyRewardId())
                .setCoinValue(kidReward.getCoinValue())
                .setModifiedDate(DateTime.now().getMillis())
                .build();
        return new KidRewardsData(occurrence);
    }

    private static String newUuid() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
    }
}
