/*
 * Shows the people tied to one comment in a RecyclerView. Players get a heart they can toggle,
 * while existing likes show a name only. The host, which is the same object as the context, owns a
 * table of who likes which comment. The adapter reads that table to draw each heart and calls
 * setLiked to change it. Tapping a player row reads the current state, asks the host to flip it,
 * then plays the heart animation forward or in reverse. DiffUtil matches likes by likePk and
 * players by userProfileId.
 */
package app.challenge.comments.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.ui.widgets.ItemListAdapter
import com.airbnb.lottie.LottieAnimationView
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.models.account.ChallengePlayer
import com.garmin.android.apps.vivokid.network.dto.comment.ChallengeConversationComment
import com.garmin.android.apps.vivokid.network.dto.comment.ChallengeConversationCommentLike
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.google.common.collect.HashBasedTable
import kotlinx.android.extensions.LayoutContainer

/**
 * The context must also implement CommentLikeHost. Items are typed Any because one list mixes
 * ChallengePlayer and ChallengeConversationCommentLike entries.
 */
class CommentLikeAdapter<T>(context : T, private val comment: ChallengeConversationComment) : ItemListAdapter<Any>(context, CommentLikeDiffCallback())
        where T : Context, T : CommentLikeAdapter.CommentLikeHost
{
    // The same object as context, kept under the host type so the like table and setLiked can be
    // reached.
    private val _host : CommentLikeHost = context

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder
    {
        val view = layoutInflater.inflate(R.layout.view_comment_like_list_item, parent, false)
        return LikeViewHolder(view)
    }

    interface CommentLikeHost
    {
        // The row key is the user profile id and the column key is the comment id; a non-null cell
        // means that user likes that comment.
        val likeTable : HashBasedTable<Long, String, ChallengeConversationCommentLike>

        fun setLiked(liked : Boolean, userProfileId : Long)
    }

    class CommentLikeDiffCallback : DiffUtil.ItemCallback<Any>()
    {
        /**
         * Two items of different kinds, or of any other type, are never the same item, so DiffUtil
         * treats such a change as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean
        {
            if(oldItem is ChallengeConversationCommentLike && newItem is ChallengeConversationCommentLike)
            {
                return newItem.likePk == oldItem.likePk
            }
            else if(oldItem is ChallengePlayer && newItem is ChallengePlayer)
            {
                return newItem.userProfileId == oldItem.userProfileId
            }

            return false
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean
        {
            return oldItem == newItem
        }
    }

    inner class LikeViewHolder constructor(override val containerView: View) : ItemViewHolder(containerView), LayoutContainer
    {
        init
        {
            // Only ChallengePlayer rows react to taps; rows holding an existing like ignore them.
            containerView.setOnClickListener{
                val position = adapterPosition
                // The position is NO_POSITION while the holder is being removed or has not been
                // laid out, so the tap is dropped.
                if(position == RecyclerView.NO_POSITION) return@setOnClickListener
                val like = getItem(position)
                if(like is ChallengePlayer)
                {
                    toggleLike(like.userProfileId)
                }
            }
        }

        override fun bindItem(position: Int)
        {
            val like = getItem(position)

            if(like is ChallengePlayer)
            {
                containerView.findViewById<StyledTextView>(ViewIds.comment_like_list_item_like_name).text = like.fullName

                if(like.userProfileId != null)
                {
                    // The lookup uses this adapter's comment id. For example, player 42 on comment
                    // "c1" shows a filled heart only when the table holds a cell at (42, "c1").
                    val liked = _host.likeTable.get(like.userProfileId!!, comment.commentId) != null
                    containerView.findViewById<LottieAnimationView>(ViewIds.comment_like_list_item_like_heart).apply {
                        visibility = View.VISIBLE
                        // Jumps the heart to its last or first frame without playing, so a bound
                        // row shows a still state.
                        progress = when(liked)
                        {
                            true ->
                                1f

                            false ->
                                0f
                        }

                        // Resets the clip range to the whole animation, so the playback in
                        // toggleLike runs from end to end.
                        setMinAndMaxProgress(0f, 1f)
                    }
                }
            }
            else if(like is ChallengeConversationCommentLike)
            {
                containerView.findViewById<StyledTextView>(ViewIds.comment_like_list_item_like_name).text = like.fullName
                // Existing likes are read-only: the name is shown and the heart is removed from
                // the layout.
                containerView.findViewById<LottieAnimationView>(ViewIds.comment_like_list_item_like_heart).visibility = View.GONE
            }
        }

        fun toggleLike(userProfileId: Long?)
        {
            if(userProfileId != null)
            {
                // Read before setLiked runs, so liked holds the old state.
                val liked = _host.likeTable.get(userProfileId, comment.commentId) != null
                // The host owns the change and this row is not rebound; only the animation shows
                // the new state.
                _host.setLiked(!liked, userProfileId)

                containerView.findViewById<LottieAnimationView>(ViewIds.comment_like_list_item_like_heart).apply {
                    // When liked was true, speed -1 plays from filled back to empty; when it was
                    // false, speed 1 plays from empty to filled.
                    speed = when(liked)
                    {
                        true ->
                            -1f

                        false ->
                            1f
                    }

                    playAnimation()
                }
            }
        }
    }
}
