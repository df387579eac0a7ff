/*
 * Maps each challenge duration to a numeric id and converts the duration chosen on the creation
 * screen into it by name. The ids do not follow declaration order, so ordinal cannot stand in for
 * id.
 */
package com.garmin.android.apps.vivokid.network.dto.challenge.standard

import com.garmin.android.apps.vivokid.ui.challenges.create.ChallengeDurationFragment.ChallengeDuration

enum class ChallengeDurationType(val id: Long) {
    Week(0L),
    Month(1L),
    Custom(2L),
    Weekend(3L),
    Day(4L);

    companion object {
        fun fromChallengeDuration(duration: ChallengeDuration): ChallengeDurationType {
            return when (duration) {
                ChallengeDuration.Day -> Day
                ChallengeDuration.Weekend -> Weekend
                ChallengeDuration.Week -> Week
                ChallengeDuration.Month -> Month
                ChallengeDuration.Custom -> Custom
            }
        }
    }
}
