/*
 * Shows challenge players first and the challenge's comment items after them, in one list built on
 * CommentListAdapter. submitPlayers puts the players ahead of the items that buildItems makes from
 * the comments. getItemViewType gives player entries a private view type, and createViewHolder
 * builds a ChallengeParticipantView holder for that type. Every other entry goes to the base
 * adapter. PlayerDiffCallback matches players by userProfileId and hands every other pair to the
 * comment diff.
 */
package app.challenge.player.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.challenge.comments.list.CommentListAdapter
import app.challenges.widgets.ChallengeParticipantView
import app.ui.widgets.ItemListAdapter
import app.ui.widgets.PairCallback
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.AdHocChallengePlayer
import com.garmin.android.apps.vivokid.network.dto.comment.ChallengeConversationComment
import kotlinx.android.extensions.LayoutContainer

/**
 * Each listener defaults to the context when the context implements that interface, and to null
 * otherwise. clickListener is also passed to the base as itemClickCallback.
 */
class AdHocPlayerAdapter(
    context: Context,
    loadMoreListener: CommentListAdapter.LoadMoreListener? = context as? CommentListAdapter.LoadMoreListener,
    private val clickListener: PairCallback<Any, View>? = context as? PairCallback<Any, View>,
    commentActionListener: CommentListAdapter.CommentActionListener? = context as? CommentListAdapter.CommentActionListener
)
    : CommentListAdapter(context,
    loadMoreListener = loadMoreListener,
    itemClickCallback = clickListener,
    commentActionListener = commentActionListener,
    diff = PlayerDiffCallback()
) {

    /**
     * Taken once per adapter instance; only this adapter checks it, in getItemViewType and
     * createViewHolder.
     */
    private val playerViewType = nextId()

    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is AdHocChallengePlayer) playerViewType else super.getItemViewType(position)

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemListAdapter.ItemViewHolder =
        if (viewType == playerViewType) {
            // The view is built from context in code, not inflated, so inflater and parent are
            // unused for players.
            PlayerViewHolder(ChallengeParticipantView(context))
        } else {
            super.createViewHolder(inflater, parent, viewType)
        }

    fun submitPlayers(players: List<AdHocChallengePlayer>, comments: List<ChallengeConversationComment>, isContinuationAllowed: Boolean) {
        // Players always come before comment items, so player positions run from 0 to players.size
        // - 1.
        submitList(players + buildItems(comments, isContinuationAllowed))
    }

    /**
     * Throws instead of returning null, so callers must only pass positions that getItemViewType
     * maps to playerViewType.
     */
    private fun getPlayerAt(position: Int) = (getItem(position) as? AdHocChallengePlayer)
            ?: throw IllegalStateException("Requesting AdHocChallengePlayer at invalid position.")

    inner class PlayerViewHolder(override val containerView: View) :
        ItemListAdapter.ItemViewHolder(containerView), LayoutContainer {

        init {
            containerView.setOnClickListener {
                val position = adapterPosition
                // adapterPosition is negative while the holder is not bound to a position, for
                // example during removal, and getItem would then fail.
                if (position < 0) return@setOnClickListener
                val player = getPlayerAt(position)
                // Passes the player and the tapped view, so a context listener can tell player
                // clicks apart from other item clicks.
                clickListener?.accept(player, containerView)
            }
        }

        override fun bindItem(position: Int) {
            val player = getPlayerAt(position)
            (containerView as? ChallengeParticipantView)?.bindPlayer(player, true)
        }
    }

    class PlayerDiffCallback : CommentListAdapter.CommentDiffCallback() {

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is AdHocChallengePlayer && newItem is AdHocChallengePlayer) {
                // Rows match on userProfileId even if other fields changed; two players with null
                // ids also count as the same item.
                return oldItem.userProfileId == newItem.userProfileId
            } else {
                super.areItemsTheSame(oldItem, newItem)
            }
        }
    }
}
