/*
 * Shows a kid's step history as a RecyclerView list whose first row hosts a tab fragment and whose
 * later rows are summary cards. Callers push data through one of the three submit methods, each of
 * which builds a fresh list with the view-model result first and, for ranges, the per-day or
 * per-month summaries after it, newest first. Fragment rows embed a daily or range fragment chosen
 * by the adapter's fixed tab, and summary rows render a StepsSummaryRow and forward taps to the
 * DateSelectionListener. bindItem throws if the submitted result type does not match the tab.
 */
package app.ui.steps.summary

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.widgets.ItemListAdapter
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.family.Kid
import com.garmin.android.apps.vivokid.network.dto.steps.MonthlyStepsSummary
import com.garmin.android.apps.vivokid.network.dto.steps.StepsSummary
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity.Tab
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.steps.DailyStepsFragment
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.steps.StepsRangeTabFragment
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.steps.StepsTabViewModel
import org.joda.time.LocalDate
import org.joda.time.YearMonth

class HistoricalStepsAdapter(context: Context,
                             private val tab: HistoricalTabPickerActivity.Tab,
                             private val fragmentManager: FragmentManager,
                             private val kid: Kid,
                             private val handler: DateSelectionListener) : ItemListAdapter<Any>(context, RowDiffCallback()) {

    private val dailyViewType = nextId()
    private val rangeViewType = nextId()
    private val summaryViewType = nextId()

    /**
     * Receives taps on summary cards: a daily card reports its date and a monthly card reports its
     * month.
     */
    interface DateSelectionListener {
        fun onDateSelected(date: LocalDate)
        fun onMonthSelected(month: YearMonth)
    }

    /**
     * Any item outside these five classes throws, so submitted lists may hold only the view-model
     * results and the two summary row types.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is StepsTabViewModel.DailyStepsResults -> dailyViewType
            is StepsTabViewModel.DailyRangedStepsResults -> rangeViewType
            is StepsTabViewModel.MonthlyRangedStepsResults -> rangeViewType
            is DailyStepsSummaryRowData -> summaryViewType
            is MonthlyStepsSummary -> summaryViewType
            else -> throw IllegalStateException("Unhandled item type: ${item.javaClass.simpleName}")
        }
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            dailyViewType, rangeViewType -> {
                val view = inflater.inflate(R.layout.view_fragment_container, parent, false)
                FragmentViewHolder(view)
            }
            // Summary rows are built in code rather than inflated, so they get explicit
            // full-width, wrap-height RecyclerView layout params.
            summaryViewType -> SummaryViewHolder(StepsSummaryRow(context).apply {
                layoutParams =
                        RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            })
            else -> throw IllegalStateException("Unhandled view holder type: $viewType")
        }
    }

    /**
     * Replaces the whole list with the single daily result, dropping any summary rows left from an
     * earlier range submission.
     */
    fun submitDailySteps(data: StepsTabViewModel.DailyStepsResults) {
        submitList(listOf<Any>(data))
    }

    fun submitStepsSummaries(data: StepsTabViewModel.DailyRangedStepsResults) {
        val list = mutableListOf<Any>(data)
        // With no steps record the goal is Int.MAX_VALUE, so in practice no day is marked as best.
        val goal = data.summary.result?.stepsRecord ?: Int.MAX_VALUE
        // A day counts as the best day when its steps reach the threshold
        data.summary.result?.summaries?.sortedWith(DescendingDateComparator())?.map {
            // Elvis binds tighter than <=, so this reads goal <= (steps ?: 0); with a record of
            // 12000, days of 12000 or 12500 are best and 11999 is not, and null steps count as 0.
            DailyStepsSummaryRowData(it, goal <= it.steps ?: 0)
        }?.run {
            list.addAll(this)
        }
        submitList(list)
    }

    fun submitMonthlySummaries(data: StepsTabViewModel.MonthlyRangedStepsResults) {
        val list = mutableListOf<Any>(data)
        // A null result or null list adds nothing, leaving only the header row.
        data.monthlyStepsSummaries.result?.monthlyStepsSummaries?.sortedWith(DescendingMonthComparator())?.run {
            list.addAll(this)
        }
        submitList(list)
    }

    inner class FragmentViewHolder(view: View) : ItemViewHolder(view) {
        /**
         * Created on first use by either bindItem or the attach callback, so the instance that is
         * bound is the same one later committed into the container.
         */
        private val fragment: Fragment by lazy {
            when (tab) {
                Tab.Day -> DailyStepsFragment.newInstance(kid)
                Tab.Week, Tab.DoubleFortnight, Tab.Month, Tab.Year -> StepsRangeTabFragment.newInstance(tab)
            }
        }

        init {
            // A fresh view id keeps each holder's container distinct, since every inflated layout
            // carries the same fragment_container id and replace finds its container by id.
            val fragmentView = view.findViewById<FrameLayout>(R.id.fragment_container).apply {
                id = View.generateViewId()
            }
            // The fragment can only be attached once its container is in the window
            fragmentView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    fragmentManager.beginTransaction()
                            .replace(fragmentView.id, fragment)
                            .commitNow()
                    // Removing the listener makes the transaction run only on the first attach;
                    // later reattachments after scrolling keep the fragment already placed.
                    fragmentView.removeOnAttachStateChangeListener(this)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }

        override fun bindItem(position: Int) {
            when (val tabFragment = fragment) {
                is DailyStepsFragment -> {
                    val data =  getItem(position) as? StepsTabViewModel.DailyStepsResults
                        ?: throw IllegalStateException("Invalid daily step data.")
                    tabFragment.bindTabData(data)
                }
                is StepsRangeTabFragment -> {
                    // Only the Year tab shows monthly ranges; Week, DoubleFortnight and Month
                    // expect daily ranged results, and a mismatch throws.
                    if (tab == Tab.Year) {
                        val data =  getItem(position) as? StepsTabViewModel.MonthlyRangedStepsResults
                            ?: throw IllegalStateException("Invalid range step data.")
                        tabFragment.bindMonthlyData(data)
                    } else {
                        val data = getItem(position) as? StepsTabViewModel.DailyRangedStepsResults
                            ?: throw IllegalStateException("Invalid range step data.")
                        tabFragment.bindDailyData(data)
                    }
                }
            }
        }
    }

    inner class SummaryViewHolder(private val summaryView: StepsSummaryRow) : ItemViewHolder(summaryView) {
        init {
            summaryView.setCardOnClickListener {
                // A negative adapterPosition means the holder no longer maps to an item, so the
                // tap is ignored instead of reading an invalid index.
                if (adapterPosition < 0) return@setCardOnClickListener
                when (val item = getItem(adapterPosition)) {
                    is DailyStepsSummaryRowData -> handler.onDateSelected(item.stepsSummary.date)
                    is MonthlyStepsSummary -> handler.onMonthSelected(item.month)
                    else -> throw IllegalStateException("Invalid item for StepsSummaryHolder: ${item.javaClass.simpleName}")
                }
            }
        }
        override fun bindItem(position: Int) {
            when (val item = getItem(position)) {
                is DailyStepsSummaryRowData -> summaryView.bindSteps(item.stepsSummary, item.isBestDay)
                is MonthlyStepsSummary -> summaryView.bindMonthlySteps(item)
                else -> throw IllegalStateException("Invalid item for StepsSummaryHolder: ${item.javaClass.simpleName}")
            }
        }
    }

    /**
     * Pairs one day's summary with the best-day flag computed in submitStepsSummaries.
     */
    data class DailyStepsSummaryRowData(val stepsSummary: StepsSummary, val isBestDay: Boolean)

    private class RowDiffCallback : DiffUtil.ItemCallback<Any>() {
        // Two items of the same row type are treated as the same item
        override fun areItemsTheSame(oldItem: Any, newItem: Any) =
                when {
                    // Because rows match by class alone, summary rows are not tracked by date;
                    // whether a paired row is redrawn is left to equality in areContentsTheSame.
                    oldItem is StepsTabViewModel.DailyStepsResults && newItem is StepsTabViewModel.DailyStepsResults -> true
                    oldItem is StepsTabViewModel.DailyRangedStepsResults && newItem is StepsTabViewModel.DailyRangedStepsResults -> true
                    oldItem is StepsTabViewModel.MonthlyRangedStepsResults && newItem is StepsTabViewModel.MonthlyRangedStepsResults -> true
                    oldItem is DailyStepsSummaryRowData && newItem is DailyStepsSummaryRowData -> true
                    oldItem is MonthlyStepsSummary && newItem is MonthlyStepsSummary -> true
                    else -> oldItem == newItem
                }

        /**
         * Relies on each item's equals; DailyStepsSummaryRowData is a data class, so it compares
         * its summary and its flag.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }

    private class DescendingDateComparator<T> : Comparator<T> {
        /**
         * Arguments are swapped so later dates sort first; each element is cast to StepsSummary,
         * so only lists of that type can be sorted.
         */
        override fun compare(a: T, b: T): Int = compareValues((b as StepsSummary).date, (a as StepsSummary).date)
    }

    private class DescendingMonthComparator<T> : Comparator<T> {
        /**
         * Same reversal for months, so the newest month comes right after the header row.
         */
        override fun compare(a: T, b: T): Int = compareValues((b as MonthlyStepsSummary).month, (a as MonthlyStepsSummary).month)
    }
}
