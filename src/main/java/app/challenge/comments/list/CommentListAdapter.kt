package app.challenge.comments.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.ui.widgets.ItemListAdapter
import app.ui.widgets.PairCallback
import app.util.CommonUtils
import com.airbnb.lottie.LottieAnimationView
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.comment.ChallengeConversationComment
import com.garmin.android.apps.vivokid.ui.controls.AvatarImage
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import kotlinx.android.extensions.LayoutContainer
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes

/**
 * List adapter for Challenge [Comment] objects. Also handles the viewholder for the
 * [LoadMoreItem] button type that is displayed when more older comments can be loaded.
 *
 * @property loadMoreListener Optional - Listener to notify when the [LoadMoreItem] is clicked.
 * @property itemClickCallback Optional - Callback to notify when an item click occurs.
 * @property commentActionListener Optional - Listener to notify when a comment's like count or like heart
 * is clicked.
 * @property diff ItemCallback for DiffUtil to detect item and content changes.
 */
abstract class CommentListAdapter(
    context: Context,
    val loadMoreListener: LoadMoreListener? = context as? LoadMoreListener,
    val itemClickCallback: PairCallback<Any, View>? = context as? PairCallback<Any, View>,
    val commentActionListener: CommentActionListener? = context as? CommentActionListener,
    diff: DiffUtil.ItemCallback<Any> = CommentDiffCallback()
) : ItemListAdapter<Any>(context, diff) {

    val commentViewType = nextId()
    val buttonViewType = nextId()

/* -------------------------------------------------------------------------------------------------------
* LoadMoreListener
* ------------------------------------------------------------------------------------------------------- */

    interface LoadMoreListener {
        fun onLoadMoreClicked()
    }

/* -------------------------------------------------------------------------------------------------------
* CommentActionListener
* ------------------------------------------------------------------------------------------------------- */

    interface CommentActionListener {
        /**
         * A comment was requested to be liked or unliked.
         * @return true if the toggle action will be controlled externally by the listener
         */
        fun onLikeToggled(like: Boolean, item: ChallengeConversationComment): Boolean

        /**
         * The like count of a comment was clicked.
         */
        fun onCommentClicked(comment: ChallengeConversationComment)
    }

    /**
     * Dummy class for separate the button item type from the conversation comment types.
     */
    class LoadMoreItem

/* -------------------------------------------------------------------------------------------------------
* ItemListAdapter
* ------------------------------------------------------------------------------------------------------- */

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Each view type must be one of the two ids above; any other value throws.
        return when (viewType) {
            commentViewType -> CommentViewHolder(inflater.inflate(R.layout.view_comment_list_item, parent, false))
            buttonViewType -> ListButtonViewHolder(inflater.inflate(R.layout.view_list_button, parent, false))
            else -> throw IllegalStateException("Invalid challenge details viewholder type.")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Items that are neither comments nor LoadMoreItem fall back to the base view type, which
        // createViewHolder rejects.
        return when (getItem(position)) {
            is ChallengeConversationComment -> commentViewType
            is LoadMoreItem -> buttonViewType
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Perform a targeted [notifyItemChanged] for the comment with [commentId].
     */
    fun refreshComment(commentId: String?) {
        // A null id does nothing, and only the first comment with a matching id is refreshed.
        commentId?.let { id ->
            (0 until itemCount).forEach { i ->
                val item = getItem(i)
                if (item is ChallengeConversationComment && item.commentId == id) {
                    notifyItemChanged(i)
                    return
                }
            }
        }
    }

    /**
     * Add [LoadMoreItem] to the front of the list if there are more comments that can be requested.
     */
    fun buildItems(conversationComments: List<ChallengeConversationComment>, canLoadMore: Boolean): List<Any> {
        // The button goes first, so every comment shifts one position later when canLoadMore is
        // true.
        return (if (canLoadMore) listOf(LoadMoreItem()) else emptyList()) + conversationComments
    }

/* -------------------------------------------------------------------------------------------------------
* ViewHolders
* ------------------------------------------------------------------------------------------------------- */

    /**
     * ItemCallback that can detect like changes.
     */
    open class CommentDiffCallback : DiffUtil.ItemCallback<Any>() {

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Because && binds tighter than ||, two comments match only when id, liked flag and
            // like count all agree, so a like change reports a different item rather than a
            // content change. Any two LoadMoreItem instances always match each other.
            return oldItem is ChallengeConversationComment &&
                    newItem is ChallengeConversationComment &&
                    oldItem.commentId == newItem.commentId &&
                    oldItem.likedByUser == newItem.likedByUser &&
                    oldItem.numberOfLikes == newItem.numberOfLikes ||
                    oldItem is LoadMoreItem &&
                    newItem is LoadMoreItem
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            // LoadMoreItem does not override equals, so two separate instances built by buildItems
            // never have equal contents.
            return oldItem == newItem
        }
    }

    /**
     * A single comment item in the list view.
     */
    inner class CommentViewHolder(override val containerView: View) : ItemViewHolder(containerView),
        LayoutContainer {

        init {
            containerView.findViewById<StyledTextView>(ViewIds.comment_list_item_like_count).setOnClickListener {
                // getCommentAt throws if the item at this position is not a comment.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val comment = getCommentAt(this@CommentListAdapter, adapterPosition)
                commentActionListener?.onCommentClicked(comment)
            }

            // Broadcast like/dislike action
            containerView.findViewById<LottieAnimationView>(ViewIds.comment_list_item_like_heart).setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val comment = getCommentAt(this@CommentListAdapter, adapterPosition)
                commentActionListener?.apply {
                    // The first argument is the requested new state: true when the comment is
                    // currently unliked. A null likedByUser is shown as unliked, so it requests a
                    // like.
                    if (!onLikeToggled(comment.likedByUser != true, comment)) {
                        // Listener doesn't control the toggle, so update the model locally.
                        comment.numberOfLikes = (comment.numberOfLikes ?: 0) + if (comment.likedByUser != true) 1 else -1
                        // Play animation to new state.
                        containerView.findViewById<LottieAnimationView>(ViewIds.comment_list_item_like_heart)
                            .setSpeed(if (comment.likedByUser == true) -1f else 1f)
                        // The speed above must also read the old state: a liked heart plays
                        // backwards to the unliked frame. Flipping earlier would reverse both the
                        // count change and the animation direction.
                        comment.likedByUser = comment.likedByUser != true
                        containerView.findViewById<LottieAnimationView>(ViewIds.comment_list_item_like_heart).playAnimation()
                        // Update like count
                        containerView.findViewById<StyledTextView>(ViewIds.comment_list_item_like_count).apply {
                            // INVISIBLE keeps the count's layout space, so the row does not shift
                            // when likes reach or leave zero.
                            visibility = if ((comment.numberOfLikes ?: 0) > 0) View.VISIBLE else View.INVISIBLE
                            text = comment.numberOfLikes.toString()
                        }
                    }
                }
            }

            // Broadcast click action
            containerView.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val comment = getCommentAt(this@CommentListAdapter, adapterPosition)
                itemClickCallback?.accept(comment, containerView)
            }
        }

        override fun bindItem(position: Int) {
            val conversationComment = getCommentAt(this@CommentListAdapter, position)

            // Avatar
            containerView.findViewById<AvatarImage>(ViewIds.comment_list_item_avatar_image)
                .loadAvatarUser(conversationComment)

            // Name
            containerView.findViewById<StyledTextView>(ViewIds.comment_list_item_name_text).apply {
                text = conversationComment.name
            }

            // Body
            containerView.findViewById<StyledTextView>(ViewIds.comment_list_item_body_text).apply {
                text = conversationComment.body
            }

            // Date: just now/minutes ago/hours ago/Yesterday/weekday/MMM d, yyyy
            containerView.findViewById<StyledTextView>(ViewIds.comment_list_item_date_text).apply {
                val context = this@CommentListAdapter.context
                val date = DateTime(conversationComment.createDate)
                val today = DateTime()
                // This counts calendar dates in the default time zone, not 24-hour spans: 22:00
                // yesterday to 01:00 today is 3 hours but days == 1, so it shows Yesterday.
                val days = Days.daysBetween(date.toLocalDate(), today.toLocalDate()).days
                text =
                    when {
                        // The branches are ordered from finest to coarsest and each relies on the
                        // earlier ones being false. A createDate in the future gives negative
                        // minutes and shows just now.
                        Minutes.minutesBetween(date, today).minutes < 1 -> {
                            context.getString(R.string.lbl_just_now)
                        }
                        Hours.hoursBetween(date, today).hours < 1 -> {
                            context.getString(
                                R.string.lbl_x_mins,
                                Minutes.minutesBetween(date, today).minutes
                            ) + " " + context.getString(R.string.ago)
                        }
                        // Reached only when at least one hour has passed on the same calendar
                        // date.
                        days == 0 -> {
                            context.getString(
                                R.string.lbl_x_hrs,
                                Hours.hoursBetween(date, today).hours,
                            ) + " " + context.getString(R.string.ago)
                        }
                        days == 1 -> {
                            context.getString(R.string.yesterday)
                        }
                        // Covers 2 to 7 days back with the weekday name; 8 or more days shows the
                        // full date.
                        days < 8 -> {
                            CommonUtils.formatDateTime(
                                date.millis,
                                "EEEE"
                            )
                        }
                        else -> {
                            CommonUtils.formatDateTime(
                                date.millis,
                                "MMM d, yyyy"
                            )
                        }
                    }
            }

            // Heart count.
            containerView.findViewById<StyledTextView>(ViewIds.comment_list_item_like_count).apply {
                visibility = if ((conversationComment.numberOfLikes ?: 0) > 0) View.VISIBLE else View.INVISIBLE
                text = conversationComment.numberOfLikes.toString()
            }

            // Like button
            containerView.findViewById<LottieAnimationView>(ViewIds.comment_list_item_like_heart).apply {
                cancelAnimation()
                // Progress 1 is the liked end of the animation and 0 the unliked start, matching
                // the speed directions set on toggle.
                progress = if (conversationComment.likedByUser == true) 1f else 0f
                setMinAndMaxProgress(0f, 1f)
            }
        }
    }

    /**
     * View holder for a button to load more comments.
     */
    inner class ListButtonViewHolder(override val containerView: View) : ItemViewHolder(containerView),
        LayoutContainer {

        init {
            containerView.findViewById<StyledTextView>(ViewIds.list_button)
                .setOnClickListener {
                    // The button does not depend on its position, so no item lookup is needed.
                    loadMoreListener?.onLoadMoreClicked()
                }
        }

        override fun bindItem(position: Int) {
            with(containerView.findViewById<StyledTextView>(ViewIds.list_button)) {
                text = this@CommentListAdapter.context.getString(R.string.view_previous_comments)
            }
            with(containerView.findViewById<View>(ViewIds.list_button_divider_view)) {
                // The divider is hidden on every bind, not only at creation.
                visibility = View.GONE
            }
            containerView.findViewById<StyledTextView>(ViewIds.list_button)
                .setBackgroundColor(ContextCompat.getColor(context, R.color.old_near_white))
        }
    }

    companion object {

        /**
         * @return The comment at [position] from the [adapter] parent.
         */
        private fun getCommentAt(adapter: CommentListAdapter, position: Int): ChallengeConversationComment {
            // Used by both binding and click handlers, so a position holding LoadMoreItem throws
            // here.
            return adapter.getItem(position) as? ChallengeConversationComment
                ?: throw IllegalStateException("Requesting ChallengeConversationComment at invalid position.")
        }
    }
}
