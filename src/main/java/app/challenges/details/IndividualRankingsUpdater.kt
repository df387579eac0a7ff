/*
 * Fills a leaderboard view's top slots from the first three players in the list as given, without
 * sorting them; each slot gets a profile, a ranking, a score and a trophy.
 */
package app.challenges.details

import android.view.View
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.AdHocChallengePlayer
import com.garmin.android.apps.vivokid.ui.challenges.details.ChallengeLeaderboardView

class IndividualRankingsUpdater(private val view: ChallengeLeaderboardView, private val players: List<AdHocChallengePlayer>) {

    suspend fun updateIndividualRankings() {
        val sortedPlayers = players.take(3)
        // Fewer than two players hides the whole view, but the slots below are still filled.
        if (sortedPlayers.size < 2) {
            view.visibility = View.GONE
        }

        view.trophiesHidden(sortedPlayers.size, true)

        sortedPlayers.forEachIndexed { index, it ->
            val playerView = view.profileView(index)
            // The ranking and the score are both looked up by the player's ranking, not by slot
            // index.
            val ranking = view.ranking(it.ranking)
            val score = view.score(it.ranking)

            playerView.setUserDetails(it, ranking, score)
            view.setTrophy(view.trophyView(index), it)
        }

        if (sortedPlayers.size == 2 && sortedPlayers.first().ranking != sortedPlayers.last().ranking) {
            // With two players of different rank, the third placeholder is hidden
            view.placeholder(2).visibility = View.INVISIBLE
        }
    }
}
