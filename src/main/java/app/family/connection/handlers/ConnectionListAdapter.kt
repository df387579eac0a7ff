/*
 * Flattens a linked multimap of connection groups into one row list for a RecyclerView: each group
 * becomes a header row followed by its items, with a trailing ShowMoreItem when a collapsed group
 * is over its limit. The public show, add and update methods change groups and then call
 * rebuildItems, which rebuilds the list and hands it to submitList. The view holders set their
 * click handlers once and look up their row from adapterPosition at click time. They pass events
 * to listener, to showMoreListener, or to the hosting ConnectionListActivity. Expansion state
 * lives on the ConnectionGroup keys, so a "show more" click sets isExpanded on a key and rebuilds.
 */
package app.family.connection.handlers

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import app.ids.ViewIds
import app.challenges.widgets.TriStateHandler
import app.ui.widgets.ItemListAdapter
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilySearchResponse
import com.garmin.android.apps.vivokid.network.response.connections.family.ThinFamilyConnection
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualConnection
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualSearchResponse
import com.garmin.android.apps.vivokid.ui.controls.TriStateCheckbox
import com.garmin.android.apps.vivokid.ui.controls.TriStateCheckbox.TriState
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.more.family.connections.ConnectionListActivity
import com.garmin.android.apps.vivokid.ui.more.family.connections.ConnectionListViewModel
import com.garmin.android.apps.vivokid.ui.more.family.connections.DisplayConnection
import com.garmin.android.apps.vivokid.ui.more.family.connections.ImageMultiPurposeListItemView
import com.google.common.collect.MultimapBuilder
import com.google.common.collect.SetMultimap
import kotlinx.android.extensions.LayoutContainer
import app.util.CommonUtils
import java.util.Locale
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Both listeners default to the context cast with as?, so each one is null when the context does
 * not implement that interface, and the events it would get are skipped.
 */
open class ConnectionListAdapter(
    context: Context,
    private val listener: DisplayConnectionListener? = context as? DisplayConnectionListener,
    private val showMoreListener: Refreshable? = context as? Refreshable,
    diff: DiffUtil.ItemCallback<Any> = DiffCallback()
) : ItemListAdapter<Any>(context, diff) {

    companion object

    /** The context the adapter was built with (the hosting screen). */
    private val parentContext: Context
        get() = context

    /**
     * getItemViewType and createViewHolder both match on these four values, so the values must
     * differ from each other.
     */
    private val headerViewType = nextId()
    private val connectionViewType = nextId()
    private val buttonViewType = nextId()
    private val labelViewType = nextId()

    /**
     * The labels are read once at construction; they are later compared by string value against
     * group names and static row text.
     */
    private val yourContactsLabel = parentContext.getString(R.string.your_contacts)
    private val familiesLabel = parentContext.getString(R.string.families)
    private val peopleLabel = parentContext.getString(R.string.people)
    private val requestsLabel = parentContext.getString(R.string.requests)

    /**
     * Linked hash keys keep groups in the order they were first added, and linked hash set values
     * drop an item that equals one already in the group. ConnectionGroup is a data class, so a new
     * key with the same name and flags merges into the existing entry.
     */
    var groups: SetMultimap<ConnectionGroup, Any> =
        MultimapBuilder.linkedHashKeys().linkedHashSetValues().build<ConnectionGroup, Any>()
        private set

    /**
     * Does nothing when the displayed list is already empty.
     */
    fun clearAll() {
        if (itemCount > 0) {
            groups.clear()
            rebuildItems()
        }
    }

    // Groups over their visible limit are cut short and end with a "show more" item.
    open fun buildItems(): List<Any> = buildList {
        groups.asMap().forEach { (group, items) ->
            add(group)
            val count = items.size
            val minimumRawCount = group.clampToMaxVisible(count)
            if (minimumRawCount < count) {
                addAll(items.take(minimumRawCount - 1))
                add(ShowMoreItem(group.name))
            } else {
                addAll(items)
            }
        }
    }

    /**
     * Returns the number of rows submitted, with headers and "show more" rows included, not the
     * number of connections.
     */
    fun rebuildItems(): Int {
        return with(buildItems()) {
            submitList(this)
            size
        }
    }

    /**
     * String rows are plain labels such as the "your contacts" entry; any other type throws.
     */
    override fun getItemViewType(position: Int): Int {
        with(getItem(position)) {
            return when (this) {
                is ConnectionGroup -> headerViewType
                is DisplayConnection -> connectionViewType
                is ShowMoreItem -> buttonViewType
                is String -> labelViewType
                else -> throw IllegalStateException("Invalid group item type: ${this::class.java.simpleName}")
            }
        }
    }

    /**
     * Connection rows are built in code as ImageMultiPurposeListItemView, while the other three
     * row types are inflated from layouts.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            headerViewType -> GroupHeaderViewHolder(inflater.inflate(R.layout.view_list_header, parent, false))
            connectionViewType -> ConnectionItemViewHolder(ImageMultiPurposeListItemView(parentContext))
            buttonViewType -> ButtonViewHolder(inflater.inflate(R.layout.view_list_button, parent, false))
            labelViewType -> StaticItemViewHolder(inflater.inflate(R.layout.view_list_item, parent, false))
            else -> throw IllegalStateException("Invalid connection group viewholder type.")
        }
    }

    /**
     * A null or empty list adds nothing and skips the rebuild. A title that matches an existing
     * group appends to that group.
     */
    fun addIndividualGroup(connections: List<IndividualConnection>?, title: String) {
        if (connections.isNullOrEmpty()) return

        with(ConnectionGroup(title)) {
            groups.putAll(this, connections.map(::DisplayConnection))
            rebuildItems()
        }
    }

    /**
     * The group always starts with the "your contacts" label row, even when families is null. Only
     * families whose status is not connected are added, sorted by status and then name.
     */
    fun showSuggestions(families: FamilySearchResponse?) {
        clearAll()
        ConnectionGroup(parentContext.getString(R.string.suggestions_for_you)).apply {
            groups.put(this, yourContactsLabel)
            if (families?.families?.isNotEmpty() == true) {
                val disconnected = families.families.filterNot { it.safeConnectionStatus?.isConnected() == true }
                groups.putAll(this, disconnected.map(::DisplayConnection).sortedWith(DisplayConnection.StatusNameComparator()))
            }
        }
        rebuildItems()
    }

    fun showSearchResults(
        families: FamilySearchResponse?,
        individuals: IndividualSearchResponse?,
        collapseGroups: Boolean
    ) {
        // These flags are read before clearAll because clearAll empties groups. When
        // collapseGroups is true, both groups start collapsed.
        val familiesWasExpanded = !collapseGroups && isGroupExpanded(familiesLabel)
        val peopleWasExpanded = !collapseGroups && isGroupExpanded(peopleLabel)
        clearAll()
        // Each group triggers its own rebuild, so families and people are submitted in two steps.
        if (families?.families?.isNotEmpty() == true) {
            ConnectionGroup(familiesLabel).apply {
                // A limit of 4 shows 3 results plus a "show more" row while collapsed.
                maxVisibleCount = 4
                isExpanded = familiesWasExpanded
                groups.putAll(this, families.families.map(::DisplayConnection).sortedWith(DisplayConnection.StatusNameComparator()))
                rebuildItems()
            }
        }

        if (individuals?.individuals?.isNotEmpty() == true) {
            with(ConnectionGroup(peopleLabel)) {
                maxVisibleCount = 4
                isExpanded = peopleWasExpanded
                groups.putAll(this, individuals.individuals.map(::DisplayConnection))
                rebuildItems()
            }
        }
    }

    fun addFamilyGroup(families: List<ThinFamilyConnection>?, title: String) {
        if (families.isNullOrEmpty()) return

        with(ConnectionGroup(title)) {
            groups.putAll(this, families.map(::DisplayConnection))
            rebuildItems()
        }
    }

    /**
     * Connected items, other than CONNECTED_OVERRIDE, go to mine. CONNECTED_OVERRIDE and every
     * other status except PENDING_INVITE_SENT go to pending, and PENDING_INVITE_SENT items are
     * left out.
     */
    fun updateConnections(connections: ConnectionListViewModel.ConnectionsResults): Int {
        clearAll()
        val pending = mutableListOf<DisplayConnection>()
        val mine = mutableListOf<DisplayConnection>()

        connections.individualConnections?.forEach {
            if (it.connectionStatus.isConnected() && it.connectionStatus != ConnectionStatus.CONNECTED_OVERRIDE) {
                mine += DisplayConnection(it)
            } else if (it.connectionStatus != ConnectionStatus.PENDING_INVITE_SENT) {
                pending += DisplayConnection(it)
            }
        }
        connections.familyConnections?.forEach {
            if (it.getConnectionStatus().isConnected() && it.getConnectionStatus() != ConnectionStatus.CONNECTED_OVERRIDE) {
                mine += DisplayConnection(it)
            } else if (it.getConnectionStatus() != ConnectionStatus.PENDING_INVITE_SENT) {
                pending += DisplayConnection(it)
            }
        }
        // Requests is inserted first, so its header comes before all letter groups.
        if (pending.isNotEmpty()) with(ConnectionGroup(requestsLabel)) {
            groups.putAll(this, pending.sortedWith(DisplayConnection.DisplayNameComparator()))
        }

        if (mine.isNotEmpty()) {
            mine.sortedWith(DisplayConnection.DisplayNameComparator()).forEach {
                // One key per first letter, upper-cased in the default locale. Because equal
                // data-class keys merge, "alex" and "Anna" both go under a single "A" header, and
                // the letters appear in the order the sorted names first reach them.
                with(ConnectionGroup(it.displayName.substring(0..0).uppercase(Locale.getDefault()), useHeaderMargin = false)) {
                    groups.put(this, it)
                }
            }
        }

        return rebuildItems()
    }

    /**
     * Handlers read adapterPosition when clicked rather than when bound. A negative position,
     * meaning the row is no longer placed, makes them return early.
     */
    inner class ConnectionItemViewHolder(containerView: View) : ItemViewHolder(containerView) {

        private val listItem = containerView as? ImageMultiPurposeListItemView

        init {
            if (listener != null) {
                listItem?.setContentClickListener {
                    if (adapterPosition < 0) return@setContentClickListener
                    getConnectionAt(adapterPosition).also { details ->
                        listener.onItemSelected(details)
                        // After selection is reported, the checkbox is toggled only for a row that
                        // has a checkedState and whose avatar name is null.
                        if (details.checkedState != null && details.avatar.name == null) {
                            listItem?.toggleCheckbox()
                        }
                    }
                }
                listItem?.setAddButtonClickListener {
                    if (adapterPosition < 0) return@setAddButtonClickListener
                    listener.onItemInvite(getConnectionAt(adapterPosition))
                }
            }
            // canChangeTo lets the listener veto a state change by returning false. When there is
            // no listener, the change is allowed whenever the position is valid.
            listItem?.setCheckboxStateChangeListener(object : TriStateHandler {
                override fun getNextState(
                    checkbox: TriStateCheckbox,
                    state: TriState
                ) = CommonUtils.toggleState(checkbox, state)

                override fun canChangeTo(checkbox: TriStateCheckbox, state: TriState) =
                    adapterPosition >= 0 && (listener?.onItemCheckChanged(getConnectionAt(adapterPosition), state) ?: true)

                override fun onStateChanged(
                    checkbox: TriStateCheckbox,
                    oldState: TriState,
                    state: TriState
                ) {
                    if (adapterPosition < 0) return
                    getConnectionAt(adapterPosition).let {
                        // The listener receives a copy that carries the new state; the item in the
                        // list keeps its old checkedState.
                        listener?.onItemRemove(it.copy(checkedState = state))
                    }
                }
            })

            // The cast is repeated inside each lambda because parentContext has a custom getter,
            // which rules out a smart cast.
            if (parentContext is ConnectionListActivity) {
                listItem?.setPrimaryButtonClickListener {
                    if (adapterPosition < 0) return@setPrimaryButtonClickListener
                    (parentContext as ConnectionListActivity).showPrivacyDialog(getConnectionAt(adapterPosition))
                }
                listItem?.setSecondaryButtonClickListener {
                    if (adapterPosition < 0) return@setSecondaryButtonClickListener
                    (parentContext as ConnectionListActivity).removeConnection(getConnectionAt(adapterPosition))
                }
            }
        }

        /**
         * Throws if the row at this position is not a DisplayConnection.
         */
        override fun bindItem(position: Int) {
            with(getConnectionAt(position)) {
                listItem?.bindConnection(this)
            }
        }
    }

    /**
     * Label rows take their visibility from the nearest group header above them.
     */
    inner class StaticItemViewHolder(override val containerView: View) : ItemViewHolder(containerView), LayoutContainer {

        override fun bindItem(position: Int) {
            getGroupAt(position).also { group ->
                val text = getItem(position) as? String
                    ?: throw IllegalStateException("Requesting static item at invalid position.")
                containerView.findViewById<StyledTextView>(ViewIds.list_item_text).apply {
                    isVisible = group.shouldDisplayGroup
                    setText(text)
                }
            }
        }

        init {
            containerView.setOnClickListener {
                if (adapterPosition < 0) return@setOnClickListener
                if (showMoreListener != null) {
                    // Only the "your contacts" label triggers refresh; clicks on any other label
                    // text do nothing.
                    when (val text = getItem(adapterPosition) as? String ?: throw IllegalStateException("Requesting static item at invalid position.")) {
                        yourContactsLabel -> showMoreListener.refresh()
                    }
                }
            }
        }
    }

    /**
     * The button belongs to the group whose header is nearest above it; clicking expands that
     * group and rebuilds the list.
     */
    inner class ButtonViewHolder(override val containerView: View) : ItemViewHolder(containerView), LayoutContainer {

        init {
            containerView.findViewById<StyledTextView>(ViewIds.list_button).setOnClickListener {
                if (adapterPosition < 0) return@setOnClickListener
                expandGroupAt(adapterPosition)
            }
        }

        override fun bindItem(position: Int) {
            containerView.findViewById<StyledTextView>(ViewIds.list_button).text = parentContext.getString(R.string.show_more)
        }
    }

    /**
     * Groups with useHeaderMargin get standard dimension padding. The others get 1dp top and
     * bottom, for example 2px at a display density of 2.0.
     */
    inner class GroupHeaderViewHolder(override val containerView: View) :
        ItemViewHolder(containerView), LayoutContainer {

        override fun bindItem(position: Int) {
            getGroupAt(position).also { group ->
                containerView.findViewById<StyledTextView>(ViewIds.list_header_text).apply {
                    isVisible = group.shouldDisplayGroup
                    text = group.name
                }

                parentContext.resources.also { res ->
                    if (group.useHeaderMargin) {
                        containerView.findViewById<StyledTextView>(ViewIds.list_header_text)
                            .setPaddingRelative(
                                res.getDimensionPixelOffset(R.dimen.standardSideMargin),
                                res.getDimensionPixelOffset(R.dimen.standardFullMargin),
                                res.getDimensionPixelOffset(R.dimen.standardSideMargin),
                                res.getDimensionPixelOffset(R.dimen.listHeaderMargin)
                            )
                    } else {
                        val extra = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            1f,
                            res.displayMetrics
                        ).roundToInt()
                        containerView.findViewById<StyledTextView>(ViewIds.list_header_text)
                            .setPaddingRelative(
                                res.getDimensionPixelOffset(R.dimen.standardSideMargin),
                                extra,
                                res.getDimensionPixelOffset(R.dimen.standardSideMargin),
                                extra
                            )
                    }
                }
            }
        }
    }

    /**
     * Throws unless the row is a DisplayConnection, so only connection row holders should call it.
     */
    private fun getConnectionAt(position: Int) =
        (getItem(position) as? DisplayConnection
            ?: throw IllegalStateException("Requesting connection at invalid position."))

    // Nearest group header at or before the position.
    private fun getGroupAt(position: Int) =
        ((0..position).fold<Int, ConnectionGroup?>(null) { group, index ->
            when (val item = getItem(index)) {
                is ConnectionGroup -> return@fold item
                else -> group
            }
        }) ?: throw IllegalStateException("Requesting connection group at invalid position.")

    /**
     * Returns the flag of the first key with this name, or false when no group has that name.
     */
    private fun isGroupExpanded(name: String): Boolean {
        groups.keySet().forEach { if (it.name == name) return it.isExpanded }
        return false
    }

    /**
     * The key is looked up in groups by name so that isExpanded is set on the key buildItems
     * reads.
     */
    private fun expandGroupAt(position: Int) {
        with(getGroupAt(position)) {
            groups.keys().find { it.name == name }?.also { it.isExpanded = true }
        }
        rebuildItems()
    }

    /**
     * Items are matched across lists by connectId, group name, ShowMoreItem key or string text.
     * Contents are compared with equals.
     */
    open class DiffCallback : DiffUtil.ItemCallback<Any>() {

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                oldItem is DisplayConnection && newItem is DisplayConnection ->
                    oldItem.connectId == newItem.connectId
                oldItem is ConnectionGroup && newItem is ConnectionGroup ->
                    oldItem.name == newItem.name
                oldItem is ShowMoreItem && newItem is ShowMoreItem ->
                    oldItem.key == newItem.key
                oldItem is String && newItem is String ->
                    oldItem == newItem
                else -> false
            }
        }
    }

    /**
     * Data-class equality and hashCode cover only the three constructor properties.
     * maxVisibleCount and isExpanded can therefore change while the group is a key in groups
     * without breaking lookups, and a header counts as unchanged to DiffCallback after expansion.
     */
    data class ConnectionGroup(
        val name: String,
        val shouldDisplayGroup: Boolean = true,
        val useHeaderMargin: Boolean = true
    ) {
        var maxVisibleCount: Int? = null
        var isExpanded = false

        /**
         * A null maxVisibleCount returns count unchanged. Otherwise, for example, count 7 with a
         * limit of 4 gives 4 while collapsed and 7 once expanded.
         */
        fun clampToMaxVisible(count: Int) = maxVisibleCount?.let {
            if (!isExpanded) min(count, it) else count
        } ?: count
    }

    /**
     * key holds the group name, so DiffCallback matches a group's "show more" row across rebuilds.
     */
    data class ShowMoreItem(val key: String)

}
