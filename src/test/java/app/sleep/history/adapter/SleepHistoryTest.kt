package app.sleep.history.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.util2.Resource
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.family.ConnectAccount
import com.garmin.android.apps.vivokid.network.dto.family.CymeVio
import com.garmin.android.apps.vivokid.network.dto.family.Kid
import com.garmin.android.apps.vivokid.network.dto.family.KidAvatar
import com.garmin.android.apps.vivokid.network.dto.sleep.DailySleepInfo
import com.garmin.android.apps.vivokid.network.dto.sleep.DailySleepSummary
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep.SleepTabViewModel
import com.garmin.android.apps.vivokid.util.DateRange
import com.garmin.reusablecomponents.charts.SegmentedPieChart
import com.github.mikephil.charting.data.PieDataSet
import org.joda.time.LocalDate
import org.joda.time.YearMonth
import org.junit.Assert.assertEquals
import app.cache.db.CacheTestSupport
import com.garmin.android.apps.vivokid.StartApp
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The kid dashboard's week of sleep: one row a past day, newest first, with its total and its deep/light/awake ring. */
@RunWith(StartApp.Runner::class)
class SleepHistoryTest {
    @After
    fun endTest() = CacheTestSupport.endTest()

    private val today = LocalDate.now()
    private val kid = Kid(1L, 10L, null, "Mia", 0L, null, null, null, null, CymeVio(null, 8, 0L, 420, 1260),
            KidAvatar(null, 1, null), ConnectAccount(5L, "mia", "mia", "token", "secret"))
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    private fun adapter(tab: HistoricalTabPickerActivity.Tab) = SleepHistoryAdapter(activity, tab,
            activity.supportFragmentManager, kid, object : SleepHistoryAdapter.SummaryClickListener {
        override fun onDateSelected(date: LocalDate) {}
        override fun onMonthSelected(month: YearMonth) {}
    })

    private fun night(date: LocalDate, deep: Int, light: Int, awake: Int, note: String? = null) = DailySleepSummary(
            DailySleepInfo(1L, 5L, date, null, null, null, deep + light, deep, light, awake, note), null)

    private fun bindRow(adapter: SleepHistoryAdapter, position: Int): View {
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return holder.itemView
    }

    @Test
    fun weekRowsShowEachNightsTotalAndItsSleepLevels() {
        val adapter = adapter(HistoricalTabPickerActivity.Tab.Week)
        val results = SleepTabViewModel.SleepResults(DateRange(today.minusDays(2), today.plusDays(1)),
                Resource(listOf(night(today.minusDays(1), 3600, 5400, 0, "bad dream"))))
        adapter.submitRangeData(results)

        // The results item, then today, yesterday and the day before; tomorrow is left out.
        assertEquals(4, adapter.itemCount)
        assertEquals(today, (adapter.currentList[1] as SleepHistoryAdapter.DailySleepSummaryListItem).date)

        val yesterday = bindRow(adapter, 2)
        assertEquals(activity.getString(R.string.hours_minutes, "2", "30"),
                yesterday.findViewById<TextView>(R.id.sleep_summary_value).text.toString())
        assertEquals(View.VISIBLE, yesterday.findViewById<View>(R.id.sleep_summary_notes_icon).visibility)
        val ring = yesterday.findViewById<SegmentedPieChart>(R.id.sleep_summary_chart)
        // Deep and light only: a level with no time gets no slice.
        assertEquals(listOf(3600f, 5400f), (ring.data.dataSet as PieDataSet).values.map { it.value })

        val noData = bindRow(adapter, 1)
        assertEquals(View.GONE, noData.findViewById<View>(R.id.sleep_summary_value).visibility)
        assertEquals(View.GONE, noData.findViewById<View>(R.id.sleep_summary_notes_icon).visibility)
    }
}
