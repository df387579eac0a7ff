/*
 * Maps each CompetitionType ordinal to a case number: table[Individual.ordinal()] gives 1 and
 * table[Team.ordinal()] gives 2.
 */
package app.challenges.create.adapters;

import com.garmin.android.apps.vivokid.ui.challenges.create.CompetitionTypeFragment;

// Maps CompetitionType ordinals to switch case labels.
public final class CompetitionTypeOrdinalMap {
    /**
     * Length follows values(), so the array grows with the enum; new constants read 0 until given
     * an entry.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$CompetitionTypeFragment$CompetitionType = new int[CompetitionTypeFragment.CompetitionType.values().length];

    static {
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$CompetitionTypeFragment$CompetitionType[CompetitionTypeFragment.CompetitionType.Individual.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$CompetitionTypeFragment$CompetitionType[CompetitionTypeFragment.CompetitionType.Team.ordinal()] = 2;
    }
}
