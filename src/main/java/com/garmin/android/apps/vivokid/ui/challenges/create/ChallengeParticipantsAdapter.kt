/*
 * Builds the rows of a RecyclerView list for picking challenge participants, on top of the
 * connection-list base adapter. bindParticipants clears the adapter, stores the State, fills three
 * labelled groups (your family, connected families with their members, individual connections)
 * with DisplayConnection rows carrying check state, and ends by calling rebuildItems(). buildItems
 * then wraps the base rows with marker rows chosen by State: an instruction row, a Find People
 * button row or a privacy hint row. getItemViewType and createViewHolder map those marker rows to
 * their own layouts, and ParticipantDiffCallback keeps the markers stable across list updates.
 */
package com.garmin.android.apps.vivokid.ui.challenges.create

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.family.connection.handlers.ConnectionListAdapter
import app.family.connection.handlers.DisplayConnectionListener
import app.ui.widgets.ItemListAdapter
import core.kid.KidProfile2 as KidProfile
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.models.account.GuardianBasicInfo
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeActivityType
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilyConnection
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualConnection
import com.garmin.android.apps.vivokid.ui.controls.TriStateCheckbox
import com.garmin.android.apps.vivokid.ui.controls.TriStateCheckbox.TriState
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledButton
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.more.family.connections.DisplayConnection
import kotlinx.android.extensions.LayoutContainer

/**
 * Base connection rows come from ConnectionListAdapter; this subclass only adds marker rows and
 * forwards Find People button taps to challengeParticipantsHandler.
 */
open class ChallengeParticipantsAdapter(
    context: Context,
    listener: DisplayConnectionListener?,
    private val challengeParticipantsHandler: FindPeopleListener,
    diff: DiffUtil.ItemCallback<Any> = ParticipantDiffCallback()
) : ConnectionListAdapter(context, listener, null, diff) {
    /**
     * Marker types carry no data; a row is recognised by its type alone, and the diff callback
     * treats any two instances of the same marker as the same item.
     */
    protected class CreateInstructionItem
    private class FindPeopleItem

    /**
     * Selects which marker rows buildItems adds around the connection rows.
     */
    enum class State {
        Create,
        Invite,
        Invited
    }
    /**
     * While null, buildItems adds no marker rows; bindParticipants overwrites it on each call.
     */
    var state: State? = null

    private val yourFamilyLabel = context.getString(R.string.your_family)
    private val familyConnectionsLabel = context.getString(R.string.family_connections)
    private val yourConnectionsLabel = context.getString(R.string.your_connections)

    /**
     * Taken from nextId() when the adapter is built, so getItemViewType and createViewHolder
     * compare against the same stored values.
     */
    private val instructionViewType = nextId()
    private val findPeopleViewType = nextId()
    private val privacyHintViewType = nextId()

    /**
     * Example: with State.Create and three base rows the list is instruction, the three rows, then
     * Find People (five items); Invite appends the privacy hint instead, and Invited appends only
     * Find People.
     */
    override fun buildItems(): MutableList<Any> {
        val items = mutableListOf<Any>()

        when (state) {
            null -> items.addAll(super.buildItems())
            State.Create -> {
                items.add(CreateInstructionItem())
                items.addAll(super.buildItems())
                items.add(FindPeopleItem())
            }
            State.Invite -> {
                items.addAll(super.buildItems())
                items.add(PRIVACY_HINT_TAG)
            }
            State.Invited -> {
                items.addAll(super.buildItems())
                items.add(FindPeopleItem())
            }
        }
        return items
    }

    /**
     * Marker rows match by type, and the privacy hint by equality with the PRIVACY_HINT_TAG
     * string; all other rows get the base adapter's view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when(val item = getItem(position)) {
            is CreateInstructionItem -> instructionViewType
            is FindPeopleItem -> findPeopleViewType
            PRIVACY_HINT_TAG -> privacyHintViewType

            else -> super.getItemViewType(position)
        }
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemListAdapter.ItemViewHolder {
        return when (viewType) {
            instructionViewType -> {
                val view = inflater.inflate(R.layout.view_create_challenge_instruction, parent, false)
                CreateInstructionViewHolder(view)
            }
            findPeopleViewType -> {
                val view = inflater.inflate(R.layout.view_challenge_find_people, parent, false)
                FindPeopleViewHolder(view)
            }
            privacyHintViewType -> {
                val view = inflater.inflate(R.layout.view_challenge_participant_privacy_hint, parent, false)
                PrivacyHintViewHolder(view)
            }

            else -> super.createViewHolder(inflater, parent, viewType)
        }
    }

    /**
     * Replaces the adapter's whole content. A connection is checked when its id is in
     * selectedPlayerIds or lockedIds, and locked ids pass false as the enable flag. A family's
     * members are listed only when the family id is in expandedIds.
     */
    fun bindParticipants(
        ourGuardians: List<GuardianBasicInfo>,
        ourKids: List<KidProfile>,
        individuals: List<IndividualConnection>,
        families: List<FamilyConnection>,
        selectedPlayerIds: HashSet<Long>,
        expandedIds: HashSet<Long>,
        lockedIds: HashSet<Long>,
        state: State,
        challengeType: ChallengeActivityType
    ) {
        // Clearing first keeps repeated binds from stacking groups on top of earlier ones.
        this.clearAll()
        this.state = state

        fun selectionState(id: Long, isIndividual: Boolean, isLocked: Boolean): TriState {
            return when {
                // Locked participants are always shown as checked.
                isLocked -> TriStateCheckbox.TriState.Checked
                selectedPlayerIds.contains(id) -> TriStateCheckbox.TriState.Checked
                else -> TriStateCheckbox.TriState.Unchecked
            }
        }

        // -- FAMILY

        // Your family
        val groupYourFamily = ConnectionListAdapter.ConnectionGroup(yourFamilyLabel)
        val items = mutableListOf<DisplayConnection>()
        items.addAll(ourGuardians.map { guardian ->
            val id = guardian.account?.id ?: 0L
            val isLocked = lockedIds.contains(id)
            DisplayConnection(guardian,
                selectionState(id, false, isLocked),
                !isLocked
            )
        })

        items.addAll(ourKids.map { kid ->
            val id = kid.account?.id ?: 0L
            val isLocked = lockedIds.contains(id)
            DisplayConnection(kid,
                selectionState(id, false, isLocked),
                !isLocked
            )
        })
        // Guardians and kids share one group, so they are sorted together by display name instead
        // of appearing guardians first.
        items.sortWith(comparator = DisplayConnection.DisplayNameComparator())
        this.groups.putAll(groupYourFamily, items)

        // Your connections' families
        if (families.isNotEmpty()) {
            val familyGroup = ConnectionListAdapter.ConnectionGroup(familyConnectionsLabel)
            families.sortedWith(FamilyNameComparator()).forEach { family ->
                val familyItems = mutableListOf<DisplayConnection>()

                // For kid-only challenge types the guardians of connected families are left out,
                // so only their kids are listed.
                val guardians = if (challengeType.isKidOnly()) null else family.guardians
                familyItems.addAll(guardians.orEmpty().map { guardian ->
                    val id = guardian.connectId ?: 0L
                    val isLocked = lockedIds.contains(id)
                    DisplayConnection(guardian,
                        selectionState(id, false, isLocked),
                        true,
                        false,
                        !isLocked
                    )
                })

                val kids = family.kids
                familyItems.addAll(kids.orEmpty().map {kid ->
                    val id = kid.connectId ?: 0L
                    val isLocked = lockedIds.contains(id)
                    DisplayConnection(kid,
                        selectionState(id, false, isLocked),
                        true,
                        false,
                        !isLocked
                    )
                })

                familyItems.sortWith(comparator = DisplayConnection.DisplayNameComparator())
                // Only the last member of each family, after sorting, gets showDivider set.
                familyItems.lastOrNull()?.showDivider = true

                // Update check state before and separately of nesting into family model
                val checkedState = when {
                    familyItems.all { it.checkedState == TriState.Checked } -> TriState.Checked
                    familyItems.any { it.checkedState == TriState.Checked } -> TriState.Indeterminate
                    else -> TriState.Unchecked
                }
                // Families without familyInfo or id share the key 0L in expandedIds.
                val familyItem = family.familyInfo?.id?.toLong() ?: 0L
                // The flag is true when the family is not in expandedIds, and only when it is
                // false are the members added under the family row.
                val canExpandOrCollapse = !expandedIds.contains(familyItem)
                val checkEnabled: Boolean =
                    familyItems.any { it.checkEnabled }
                val familyDisplayItem = DisplayConnection(family,
                    checkedState,
                    canExpandOrCollapse,
                    checkEnabled
                ).asSimple()

                // The family row is put first so that, when expanded, its members follow it
                // directly.
                this.groups.put(familyGroup, familyDisplayItem)
                if (!canExpandOrCollapse) {
                    this.groups.putAll(familyGroup, familyItems)
                }
            }
        }

        // -- Individual Connections

        if (individuals.isNotEmpty()) {
            val individualGroup = ConnectionListAdapter.ConnectionGroup(yourConnectionsLabel)

            // Each individual row is made simple and the list is sorted by display name after
            // mapping.
            val individualItems = individuals.map { connection ->
                val id = connection.userId ?: 0L
                val isLocked = lockedIds.contains(id)
                DisplayConnection(connection,
                    selectionState(id, true, isLocked),
                    !isLocked
                ).asSimple()
            }.sortedWith(DisplayConnection.DisplayNameComparator())

            this.groups.putAll(individualGroup, individualItems)
        }

        // Called only after every group is filled, so the rows are rebuilt once from the complete
        // data.
        rebuildItems()
    }

    /**
     * compareValues sorts families with a null name before any named family.
     */
    private class FamilyNameComparator : Comparator<FamilyConnection> {
        override fun compare(o1: FamilyConnection, o2: FamilyConnection): Int {
            return compareValues(o1.familyInfo?.name, o2.familyInfo?.name)
        }
    }

    interface FindPeopleListener {
        fun onFindPeopleClicked()
    }

    open class ParticipantDiffCallback : ConnectionListAdapter.DiffCallback() {
        /**
         * Non-marker items are left to the base callback's comparison.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return (oldItem is CreateInstructionItem && newItem is CreateInstructionItem) ||
                (oldItem is FindPeopleItem && newItem is FindPeopleItem) ||
                (oldItem == PRIVACY_HINT_TAG && newItem == PRIVACY_HINT_TAG) ||
                super.areItemsTheSame(oldItem, newItem)
        }
    }

    inner class CreateInstructionViewHolder(override val containerView: View)
        : ItemListAdapter.ItemViewHolder(containerView), LayoutContainer {
        override fun bindItem(position: Int) {
            val instructionTextView: StyledTextView =
                containerView.findViewById(R.id.create_challenge_instruction_text_view)
            // The instruction text is set again on every bind.
            instructionTextView.text = context.getString(R.string.select_challenge_participants)
        }
    }

    inner class FindPeopleViewHolder(override val containerView: View)
        : ItemListAdapter.ItemViewHolder(containerView), LayoutContainer {
        override fun bindItem(position: Int) {
            val findPeopleButton: StyledButton = containerView.findViewById(R.id.find_people_button)

            // Each bind sets a new click listener, replacing the one from any earlier bind of this
            // holder.
            findPeopleButton.setOnClickListener {
                challengeParticipantsHandler.onFindPeopleClicked()
            }
        }
    }

    inner class PrivacyHintViewHolder(view: View) : ItemListAdapter.ItemViewHolder(view) {
        override fun bindItem(position: Int) {
            // Nothing to bind.
        }
    }

    companion object {
        private val TAG = ChallengeParticipantsAdapter::class.java.simpleName
        /**
         * This string is itself placed in the item list as the privacy hint row and found again by
         * equality.
         */
        private val PRIVACY_HINT_TAG = "${TAG}_privacyHint"
    }
}
