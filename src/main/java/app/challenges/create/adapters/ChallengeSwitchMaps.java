/*
 * Builds seven ordinal-indexed lookup tables in one class: five for
 * ChallengeTypeFragment.ChallengeType and two for CompetitionTypeFragment.CompetitionType. Each
 * table turns an enum constant into a case number by reading table[constant.ordinal()]. All tables
 * for the same enum hold identical numbers. Only the first table is allocated at its declaration;
 * the other six are blank finals that the static block must assign exactly once.
 */
package app.challenges.create.adapters;

import com.garmin.android.apps.vivokid.ui.challenges.create.ChallengeTypeFragment;
import com.garmin.android.apps.vivokid.ui.challenges.create.CompetitionTypeFragment;

// Maps ChallengeType and CompetitionType ordinals to switch case labels.
public final class ChallengeSwitchMaps {
    /**
     * Allocated with one slot per ChallengeType constant, so ordinal() never runs past the array.
     * Slots for constants not written in the static block stay 0, which matches none of the case
     * numbers 1 to 4.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType = new int[ChallengeTypeFragment.ChallengeType.values().length];
    /**
     * Left unassigned here and given its array in the static block, since Java requires every
     * static final field to be assigned exactly once during class initialisation.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType$;
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType$$;
    /**
     * The CompetitionType tables are sized from CompetitionType.values(), not ChallengeType,
     * because each table is indexed only by its own enum's ordinals.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$CompetitionTypeFragment$CompetitionType;
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType$$$;
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType$$$$;
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$CompetitionTypeFragment$CompetitionType$;

    static {
        // Steps, StepsAverage, ActiveMinutes and DailyGoal get 1, 2, 3 and 4. For example, reading
        // table[Steps.ordinal()] yields 1, which selects the first case of a switch using this
        // table.
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType[ChallengeTypeFragment.ChallengeType.Steps.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType[ChallengeTypeFragment.ChallengeType.StepsAverage.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType[ChallengeTypeFragment.ChallengeType.ActiveMinutes.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType[ChallengeTypeFragment.ChallengeType.DailyGoal.ordinal()] = 4;
        // Each later table is allocated before its slots are written. Writing a slot first would
        // throw NullPointerException, because the field is still null at that point.
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType$ = new int[ChallengeTypeFragment.ChallengeType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType$[ChallengeTypeFragment.ChallengeType.Steps.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType$[ChallengeTypeFragment.ChallengeType.StepsAverage.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType$[ChallengeTypeFragment.ChallengeType.ActiveMinutes.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType$[ChallengeTypeFragment.ChallengeType.DailyGoal.ordinal()] = 4;
        // Uses the same numbering as the two tables above, so Steps reads 1 through DailyGoal
        // reading 4 here as well.
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType$$ = new int[ChallengeTypeFragment.ChallengeType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType$$[ChallengeTypeFragment.ChallengeType.Steps.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType$$[ChallengeTypeFragment.ChallengeType.StepsAverage.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType$$[ChallengeTypeFragment.ChallengeType.ActiveMinutes.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType$$[ChallengeTypeFragment.ChallengeType.DailyGoal.ordinal()] = 4;
        // Individual maps to 1 and Team to 2; any other CompetitionType constant keeps 0.
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$CompetitionTypeFragment$CompetitionType = new int[CompetitionTypeFragment.CompetitionType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$CompetitionTypeFragment$CompetitionType[CompetitionTypeFragment.CompetitionType.Individual.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$CompetitionTypeFragment$CompetitionType[CompetitionTypeFragment.CompetitionType.Team.ordinal()] = 2;
        // The fourth ChallengeType table repeats the 1 to 4 numbering in its own array.
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType$$$ = new int[ChallengeTypeFragment.ChallengeType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType$$$[ChallengeTypeFragment.ChallengeType.Steps.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType$$$[ChallengeTypeFragment.ChallengeType.StepsAverage.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType$$$[ChallengeTypeFragment.ChallengeType.ActiveMinutes.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType$$$[ChallengeTypeFragment.ChallengeType.DailyGoal.ordinal()] = 4;
        // The fifth and last ChallengeType table is built the same way, allocated first and then
        // filled.
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType$$$$ = new int[ChallengeTypeFragment.ChallengeType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType$$$$[ChallengeTypeFragment.ChallengeType.Steps.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType$$$$[ChallengeTypeFragment.ChallengeType.StepsAverage.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType$$$$[ChallengeTypeFragment.ChallengeType.ActiveMinutes.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeTypeFragment$ChallengeType$$$$[ChallengeTypeFragment.ChallengeType.DailyGoal.ordinal()] = 4;
        // The second CompetitionType table repeats Individual 1 and Team 2 in a separate array, so
        // writing to one table never changes the other.
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$CompetitionTypeFragment$CompetitionType$ = new int[CompetitionTypeFragment.CompetitionType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$CompetitionTypeFragment$CompetitionType$[CompetitionTypeFragment.CompetitionType.Individual.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$CompetitionTypeFragment$CompetitionType$[CompetitionTypeFragment.CompetitionType.Team.ordinal()] = 2;
    }
}
