/*
 * Shows a list of challenges, optionally followed by one "show more" row that is stored in the
 * list as the showMoreKey string. submitChallenges builds that list, and getItemViewType maps
 * challenges to 1 and the sentinel to 2. createViewHolder maps type 1 to a challenge row and any
 * other type to the button row. Clicks are sent to ToeChallengeHomeActivity only when the
 * adapter's context is that activity: a challenge click opens the challenge and the button calls
 * refresh. ToeChallengeDiffCallback matches challenges by challengeId and the sentinel by string
 * equality.
 */
package app.challenge.toe.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ids.ViewIds
import app.ui.widgets.ItemListAdapter
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.response.leaderboard.ToeChallenge
import com.garmin.android.apps.vivokid.ui.challenges.toe.ToeChallengeHomeActivity
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.more.family.connections.ImageMultiPurposeListItemView
import kotlinx.android.extensions.LayoutContainer

class ToeChallengeAdapter(context: Context) : ItemListAdapter<Any>(context, ToeChallengeDiffCallback()) {

    /**
     * These view types are fixed numbers, not ids from nextId; this adapter produces only these
     * two.
     */
    private val challengeItem = 1
    private val showAllRow = 2

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item is ToeChallenge -> challengeItem
            // Any item that is neither a challenge nor the sentinel throws, so the list must be
            // filled only through submitChallenges.
            item == showMoreKey -> showAllRow
            else -> throw IllegalStateException("Invalid group item type: ${item.javaClass.simpleName}")
        }
    }

    /**
     * Every type other than challengeItem gets the button holder, which relies on getItemViewType
     * returning only 1 or 2.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            challengeItem -> {
                val listItemView = ImageMultiPurposeListItemView(context)
                ToeChallengeViewHolder(listItemView)
            }
            else -> {
                val listItemView = inflater.inflate(R.layout.view_list_button, parent, false)
                ShowMoreViewHolder(listItemView)
            }
        }
    }

    inner class ToeChallengeViewHolder(override val containerView: View) : ItemViewHolder(containerView),
        LayoutContainer {
        private val listItemView = containerView as? ImageMultiPurposeListItemView

        init {
            // The click is attached to the row's content area through setContentClickListener, not
            // to the whole view.
            listItemView?.setContentClickListener {
                if (adapterPosition < 0) return@setContentClickListener
                val item = getItem(adapterPosition)
                if (item is ToeChallenge) {
                    (context as? ToeChallengeHomeActivity)?.openChallenge(item)
                } else {
                    throw IllegalArgumentException("Invalid type returned for ToeChallengeViewHolder pressed.")
                }
            }
        }

        override fun bindItem(position: Int) {
            val challenge = getItem(position)
            if (challenge is ToeChallenge) {
                listItemView?.bindChallenge(challenge)
            } else {
                throw IllegalArgumentException("Invalid type returned for ToeChallengeViewHolder.")
            }
        }
    }

    inner class ShowMoreViewHolder(override val containerView: View) : ItemViewHolder(containerView),
        LayoutContainer {
        init {
            val button = containerView.findViewById<StyledTextView>(ViewIds.list_button)
            // A press calls refresh on the host activity, and does nothing when the context is
            // another type.
            button.setOnClickListener {
                (context as? ToeChallengeHomeActivity)?.refresh()
            }
        }

        override fun bindItem(position: Int) {
            val title = containerView.findViewById<StyledTextView>(ViewIds.list_button)
            title.text = context.getString(R.string.show_more)
        }
    }


    /**
     * Example: three challenges with showMore set to true give four items, and the last one is the
     * sentinel row of type 2.
     */
    fun submitChallenges(challenges: List<ToeChallenge>, showMore: Boolean) {
        val items = mutableListOf<Any>()
        items.addAll(challenges)
        if (showMore) {
            items.add(showMoreKey)
        }
        submitList(items)
    }

    class ToeChallengeDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                // Two challenges count as the same item when their challengeId matches, even if
                // other fields have changed.
                oldItem is ToeChallenge && newItem is ToeChallenge -> oldItem.challengeId == newItem.challengeId
                // The only string in the list is the sentinel, so equal strings mean the "show
                // more" row is still present; mixed pairs are never the same.
                oldItem is String && newItem is String -> oldItem == newItem
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Whether content has changed depends on each item's equals, and for the sentinel
            // string this is always true.
            return oldItem == newItem
        }
    }

    companion object {
        // Sentinel list item for the "show more" row
        private const val showMoreKey: String = "showMoreKey"
    }
}
