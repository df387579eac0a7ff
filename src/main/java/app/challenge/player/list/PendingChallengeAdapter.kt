/*
 * Builds the pending-challenge player list from AdHocChallengeDetails as up to three headed
 * sections, each sorted by name. The sections are invited family members, players who joined, and
 * players still waiting. submitDetails sorts the players into these buckets and submits one flat
 * list of headers and entries. Both player entry types share one view type and one holder, whose
 * accept and decline buttons call back into the owning activity. PendingItemDiffCallback keeps row
 * identity by userProfileId even when an entry changes from InvitedPlayer to a plain player.
 */
package app.challenge.player.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cache.db.KidCache
import app.family.connection.handlers.ConnectionListAdapter
import app.ui.widgets.ItemListAdapter
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.models.account.AvatarUser
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.AdHocChallengePlayer
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.AdHocChallengePlayerInvite
import com.garmin.android.apps.vivokid.ui.challenges.details.AdHocChallengeDetails
import com.garmin.android.apps.vivokid.ui.challenges.details.standard.PendingChallengeDetailsActivity
import com.garmin.android.apps.vivokid.ui.more.family.connections.ImageMultiPurposeListItemView
import com.garmin.android.apps.vivokid.util.UserUtil
import java.text.Collator

/**
 * activity is kept for the confirmAccept and confirmDecline callbacks; the two null listeners are
 * given to ConnectionListAdapter.
 */
class PendingChallengeAdapter(private val activity: PendingChallengeDetailsActivity)
    : ConnectionListAdapter(activity, null, null, PendingItemDiffCallback()) {

    private val playerViewType = nextId()

    /**
     * Replaces the whole list each time; a section with no players gets no header.
     */
    fun submitDetails(details: AdHocChallengeDetails) {
        val invited = mutableListOf<InvitedPlayer>()
        val joined = mutableListOf<AdHocChallengePlayer>()
        val waiting = mutableListOf<AdHocChallengePlayer>()

        // With no profile, "" gives toLongOrNull() == null, so the current-user test below can
        // never match.
        val userProfileId = UserUtil.userProfile?.profileId ?: ""

        // The current user and known kids are listed with their invite; other players who haven't joined are waiting
        details.players.forEach { player ->
            if (player.hasAcceptedChallenge == true) {
                // hasAcceptedChallenge is nullable; only true counts as joined, and null is
                // treated as not accepted.
                joined.add(player)
            } else if ((player.userProfileId != null && player.userProfileId == userProfileId.toLongOrNull()) ||
                       KidCache.getInstance().findKidByConnectId(player.userProfileId ?: 0) != null) {
                // A family player with no invite whose inviteeId matches is added to no section
                // and is not shown at all.
                details.invites.find { it.inviteeId == player.userProfileId }?.let {
                    invited.add(InvitedPlayer(player, it))
                }
            } else {
                waiting.add(player)
            }
        }

        val items = mutableListOf<Any>()
        // SECONDARY strength ignores case but still tells accents apart. With nullsFirst, the
        // names null, "bob", "Anna" sort as null, Anna, bob.
        val collator = Collator.getInstance().also { it.strength = Collator.SECONDARY }

        if (invited.any()) {
            items.add(ConnectionListAdapter.ConnectionGroup(context.getString(R.string.your_family), false))
            items.addAll(invited.sortedWith(FamilyNameComparator(nullsFirst(collator))))
        }

        if (joined.any()) {
            items.add(ConnectionListAdapter.ConnectionGroup(context.getString(R.string.joined)))
            items.addAll(joined.sortedWith(JoinedNameComparator(nullsFirst(collator))))
        }

        if (waiting.any()) {
            items.add(ConnectionListAdapter.ConnectionGroup(context.getString(R.string.waiting_user_response)))
            items.addAll(waiting.sortedWith(WaitingNameComparator(nullsFirst(collator))))
        }

        submitList(items)
    }

    /**
     * Plain players and InvitedPlayer share one view type; bindItem tells them apart.
     */
    override fun getItemViewType(position: Int) =
        if (getItem(position) is AdHocChallengePlayer || getItem(position) is InvitedPlayer) {
            playerViewType
        } else {
            super.getItemViewType(position)
        }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemListAdapter.ItemViewHolder {
        return when (viewType) {
            playerViewType -> PendingInviteViewHolder(ImageMultiPurposeListItemView(context))
            else -> super.createViewHolder(inflater, parent, viewType)
        }
    }

    inner class PendingInviteViewHolder(itemView: View) : ItemListAdapter.ItemViewHolder(itemView) {

        private val listItemView = itemView as? ImageMultiPurposeListItemView

        init {
            listItemView?.setPrimaryButtonClickListener {
                // Skips clicks while the holder has no bound position, for which getItem would
                // fail.
                if (adapterPosition < 0) return@setPrimaryButtonClickListener
                val invite = (getItem(adapterPosition) as? InvitedPlayer)?.invite
                // Only InvitedPlayer rows carry an invite, so taps on plain player rows do
                // nothing; a null inviteId also does nothing.
                invite?.inviteId?.let { activity.confirmAccept(it) }
            }

            listItemView?.setSecondaryButtonClickListener {
                if (adapterPosition < 0) return@setSecondaryButtonClickListener
                val invite = (getItem(adapterPosition) as? InvitedPlayer)?.invite
                invite?.inviteId?.let { activity.confirmDecline(it) }
            }
        }

        override fun bindItem(position: Int) {
            // Stays false for plain players; only invited entries carry a pendingAction flag.
            var pendingAction = false
            // The third value turns the accept and decline buttons on, only for invited entries. A
            // missing fullName shows as an empty name.
            val (name, user, button) = when (val item = getItem(position)) {
                is AdHocChallengePlayer -> Triple(item.fullName ?: "", item as AvatarUser, false)
                is InvitedPlayer -> {
                    pendingAction = item.player.pendingAction
                    Triple(item.player.fullName ?: "", item.player as AvatarUser, true)
                }
                else -> throw IllegalStateException("Invalid item type for ChallengePlayerViewHolder")
            }
            listItemView?.bindUser(name, user, button, pendingAction)
        }
    }

    /**
     * Pairs a family player with the invite whose inviteeId equals the player's userProfileId.
     */
    data class InvitedPlayer(
        val player: AdHocChallengePlayer,
        val invite: AdHocChallengePlayerInvite
    )

    /**
     * Matches players across both wrapper types by userProfileId; headers and other items go to
     * ConnectionListAdapter.DiffCallback.
     */
    class PendingItemDiffCallback : ConnectionListAdapter.DiffCallback() {

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is AdHocChallengePlayer && newItem is AdHocChallengePlayer) {
                oldItem.userProfileId == newItem.userProfileId
            } else if (oldItem is InvitedPlayer && newItem is InvitedPlayer) {
                oldItem.player.userProfileId == newItem.player.userProfileId
            } else if (oldItem is InvitedPlayer && newItem is AdHocChallengePlayer) {
                oldItem.player.userProfileId == newItem.userProfileId
            } else super.areItemsTheSame(oldItem, newItem)
        }
    }
}
