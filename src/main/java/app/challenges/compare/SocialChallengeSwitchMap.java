/*
 * Holds one ordinal-indexed lookup for SocialChallengeType: Individual maps to 1 and Team to 2,
 * and any other constant keeps 0, so it falls to a switch default.
 */
package app.challenges.compare;

import com.garmin.android.apps.vivokid.network.dto.challenge.standard.SocialChallengeType;

public final class SocialChallengeSwitchMap {
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$network$dto$challenge$standard$SocialChallengeType = new int[SocialChallengeType.values().length];

    static {
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$challenge$standard$SocialChallengeType[SocialChallengeType.Individual.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$challenge$standard$SocialChallengeType[SocialChallengeType.Team.ordinal()] = 2;
    }
}
