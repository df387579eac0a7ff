/*
 * Shows a team challenge as one flat list: each team that has players, the accepted players of
 * expanded teams right under their team, and then the comment items that CommentListAdapter
 * builds. submitTeams flattens this into the list, and getItemViewType picks a view type from each
 * item's class. createViewHolder maps that view type to a team or player holder, and any other
 * type goes to the base adapter. Both holders bind through ChallengeParticipantView and pass the
 * clicked item and its view to clickListener. TeamItemCallback matches teams by id and players by
 * userProfileId, and leaves every other item to the base diff.
 */
package app.challenge.team.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.challenge.comments.list.CommentListAdapter
import app.challenges.widgets.ChallengeParticipantView
import app.ui.widgets.PairCallback
import com.garmin.android.apps.vivokid.network.dto.challenge.team.Team
import com.garmin.android.apps.vivokid.network.dto.challenge.team.TeamChallengePlayer
import com.garmin.android.apps.vivokid.network.dto.comment.ChallengeConversationComment
import kotlinx.android.extensions.LayoutContainer

class TeamListAdapter constructor(
    context: Context,
    loadMoreListener: CommentListAdapter.LoadMoreListener? = context as? CommentListAdapter.LoadMoreListener,
    val clickListener: PairCallback<Any, View>? = context as? PairCallback<Any, View>,
    commentActionListener: CommentListAdapter.CommentActionListener? =
        context as? CommentListAdapter.CommentActionListener
) : CommentListAdapter(context, loadMoreListener, clickListener, commentActionListener, TeamItemCallback()) {

    /**
     * These view type ids come from nextId instead of fixed numbers, and getItemViewType and
     * createViewHolder must use the same two fields.
     */
    private val teamViewType = nextId()
    private val playerViewType = nextId()

    fun submitTeams(
        teams: List<Team>,
        expandedTeamIds: HashSet<String>,
        comments: List<ChallengeConversationComment>,
        showButton: Boolean
    ) {
        // Example: team A is expanded and has p1 accepted and p2 not accepted, while team B has no
        // players; the result is [A, p1]. A team with an empty player list is skipped even when
        // its id is in expandedTeamIds.
        val teamItems = mutableListOf<Any>()
        teams.forEach {
            if (it.players.isNotEmpty()) {
                teamItems.add(it)
                if (expandedTeamIds.contains(it.id)) {
                    // The check against true leaves out players whose flag is false and also those
                    // whose flag is null.
                    teamItems.addAll(it.players.filter { p -> p.hasAcceptedChallenge == true })
                }
            }
        }
        // Team rows always come before the items that buildItems returns.
        submitList(teamItems + buildItems(comments, showButton))
    }

    class TeamItemCallback : CommentDiffCallback() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is TeamChallengePlayer && newItem is TeamChallengePlayer) {
                oldItem.userProfileId == newItem.userProfileId
            } else if (oldItem is Team && newItem is Team) {
                oldItem.id == newItem.id
            } else {
                // Pairs of mixed types, such as a Team and a player, and all non-team items are
                // decided by the base comment callback.
                super.areItemsTheSame(oldItem, newItem)
            }
        }
    }

    inner class TeamViewHolder(override val containerView: View) : ItemViewHolder(containerView),
        LayoutContainer {
        init {
            containerView.setOnClickListener {
                // A negative position means the holder has no current item, so the click is
                // ignored rather than reading a bad index.
                if (adapterPosition < 0) return@setOnClickListener
                // If the row no longer holds a Team, getTeamAt throws instead of passing the wrong
                // object to the listener.
                val team = getTeamAt(adapterPosition)
                clickListener?.accept(team, containerView)
            }
        }

        override fun bindItem(position: Int) {
            val team = getTeamAt(position)
            (containerView as? ChallengeParticipantView)?.bindTeam(team)
        }
    }

    inner class PlayerViewHolder(override val containerView: View) : ItemViewHolder(containerView),
        LayoutContainer {

        init {
            containerView.setOnClickListener {
                if (adapterPosition < 0) return@setOnClickListener
                val player = getPlayerAt(adapterPosition)
                clickListener?.accept(player, containerView)
            }
        }

        override fun bindItem(position: Int) {
            val player = getPlayerAt(position)
            (containerView as? ChallengeParticipantView)?.bindPlayer(player, false)
        }
    }


    /**
     * These helpers throw IllegalStateException when the item type does not match the holder,
     * which exposes any mismatch between getItemViewType and the list contents.
     */
    private fun getTeamAt(position: Int) =
        getItem(position) as? Team
            ?: throw IllegalStateException("Requesting Team at invalid position.")

    private fun getPlayerAt(position: Int) =
        getItem(position) as? TeamChallengePlayer
            ?: throw IllegalStateException("Requesting TeamChallengePlayer at invalid position.")

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            teamViewType -> TeamViewHolder(ChallengeParticipantView(context))
            playerViewType -> PlayerViewHolder(ChallengeParticipantView(context))
            else -> super.createViewHolder(inflater, parent, viewType)
        }
    }

    /**
     * An item that is neither a Team nor a player, such as a comment row, gets its type from the
     * base adapter.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is Team -> teamViewType
        is TeamChallengePlayer -> playerViewType
        else -> super.getItemViewType(position)
    }
}
