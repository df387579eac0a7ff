/*
 * Keeps a single lookup table, indexed by ChallengeType ordinal, that gives Steps, StepsAverage,
 * ActiveMinutes and DailyGoal the case numbers 1 to 4 for switch statements.
 */
package app.challenges.create.adapters;

import com.garmin.android.apps.vivokid.ui.challenges.create.ChallengeTypeFragment;

// Maps ChallengeType ordinals to switch case labels.
public final class ChallengeTypeSwitchMap {
    /**
     * One slot per constant from values(). Any constant not written in the static block reads 0,
     * which matches none of the four cases.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType = new int[ChallengeTypeFragment.ChallengeType.values().length];

    static {
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType[ChallengeTypeFragment.ChallengeType.Steps.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType[ChallengeTypeFragment.ChallengeType.StepsAverage.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType[ChallengeTypeFragment.ChallengeType.ActiveMinutes.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType[ChallengeTypeFragment.ChallengeType.DailyGoal.ordinal()] = 4;
    }
}
