/*
 * Maps each ChallengeActivityType constant, by its ordinal, to a small case number so a switch can
 * branch on an int: ActiveMinutes 1, DailyGoal 2, Steps 3, StepsAverage 4.
 */
package app.challenges.compare;

import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeActivityType;

public final class ActivityTypeSwitchMap {
    /**
     * The array is sized from values(), so any ordinal indexes it, and a constant not set in the
     * static block keeps 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$network$dto$challenge$standard$ChallengeActivityType = new int[ChallengeActivityType.values().length];

    static {
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$challenge$standard$ChallengeActivityType[ChallengeActivityType.ActiveMinutes.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$challenge$standard$ChallengeActivityType[ChallengeActivityType.DailyGoal.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$challenge$standard$ChallengeActivityType[ChallengeActivityType.Steps.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$challenge$standard$ChallengeActivityType[ChallengeActivityType.StepsAverage.ordinal()] = 4;
    }
}
