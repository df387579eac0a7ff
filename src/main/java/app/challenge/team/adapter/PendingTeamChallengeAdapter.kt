/*
 * Turns a team challenge's details into one flat list of mixed items and shows it with a separate
 * row type for each kind of item. submitDetails builds the list: a header block first, then for
 * each team a group label, a team summary and rows for the team's re-invited players. It hands the
 * list to submitList. getItemViewType maps each item's runtime class to a view type id, and
 * createViewHolder builds the matching holder. Each holder reads its item back by position, casts
 * it, and throws if the type is wrong. Clicks are sent back to the parent activity to open team
 * details or the accept and decline dialogs.
 */
package app.challenge.team.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.challenge.team.Team
import com.garmin.android.apps.vivokid.network.dto.challenge.team.TeamChallengePlayer
import com.garmin.android.apps.vivokid.network.dto.challenge.team.TeamChallengePlayerInvite
import com.garmin.android.apps.vivokid.ui.challenges.details.TeamChallengeDetails
import com.garmin.android.apps.vivokid.ui.challenges.details.team.PendingTeamChallengeDetailsActivity
import com.garmin.android.apps.vivokid.ui.controls.CircleStackView
import com.garmin.android.apps.vivokid.ui.more.family.connections.ConnectionAvatar
import com.garmin.android.apps.vivokid.ui.more.family.connections.ImageMultiPurposeListItemView
import com.garmin.android.apps.vivokid.util.UserUtil
import app.family.connection.handlers.ConnectionListAdapter
import app.ui.widgets.ItemListAdapter.ItemViewHolder
import java.text.Collator
import java.text.NumberFormat
import java.util.Comparator
import kotlin.math.roundToInt
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/**
 * Renders the [Team]s of a [TeamChallengeDetails] for a [PendingTeamChallengeDetailsActivity].
 */
class PendingTeamChallengeAdapter(
    val parentActivity: PendingTeamChallengeDetailsActivity
) : ConnectionListAdapter(parentActivity, null, null, TeamChallengeDiffCallback()) {
    /**
     * 48dp converted to whole pixels for the avatar circles, e.g. 96 px at a display density of
     * 2.0.
     */
    val avatarSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        48f,
        parentActivity.resources.displayMetrics
    ).roundToInt()

    /**
     * These ids come from nextId in declaration order, and getItemViewType and createViewHolder
     * both match against these same fields, so the two must stay in step.
     */
    private val headerBlockViewType = nextId()
    private val teamViewType = nextId()
    private val invitedPlayerViewType = nextId()

    /**
     * Items that are none of the three local types, such as the ConnectionGroup team labels, fall
     * through to the base adapter's view types.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is HeaderBlock -> headerBlockViewType
        is Team -> teamViewType
        is InvitedPlayer -> invitedPlayerViewType
        else -> super.getItemViewType(position)
    }

    /**
     * The when branches compare against runtime field values rather than constants, so the first
     * matching field wins.
     */
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder = when (viewType) {
        headerBlockViewType -> HeaderViewHolder(
            inflater.inflate(R.layout.view_pending_challenge_header_block, parent, false)
        )
        teamViewType -> TeamViewHolder(
            inflater.inflate(R.layout.view_team_list_item, parent, false)
        )
        invitedPlayerViewType -> InvitedPlayerViewHolder(
            ImageMultiPurposeListItemView(context)
        )
        else -> super.createViewHolder(inflater, parent, viewType)
    }

    /**
     * Updates the items displayed by the adapter to reflect the teams of [details].
     */
    fun submitDetails(details: TeamChallengeDetails) {
        // The order in which items are added here is the order shown on screen.
        val items = mutableListOf<Any>()

        val challengeStart = details.startDate
        val challengeEnd = details.endDate
        val createdByUserId = details.ownerId
        val userProfile = UserUtil.userProfile

        // profileId is converted to Long so it can be compared with the owner id. With no profile
        // loaded the left side is null, which matches only a null owner id.
        if (userProfile?.profileId?.toLong() == createdByUserId) {
            // user created this challenge, so add a special message in the list instead of
            // telling them who invited them
            items.add(
                HeaderBlock(
                    details.name,
                    challengeStart,
                    challengeEnd,
                    null,
                    createdByUser = true
                )
            )
        } else {
            // The invitor name is taken from the first invite only. With no invites it is null,
            // and HeaderViewHolder then hides the invitor line.
            items.add(
                HeaderBlock(
                    details.name,
                    challengeStart,
                    challengeEnd,
                    details.invites.firstOrNull()?.invitorName,
                    createdByUser = false
                )
            )
        }
        // add separate groups for each team
        val collator = Collator.getInstance().apply {
            // SECONDARY strength tells accented letters apart but ignores case, so "anna" and
            // "Anna" sort as equal.
            strength = Collator.SECONDARY
        }
        // Each team adds a label, a summary and its invited rows. The later first lookup cannot
        // fail, because every entry in reinvitedPlayers was already matched to a player on this
        // team.
        for ((teamIndex, team) in details.teams.withIndex()) {
            // Team labels are 1-based and formatted for the locale, so index 0 is shown as "1".
            val number = NumberFormat.getIntegerInstance().format(teamIndex + 1)
            items.add(ConnectionGroup(parentActivity.getString(R.string.team_number, number)))

            // get a list of invites for players who are already on this team
            val reinvitedPlayers = details.invites.filter { invite ->
                invite.teamId == team.id && team.players.any { it.userProfileId == invite.inviteeId }
            }
            // The summary copy leaves out the re-invited players, who appear only as their own
            // InvitedPlayer rows. The remaining players are ordered accepted first, then by name,
            // with null names first.
            val invitedPlayerIds = reinvitedPlayers.map { it.inviteeId }.toHashSet()
            // add the team to make team summary
            // Only include players that were not re-invited as non-pending
            items.add(
                team.copy(mPlayers = team.players
                    .filterNot { invitedPlayerIds.contains(it.userProfileId) }
                    .sortedWith(ChainedComparator(AcceptedFirstComparator(), nullsFirst(collator))))
            )

            // add details of each invited player
            items.addAll(
                reinvitedPlayers.map { invite ->
                    InvitedPlayer(team.players.first { it.userProfileId == invite.inviteeId }, invite)
                }.sortedWith(ByNameComparator(nullsFirst(collator)))
            )
        }

        // The list is diffed against the previous one using TeamChallengeDiffCallback.
        submitList(items)
    }

    /**
     * Holds information to show at the top of the adapter.
     */
    data class HeaderBlock(
        val challengeName: String,
        val startDate: LocalDate,
        val endDate: LocalDate,
        val invitorName: String?,
        val createdByUser: Boolean
    )

    /**
     * Holds a [TeamChallengePlayerInvite] associated with its [TeamChallengePlayer].
     */
    data class InvitedPlayer(
        val player: TeamChallengePlayer,
        val invite: TeamChallengePlayerInvite
    )

    /**
     * Used by [DiffUtil] to calculate changes between challenge details elements.
     */
    class TeamChallengeDiffCallback : ConnectionListAdapter.DiffCallback() {
        /**
         * Item identity works like this: invited rows match by player profile id, teams match by
         * id, and any two header blocks count as the same item. Every other pair is left to the
         * base callback.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
            oldItem is InvitedPlayer && newItem is InvitedPlayer -> {
                oldItem.player.userProfileId == newItem.player.userProfileId
            }
            oldItem is Team && newItem is Team -> oldItem.id == newItem.id
            // there should only ever be 1 of these at a time
            oldItem is HeaderBlock && newItem is HeaderBlock -> true
            else -> super.areItemsTheSame(oldItem, newItem)
        }
    }

    /**
     * Populates UI with details of the challenge at the top of the screen.
     */
    inner class HeaderViewHolder(view: View): ItemViewHolder(view) {
        /**
         * The views are looked up once per holder and reused on every bind.
         */
        val nameText: TextView = itemView.findViewById(R.id.pending_challenge_header_name)
        val datesText: TextView = itemView.findViewById(R.id.pending_challenge_header_dates)
        val invitorText: TextView = itemView.findViewById(R.id.pending_challenge_header_invitor)

        /**
         * Fails fast if the position does not hold a HeaderBlock.
         */
        override fun bindItem(position: Int) {
            val item = getItem(position) as? HeaderBlock
                ?: throw IllegalStateException("Invalid data bound to HeaderBlockViewHolder")

            nameText.text = item.challengeName

            // format the challenge date range
            val dateFormat = DateTimeFormat.mediumDate()
            val startDate = item.startDate
            val endDate = item.endDate
            val dates = when {
                // A one-day challenge shows a single date. Otherwise both dates go into the
                // date_to_date string.
                startDate == endDate -> startDate.toString(dateFormat)
                else -> parentActivity.getString(
                    R.string.date_to_date,
                    startDate.toString(dateFormat),
                    endDate.toString(dateFormat)
                )
            }
            datesText.text = dates

            // inform the user who invited them
            when {
                // The creator case takes precedence over invitorName. Each branch sets visibility
                // explicitly because holders are recycled between items.
                item.createdByUser -> {
                    invitorText.text = parentActivity.getString(R.string.created_by_you)
                    invitorText.visibility = View.VISIBLE
                }
                item.invitorName == null -> invitorText.visibility = View.GONE
                else -> {
                    invitorText.text = parentActivity.getString(R.string.invited_by, item.invitorName)
                    invitorText.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Populates UI with the details of a [Team] that has been invited.
     */
    inner class TeamViewHolder(view: View) : ItemViewHolder(view) {
        val nameText: TextView = itemView.findViewById(R.id.team_name)
        val avatarCircles: CircleStackView = itemView.findViewById(R.id.team_avatars)
        val invitedPlayersText: TextView = itemView.findViewById(R.id.invited_players_label)

        init {
            itemView.setOnClickListener {
                // A negative adapterPosition means the holder is no longer tied to a position, for
                // example during removal, so the click is ignored.
                if (adapterPosition < 0) return@setOnClickListener
                parentActivity.openTeamDetails(
                    getItem(adapterPosition) as? Team
                        ?: throw IllegalStateException("Invalid item bound to TeamViewHolder")
                )
            }
        }

        /**
         * The team here is the filtered copy from submitDetails, so its players exclude the
         * re-invited ones.
         */
        override fun bindItem(position: Int) {
            val team = getItem(position) as? Team
                ?: throw IllegalStateException("Invalid item bound to TeamViewHolder")

            nameText.text = team.name
            // With no players, both views are hidden with INVISIBLE, which keeps the row's layout
            // space, and the row is made unclickable.
            if (team.players.isEmpty()) {
                avatarCircles.visibility = View.INVISIBLE
                invitedPlayersText.visibility = View.INVISIBLE
                itemView.isClickable = false
                return
            }

            // Clickability is restored here because this holder may earlier have shown an empty
            // team.
            itemView.isClickable = true

            // avatars of players who have accepted a challenge invite
            val acceptedPlayers = team.players.filter { it.hasAcceptedChallenge == true }
            // hasAcceptedChallenge == true counts a null value as not accepted. If nobody has
            // accepted, the label shows the player count instead, e.g. a team of 3 pending players
            // shows the number_invited text with "3".
            if (acceptedPlayers.isNotEmpty()) {
                avatarCircles.visibility = View.VISIBLE
                invitedPlayersText.visibility = View.GONE
                avatarCircles.setAvatars(acceptedPlayers.map { ConnectionAvatar(it) }, avatarSize)
            } else {
                avatarCircles.visibility = View.GONE
                invitedPlayersText.visibility = View.VISIBLE
                invitedPlayersText.text = parentActivity.getString(
                    R.string.number_invited,
                    NumberFormat.getIntegerInstance().format(team.players.size)
                )
            }
        }
    }

    /**
     * Populates UI with the details of a [TeamChallengePlayerInvite].
     */
    inner class InvitedPlayerViewHolder(itemView: ImageMultiPurposeListItemView) : ItemViewHolder(itemView) {
        /**
         * Keeps the typed view so the button and bind calls need no cast.
         */
        private val listItemView = itemView

        init {
            // Both buttons forward only the invite id to the activity. A row whose item is not an
            // InvitedPlayer, or whose invite id is null, does nothing.
            listItemView.setPrimaryButtonClickListener {
                if (adapterPosition < 0) return@setPrimaryButtonClickListener
                val item = getItem(adapterPosition) as? InvitedPlayer
                val inviteId = item?.invite?.inviteId
                if (inviteId != null) {
                    parentActivity.showAcceptDialog(inviteId)
                }
            }
            listItemView.setSecondaryButtonClickListener {
                if (adapterPosition < 0) return@setSecondaryButtonClickListener
                val item = getItem(adapterPosition) as? InvitedPlayer
                val inviteId = item?.invite?.inviteId
                if (inviteId != null) {
                    parentActivity.showDeclineDialog(inviteId)
                }
            }
        }

        override fun bindItem(position: Int) {
            val data = getItem(position) as? InvitedPlayer
                ?: throw IllegalStateException("ViewHolder bound to wrong item type.")
            // A missing player name is shown as an empty string. The spinner reflects the invite's
            // pendingAction flag.
            val playerName = data.player.name ?: ""
            listItemView.bindUser(
                playerName,
                data.player,
                showButtons = true,
                showSpinner = data.invite.pendingAction
            )
        }
    }

    /**
     * Sorts first by [firstComparator], then by the name of the players
     * using [secondComparator].
     */
    class ChainedComparator<T>(private val firstComparator: Comparator<T>,
                               private val secondComparator: Comparator<in String?>
    ) : Comparator<T> {
        /**
         * Both arguments are cast to TeamChallengePlayer when breaking a tie, so this comparator
         * only works on player lists. Ties from firstComparator are broken by the player name.
         */
        override fun compare(first: T , second: T): Int {
            val firstResult = firstComparator.compare(first, second)
            return when (firstResult) {
                0 -> secondComparator.compare((first as TeamChallengePlayer).name, (second as TeamChallengePlayer).name)
                else -> firstResult
            }
        }
    }

    /**
     * Sorts [TeamChallengePlayer]s so that any that have accepted their challenge invites will
     * sort before those that haven't.
     */
    class AcceptedFirstComparator<T> : Comparator<T> {
        /**
         * The arguments are swapped so that true sorts before false. compareValues ranks null
         * lowest, which puts unknown acceptance last. For example, with first null and second
         * false, compareValues(false, null) returns 1, so the null player sorts after.
         */
        override fun compare(first: T, second: T)
                = compareValues((second as TeamChallengePlayer).hasAcceptedChallenge, (first as TeamChallengePlayer).hasAcceptedChallenge)
    }

    /**
     * Sorts [InvitedPlayer]s by the name of the associated [TeamChallengePlayer]s using [comparator].
     */
    class ByNameComparator<T>(private val comparator: Comparator<in String?>) : Comparator<T> {
        /**
         * Both items are cast to InvitedPlayer, and their player names go to the given comparator,
         * which submitDetails wraps so null names come first.
         */
        override fun compare(first: T, second: T) = comparator.compare((first as InvitedPlayer).player.name, (second as InvitedPlayer).player.name)
    }
}
