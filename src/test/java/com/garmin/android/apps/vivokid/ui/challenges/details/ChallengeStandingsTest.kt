/*
 * Binds hand-built challenge details to one ChallengeLeaderboardView and checks its visibility,
 * the number of podium avatars shown and the header text, and feeds lists to the family steps and
 * challenge list adapters to check their order and row text. Small builders make teams with a rank
 * and a player count and wrap them in team challenge details with fixed dates and status-dependent
 * rules. Several tests rebind the same board, so each bind must recompute visibility and header
 * from the new details alone.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.leaderboard.family.FamilyStepsAdapter
import app.challenges.compare.ChallengeListAdapter
import app.challenges.compare.ChallengeListener
import app.ids.ViewIds
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.challenge.VivokidChallenge
import com.garmin.android.apps.vivokid.network.dto.challenge.VivokidChallengePlayerInvite
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.AdHocChallengePlayer
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeActivityType
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeStatus
import com.garmin.android.apps.vivokid.network.dto.challenge.team.Team
import com.garmin.android.apps.vivokid.network.dto.challenge.team.TeamChallengePlayer
import com.garmin.android.apps.vivokid.network.response.leaderboard.FamilySteps
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.garmin.android.apps.vivokid.ui.challenges.CompletedChallengesViewModel.CompletedChallengesResult
import com.garmin.android.apps.vivokid.StartApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The leaderboard of a team challenge: teams are ordered by rank, and the header names the leader, winner or tie;
 * the weekly family steps leaderboard orders families by average steps. A completed challenge's row shows the dates
 * it ran.
 */
@RunWith(StartApp.Runner::class)
class ChallengeStandingsTest {
    /**
     * Built on first use inside a fresh AppCompatActivity; JUnit creates a new test instance per
     * test, so each test gets its own board.
     */
    private val board by lazy {
        ChallengeLeaderboardView(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
    }

    /**
     * players = 0 gives an empty range and so a team with no players; otherwise player ids run
     * from 1 to the count.
     */
    private fun team(name: String, rank: Long, players: Int = 1) = Team(name, ranking = rank,
            mPlayers = (1..players).map { TeamChallengePlayer(userProfileId = it.toLong(), familyId = null, avatarIdValue = null) })

    private fun challenge(status: ChallengeStatus, vararg teams: Team) = TeamChallengeDetails("c1", "Race",
            ChallengeActivityType.Steps, LocalDate(2026, 12, 1), LocalDate(2026, 12, 7), status, 7L, null, null,
            teams.toList(), emptyList())

    /**
     * Counts the visible podium avatar layouts out of the three places.
     */
    private fun shownAvatars() = listOf(R.id.challenge_leaderboard_first_place_avatar_layout,
            R.id.challenge_leaderboard_second_place_avatar_layout, R.id.challenge_leaderboard_third_place_avatar_layout)
            .count { board.findViewById<View>(it).visibility == View.VISIBLE }

    private fun header() = board.findViewById<TextView>(R.id.challenge_leaderboard_leader_text).text.toString()

    @Test
    fun runningChallengeShowsTheBestRankedTeamAsCurrentLeader() {
        // Ranks 2, 1 and 3 are passed out of order; only the rank-1 team gets an avatar, and the
        // header reads as a current leader while the challenge runs.
        board.bind(challenge(ChallengeStatus.Started, team("Blue", 2), team("Red", 1), team("Green", 3)))
        assertEquals(View.VISIBLE, board.visibility)
        assertEquals(1, shownAvatars())
        assertEquals(board.context.getString(R.string.current_leader), header())
    }

    @Test
    fun completedChallengeNamesTheWinnerOrATie() {
        board.bind(challenge(ChallengeStatus.Completed, team("Blue", 2), team("Red", 1)))
        assertEquals(1, shownAvatars())
        assertEquals(board.context.getString(R.string.winner_exclamation), header())

        // Two teams sharing rank 1 put two avatars up and switch the header to the tie text.
        board.bind(challenge(ChallengeStatus.Completed, team("Blue", 1), team("Red", 1), team("Green", 3)))
        assertEquals(2, shownAvatars())
        assertEquals(board.context.getString(R.string.tie_exclamation), header())
    }

    @Test
    fun boardIsHiddenWithoutTwoStaffedTeams() {
        // A second team with no players leaves fewer than two staffed teams, which hides the
        // board; a single team hides it as well.
        board.bind(challenge(ChallengeStatus.Started, team("Blue", 1), team("Red", 2, players = 0)))
        assertEquals(View.GONE, board.visibility)

        board.bind(challenge(ChallengeStatus.Started, team("Blue", 1), team("Red", 2)))
        assertEquals(View.VISIBLE, board.visibility)
        board.bind(challenge(ChallengeStatus.Started, team("Blue", 1)))
        assertEquals(View.GONE, board.visibility)
    }

    @Test
    fun runningIndividualChallengeThatNoPlayerHasAcceptedYetHidesTheBoard() {
        // The first player has not accepted; the second uses its constructor default for
        // acceptance.
        board.bind(AdHocChallengeDetails("c2", "Walk", ChallengeActivityType.Steps, LocalDate(2026, 12, 1),
                LocalDate(2026, 12, 7), ChallengeStatus.Started, 7L, null, null,
                listOf(AdHocChallengePlayer(userProfileId = 1L, hasAcceptedChallenge = false),
                        AdHocChallengePlayer(userProfileId = 2L)), emptyList()))
        assertEquals(View.GONE, board.visibility)
    }

    @Test
    fun familyStepsLeaderboardPutsFamiliesWithoutStepsBelowTheRest() {
        val families = FamilyStepsAdapter(board.context)
        // Families are ordered by average steps, highest first, with the null-steps family last:
        // 500, 300, then null.
        families.sortAndSubmitList(listOf(FamilySteps(1, "Owls", null, null), FamilySteps(2, "Bears", 300, null),
                FamilySteps(3, "Cats", 500, null)))
        assertEquals(listOf("Cats", "Bears", "Owls"), families.currentList.map { it.name })
    }

    @Test
    fun completedChallengesRowShowsTheDatesThroughTheLastDay() {
        val list = ChallengeListAdapter(board.context, object : ChallengeListener {
            override fun onChallenge(challenge: VivokidChallenge) {}
            override fun onChallengesChanged() {}
            override fun onPlayerInvite(challengeInvite: VivokidChallengePlayerInvite) {}
        })
        list.updateCompletedChallenges(CompletedChallengesResult(listOf(VivokidChallenge("c3", "Walk", 3L,
                LocalDate(2026, 12, 1), LocalDate(2026, 12, 7), 7L, emptyList(), 1L, ChallengeStatus.Completed.id, 1L)), false))
        // Creates and binds the first row directly rather than through a RecyclerView.
        val row = list.onCreateViewHolder(board, 1).also { list.onBindViewHolder(it, 0) }.itemView
        val dates = row.findViewById<TextView>(ViewIds.image_multi_purpose_list_item_upper_description).text.toString()
        // The range ends on day 7, so a "7" in the description shows the last day is included.
        assertTrue(dates, dates.contains("7"))
    }
}
