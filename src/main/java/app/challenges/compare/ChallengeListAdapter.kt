/*
 * Shows one mixed list for the challenges screens. It holds fixed string keys (daily and weekly
 * step rows, a spacer, a show-more button) alongside challenge and invite objects.
 * updateChallenges or updateCompletedChallenges builds the list and passes it to submitList, and
 * ItemDiffCallback matches old and new entries. getItemViewType and createViewHolder pick a holder
 * for each entry, and ChallengeViewHolder.bindItem turns an item into a title, subtitle, icon,
 * participant text and an optional winner avatar. Row clicks go either to challengeHandler or to
 * the hosting ChallengesHomeActivity.
 */
package app.challenges.compare

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ids.ViewIds
import app.ui.widgets.ItemListAdapter
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.challenge.VivokidChallenge
import com.garmin.android.apps.vivokid.network.dto.challenge.VivokidChallengePlayerInvite
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeActivityType
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeStatus
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.SocialChallengeType
import com.garmin.android.apps.vivokid.ui.challenges.ChallengesHomeActivity
import com.garmin.android.apps.vivokid.ui.challenges.ChallengesHomeViewModel.ChallengesResult
import com.garmin.android.apps.vivokid.ui.challenges.CompletedChallengesViewModel.CompletedChallengesResult
import com.garmin.android.apps.vivokid.ui.challenges.weekly.WeeklyStepsActivity
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.more.family.connections.ConnectionAvatar
import com.garmin.android.apps.vivokid.ui.more.family.connections.ImageMultiPurposeListItemView
import kotlinx.android.extensions.LayoutContainer

class ChallengeListAdapter(context: Context, val challengeHandler: ChallengeListener) :
    ItemListAdapter<Any>(context, ItemDiffCallback()) {
    /**
     * These keys are matched by string equality in getItemViewType, bindItem and the diff
     * callback, so each must stay distinct from the others.
     */
    companion object {
        private const val dailyStepChallengeKey = "dailyStepChallengeKey"
        private const val weeklyStepChallengeKey = "weeklyStepChallengeKey"
        private const val spacerKey = "spacerKey"
        private const val showMoreKey = "showMoreKey"
    }

    /**
     * Everything except the show-more and spacer keys maps to 1, including the daily and weekly
     * keys and every challenge or invite object.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            showMoreKey -> 3
            spacerKey -> 2
            else -> 1
        }
    }

    /**
     * These numbers must match getItemViewType, and any unknown type falls back to the show-more
     * holder.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            1 -> ChallengeViewHolder(ImageMultiPurposeListItemView(context))
            2 -> SpacerViewHolder(inflater.inflate(R.layout.view_spacer, parent, false))
            else -> ShowMoreViewHolder(inflater.inflate(R.layout.view_list_button, parent, false))
        }
    }

    /**
     * Order is fixed: daily, weekly, a spacer only when there is at least one invite or challenge,
     * invites before challenges, then show-more. With 0 invites, 3 challenges and showMore true,
     * the list has 7 entries: daily, weekly, spacer, 3 challenges, show-more.
     */
    fun updateChallenges(challenges: ChallengesResult) {
        val items = mutableListOf<Any>()

        items.add(dailyStepChallengeKey)
        items.add(weeklyStepChallengeKey)

        if (challenges.challenges.size + challenges.invites.size > 0) {
            items.add(spacerKey)
        }

        items.addAll(challenges.invites)
        items.addAll(challenges.challenges)

        if (challenges.showMore) {
            items.add(showMoreKey)
        }

        submitList(items)
    }

    /**
     * There are no step rows or spacer here, so an empty result with canSearch false submits an
     * empty list.
     */
    fun updateCompletedChallenges(challenges: CompletedChallengesResult) {
        val items = mutableListOf<Any>()

        items.addAll(challenges.challenges)

        if (challenges.canSearch) {
            items.add(showMoreKey)
        }

        submitList(items)
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Entries of different kinds never match and fall through to false, so DiffUtil treats
            // a challenge replaced by an invite as a removal plus an insertion.
            if (oldItem is String && newItem is String) {
                return oldItem == newItem
            } else if (oldItem is VivokidChallenge && newItem is VivokidChallenge) {
                return oldItem.id == newItem.id
            } else if (oldItem is VivokidChallengePlayerInvite && newItem is VivokidChallengePlayerInvite) {
                return oldItem.uuid == newItem.uuid
            }

            return false
        }

        /**
         * This relies on each item type's equals, and a mismatch makes DiffUtil rebind the row.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem == newItem
        }
    }

    inner class ChallengeViewHolder(override val containerView: View) : ItemListAdapter.ItemViewHolder(containerView),  LayoutContainer {
        /**
         * Because of the safe cast, a holder built around some other view gets null here, and
         * every listener and bind call is then skipped.
         */
        val listItemView = containerView as? ImageMultiPurposeListItemView

        override fun bindItem(position: Int) {
            val item = getItem(position)
            // These defaults apply to any field the matching branch below leaves unset.
            var title: String? = null
            var subTitle = ""
            var icon = R.drawable.vk_icon_activity_challenge
            var participants: String? = null
            var avationAvatar: ConnectionAvatar? = null

            when (item) {
                dailyStepChallengeKey -> {
                    title = context.getString(R.string.daily_steps_challenge)
                    subTitle = context.getString(R.string.ends_day, context.getString(R.string.today))
                    icon = R.drawable.vk_icon_fastfeet
                    listItemView?.setContentClickListener {
                        (context as? ChallengesHomeActivity)?.startDailyStepsChallenge()
                    }
                }
                weeklyStepChallengeKey -> {
                    title = context.getString(R.string.weekly_steps_challenge)
                    subTitle = WeeklyStepsActivity.getEndDateText(context)
                    icon = R.drawable.vk_icon_fastfeet_family_connections
                    listItemView?.setContentClickListener {
                        (context as? ChallengesHomeActivity)?.startWeeklyStepsChallenge()
                    }
                }
                is VivokidChallenge -> {
                    title = item.challengeName
                    // A status with a missing start or end date leaves the empty default, and a
                    // null status sets the subtitle to empty.
                    item.status?.let {  status ->
                        if (item.endDate != null && item.startDate != null) {
                            subTitle =  CommonUtils.challengeStatusText(context, status, item.startDate, item.endDate)
                        }
                    } ?: run {
                        subTitle = ""
                    }

                    participants = getParticipantsText(item.socialChallengeType, item.participants)
                    icon = getActivityIconRes(item.activityType)
                    // A winner avatar is built only for Completed challenges. The winning player
                    // comes first, then the team image URL, then the team name; with none of
                    // these, the result is null.
                    avationAvatar = item.status?.let { status ->
                        if (status == ChallengeStatus.Completed) {
                            if (item.winnerPlayer != null) {
                                ConnectionAvatar(item.winnerPlayer)
                            } else if (item.winningTeamProfileImageUrl != null) {
                                ConnectionAvatar(null, null, null, null,
                                    null, item.winningTeamProfileImageUrl, false, false)
                            } else if (item.winningTeamName != null) {
                                ConnectionAvatar(item.winningTeamName, null, null, null,
                                    null, null, false, false)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }

                    // The item is looked up by adapterPosition at click time rather than captured
                    // when bound, so it matches the current list after diffs. A negative position,
                    // as for a holder being removed, is ignored. A non-challenge at that position
                    // throws.
                    listItemView?.setContentClickListener {
                        if (adapterPosition < 0) return@setContentClickListener
                        (getItem(adapterPosition) as? VivokidChallenge)?.let {
                            challengeHandler.onChallenge(it)
                        } ?: throw IllegalStateException("Requesting challenge at invalid position.")
                    }
                }
                is VivokidChallengePlayerInvite -> {
                    title = item.challengeName ?: ""
                    subTitle = context.getString(R.string.waiting_user_response)

                    participants = getParticipantsText(item.socialChallengeType, item.players)
                    icon = getActivityIconRes(item.activityType)
                    listItemView?.setContentClickListener {
                        // The same click-time lookup applies here, and a position that no longer
                        // holds an invite throws.
                        if (adapterPosition < 0) return@setContentClickListener
                        (getItem(adapterPosition) as? VivokidChallengePlayerInvite)?.let {
                            challengeHandler.onPlayerInvite(it)
                        }  ?: throw IllegalStateException("Requesting challenge invite at invalid position.")
                    }
                }
                else -> {
                    // This is reached for any string other than the two step keys or any
                    // unsupported object, so the spacer and show-more keys must never be bound by
                    // this holder.
                    throw IllegalArgumentException("Invalid challenge item key.")
                }
            }

            // Items without an avatar pass 0 for the avatar-dependent resource
            listItemView?.bindTitleAndDetails(
                title ?: "",
                avationAvatar,
                icon,
                if (avationAvatar == null) 0 else null,
                subTitle,
                participants
            )
        }

        /**
         * The type is mapped to a drawable, and null or any unlisted type falls back to the
         * generic activity challenge icon.
         */
        fun getActivityIconRes(type: ChallengeActivityType?) : Int {
            var icon = R.drawable.vk_icon_activity_challenge
            when (type) {
                 ChallengeActivityType.DailyGoal -> {
                     icon = R.drawable.vk_icon_goal_challenge
                 }
                ChallengeActivityType.Steps -> {
                    icon = R.drawable.vk_icon_steps_challenge
                }
                ChallengeActivityType.StepsAverage -> {
                    icon = R.drawable.ic_group_step_challenge
                }
                else -> {
                    icon = R.drawable.vk_icon_activity_challenge
                }
            }

            return icon
        }

        /**
         * A Team challenge with exactly two names uses the two_vs string, e.g. ["A", "B"]. Any
         * other case joins the names, so Team with ["A", "B", "C"] gives "A, B, C" and null gives
         * "".
         */
        fun getParticipantsText(type: SocialChallengeType?, participants: List<String>?) : String {
            return if (type == SocialChallengeType.Team && participants != null && participants.size == 2) {
                context.getString(R.string.two_vs, participants[0], participants[1])
            } else {
                participants?.joinToString(", ") ?: ""
            }
        }
    }

    inner class ShowMoreViewHolder(override val containerView: View) :
        ItemListAdapter.ItemViewHolder(containerView), LayoutContainer {

        /**
         * The listener is set once at creation because the button carries no per-item data, and
         * bindItem only sets its text.
         */
        init {
            containerView.findViewById<StyledTextView>(ViewIds.list_button).setOnClickListener {
                challengeHandler.onChallengesChanged()
            }
        }

        override fun bindItem(position: Int) {
            containerView.findViewById<StyledTextView>(ViewIds.list_button).let { button ->
                button.text = context.getString(R.string.show_more)
            }
        }
    }

    /**
     * The spacer shows no data, so binding does nothing.
     */
    inner class SpacerViewHolder(containerView: View) : ItemListAdapter.ItemViewHolder(containerView) {
        override fun bindItem(position: Int) { }
    }
}
