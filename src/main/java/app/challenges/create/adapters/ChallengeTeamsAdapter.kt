/*
 * Shows teams in a list, one row per team with its name, avatar and member count, and sends a
 * tapped row's team back to the owning fragment for editing. The diff callback treats rows as the
 * same team when their team numbers match. It rebinds a row when the two TeamInfo values are not
 * equal. Row clicks and member-count text both go through the fragment, so the adapter lives only
 * as long as that fragment.
 */
package app.challenges.create.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import app.ui.widgets.ItemListAdapter
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.challenges.create.ChallengeTeamsFragment
import com.garmin.android.apps.vivokid.ui.challenges.create.CreateTeamActivity
import com.garmin.android.apps.vivokid.ui.controls.AvatarImage
import java.text.NumberFormat

/**
 * The fragment must already be attached when this is built, because `context!!` throws if its
 * context is null.
 */
class ChallengeTeamsAdapter(val teamsFragment: ChallengeTeamsFragment) :
    ItemListAdapter<CreateTeamActivity.TeamInfo>(
        context = teamsFragment.context!!,
        callback = TeamDiffCallback()
    ) {

    class TeamDiffCallback : DiffUtil.ItemCallback<CreateTeamActivity.TeamInfo>() {
        /**
         * Matching on team number keeps a renamed or re-avatared team in the same row, which is
         * rebound in place rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: CreateTeamActivity.TeamInfo, newItem: CreateTeamActivity.TeamInfo) =
            oldItem.teamNumber == newItem.teamNumber

        override fun areContentsTheSame(oldItem: CreateTeamActivity.TeamInfo, newItem: CreateTeamActivity.TeamInfo) =
            oldItem == newItem
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = inflater.inflate(R.layout.view_challenge_team, parent, false)
        return TeamViewHolder(view)
    }

    inner class TeamViewHolder(view: View) : ItemViewHolder(view) {
        val topDivider = view.findViewById<View>(R.id.challenge_team_top_divider)
        val nameText = view.findViewById<TextView>(R.id.challenge_team_name)
        val avatar = view.findViewById<AvatarImage>(R.id.challenge_team_avatar)
        val membersText = view.findViewById<TextView>(R.id.challenge_team_members)

        init {
            view.setOnClickListener {
                // A negative position means the holder is no longer bound to an item, so the tap
                // is dropped rather than read out of range.
                if (adapterPosition < 0) return@setOnClickListener
                val team = getItem(adapterPosition)
                teamsFragment.editTeam(team)
            }
        }

        override fun bindItem(position: Int) {
            val team = getItem(position)
            // Only the row at position 0 shows the divider, so there is one line above the list
            // and none between rows.
            topDivider.visibility = if (position == 0) View.VISIBLE else View.GONE
            nameText.text = team.name
            avatar.loadImageById(team.teamAvatar.drawableRes)
            // One selected member uses the singular string. Any other count, zero included, is
            // formatted with the default locale's grouping, so 1200 becomes "1,200" in an English
            // locale.
            with(team.selectedMemberIds.size) {
                membersText.text =
                    if (this == 1)
                    teamsFragment.getString(R.string.one_member)
                else
                    teamsFragment.getString(
                        R.string.number_members,
                        NumberFormat.getIntegerInstance().format(this)
                    )
            }

        }
    }


}
