/*
 * Shows a kid's activities for the date range chosen in the range bar. The data loads through a
 * view model scoped to the host activity, and an activity list adapter renders it. A range change,
 * a resume or a sync broadcast each runs onRangeChanged, which swaps the observed LiveData for the
 * new range and passes completed results to the adapter. Tapping an activity opens its details for
 * a result, and when that result returns, the view model refreshes the dates of the original and
 * updated activity. The sync receiver is registered in onResume and unregistered in onPause,
 * guarded by one shared flag.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.home

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.activity.ActivitySummary
import com.garmin.android.apps.vivokid.network.response.activity.BasicActivitySummary
import com.garmin.android.apps.vivokid.ui.controls.DateRangeBar
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabFragment
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.details.BrimeTixDetailsActivity
import com.garmin.android.apps.vivokid.util.DateRange
import app.util.CommonUtils
import app.activity.list.ActivityListAdapter
import core.kid.KidProfile2 as KidProfile
import java.util.concurrent.atomic.AtomicBoolean
import org.joda.time.LocalDate
import org.joda.time.YearMonth

class ActivityTabFragment: HistoricalTabFragment(), ActivityListAdapter.ActivityListListener {

    lateinit var mRootLayout: LinearLayout
    lateinit var mRecyclerView: RecyclerView

    internal lateinit var recyclerAdapter: ActivityListAdapter

    /**
     * Holds the range being observed, so onRangeChanged can detach observers from that range's
     * LiveData before it switches.
     */
    private var mDateRange: DateRange? = null

    private val dateRangeBar: DateRangeBar
        get() = view?.findViewById<DateRangeBar>(R.id.activity_details_date_bar) ?: throw IllegalStateException("Date Bar is null")

    /**
     * Scoped to the host activity and keyed by the kid id through the factory, so the first access
     * must happen while the fragment is attached. Later accesses reuse the same instance.
     */
    private val viewModel: ActivityTabViewModel by lazy {
        activity?.let {
            ViewModelProvider(it, ActivityTabViewModel.KidViewModelFactory(mKid.kid.id)).get(ActivityTabViewModel::class.java)
        } ?: throw IllegalStateException("ActivityTabFragment must be attached to use view model")
    }

    override val rangeBar: DateRangeBar
        get() = dateRangeBar

    override fun onRangeChanged(forceRefresh: Boolean) {

        // Detaches from the previous range first. Otherwise results for an old range could still
        // update the list after the user has moved on.
        mDateRange?.let { viewModel.dataByRange[it] }?.removeObservers(this@ActivityTabFragment)
        mDateRange = rangeBar.dateRange
        CommonUtils.reObserve(viewModel.observeRange(tab, rangeBar.dateRange, forceRefresh), this@ActivityTabFragment, Observer { y ->

            if (y?.error != null && !y.hasDisplayedError) {
                y.hasDisplayedError = true
                showErrorSnackbar()
            }

            // Partial responses are ignored, and the list and listener update only when loading is
            // complete.
            if (y?.isComplete == true) {
                recyclerAdapter.updateItems(y.result)
                listener?.onDateSelected()
            }
        })
    }

    override val canScrollUp: Boolean
        get() = mRecyclerView.canScrollVertically(-1)

    private val isReceiverRegistered = AtomicBoolean(false)

    /**
     * Both sync actions reload the current range, but only a fitness update forces a refresh. A
     * realtime update lets the view model reuse what it already has.
     */
    private val dataUpdateReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action != "com.garmin.android.apps.vivokid.broadcastreceivers.DeviceSyncBroadcastReceiver.REALTIME_DATA_UPDATED"
                    && intent?.action != "com.garmin.android.apps.vivokid.broadcastreceivers.DeviceSyncBroadcastReceiver.FITNESS_DATA_UPDATED") {
                return
            }
            onRangeChanged(forceRefresh = intent?.action == "com.garmin.android.apps.vivokid.broadcastreceivers.DeviceSyncBroadcastReceiver.FITNESS_DATA_UPDATED")
        }
    }

    /**
     * An edited activity may have moved to another day, so both the original and the updated start
     * dates are refreshed. distinct stops the same day from being refreshed twice when the dates
     * match, and a missing extra just drops that date.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        this.requestCode?.let {
            if (requestCode == it && resultCode == Activity.RESULT_OK) {
                listOfNotNull(
                        data?.getParcelableExtra<BasicActivitySummary>("originalActivityKey")?.startTime?.toLocalDate(),
                        data?.getParcelableExtra<ActivitySummary>("updatedActivityKey")?.summaryMetrics?.startTime?.toLocalDate()
                ).distinct().forEach {date ->
                    viewModel.refreshForDate(date)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_activity_details, container, false)
    }

    override fun onPause() {
        // compareAndSet pairs each unregister with one earlier register. Android throws when a
        // receiver that is not registered is unregistered.
        if (isReceiverRegistered.compareAndSet(true, false)) {
            context?.unregisterReceiver(dataUpdateReceiver)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so data that changed while the fragment was paused shows up
        // before any new broadcast arrives.
        onRangeChanged(false)

        if (isReceiverRegistered.compareAndSet(false, true)) {
            val intentFilter = IntentFilter()
            intentFilter.addAction("com.garmin.android.apps.vivokid.broadcastreceivers.DeviceSyncBroadcastReceiver.REALTIME_DATA_UPDATED")
            intentFilter.addAction("com.garmin.android.apps.vivokid.broadcastreceivers.DeviceSyncBroadcastReceiver.FITNESS_DATA_UPDATED")
            context?.registerReceiver(dataUpdateReceiver, intentFilter)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mRootLayout = view.findViewById(R.id.activity_details_root_layout)
        mRecyclerView = view.findViewById(R.id.activity_recycler_view)

        val context: Context = context ?: throw IllegalStateException("Can't setup LayoutManager without a context.")

        recyclerAdapter = ActivityListAdapter(context, tab, childFragmentManager, mKid.kid, this)
        mRecyclerView.adapter = recyclerAdapter
        mRecyclerView.layoutManager = recyclerAdapter.createLayoutManager()
    }

    /**
     * Null when the host is not an ActivityHistoricalTabPickerActivity. In that case activity
     * clicks do nothing and results are ignored.
     */
    val requestCode: Int?
        get() = (activity as? ActivityHistoricalTabPickerActivity)?.detailsRequestCode

    /**
     * Opens a new picker on the first day of the clicked month, offering only the month tab.
     */
    override fun onMonthClick(month: YearMonth) {
        context?.let {
            startActivity(ActivityHistoricalTabPickerActivity.createIntent(
                    it,
                    mKid,
                    month.toLocalDate(1),
                    arrayListOf(HistoricalTabPickerActivity.Tab.Month),
                    it.getString(R.string.activity_by_month)
            ))
        }
    }

    override fun onActivityClick(activity: BasicActivitySummary) {
        // Both the context and the request code must be present, or the click is dropped with no
        // feedback.
        context?.let { ctx ->
            requestCode?.let { code ->
                startActivityForResult(
                        BrimeTixDetailsActivity.createIntent(ctx, activity, mKid),
                        code
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showErrorSnackbar() {
        context?.let {
            CommonUtils.showSnackbar(it, mRootLayout, getString(R.string.we_encountered_an_error), R.color.red_light_3).show()
        }
    }

    companion object {

        /**
         * The tab, date and kid go into the arguments bundle through createArguments, not into
         * constructor parameters, so the system can recreate the fragment with them.
         */
        fun newInstance(tab: HistoricalTabPickerActivity.Tab, currentDate: LocalDate, kid: KidProfile): ActivityTabFragment {
            val fragment = ActivityTabFragment()
            fragment.arguments = HistoricalTabFragment.createArguments(tab, currentDate, kid)

            return fragment
        }
    }
}
