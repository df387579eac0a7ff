/*
 * Picks the pace badge for an activity from its type. Swimming and running each get their own
 * badge, and every other type falls back to the walking badge. The caller gets back an
 * ActivityInfo whichever badge is built.
 */
package app.stats.pace

import android.content.Context
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityType
import com.garmin.android.apps.vivokid.network.dto.activity.PoolUnitType
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.stats.ActivityInfo
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.stats.RunPaceBadge
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.stats.SwimPaceBadge
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.stats.WalkPaceBadge

class PaceBadgeFactory {
    companion object {

        fun createBadge(
            context: Context,
            type: ActivityType,
            pace: Double,
            poolUnitType: PoolUnitType?
        ): ActivityInfo {
            // Only the swimming badge receives poolUnitType, and running is the only branch that
            // goes through forPace instead of fromSpeed.
            return when (type) {
                ActivityType.Swimming -> SwimPaceBadge.fromSpeed(context, pace, poolUnitType)
                ActivityType.Running -> RunPaceBadge.forPace(context, pace)
                else -> WalkPaceBadge.fromSpeed(context, pace)
            }
        }
    }
}
