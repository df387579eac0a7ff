/*
 * Maps each software update state's ordinal to a switch case number: Searching, Syncing,
 * UpdatingSoftware and UpdateFailed get 1 to 4, and any other state keeps the array's default 0.
 */
package app.dashboard.update.map;

import com.garmin.android.apps.vivokid.ui.dashboard.update.SoftwareUpdateActivity;

public final class UpdateStateMap {
    // Case number for each software update state, indexed by ordinal.
    public static final int[] STATE_SWITCH_MAP = new int[SoftwareUpdateActivity.State.values().length];

    static {
        STATE_SWITCH_MAP[SoftwareUpdateActivity.State.Searching.ordinal()] = 1;
        STATE_SWITCH_MAP[SoftwareUpdateActivity.State.Syncing.ordinal()] = 2;
        STATE_SWITCH_MAP[SoftwareUpdateActivity.State.UpdatingSoftware.ordinal()] = 3;
        STATE_SWITCH_MAP[SoftwareUpdateActivity.State.UpdateFailed.ordinal()] = 4;
    }
}
