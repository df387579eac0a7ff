/*
 * Maps each challenge activity kind to a numeric id and builds the localized text blocks shown for
 * a challenge's rules. getRulesHeader produces a type line plus start and end date lines.
 * getRulesBody produces rule lines that depend on the activity and on whether the challenge is for
 * a team. Both read their strings from the given Context. fromChallengeType converts the creation
 * screen's selection into this enum, and isKidOnly marks the kinds whose rules carry the kids-only
 * notice. StepsAverage exists only as a team challenge: both rule builders throw
 * IllegalStateException when asked for its individual version.
 */
package com.garmin.android.apps.vivokid.network.dto.challenge.standard

import android.content.Context
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.challenges.create.ChallengeTypeFragment
import com.garmin.android.apps.vivokid.ui.controls.DescriptionBlock
import org.joda.time.LocalDate
import java.text.DateFormat
import java.text.NumberFormat

/**
 * id is the value carried for each kind. The values are not contiguous, so convert through id
 * rather than ordinal.
 */
enum class ChallengeActivityType(val id: Long) {
    Steps(4),
    ActiveMinutes(7),
    DailyGoal(8),
    StepsAverage(9);

    fun getDisplayName(context: Context): String {
        return when (this) {
            Steps -> context.getString(R.string.steps_challenge)
            StepsAverage -> context.getString(R.string.steps_average_challenge)
            ActiveMinutes -> context.getString(R.string.active_minutes_challenge)
            DailyGoal -> context.getString(R.string.daily_goal_challenge)
        }
    }

    /**
     * Each call builds a new mutable list. A team list holds the activity lines, then the sync
     * reminder, then a body-only block with the final-results text; for example, team
     * ActiveMinutes gives 2 + 2 = 4 blocks. An individual list holds the activity lines, then the
     * sync reminder; for example, individual DailyGoal gives 2 + 1 = 3 blocks.
     */
    fun getRulesBody(context: Context, isTeamChallenge: Boolean): ArrayList<DescriptionBlock> {
        val body = if (isTeamChallenge) {
            val teamRules = when (this) {
                Steps -> arrayListOf(
                    DescriptionBlock(title = context.getString(R.string.each_team_members_steps))
                )
                ActiveMinutes -> arrayListOf(
                        DescriptionBlock(title = context.getString(R.string.each_team_members_active)),
                        DescriptionBlock(title = context.getString(R.string.challenge_for_kids_only_sorry)))
                DailyGoal -> arrayListOf(
                        DescriptionBlock(title = context.getString(R.string.each_team_member_receives, NumberFormat.getIntegerInstance().format(5L))),
                        DescriptionBlock(title = context.getString(R.string.challenge_for_kids_only_sorry)))
                StepsAverage -> arrayListOf(DescriptionBlock(title = context.getString(R.string.each_team_members_steps_average)))
            }
            // apply returns the same list. The reminder and final-results block are therefore
            // appended after the activity lines, and that list becomes body.
            teamRules.apply {
                add(DescriptionBlock(title = context.getString(R.string.challenge_sync_reminder)))
                // This block sets only body, while every other block here sets only title.
                add(DescriptionBlock(
                    body = context.getString(R.string.team_challenge_rules_results_final)))
            }
        } else {
            when (this) {
                Steps -> arrayListOf(DescriptionBlock(title = context.getString(R.string.steps_challenge_description)))
                ActiveMinutes -> arrayListOf(
                    DescriptionBlock(title = context.getString(R.string.most_active_minutes_wins_short)),
                    DescriptionBlock(title = context.getString(R.string.challenge_for_kids_only_sorry)))
                DailyGoal -> arrayListOf(
                    DescriptionBlock(title = context.getString(R.string.goal_earn_points_most_wins)),
                    DescriptionBlock(title = context.getString(R.string.challenge_for_kids_only_sorry)))
                // Individual rules can never be built for StepsAverage, and this exception escapes
                // getRulesBody to the caller.
                StepsAverage -> throw IllegalStateException("Steps Average isn't a supported individual challenge type.")
            }.apply {
                add(DescriptionBlock(title = context.getString(R.string.challenge_sync_reminder)))
            }
        }

        return body
    }

    /**
     * Always returns three blocks: type line, start date, end date. Only the type line differs
     * between team and individual, with team kinds using team-specific labels.
     */
    fun getRulesHeader(context: Context, startDate: LocalDate, endDate: LocalDate, isTeamChallenge: Boolean): ArrayList<DescriptionBlock> {
        // Uses the default locale's medium date style. The Joda LocalDate values are converted
        // with toDate, which gives midnight in the default time zone.
        val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)
        val formattedStartDate = dateFormat.format(startDate.toDate())
        val formattedEndDate = dateFormat.format(endDate.toDate())

        val header = if (isTeamChallenge) {
            val title = when (this) {
                Steps -> DescriptionBlock(
                    title = context.getString(R.string.type_indicator, context.getString(R.string.team_steps)))
                ActiveMinutes -> DescriptionBlock(
                    title = context.getString(R.string.type_indicator, context.getString(R.string.team_active_minutes)))
                DailyGoal -> DescriptionBlock(
                    title = context.getString(R.string.type_indicator, context.getString(R.string.team_daily_goal)))
                StepsAverage -> DescriptionBlock(
                    title = context.getString(R.string.type_indicator, context.getString(R.string.team_steps_average)))
            }
            arrayListOf(
                title,
                DescriptionBlock(
                    title = context.getString(R.string.starts_date_label, formattedStartDate)),
                DescriptionBlock(
                    title = context.getString(R.string.ends_date_label, formattedEndDate)))
        } else {
            val typeTitle = when (this) {
                Steps -> DescriptionBlock(
                    title = context.getString(R.string.type_indicator, context.getString(R.string.steps)))
                ActiveMinutes -> DescriptionBlock(
                    title = context.getString(R.string.type_indicator, context.getString(R.string.active_minutes)))
                DailyGoal -> DescriptionBlock(
                    title = context.getString(R.string.type_indicator, context.getString(R.string.daily_goal)))
                // Same rule as in getRulesBody: asking for an individual StepsAverage header
                // throws.
                StepsAverage -> throw IllegalStateException("Steps Average isn't a supported individual challenge type.")
            }
            arrayListOf(
                typeTitle,
                DescriptionBlock(
                    title = context.getString(R.string.starts_date_label, formattedStartDate)),
                DescriptionBlock(
                    title = context.getString(R.string.ends_date_label, formattedEndDate)))
        }

        return header
    }

    /**
     * True exactly for the kinds whose rule bodies include the kids-only notice.
     */
    fun isKidOnly(): Boolean = when (this) {
        Steps, StepsAverage -> false
        ActiveMinutes, DailyGoal -> true
    }

    companion object {
        /**
         * The when has no else branch, so adding a value to the creation screen's enum requires a
         * new branch here before it compiles.
         */
        fun fromChallengeType(type: ChallengeTypeFragment.ChallengeType): ChallengeActivityType =
            when (type) {
                ChallengeTypeFragment.ChallengeType.Steps -> Steps
                ChallengeTypeFragment.ChallengeType.StepsAverage -> StepsAverage
                ChallengeTypeFragment.ChallengeType.ActiveMinutes -> ActiveMinutes
                ChallengeTypeFragment.ChallengeType.DailyGoal -> DailyGoal
            }
    }
}
