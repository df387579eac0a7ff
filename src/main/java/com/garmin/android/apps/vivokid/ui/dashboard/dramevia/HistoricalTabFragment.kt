/*
 * Base fragment for one tab of HistoricalTabPickerActivity that shows a date range bar.
 * createArguments packs the tab, end date and kid, which lazy properties read on first use.
 * onViewCreated takes the end date from saved state or arguments, snaps it to the month's last day
 * on the Month tab, and configures rangeBar with a today limit, a listener, and the tab's range
 * type and length. onSaveInstanceState writes the end date back. Subclasses provide rangeBar,
 * canScrollUp and onRangeChanged.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.util.CommonUtils.lastDayOfMonth
import app.util.CommonUtils.toYearMonth
import com.garmin.android.apps.vivokid.ui.controls.DateRangeBar
import core.kid.KidProfile2
import org.joda.time.LocalDate
import app.dashboard.listeners.HistoricalDateListener

abstract class HistoricalTabFragment : Fragment() {
    interface OnDateSelectedListener {
        fun onDateSelected()
    }

    /**
     * Set in onViewCreated; reading it before then, including saving state before a view exists,
     * throws.
     */
    lateinit var mEndDate: LocalDate
    /**
     * Lazy so the arguments are read only after they are attached; a missing or wrong tab throws
     * with a message.
     */
    private val tabLazy = lazy {
        (arguments?.getSerializable(KEY_TAB) as? HistoricalTabPickerActivity.Tab)
            ?: throw IllegalStateException("HistoricalTabFragment must have a tab")
    }
    private val kidLazy = lazy {
        // Unlike the tab, a missing kid fails at the cast and gives no custom message.
        arguments?.getSerializable(KEY_KID) as KidProfile2
    }
    var listener: OnDateSelectedListener? = null

    val tab: HistoricalTabPickerActivity.Tab
        get() = tabLazy.value
    fun getKid() = kidLazy.value
    val mKid: KidProfile2
        get() = kidLazy.value
    /**
     * Throws unless the hosting activity is a HistoricalTabPickerActivity.
     */
    val pickerActivity: HistoricalTabPickerActivity
        get() = (activity as? HistoricalTabPickerActivity)
            ?: throw IllegalStateException("HistoricalTabFragment must be attached to a HistoricalTabPickerActivity")

    abstract fun onRangeChanged(rangeSelected: Boolean)

    /**
     * True while the tab's list can still scroll up; pull-to-refresh waits until it cannot.
     */
    abstract val canScrollUp: Boolean

    abstract val rangeBar: DateRangeBar

    fun selectDate(date: LocalDate) {
        rangeBar.selectedDate = date
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the end date after any month adjustment, so restoring keeps the snapped value.
        outState.putSerializable(KEY_CURRENT_DATE, mEndDate)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Saved state takes priority over the arguments, so the user's chosen date survives
        // recreation.
        mEndDate = savedInstanceState?.getSerializable(KEY_CURRENT_DATE) as? LocalDate
            ?: arguments?.getSerializable(KEY_CURRENT_DATE) as? LocalDate
            ?: throw IllegalStateException("HistoricalTabFragment must have an endDate")
        var dateLimit = LocalDate.now()

        if (tab == HistoricalTabPickerActivity.Tab.Month) {
            // Both values move to the last day of their month: a date on the 14th of a 30-day
            // month becomes the 30th, so month ranges end on whole months.
            dateLimit = lastDayOfMonth(toYearMonth(dateLimit))
            mEndDate = lastDayOfMonth(toYearMonth(mEndDate))
        }

        rangeBar.setEndDateLimit(dateLimit)
        rangeBar.selectedDate = mEndDate
        // The listener is given this fragment so date changes can reach it.
        rangeBar.addOnDateChangeListener(
            HistoricalDateListener(
                this@HistoricalTabFragment,
            ),
        )
        // The bar's range type and step length in days come straight from the tab.
        rangeBar.rangeType = tab.rangeType
        rangeBar.rangeLength = tab.stepDays
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val KEY_TAB = "tabKey"
        private const val KEY_KID = "kidKey"
        private const val KEY_CURRENT_DATE = "currentDateKey"
        /**
         * The keys match the ones read back by the lazy properties and onViewCreated.
         */
        fun createArguments(tab: HistoricalTabPickerActivity.Tab, currentDate: LocalDate, kid: KidProfile2): Bundle {
            val args = Bundle()
            args.putSerializable(KEY_TAB, tab)
            args.putSerializable(KEY_CURRENT_DATE, currentDate)
            args.putSerializable(KEY_KID, kid)
            return args
        }
    }
}
