/*
 * Holds the wizard's choices across pages and configuration changes. The challenge type is private
 * and read through `getChallengeType`, which checks it against the types that
 * `getAvailableChallengeTypes` allows for `competitionType`. Defaults are an individual steps
 * challenge lasting one day from today.
 */
package com.garmin.android.apps.vivokid.ui.challenges.create

import androidx.lifecycle.ViewModel
import org.joda.time.LocalDate

class CreateChallengeViewModel : ViewModel() {

    var competitionType = CompetitionTypeFragment.CompetitionType.Individual
    private var challengeType = ChallengeTypeFragment.ChallengeType.Steps

    // Falls back to the first available type (and clears the name) when the
    // current type is not offered for the selected competition type.
    fun getChallengeType(): ChallengeTypeFragment.ChallengeType {
        // For example, `StepsAverage` chosen under Team becomes `Steps` once the competition type
        // is switched to Individual, and the name is cleared.
        if (challengeType !in getAvailableChallengeTypes()) {
            challengeType = getAvailableChallengeTypes().first()
            challengeName = ""
        }
        return challengeType
    }

    /**
     * Stores the value without checking it; the check waits until the next read.
     */
    fun setChallengeType(value: ChallengeTypeFragment.ChallengeType) {
        challengeType = value
    }

    fun getAvailableChallengeTypes() = when (competitionType) {
        CompetitionTypeFragment.CompetitionType.Individual -> listOf(
            ChallengeTypeFragment.ChallengeType.Steps,
            ChallengeTypeFragment.ChallengeType.ActiveMinutes,
            ChallengeTypeFragment.ChallengeType.DailyGoal
        )
        CompetitionTypeFragment.CompetitionType.Team -> listOf(
            ChallengeTypeFragment.ChallengeType.Steps,
            ChallengeTypeFragment.ChallengeType.StepsAverage,
            ChallengeTypeFragment.ChallengeType.ActiveMinutes,
            ChallengeTypeFragment.ChallengeType.DailyGoal
        )
    }
    var challengeName = ""
    var teamInfos = mutableMapOf<Int, CreateTeamActivity.TeamInfo>()
    var duration = ChallengeDurationFragment.ChallengeDuration.Day
    var startDate: LocalDate = LocalDate.now()
    /**
     * Starts equal to the start date.
     */
    var endDate: LocalDate = startDate
    var teamInfo: CreateTeamActivity.TeamInfo? = null
}
