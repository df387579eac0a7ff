/*
 * Maps each of the four listed BrimeTixDetailsViewModel.LoadingType states, by ordinal, to a
 * switch case number from 1 to 4. The table is sized from values(), so every ordinal is in range,
 * and any constant not listed reads 0.
 */
package activity.lap.list;

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.details.BrimeTixDetailsViewModel;

// Ordinal lookup table for when-expressions over LoadingType.
public final class LoadingTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[BrimeTixDetailsViewModel.LoadingType.values().length];

    static {
        $EnumSwitchMapping$0[BrimeTixDetailsViewModel.LoadingType.Activity.ordinal()] = 1;
        $EnumSwitchMapping$0[BrimeTixDetailsViewModel.LoadingType.Delete.ordinal()] = 2;
        $EnumSwitchMapping$0[BrimeTixDetailsViewModel.LoadingType.Restore.ordinal()] = 3;
        $EnumSwitchMapping$0[BrimeTixDetailsViewModel.LoadingType.None.ordinal()] = 4;
    }
}
