/*
 * Provides an ordinal-indexed table for CompetitionType, set once in the static block so that
 * Individual reads 1 and Team reads 2.
 */
package app.challenges.create.adapters;

import com.garmin.android.apps.vivokid.ui.challenges.create.CompetitionTypeFragment;

// Maps CompetitionType ordinals to switch case labels.
public final class CompetitionTypeLookupMap {
    /**
     * One slot per CompetitionType constant; a constant without an entry reads 0 and matches
     * neither case.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$CompetitionTypeFragment$CompetitionType = new int[CompetitionTypeFragment.CompetitionType.values().length];

    static {
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$CompetitionTypeFragment$CompetitionType[CompetitionTypeFragment.CompetitionType.Individual.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$CompetitionTypeFragment$CompetitionType[CompetitionTypeFragment.CompetitionType.Team.ordinal()] = 2;
    }
}
