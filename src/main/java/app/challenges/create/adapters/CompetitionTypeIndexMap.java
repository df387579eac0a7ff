/*
 * Supplies a lookup table, indexed by CompetitionType ordinal, that switch statements read to turn
 * Individual into case 1 and Team into case 2.
 */
package app.challenges.create.adapters;

import com.garmin.android.apps.vivokid.ui.challenges.create.CompetitionTypeFragment;

// Maps CompetitionType ordinals to switch case labels.
public final class CompetitionTypeIndexMap {
    /**
     * Sized from values(), so every ordinal is in range; slots not written below default to 0.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$CompetitionTypeFragment$CompetitionType = new int[CompetitionTypeFragment.CompetitionType.values().length];

    static {
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$CompetitionTypeFragment$CompetitionType[CompetitionTypeFragment.CompetitionType.Individual.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$CompetitionTypeFragment$CompetitionType[CompetitionTypeFragment.CompetitionType.Team.ordinal()] = 2;
    }
}
