/*
 * Shows one tab of historical step data as a list, loading it from a view model shared with the
 * host activity and handing each result to the list adapter. onViewCreated must run before any
 * load, because loads write to the adapter and errors are shown on the root layout, and both are
 * set there. Each onResume reloads the current range and registers a receiver for sync broadcasts
 * that triggers the same reload, and onPause unregisters it. Day and month taps in the list go to
 * the picker activity.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.steps

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.DateRangeBar
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabFragment
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity.Tab
import com.garmin.android.apps.vivokid.util.DateRange
import core.kid.KidProfile2
import app.util.CommonUtils
import app.util.reObserve
import app.util2.ServerResponse
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import org.joda.time.YearMonth
import app.ui.steps.summary.HistoricalStepsAdapter

class StepsTabFragment : HistoricalTabFragment(),
    HistoricalStepsAdapter.DateSelectionListener {

    companion object {
        /**
         * Builds the arguments through the base class so tab, date and kid are present when the
         * framework recreates the fragment; the bare constructor leaves them unset.
         */
        fun newInstance(tab: Tab, currentDate: LocalDate, kid: KidProfile2): StepsTabFragment {
            val arguments = HistoricalTabFragment.createArguments(tab, currentDate, kid)
            return StepsTabFragment().apply { this.arguments = arguments }
        }
    }

    /**
     * region UI membervars
     */

    override val rangeBar: DateRangeBar
        get() = dateBar

    /**
     * Looked up on every read, so it throws before the view exists or after it is gone; rangeBar,
     * selectedDate and dateRange all read through it and share that limit.
     */
    private val dateBar: DateRangeBar
        get() = view?.findViewById<DateRangeBar>(R.id.steps_details_date_bar) ?: throw IllegalStateException("Date bar is null")
    lateinit var mRootLayout: View
        private set
    lateinit var mRecyclerView: RecyclerView
        private set
    private lateinit var mRecyclerAdapter: HistoricalStepsAdapter

    /**
     * endregion UI membervars
     */

    /**
     * region logic membervars
     */

    private val viewModel: StepsTabViewModel by lazy { ViewModelProvider(activity ?: throw IllegalStateException("StepsTabFragment must be attached to use view model")).get(StepsTabViewModel::class.java) }

    /**
     * compareAndSet lets onResume register only when nothing is registered and onPause unregister
     * only when something is, so neither call runs twice in a row.
     */
    private val receiverRegistered = AtomicBoolean(false)

    private val selectedDate: LocalDate
        get() = rangeBar.selectedDate

    private val dateRange: DateRange
        get() = rangeBar.dateRange

    /**
     * endregion logic membervars
     */

    override val canScrollUp: Boolean
        get() = mRecyclerView.canScrollVertically(-1)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_steps_details, container, false)
    }

    override fun onPause() {
        if (receiverRegistered.compareAndSet(true, false)) {
            context?.unregisterReceiver(realtimeReceiver)
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Requests the current range again without forcing, before the receiver is registered for
        // live updates.
        onRangeChanged(false)

        if (receiverRegistered.compareAndSet(false, true)) {
            val intentFilter = IntentFilter()
            intentFilter.addAction("com.garmin.android.apps.vivokid.broadcastreceivers.DeviceSyncBroadcastReceiver.REALTIME_DATA_UPDATED")
            intentFilter.addAction("com.garmin.android.apps.vivokid.broadcastreceivers.DeviceSyncBroadcastReceiver.FITNESS_DATA_UPDATED")
            context?.registerReceiver(realtimeReceiver, intentFilter)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRootLayout = view.findViewById(R.id.steps_details_root_layout)
        mRecyclerView = view.findViewById(R.id.steps_recycler_view)
        // The fragment passes itself as the adapter's date selection listener; also stores the
        // adapter in mRecyclerAdapter, which the next line and every load need.
        mRecyclerView.adapter = HistoricalStepsAdapter(
            context
                ?: throw IllegalStateException("Can't setup LayoutManager without a context."),
            tab,
            childFragmentManager,
            mKid.kid,
            this
        ).also { mRecyclerAdapter = it }
        mRecyclerView.layoutManager = mRecyclerAdapter.createLayoutManager()
    }

    override fun onDateSelected(day: LocalDate) {
        // A tapped day switches the picker to the Day tab at that date.
        pickerActivity.selectTabAndDate(Tab.Day, day)
    }

    override fun onMonthSelected(month: YearMonth) {
        context?.let {
            // A tapped month opens another picker offering only the Month tab, starting on the
            // month's first day, with the current picker's request code.
            pickerActivity.startActivityForResult(StepsHistoricalTabPickerActivity.createIntent(it, mKid, month.toLocalDate(1), arrayListOf(Tab.Month), it.getString(R.string.steps_by_month)), pickerActivity.requestCode)
        }
    }

    /**
     * Each tab loads data at its own grain: Day loads one date, Week, DoubleFortnight and Month
     * load a range, and Year loads monthly totals. Other tabs load nothing. A failed load shows
     * the error snackbar, and the list keeps what the view model still holds.
     */
    override fun onRangeChanged(force: Boolean) {
        when (tab) {
            Tab.Day -> lifecycleScope.launch {
                // The date is read before the suspending call; results of a date no longer
                // selected when they arrive are not shown.
                val date = selectedDate
                val steps = viewModel.getDailyStepsData(date, mKid.kidId.toLong(), force)
                // The observer is bound to viewLifecycleOwner, so it stops getting updates once
                // the view is destroyed.
                steps.reObserve(viewLifecycleOwner, Observer {
                    if (it != null && it.date == selectedDate) {
                        showResponse(it.summary)
                        mRecyclerAdapter.submitDailySteps(it)
                    }
                })
            }
            Tab.Week, Tab.DoubleFortnight, Tab.Month -> lifecycleScope.launch {
                val range = dateRange
                val steps = viewModel.getStepsData(range, mKid.kidId.toLong(), force)
                steps.reObserve(viewLifecycleOwner, Observer {
                    // dateRange is read again here instead of using range, so a result for a range
                    // the bar has since left is dropped.
                    if (it != null && it.dateRange == dateRange) {
                        showResponse(it.summary)
                        mRecyclerAdapter.submitStepsSummaries(it)
                    }
                })
            }
            Tab.Year -> lifecycleScope.launch {
                val range = dateRange
                val steps = viewModel.getMonthlyStepsData(range, mKid.kidId.toLong(), force)
                steps.reObserve(viewLifecycleOwner, Observer {
                    if (it != null && it.dateRange == dateRange) {
                        // Year results carry their status in monthlyStepsSummaries, so that
                        // response drives the snackbar and the completion callback.
                        showResponse(it.monthlyStepsSummaries)
                        mRecyclerAdapter.submitMonthlySummaries(it)
                    }
                })
            }
            else -> Unit
        }
    }

    /**
     * Shows the error snackbar once per response, and tells the listener once the response is
     * complete.
     */
    private fun showResponse(response: ServerResponse<*>) {
        if (response.error != null && !response.hasDisplayedError) {
            // The flag is set on the response object itself, so the same response delivered again,
            // for example after the observer is reattached on resume, shows no second snackbar.
            response.hasDisplayedError = true
            showErrorSnackbar()
        }
        if (response.isComplete) {
            // listener comes from the base class; it is told only when the response is complete.
            listener?.onDateSelected()
        }
    }

    private fun showErrorSnackbar() {
        // Needs mRootLayout from onViewCreated; without a context nothing is shown.
        context?.let { CommonUtils.showSnackbar(it, mRootLayout, getString(R.string.we_encountered_an_error), R.color.red_light_3).show() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val realtimeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Either action reloads the current tab without forcing.
            if (intent?.action == "com.garmin.android.apps.vivokid.broadcastreceivers.DeviceSyncBroadcastReceiver.REALTIME_DATA_UPDATED" ||
                intent?.action == "com.garmin.android.apps.vivokid.broadcastreceivers.DeviceSyncBroadcastReceiver.FITNESS_DATA_UPDATED") {
                onRangeChanged(false)
            }
        }
    }
}
