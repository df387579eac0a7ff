/*
 * Lists one team's players in two sections, each under a ConnectionGroup header. The first section
 * holds players who have accepted and the second holds everyone else. The list is built and
 * submitted once, in init, from the Team passed to the constructor. Player rows get their own view
 * type and an ImageMultiPurposeListItemView, and headers and other rows are left to
 * ConnectionListAdapter. PlayerDiffCallback matches players by userProfileId.
 */
package app.challenge.team.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.family.connection.handlers.ConnectionListAdapter
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.challenge.team.Team
import com.garmin.android.apps.vivokid.network.dto.challenge.team.TeamChallengePlayer
import com.garmin.android.apps.vivokid.ui.more.family.connections.ImageMultiPurposeListItemView

class TeamPlayerAdapter(context: Context, team: Team) : ConnectionListAdapter(context, diff = PlayerDiffCallback()) {

    private val playerViewType = nextId()

    init {
        val settingsList = mutableListOf<Any>()
        val players = team.players
        // A null hasAcceptedChallenge counts as waiting. Example: a true, b null, c false gives
        // [joined header, a, waiting header, b, c].
        val (acceptedPlayers, waitingPlayers) = players.partition { it.hasAcceptedChallenge == true }
        // A section's header is added only when that section has players, so no empty heading is
        // shown.
        if (acceptedPlayers.isNotEmpty()) {
            settingsList.add(ConnectionGroup(context.getString(R.string.joined)))
            settingsList.addAll(acceptedPlayers)
        }
        if (waitingPlayers.isNotEmpty()) {
            settingsList.add(ConnectionGroup(context.getString(R.string.waiting_user_response)))
            settingsList.addAll(waitingPlayers)
        }
        submitList(settingsList)
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is TeamChallengePlayer -> playerViewType
        else -> super.getItemViewType(position)
    }


    inner class PlayerViewHolder constructor(view: ImageMultiPurposeListItemView) :
        ItemViewHolder(view) {

        private val listItemView = view

        override fun bindItem(position: Int) {
            val player = getItem(position) as? TeamChallengePlayer
                ?: throw IllegalStateException("PlayerViewHolder bound to wrong type.")
            // A missing name is passed as an empty string, and buttons and the spinner are turned
            // off for these rows.
            listItemView.bindUser(
                player.name ?: "",
                player,
                showButtons = false,
                showSpinner = false
            )
        }
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            playerViewType -> {
                val listItem = ImageMultiPurposeListItemView(context)
                PlayerViewHolder(listItem)
            }
            else -> super.createViewHolder(inflater, parent, viewType)
        }
    }


    class PlayerDiffCallback : ConnectionListAdapter.DiffCallback() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is TeamChallengePlayer && newItem is TeamChallengePlayer) {
                oldItem.userProfileId == newItem.userProfileId
            } else {
                // Headers and mixed pairs are compared by the base DiffCallback.
                super.areItemsTheSame(oldItem, newItem)
            }
        }
    }
}
