/*
 * Feeds a RecyclerView for one history tab: the tab's results object comes first, shown by an
 * embedded fragment, followed by per-day or per-month summary cards, newest first. One of the
 * three submit methods builds the item list. getItemViewType then sends results objects to
 * FragmentViewHolder and summary items to SummaryViewHolder. FragmentViewHolder adds its fragment
 * to its container, at once if the container is attached and later through an attach listener
 * otherwise, then passes the item to the fragment. onViewRecycled removes that fragment and
 * listener again. The submit method used must match the tab given at construction, because both
 * holders choose their behaviour by tab and throw when an item has the wrong type.
 */
package app.sleep.history.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import app.ui.widgets.ItemListAdapter
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.family.Kid
import com.garmin.android.apps.vivokid.network.dto.sleep.DailySleepSummary
import com.garmin.android.apps.vivokid.network.dto.sleep.MonthlySleepSummary
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep.DailySleepFragment
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep.MonthlySleepFragment
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep.SleepRangeFragment
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep.SleepTabViewModel
import com.garmin.reusablecomponents.charts.SegmentedPieChart
import kotlin.math.roundToLong
import org.joda.time.LocalDate
import org.joda.time.YearMonth
import org.joda.time.format.DateTimeFormat

/**
 * The tab is fixed for the adapter's lifetime and decides which fragment is created, how summary
 * cards are filled and which listener method a card click calls.
 */
class SleepHistoryAdapter(context: Context,
                          val tab: HistoricalTabPickerActivity.Tab,
                          val fragmentManager: FragmentManager,
                          val kid: Kid,
                          val handler: SummaryClickListener)
    : ItemListAdapter<Any>(context, SleepItemDiffCallback()) {

    /**
     * Both ids are compared in createViewHolder and returned by getItemViewType. fragmentViewType
     * is tested first, so if the two ids were equal every row would become a fragment holder.
     */
    val fragmentViewType = nextId()
    val summaryViewType = nextId()

    /**
     * Any view type other than the two ids above fails with IllegalStateException.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
        when (viewType) {
            fragmentViewType -> {
                val view = inflater.inflate(R.layout.view_fragment_container, parent, false)
                FragmentViewHolder(view)
            }
            summaryViewType -> {
                val view = inflater.inflate(R.layout.view_sleep_summary, parent, false)
                SummaryViewHolder(view)
            }
            else -> error("Unhandled view holder type: $viewType")
        }

    /**
     * All three results types share one holder type. The fragment it shows is picked by tab, not
     * by the item's class, so a results object that does not match the tab only fails later, when
     * bindItem casts it.
     */
    override fun getItemViewType(position: Int) = when (val item = getItem(position)) {
        is SleepTabViewModel.DailySleepResults, is SleepTabViewModel.SleepResults,
            is SleepTabViewModel.MonthlySleepResults -> fragmentViewType
        is DailySleepSummaryListItem, is MonthlySleepSummaryListItem -> summaryViewType
        else -> error("Unhandled item type: ${item.javaClass.simpleName}")
    }

    /**
     * The pending attach listener is removed first, so a later attach cannot add back a fragment
     * that is being removed. The removal is committed synchronously and allows state loss, so it
     * completes during this call. Clearing the field makes the next bindItem build a fresh
     * fragment.
     */
    override fun onViewRecycled(holder: ItemViewHolder) {
        if (holder is FragmentViewHolder) {
            holder.attachListener?.let(holder.container::removeOnAttachStateChangeListener)
            holder.fragment?.let {
                fragmentManager.beginTransaction().run {
                    remove(it)
                    commitNowAllowingStateLoss()
                }
                holder.fragment = null
            }
        }
        super.onViewRecycled(holder)
    }

    /**
     * The daily tab has no summary rows, so the list is just the results object.
     */
    fun submitDailyData(data: SleepTabViewModel.DailySleepResults) {
        submitList(listOf(data))
    }

    /**
     * Dates after today are dropped, and each remaining date is paired with its matching summary,
     * or with null when none exists or result is null. For example, if dates run Monday to Sunday
     * and today is Wednesday, the list is data, Wednesday, Tuesday, Monday.
     */
    fun submitRangeData(data: SleepTabViewModel.SleepResults) {
        val items = data.dates.mapNotNull { date ->
            when {
                date > LocalDate.now() -> null
                else -> DailySleepSummaryListItem(date,
                        data.summaries.result?.find { it.data?.date == date })
            }
        }
        submitList(listOf(data) + items.sortedWith { a, b -> compareValues(b.date, a.date) })
    }

    /**
     * Same shape as submitRangeData, keyed by month: future months are dropped, the rest are
     * sorted newest first and placed after the results object.
     */
    fun submitMonthlyData(data: SleepTabViewModel.MonthlySleepResults) {
        val items = data.months.mapNotNull { month ->
            when {
                month > YearMonth.now() -> null
                else -> MonthlySleepSummaryListItem(month,
                        data.summary.result?.summaries?.find { it.month == month })
            }
        }
        submitList(listOf(data) + items.sortedWith { a, b -> compareValues(b.month, a.month) })
    }

    /**
     * Data-class equality is what SleepItemDiffCallback.areContentsTheSame compares, so a changed
     * summary causes a rebind.
     */
    data class DailySleepSummaryListItem(val date: LocalDate, val summary: DailySleepSummary?)

    data class MonthlySleepSummaryListItem(val month: YearMonth, val summary: MonthlySleepSummary?)

    interface SummaryClickListener {
        fun onDateSelected(date: LocalDate)
        fun onMonthSelected(month: YearMonth)
    }

    /**
     * The container id is unique per holder, which lets several fragment rows coexist under one
     * FragmentManager.
     */
    inner class FragmentViewHolder(view: View) : ItemViewHolder(view) {
        val container: FrameLayout = view.findViewById(R.id.fragment_container)

        /**
         * The fragment is created lazily on the first bind and reused on later binds until the
         * view is recycled.
         */
        var fragment: Fragment? = null
        var attachListener: View.OnAttachStateChangeListener? = null

        /** The adapter this holder belongs to, for code outside the class. */
        val adapter: SleepHistoryAdapter
            get() = this@SleepHistoryAdapter

        init {
            // Each container gets its own id so fragment transactions can target it.
            container.id = View.generateViewId()
        }

        /**
         * The fragment is reused or created, attached to the container, then given the item at
         * this position. The item must match the tab: for example, the Week tab creates a
         * SleepRangeFragment, so the item must be a SleepResults, or the cast fails with
         * IllegalStateException.
         */
        override fun bindItem(position: Int) {
            val frag = fragment ?: newFragment().also { fragment = it }

            when {
                // The transaction targets the container by its generated id, so it is only run now
                // if the view is attached; otherwise the work is handed to FragmentAttachListener.
                container.isAttachedToWindow ->
                    fragmentManager.beginTransaction()
                        .replace(container.id, frag)
                        .commitNow()
                else -> {
                    // The listener is kept so onViewRecycled can unregister it.
                    val listener = FragmentAttachListener(this@FragmentViewHolder, frag)
                    container.addOnAttachStateChangeListener(listener)
                    attachListener = listener
                }
            }

            // Data is passed on every bind, including when the fragment was reused, so a rebind
            // with new results refreshes it.
            when (val f = fragment) {
                is DailySleepFragment -> {
                    val data = getItem(position) as? SleepTabViewModel.DailySleepResults
                        ?: error("Invalid daily sleep data.")
                    f.configure(data)
                }
                is SleepRangeFragment -> {
                    val data = getItem(position) as? SleepTabViewModel.SleepResults
                        ?: error("Invalid sleep data.")
                    f.render(data)
                }
                is MonthlySleepFragment -> {
                    val data = getItem(position) as? SleepTabViewModel.MonthlySleepResults
                        ?: error("Invalid monthly sleep data.")
                    f.bindState(data)
                }
            }
        }

        /**
         * The Day tab uses the daily fragment with the kid; Week, DoubleFortnight and Month share
         * the range fragment; Year uses the monthly fragment.
         */
        private fun newFragment() = when (tab) {
            HistoricalTabPickerActivity.Tab.Day -> DailySleepFragment.FACTORY.newInstance(kid)
            HistoricalTabPickerActivity.Tab.Week, HistoricalTabPickerActivity.Tab.DoubleFortnight,
            HistoricalTabPickerActivity.Tab.Month -> SleepRangeFragment.newInstance()
            HistoricalTabPickerActivity.Tab.Year -> MonthlySleepFragment.newInstance()
        }
    }

    inner class SummaryViewHolder(view: View) : ItemViewHolder(view) {
        val card: View = view.findViewById(R.id.sleep_summary_card)
        val titleLabel: TextView = view.findViewById(R.id.sleep_summary_title_label)
        val dateLabel: TextView = view.findViewById(R.id.sleep_summary_date_label)
        val notesIcon: View = view.findViewById(R.id.sleep_summary_notes_icon)
        val valueLabel: TextView = view.findViewById(R.id.sleep_summary_value)
        val chart: SegmentedPieChart = view.findViewById(R.id.sleep_summary_chart)

        init {
            card.setOnClickListener {
                // adapterPosition is negative when the holder no longer maps to a list position,
                // and such clicks are ignored.
                if (adapterPosition < 0) return@setOnClickListener
                when (tab) {
                    HistoricalTabPickerActivity.Tab.Week, HistoricalTabPickerActivity.Tab.DoubleFortnight,
                    HistoricalTabPickerActivity.Tab.Month -> handler.onDateSelected(getDailyItem().date)
                    HistoricalTabPickerActivity.Tab.Year -> handler.onMonthSelected(getMonthlyItem().month)
                    // The Day tab's list holds only the results object, so a summary card there
                    // means the list and tab disagree.
                    HistoricalTabPickerActivity.Tab.Day ->
                        throw IllegalArgumentException("Invalid tab for summary item.")
                }
            }

            // Make this a donut chart.
            chart.setHoleRadius(75f)
        }

        /**
         * The item is read at the current adapterPosition, not a bound position, and a non-daily
         * item throws IllegalArgumentException.
         */
        fun getDailyItem(): DailySleepSummaryListItem {
            val position = adapterPosition
            val item = getItem(position)
            return item as? DailySleepSummaryListItem
                ?: throw IllegalArgumentException("Invalid day summary item type")
        }

        fun getMonthlyItem(): MonthlySleepSummaryListItem {
            val position = adapterPosition
            val item = getItem(position)
            return item as? MonthlySleepSummaryListItem
                ?: throw IllegalArgumentException("Invalid month summary item type")
        }

        /**
         * Day cards show the weekday name and a "MMM d" date, a notes icon when the note is
         * non-empty, and the total sleep. A missing summary gives an empty pie list, which still
         * shows the chart. Month cards show the month name and four-digit year, with no notes icon
         * and a hidden chart; an average of 27000.6 seconds rounds to 27001.
         */
        override fun bindItem(position: Int) {
            when (tab) {
                HistoricalTabPickerActivity.Tab.Week, HistoricalTabPickerActivity.Tab.DoubleFortnight,
                HistoricalTabPickerActivity.Tab.Month -> {
                    val dayOfWeek = getDailyItem()
                    val title = dayOfWeek.date.dayOfWeek()?.asText
                    val date = dayOfWeek.date.toString(DateTimeFormat.forPattern("MMM d"))
                    val hasNotes = !dayOfWeek.summary?.data?.note.isNullOrEmpty()
                    val sleepDuration = dayOfWeek.summary?.data?.totalSleepSeconds?.toLong() ?: 0L
                    val pieData = dayOfWeek.summary?.let { CommonUtils.getPieChartData(it, getContext()) }.orEmpty()
                    populate(title, date, hasNotes, sleepDuration, pieData)
                }
                HistoricalTabPickerActivity.Tab.Year -> {
                    val month = getMonthlyItem()
                    val title = month.month.monthOfYear().asText
                    val date = month.month.toString(DateTimeFormat.forPattern("yyyy"))
                    val sleepDuration = month.summary?.averageSleepSeconds?.roundToLong() ?: 0L
                    populate(title, date, false, sleepDuration, null)
                }
                HistoricalTabPickerActivity.Tab.Day ->
                    throw IllegalArgumentException("Invalid tab for summary item.")
            }
        }

        fun populate(title: String?,
                     date: String?,
                     hasNotes: Boolean,
                     sleepSeconds: Long,
                     pieChartData: List<SegmentedPieChart.SegmentedPieEntry>?) {
            titleLabel.text = title
            dateLabel.text = date
            notesIcon.visibility = if (hasNotes) View.VISIBLE else View.GONE

            // Zero seconds, which includes a missing summary, hides the value label instead of
            // showing a zero duration.
            if (sleepSeconds == 0L) {
                valueLabel.visibility = View.GONE
            } else {
                valueLabel.text = CommonUtils.formatDuration(getContext(), sleepSeconds)
                valueLabel.visibility = View.VISIBLE
            }

            // Only null hides the chart; an empty list is set as data and shown.
            when (pieChartData) {
                null -> chart.visibility = View.GONE
                else -> {
                    chart.setChartData(pieChartData)
                    chart.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Items are typed Any because the list mixes results objects with summary items.
     */
    class SleepItemDiffCallback : DiffUtil.ItemCallback<Any>() {
        /**
         * areContentsTheSame uses equals on Any, which the suppressed lint check would otherwise
         * flag.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

        /**
         * Two results objects of the same class count as one item, so the fragment row is updated
         * in place rather than removed and reinserted. Summary rows match by date or month, and
         * any other pair falls back to equality.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = when {
            oldItem is SleepTabViewModel.DailySleepResults && newItem is SleepTabViewModel.DailySleepResults -> true
            oldItem is SleepTabViewModel.SleepResults && newItem is SleepTabViewModel.SleepResults -> true
            oldItem is SleepTabViewModel.MonthlySleepResults && newItem is SleepTabViewModel.MonthlySleepResults -> true
            oldItem is DailySleepSummaryListItem && newItem is DailySleepSummaryListItem -> oldItem.date == newItem.date
            oldItem is MonthlySleepSummaryListItem && newItem is MonthlySleepSummaryListItem -> oldItem.month == newItem.month
            else -> oldItem == newItem
        }
    }
}
