/*
 * Shows a horizontal strip of the identities a comment can be posted as. These are the signed-in
 * user, if that user is a player, followed by the cached kids who are players in the challenge.
 * updateCommenters builds the list and marks the stored last commenter as selected, falling back
 * when that person is not listed. selectCommenter moves the selection, stores it through
 * CommentUtil and updates the parent fragment's hint. _commenters mirrors the list last submitted,
 * so getSelectedCommenter and the click handler read the same state the rows display.
 */
package app.challenge.comments.list

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.db.KidCache
import app.ids.ViewIds
import app.ui.widgets.ItemListAdapter
import app.util2.CommentUtil
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.models.account.AvatarUser
import com.garmin.android.apps.vivokid.models.account.ChallengePlayer
import com.garmin.android.apps.vivokid.ui.challenges.details.comments.ChallengeCommentBoxFragment
import com.garmin.android.apps.vivokid.ui.controls.AvatarImage
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.util.UserUtil
import com.google.common.primitives.UnsignedInteger
import kotlinx.android.extensions.LayoutContainer
import kotlin.math.roundToInt

internal class CommenterAdapter(context: Context, private val parentFragment : ChallengeCommentBoxFragment) : ItemListAdapter<CommenterAdapter.Commenter>
        (context, CommenterDiffCallback())
{
    /**
     * Always replaced with a new list rather than mutated, so a list already handed to submitList
     * never changes afterwards.
     */
    private var _commenters = listOf<Commenter>()

    /** The commenters last submitted, in list order. */
    val commenters: List<Commenter>
        get() = _commenters

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder
    {
        val view = layoutInflater.inflate(R.layout.view_challenge_commenter, parent, false)
        return CommenterViewHolder(view)
    }

    /**
     * Throws NoSuchElementException when no entry is selected, for example before updateCommenters
     * has built a list.
     */
    fun getSelectedCommenter() : Commenter
    {
        return _commenters.first { commenter -> commenter.isSelected }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager
    {
        return LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
    }

    fun updateCommenters(players : List<ChallengePlayer>)
    {
        // A hash set of kid profile ids, so checking each player costs constant time.
        val allKids = KidCache.getInstance().getAllKids().map { dto -> dto.getProfile().id }.toHashSet()
        val kids = players.filter { player -> allKids.contains(player.userProfileId) }
        // A missing profile or a non-numeric id makes toLongOrNull return null, which leaves
        // currentUser null.
        val profileId = UserUtil.userProfile?.profileId ?: ""
        var currentUser = profileId.toLongOrNull()?.let { id -> players.firstOrNull { player -> player.userProfileId == id } }

        // When the players include neither the user nor any kid, the current list stays unchanged.
        if(currentUser != null || kids.isNotEmpty())
        {
            var lastCommenter = CommentUtil.getLastCommenter()
            // Fall back to the current user, else the first kid, when the last commenter isn't listed
            if(lastCommenter == null || kids.none { kid -> kid.userProfileId == lastCommenter } && currentUser?.userProfileId != lastCommenter)
            {
                // This is reached only when currentUser is non-null or kids is non-empty, so
                // first() cannot throw here. For example, with a stored id of 7 and players user 3
                // and kid 5, the selection falls to 3; with no user, it falls to 5.
                lastCommenter = currentUser?.userProfileId ?: kids.first()!!.userProfileId
            }

            val commenters = mutableListOf<Commenter>()

            if(currentUser != null)
            {
                // The current user always comes first. A null name is shown as empty and a null id
                // becomes 0.
                commenters.add(Commenter(currentUser, currentUser.fullName ?: "", currentUser.userProfileId ?: 0L, currentUser.userProfileId == lastCommenter))
            }

            kids.forEach { kid ->
                commenters.add(Commenter(kid, kid.fullName ?: "", kid.userProfileId ?: 0L, kid.userProfileId == lastCommenter))
            }

            _commenters = commenters

            submitList(_commenters)
        }
    }

    fun selectCommenter(commenter : Commenter)
    {
        // Builds a new list where the tapped id is selected and any previous selection is cleared.
        // All other entries keep the same instances, so only the two changed rows differ in
        // content.
        val updated = _commenters.map { iCommenter ->
            when
            {
                iCommenter.id == commenter.id ->
                    commenter.copy(isSelected = true)

                iCommenter.isSelected ->
                    iCommenter.copy(isSelected = false)

                else ->
                    iCommenter
            }
        }

        // Stored so the next updateCommenters call preselects this id.
        CommentUtil.setLastCommenter(commenter.id)

        _commenters = updated
        submitList(updated)

        parentFragment.setCommenterHint(commenter)
    }

    class CommenterDiffCallback : DiffUtil.ItemCallback<Commenter>()
    {
        override fun areItemsTheSame(oldItem: Commenter, newItem: Commenter): Boolean
        {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Commenter, newItem: Commenter): Boolean
        {
            // Relies on data class equality, which covers avatar, name, id and isSelected, so a
            // change of selection counts as changed content and the row is rebound.
            return oldItem == newItem
        }
    }

    /**
     * Wraps a player so the avatar view can load it; the avatar fields pass straight through to
     * the wrapped user.
     */
    data class Commenter(private val avatar : AvatarUser, val name : String, val id : Long, val isSelected : Boolean) : AvatarUser
    {
        override val avatarId: UnsignedInteger?
            get() = avatar.avatarId

        override val imageCacheKey: String?
            get() = avatar.imageCacheKey

        override val imageUrl: String?
            get() = avatar.imageUrl
    }

    inner class CommenterViewHolder constructor(override val containerView: View) : ItemViewHolder(containerView), LayoutContainer
    {
        init
        {
            containerView.findViewById<ConstraintLayout>(ViewIds.challenge_commenter_layout).setOnClickListener {
                if(adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val commenter = getItem(adapterPosition) as Commenter
                // Taps on the row that is already selected do nothing, which avoids storing the
                // same id again and resetting the hint.
                if(!commenter.isSelected)
                {
                    selectCommenter(commenter)
                }
            }
        }

        // 40dp in pixels
        private val avatarSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, context.resources.displayMetrics).roundToInt()

        override fun bindItem(adapterPosition: Int)
        {
            val commenter = getItem(adapterPosition) as Commenter

            containerView.findViewById<StyledTextView>(ViewIds.challenge_commenter_name).text = commenter.name
            // The selected name is shown in blue and every other name in gray.
            containerView.findViewById<StyledTextView>(ViewIds.challenge_commenter_name).setTextColor(ContextCompat.getColor(context,
                if(commenter.isSelected) R.color.blue_text_color else R.color.gray_text_color
            ))
            containerView.findViewById<AvatarImage>(ViewIds.challenge_commenter_avatar).loadAvatarUser(commenter, avatarSize)
            // INVISIBLE keeps the marker's space in the layout, so the row does not shift when the
            // selection changes.
            containerView.findViewById<ImageView>(ViewIds.challenge_commenter_selected).visibility = when(commenter.isSelected)
            {
                true ->
                    View.VISIBLE

                false ->
                    View.INVISIBLE
            }
        }
    }
}
