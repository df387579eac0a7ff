/*
 * Feeds the connection-list adapter either plain connections or a grouped team roster. submitTeams
 * builds one flat list in which each team's name header is followed by that team's players, sorted
 * by name and each wrapped as an unchecked DisplayConnection; teams keep their input order.
 */
package app.challenges.details

import android.content.Context
import com.garmin.android.apps.vivokid.network.dto.challenge.team.Team
import com.garmin.android.apps.vivokid.network.dto.challenge.team.TeamChallengePlayer
import com.garmin.android.apps.vivokid.ui.controls.TriStateCheckbox
import com.garmin.android.apps.vivokid.ui.more.family.connections.DisplayConnection
import app.family.connection.handlers.DisplayConnectionListener as ConnectionActionListener
import app.family.connection.handlers.ConnectionListAdapter
import java.text.Collator
import java.util.Comparator

class TeamPlayerAdapter(context: Context,
                        listener: ConnectionActionListener? = context as? ConnectionActionListener
) : ConnectionListAdapter(context, listener, null, ConnectionListAdapter.DiffCallback()) {

    fun submitConnections(players: List<DisplayConnection>) = submitList(players)

    fun submitTeams(teams: List<Team>) {
        val list = mutableListOf<Any>()
        // SECONDARY strength makes the sort ignore case differences while still telling accented
        // letters apart, using the default locale's rules; one collator serves all teams.
        val collator = Collator.getInstance().apply { strength = Collator.SECONDARY }

        teams.forEach { team ->
            list.add(ConnectionListAdapter.ConnectionGroup(team.name))
            val players = team.players.sortedWith(NameComparator(collator))

            players.forEach { player -> list.add(DisplayConnection(player, TriStateCheckbox.TriState.Unchecked)) }
        }

        submitList(list)
    }

    private class NameComparator(private val comparator: Comparator<in String>) : Comparator<TeamChallengePlayer> {
        override fun compare(o1: TeamChallengePlayer, o2: TeamChallengePlayer) = comparator.compare(o1.name, o2.name)
    }
}
