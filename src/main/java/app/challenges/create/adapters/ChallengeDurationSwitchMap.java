/*
 * Holds one lookup table, indexed by ChallengeDuration ordinal, that turns each duration into a
 * small case number for switch statements. The static block fills it once, when the class is first
 * initialised.
 */
package app.challenges.create.adapters;

import com.garmin.android.apps.vivokid.ui.challenges.create.ChallengeDurationFragment;

// Maps ChallengeDuration ordinals to switch case labels.
public final class ChallengeDurationSwitchMap {
    /**
     * Sized from values(), so every ordinal fits. Day, Weekend, Week, Month and Custom map to 1 to
     * 5 in that order, and any constant not set below keeps Java's default 0.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeDurationFragment$ChallengeDuration = new int[ChallengeDurationFragment.ChallengeDuration.values().length];

    static {
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeDurationFragment$ChallengeDuration[ChallengeDurationFragment.ChallengeDuration.Day.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeDurationFragment$ChallengeDuration[ChallengeDurationFragment.ChallengeDuration.Weekend.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeDurationFragment$ChallengeDuration[ChallengeDurationFragment.ChallengeDuration.Week.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeDurationFragment$ChallengeDuration[ChallengeDurationFragment.ChallengeDuration.Month.ordinal()] = 4;
        $SwitchMap$com$garmin$android$apps$vivokid$ui$challenges$create$ChallengeDurationFragment$ChallengeDuration[ChallengeDurationFragment.ChallengeDuration.Custom.ordinal()] = 5;
    }
}
