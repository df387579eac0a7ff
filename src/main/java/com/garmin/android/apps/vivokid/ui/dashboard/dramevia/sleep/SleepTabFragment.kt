package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.DateRangeBar
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabFragment
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity
import com.garmin.android.apps.vivokid.util.DateRange
import com.garmin.android.apps.vivokid.util.MonthRange
import core.kid.KidProfile2 as KidProfile
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import org.joda.time.YearMonth
import java.util.concurrent.atomic.AtomicBoolean
import app.sleep.history.adapter.FetchDailySleepCoroutine
import app.sleep.history.adapter.MonthlySleepFetcher
import app.sleep.history.adapter.SleepDataFetcher
import app.sleep.history.adapter.SleepHistoryAdapter

/**
 * Displays the sleep historical data. Shows a recycler view with a relevant [RecyclerView.Adapter]
 * for the currently selected timeframe along with a date bar.
 */
class SleepTabFragment : HistoricalTabFragment(), SleepHistoryAdapter.SummaryClickListener {

    private lateinit var recyclerView: RecyclerView
    internal lateinit var recyclerAdapter: SleepHistoryAdapter
    private lateinit var rootLayout: View

    /**
     * Resolved from the fragment's current view on each access. Reading it while there is no
     * view throws.
     */
    private val dateBar: DateRangeBar
        get() = view?.findViewById<DateRangeBar>(R.id.sleep_tab_date_bar) ?: throw IllegalStateException("Date bar is null")

    /**
     * Scoped to the host activity, so the same instance is shared with other fragments of that
     * activity and survives recreation of this fragment.
     */
    internal val viewModel: SleepTabViewModel by lazy {
        val act = activity ?: throw IllegalStateException("SleepTabFragment must be attached to use view model")
        ViewModelProvider(act).get(SleepTabViewModel::class.java)
    }

    // Whether [fitnessReceiver] is currently registered, so that it is registered only once in
    // [onResume] and unregistered only once in [onPause].
    private val receiverRegistered = AtomicBoolean(false)
    private val fitnessReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Triggered when new data has been received to update the UI. Calls the Fragment function
        // to process the relevant state of the page.
        override fun onReceive(context: Context?, intent: Intent?) {
            // Null intents and any other action are ignored, so only fitness-data updates trigger
            // a reload.
            if (intent == null || intent.action != "com.garmin.android.apps.vivokid.broadcastreceivers.DeviceSyncBroadcastReceiver.FITNESS_DATA_UPDATED") return

            onRangeChanged(refresh = false)
        }
    }
    companion object {
        // Fragment instance creation helper.
        fun newInstance(tab: HistoricalTabPickerActivity.Tab, currentDate: LocalDate, kid: KidProfile) : SleepTabFragment {
            val frag = SleepTabFragment()
            // Passed as fragment arguments so the framework restores the tab, date and kid when it
            // recreates the fragment.
            frag.arguments = HistoricalTabFragment.createArguments(tab, currentDate, kid)
            return frag
        }
    }

    // The date currently selected in the date bar.
    internal val selectedDate: LocalDate
        get() = rangeBar.selectedDate

    // The date range currently shown in the date bar.
    val dateRange: DateRange
        get() = rangeBar.dateRange

    // The months covered by the current date range.
    internal val monthRange: MonthRange
        get() = dateRange.let { range ->
            CommonUtils.monthRange(CommonUtils.toYearMonth(range.start), CommonUtils.toYearMonth(range.endInclusive))
        }

    // Shows an error snackbar over the root layout.
    internal fun showError() {
        val context = context ?: return
        val bar = CommonUtils.showSnackbar(context, rootLayout, getString(R.string.we_encountered_an_error), R.color.red_light_3)
        bar.show()
    }

    private suspend fun fetchDailySleep(refresh: Boolean) = FetchDailySleepCoroutine(this, refresh).fetchDailySleepData()
    private suspend fun fetchSleepData(refresh: Boolean) = SleepDataFetcher(this, refresh).fetch()
    private suspend fun fetchMonthlySleep(refresh: Boolean) = MonthlySleepFetcher(this, refresh).fetch()

    override fun onRangeChanged(refresh: Boolean) {
        // Each load runs in lifecycleScope and is cancelled when the fragment is destroyed. Any
        // tab not listed here loads nothing.
        when (tab) {
            HistoricalTabPickerActivity.Tab.Day -> { lifecycleScope.launch { fetchDailySleep(refresh) } }
            HistoricalTabPickerActivity.Tab.Week,
            HistoricalTabPickerActivity.Tab.DoubleFortnight,
            HistoricalTabPickerActivity.Tab.Month -> { lifecycleScope.launch { fetchSleepData(refresh) } }
            HistoricalTabPickerActivity.Tab.Year -> { lifecycleScope.launch { fetchMonthlySleep(refresh) } }
            else -> { /* Ignore */ }
        }
    }

    override val rangeBar: DateRangeBar
        get() = dateBar

    override val canScrollUp: Boolean get() {
        // A direction of -1 checks upward, so this is false once the list is at its top.
        return recyclerView.canScrollVertically(-1)
    }

    override fun onDateSelected(day: LocalDate) {
        // Switches the picker to the day tab for the chosen day.
        pickerActivity.selectTabAndDate(HistoricalTabPickerActivity.Tab.Day, day)
    }

    override fun onMonthSelected(month: YearMonth) {
        // Opens the sleep picker on the month tab for the chosen month.
        val context = this.context ?: return

        val pickerActivity = pickerActivity
        val kid = mKid

        // The month is passed to the picker as its first day.
        val date = month.toLocalDate(1)
        // Only the Month tab is offered, so the new picker shows that single timeframe.
        val tabs = arrayListOf(HistoricalTabPickerActivity.Tab.Month)
        val title = context.getString(R.string.sleep_by_month)
        val intent = SleepHistoricalTabPickerActivity.createIntent(context, kid, date, tabs, title)
        // Started from the picker activity so the result is delivered there under its own request
        // code, not to this fragment.
        pickerActivity.startActivityForResult(intent, pickerActivity.requestCode)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_sleep_tab, container, false)
    }

    // On fragment pause, we can now unregister a receiver for fitness updates. No need to continue
    // keeping this allocated.
    override fun onPause() {
        // On Pause, the [fitnessReceiver] is unregistered from the [context].
        if (receiverRegistered.compareAndSet(true, false)) {
            // The flag check means unregister is only called after a matching register.
            // Unregistering a receiver that is not registered throws IllegalArgumentException.
            context?.unregisterReceiver(fitnessReceiver)
        }
        super.onPause()
    }

    // On resume, we should start listening for updates to [fitnessReceiver] and update the UI on
    // the back of that information.
    override fun onResume() {
        super.onResume()
        // Ensure that we request a range change for data, whenever a fragment based resumption event
        // occurs.
        onRangeChanged(refresh = false)
        // Register the receiver with the context, and store off that the [receiverRegistered] is
        // currently registered.
        if (receiverRegistered.compareAndSet(false, true)) {
            val filter = IntentFilter().apply {
                addAction("com.garmin.android.apps.vivokid.broadcastreceivers.DeviceSyncBroadcastReceiver.FITNESS_DATA_UPDATED")
            }
            context?.registerReceiver(fitnessReceiver, filter)
        }
    }

    // On view created, we initialize the recycler view adapter and apply to the [RecyclerView] in
    // [onViewCreated].
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Find relevant references to views, so we can reference them later in the lifecycle.
        rootLayout = view.findViewById(R.id.sleep_tab_root_layout)
        recyclerView = view.findViewById(R.id.sleep_tab_recycler_view)

        // Ensure that we have a view context, in order to provide it to the adapter.
        val context = this.context ?: throw IllegalStateException("Can't setup LayoutManager without a context.")

        // Initialize the [SleepHistoryAdapter], so that it can be applied to the [RecyclerView]. Then also
        // create and apply the layout manager, based on the tab it is initialized with.
        recyclerAdapter = SleepHistoryAdapter(context, tab, childFragmentManager, mKid.kid, this)
        recyclerView.adapter = recyclerAdapter
        // The layout manager comes from the adapter because it depends on the tab the adapter was
        // built with.
        recyclerView.layoutManager = recyclerAdapter.createLayoutManager()
    }
}
