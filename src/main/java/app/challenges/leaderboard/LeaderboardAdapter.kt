/*
 * Shows DailyStepsParticipant rows, each drawn by a ChallengeParticipantView. submitParticipants
 * sorts the input, stamps each participant with the sync-time flag and a position, then submits
 * the list. The diff callback matches rows by id and compares their contents with equals.
 */
package app.challenges.leaderboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.challenges.widgets.ChallengeParticipantView
import app.ui.widgets.ItemListAdapter
import com.garmin.android.apps.vivokid.ui.challenges.LeaderboardParticipant
import kotlinx.android.extensions.LayoutContainer

class LeaderboardAdapter(context: Context) : ItemListAdapter<DailyStepsParticipant>(context,
    ParticipantDiffCallback()
) {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemViewHolder =
        ParticipantViewHolder(ChallengeParticipantView(context))

    fun submitParticipants(participants: List<DailyStepsParticipant>, canDisplaySyncTime: Boolean) {
        // The order is the reverse of ParticipantComparator's.
        val sortedList = participants.sortedWith(LeaderboardParticipant.ParticipantComparator().reversed())
        var lastSyncSteps: Int? = null
        var position = 0

        // Equal step counts share a position; participants without steps get none
        sortedList.forEach {
            it.canDisplaySyncTime = canDisplaySyncTime

            if (it.steps != null) {
                // Steps of 500, 500, 300 and null give positions 1, 1 and 2 and leave the last
                // participant without a position, so the position after a tie is the next number
                // rather than a skipped one.
                if (it.steps != lastSyncSteps) {
                    position++
                    lastSyncSteps = it.steps
                }
                it.leaderboardPosition = position
            }
        }

        submitList(sortedList)
    }

    private class ParticipantDiffCallback : DiffUtil.ItemCallback<DailyStepsParticipant>() {
        override fun areItemsTheSame(oldItem: DailyStepsParticipant, newItem: DailyStepsParticipant) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: DailyStepsParticipant, newItem: DailyStepsParticipant) =
            oldItem == newItem
    }

    private inner class ParticipantViewHolder(override val containerView: View) : ItemViewHolder(containerView),
        LayoutContainer {
        /**
         * The cast yields null if the container is some other view, and binding then does nothing.
         */
        private val participantView = containerView as? ChallengeParticipantView

        override fun bindItem(position: Int) {
            val item = getItem(position)

            participantView?.bindParticipant(item)
        }
    }
}
