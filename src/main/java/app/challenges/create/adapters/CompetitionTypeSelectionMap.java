/*
 * Holds a table, filled once in the static block, that translates CompetitionType constants into
 * switch case numbers 1 for Individual and 2 for Team.
 */
package app.challenges.create.adapters;

import com.garmin.android.apps.vivokid.ui.challenges.create.CompetitionTypeFragment;

// Maps CompetitionType ordinals to switch case labels.
public final class CompetitionTypeSelectionMap {
    /**
     * The array is indexed by ordinal and sized from values(); an unset slot stays 0.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$CompetitionTypeFragment$CompetitionType = new int[CompetitionTypeFragment.CompetitionType.values().length];

    static {
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$CompetitionTypeFragment$CompetitionType[CompetitionTypeFragment.CompetitionType.Individual.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$CompetitionTypeFragment$CompetitionType[CompetitionTypeFragment.CompetitionType.Team.ordinal()] = 2;
    }
}
