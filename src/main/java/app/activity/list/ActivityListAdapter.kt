/*
 * A RecyclerView adapter that shows one mixed list for a kid's activity history. The top row
 * always hosts a fragment that summarises the data. The rows below depend on the tab. On the Year
 * tab they are the months that have stats. On other tabs they are activity summaries, and outside
 * the Day tab each group is headed by a date string. updateItems rebuilds the list for submitList,
 * the runtime class of each item picks its view type and holder, and taps on rows are reported
 * through ActivityListListener.
 */
package app.activity.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.historical.tabs.BrimeTixRowView
import app.ui.widgets.ItemListAdapter
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.family.Kid
import com.garmin.android.apps.vivokid.network.response.activity.BasicActivitySummary
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity.Tab
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.home.ActivityMinutesTotalFragment
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.home.ActivityTabViewModel.ResponseData
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.home.DailyActivityFragment
import kotlinx.android.extensions.LayoutContainer
import org.joda.time.YearMonth
import org.joda.time.format.DateTimeFormat

internal class ActivityListAdapter(
    context: Context,
    private val tab: HistoricalTabPickerActivity.Tab,
    private val fragmentManager: FragmentManager,
    private val kid: Kid,
    private val handler: ActivityListListener
) : ItemListAdapter<Any>(context, ItemDiffCallback()) {

    /**
     * getItemViewType maps each item class to one of these ids, and createViewHolder compares
     * against the same fields, so the two must stay in step.
     */
    private val fragmentViewType = nextId()
    private val headerViewType = nextId()
    private val brimeTixViewType = nextId()
    private val monthViewType = nextId()

    init {
        // Submits a list holding only the empty top item, so the fragment row exists before any
        // data arrives.
        updateItems(null)
    }

    override fun getItemViewType(position: Int): Int {
        // Dispatch is by the item's runtime class, and any other class placed in the list throws.
        return when (val item = getItem(position)) {
            is ActivityResponseData -> fragmentViewType
            is String -> headerViewType
            is BasicActivitySummary -> brimeTixViewType
            is YearMonth -> monthViewType
            else -> throw IllegalStateException("Invalid item type: ${item.javaClass.simpleName}")
        }
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when {
            viewType == fragmentViewType -> {
                val view = inflater.inflate(R.layout.view_activity_minutes_fragment_container, parent, false)
                ActivityViewHolder(view)
            }

            viewType == headerViewType -> {
                val view = inflater.inflate(R.layout.view_list_header, parent, false)
                GroupHeaderViewHolder(view)
            }

            viewType == brimeTixViewType -> {
                // The row is built in code, not inflated, so it is given RecyclerView layout
                // params that fill the width and wrap the height.
                val brimeTixView = BrimeTixRowView(getContext()).apply {
                    layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }
                BrimeTixViewHolder(brimeTixView)
            }

            viewType == monthViewType -> {
                val view = inflater.inflate(R.layout.view_list_item, parent, false)
                MonthViewHolder(view)
            }

            else -> throw IllegalStateException("Invalid view type")
        }
    }

    /**
     * Rebuilds the whole list on each call, and ItemDiffCallback works out what changed. Position
     * 0 is always the ActivityResponseData wrapper, even when data is null, so the fragment row is
     * never dropped.
     */
    fun updateItems(data: ResponseData?) {
        val items = mutableListOf<Any>()
        items.add(ActivityResponseData(data))

        if (tab == Tab.Year && data != null) {
            // Walk back month by month and list only the months that have stats.
            var month = YearMonth(data.dateRange.endInclusive)
            val endMonth = YearMonth(data.dateRange.start)
            // The start month is included. A range covering four calendar months checks the end
            // month first and the start month last, so months are listed newest first.
            while (month >= endMonth) {
                // A null fitnessStats or a stats entry with a null date never matches, and == true
                // turns the nullable result into false.
                if (data.fitnessStats?.any { stats -> stats.date?.let { YearMonth(it) } == month } == true) {
                    items.add(month)
                }
                month = month.minusMonths(1)
            }
        } else if (data != null) {
            val format = DateTimeFormat.mediumDate()
            // Sorting before groupBy keeps the groups newest first, and the activities within each
            // group too, because groupBy keeps keys in first-seen order.
            val activityList = data.brimeTixList?.activities?.sortedWith(ActivityStartTimeComparator())
            // Activities without a start time collect under a null key, and their header text
            // comes from orEmpty() instead of a formatted date.
            val activityGroups = activityList?.groupBy { it.startTime?.toLocalDate() }.orEmpty()
            val activityItems = activityGroups.flatMap { entry ->
                val list = when (tab) {
                    // On the Day tab activities are listed without header strings. Other tabs put
                    // one medium-format date string before each group.
                    Tab.Day -> mutableListOf<Any>()
                    else -> mutableListOf<Any>(entry.key?.toString(format).orEmpty())
                }
                list.addAll(entry.value)
                list
            }
            items.addAll(activityItems)
        }
        submitList(items)
    }

    private inner class ActivityViewHolder(view: View) : ItemViewHolder(view) {

        /**
         * Created on first use, either by bindItem or by the attach listener, whichever runs
         * first. There is one fragment per holder, chosen by tab.
         */
        private val fragment: Fragment by lazy {
            if (tab == Tab.Day) {
                DailyActivityFragment.newInstance(kid)
            } else {
                ActivityMinutesTotalFragment.newInstance(tab)
            }
        }

        init {
            val fragmentView = view.findViewById<FrameLayout>(R.id.activity_minutes_fragment).apply {
                // Gives this container its own id so that replace() targets this holder's
                // FrameLayout.
                id = View.generateViewId()
                // The transaction waits until the container is attached to a window. The listener
                // then removes itself, so the fragment is committed once per holder.
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        fragmentManager.beginTransaction().run {
                            replace(id, fragment)
                            // commitNow runs the transaction synchronously, so the fragment is
                            // attached before the listener returns.
                            commitNow()
                        }
                        removeOnAttachStateChangeListener(this)
                    }

                    override fun onViewDetachedFromWindow(view: View) = Unit
                })
            }
        }

        /**
         * The data is pushed to whichever fragment class was created. If the fragment is neither
         * class, nothing is bound.
         */
        override fun bindItem(position: Int) {
            val item = getItem(position) as? ActivityResponseData
                ?: throw IllegalStateException("Invalid data bound to ActivityHolder")
            when (val f = fragment) {
                is DailyActivityFragment -> f.bindData(item.data)
                is ActivityMinutesTotalFragment -> f.bindState(item.data)
            }
        }

    }

    private inner class GroupHeaderViewHolder(override val containerView: View) : ItemViewHolder(containerView),
        LayoutContainer {

        override fun bindItem(position: Int) {
            val item = getItem(position) as? String ?: throw IllegalStateException("Item for GroupHeaderViewHolder must be a String")
            containerView.findViewById<StyledTextView>(R.id.list_header_text).text = item
        }
    }

    private inner class MonthViewHolder(view: View) : ItemViewHolder(view) {
        private val itemView = view
        private val titleView = view.findViewById<TextView>(R.id.list_item_text)
        /**
         * The divider is hidden once, when the holder is created, not on each bind.
         */
        private val divider = view.findViewById<View>(R.id.list_item_divider).apply {
            visibility = View.GONE
        }

        override fun bindItem(position: Int) {
            val item = getItem(position) as? YearMonth ?: throw IllegalStateException("Item for MonthViewHolder must be a YearMonth")
            // The YearMonth becomes the first day of that month as a java.util.Date, which the
            // formatter accepts.
            val date = item.toLocalDate(1).toDate()
            titleView.text = CommonUtils.bestDateFormat("MMMM yyyy").format(date)
            // The listener is set again on each bind, so a recycled row reports the month it
            // currently shows.
            itemView.setOnClickListener {
                handler.onMonthClick(item)
            }
        }
    }

    private inner class BrimeTixViewHolder(private val brimeTixView: BrimeTixRowView) : ItemViewHolder(brimeTixView) {

        override fun bindItem(position: Int) {
            val item = getItem(position) as? BasicActivitySummary
                ?: throw IllegalStateException("Item for BrimeTixHolder must be a BasicActivitySummary")
            brimeTixView.showActivity(item)
            // As with months, rebinding replaces the listener so the click carries the current
            // summary.
            brimeTixView.setOnClickListener {
                handler.onActivityClick(item)
            }
        }
    }

    /**
     * Receives row taps: activity rows pass their summary, month rows pass their YearMonth.
     */
    interface ActivityListListener {
        fun onActivityClick(activity: BasicActivitySummary)
        fun onMonthClick(month: YearMonth)
    }

    /**
     * Gives the top row its own class for view-type dispatch. As a data class its equality follows
     * the wrapped data, so new data counts as changed content.
     */
    data class ActivityResponseData(val data: ResponseData?)

    private class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem == newItem
        }

        /**
         * The wrapper always matches itself, so new data rebinds the fragment row instead of
         * replacing it. Activities match by activityId, while header strings and months match by
         * equality.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                oldItem is ActivityResponseData && newItem is ActivityResponseData -> true
                oldItem is BasicActivitySummary && newItem is BasicActivitySummary -> oldItem.activityId == newItem.activityId
                else -> oldItem == newItem
            }
        }
    }
}
