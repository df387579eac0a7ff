/*
 * Shows a team challenge's teams as list rows. Each row shows the team name plus either a
 * name-sorted avatar stack of players who accepted or a count of invited players. Tapping a row
 * passes its team to the hosting activity to add participants, and TeamDiffCallback matches teams
 * across list updates by id.
 */
package app.challenge.team.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import app.ui.widgets.ItemListAdapter
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.challenge.team.Team
import com.garmin.android.apps.vivokid.network.dto.challenge.team.TeamChallengePlayer
import com.garmin.android.apps.vivokid.ui.challenges.details.team.InviteTeamChallengeParticipantsActivity
import com.garmin.android.apps.vivokid.ui.controls.CircleStackView
import com.garmin.android.apps.vivokid.ui.more.family.connections.ConnectionAvatar
import kotlin.math.roundToInt
import java.text.Collator
import java.text.NumberFormat

class TeamInviteAdapter(val activity: InviteTeamChallengeParticipantsActivity) : ItemListAdapter<Team>(activity, TeamDiffCallback()) {
    // 48dp converted to pixels
    val avatarSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48F, activity.resources.displayMetrics).roundToInt()

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val view = inflater.inflate(R.layout.view_team_list_item, parent, false)
        return TeamViewHolder(view)
    }

    inner class TeamViewHolder(view: View) : ItemViewHolder(view) {
        val teamName = view.findViewById<TextView>(R.id.team_name)
        val avatarStack = view.findViewById<CircleStackView>(R.id.team_avatars)
        val invitedPlayers = view.findViewById<TextView>(R.id.invited_players_label)

        init {
            view.setOnClickListener {
                // A negative position means the holder is no longer bound to an item, so the click
                // is ignored rather than reading an invalid index.
                if (adapterPosition < 0) return@setOnClickListener
                activity.launchAddParticipants(getItem(adapterPosition))
            }
        }

        override fun bindItem(position: Int) {
            val team = getItem(adapterPosition)

            teamName.text = team.name
            // INVISIBLE keeps both views' space, so a team with no players keeps the same row
            // layout.
            if(team.players.isEmpty()) {
                avatarStack.visibility = View.INVISIBLE
                invitedPlayers.visibility = View.INVISIBLE
            } else {
                // A null acceptance flag counts as not accepted.
                val acceptedPlayers = team.players.filter { it.hasAcceptedChallenge == true }
                if(acceptedPlayers.isNotEmpty()) {
                    avatarStack.visibility = View.VISIBLE
                    invitedPlayers.visibility = View.GONE

                    val collator = Collator.getInstance()
                    // Secondary strength ignores case but keeps accents, so "anna" and "Anna" sort
                    // as equal.
                    collator.strength = Collator.SECONDARY
                    // nullsFirst puts players with a null name ahead of named ones.
                    val playersToDisplay = acceptedPlayers.sortedWith(PlayerNameComparator(nullsFirst(collator))).map { ConnectionAvatar(it) }

                    avatarStack.setAvatars(playersToDisplay, avatarSize)
                } else {
                    avatarStack.visibility = View.GONE
                    invitedPlayers.visibility = View.VISIBLE
                    // Counts every player on the team; for 3 players none of whom accepted, the
                    // label gets "3" formatted for the current locale.
                    invitedPlayers.text = activity.getString(R.string.number_invited, NumberFormat.getIntegerInstance().format(team.players.size))
                }
            }
        }
    }

    /**
     * Compares players only by name and delegates all null and ordering rules to the wrapped
     * comparator.
     */
    class PlayerNameComparator(private val comparator: Comparator<Any?>): Comparator<TeamChallengePlayer> {
        override fun compare(o1: TeamChallengePlayer, o2: TeamChallengePlayer): Int {
            return comparator.compare(o1.name, o2.name)
        }

    }

    class TeamDiffCallback : DiffUtil.ItemCallback<Team>() {
        override fun areItemsTheSame(oldItem: Team, newItem: Team): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Team, newItem: Team): Boolean {
            // Relies on Team's equals to decide whether a row must be rebound.
            return oldItem == newItem
        }
    }
}
