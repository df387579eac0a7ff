/*
 * Checks the rows SleepHistoryAdapter lists for the week tab from one SleepResults. The range runs
 * from the day before yesterday through tomorrow, with one night recorded, yesterday. A bare
 * AppCompatActivity, built lazily on first use, gives the adapter its context and fragment
 * manager. The click listener does nothing, since only the rows are read.
 */
package app.sleep.history.adapter

import androidx.appcompat.app.AppCompatActivity
import app.util2.Resource
import com.garmin.android.apps.vivokid.network.dto.family.ConnectAccount
import com.garmin.android.apps.vivokid.network.dto.family.CymeVio
import com.garmin.android.apps.vivokid.network.dto.family.Kid
import com.garmin.android.apps.vivokid.network.dto.family.KidAvatar
import com.garmin.android.apps.vivokid.network.dto.sleep.DailySleepInfo
import com.garmin.android.apps.vivokid.network.dto.sleep.DailySleepSummary
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep.SleepTabViewModel
import com.garmin.android.apps.vivokid.util.DateRange
import org.joda.time.LocalDate
import org.joda.time.YearMonth
import org.junit.Assert.assertEquals
import com.garmin.android.apps.vivokid.StartApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The kid dashboard's week of sleep: one row a past day, newest first. */
@RunWith(StartApp.Runner::class)
class SleepHistoryTest {
    /**
     * Dates are relative to the real today, so the test holds on any day.
     */
    private val today = LocalDate.now()
    private val kid = Kid(1L, 10L, null, "Mia", 0L, null, null, null, null, CymeVio(null, 8, 0L, 420, 1260),
            KidAvatar(null, 1, null), ConnectAccount(5L, "mia", "mia", "token", "secret"))
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    private fun adapter(tab: HistoricalTabPickerActivity.Tab) = SleepHistoryAdapter(activity, tab,
            activity.supportFragmentManager, kid, object : SleepHistoryAdapter.SummaryClickListener {
        override fun onDateSelected(date: LocalDate) {}
        override fun onMonthSelected(month: YearMonth) {}
    })

    /**
     * The total passed is deep + light, with awake apart: the night below gives 3600 + 5400 =
     * 9000.
     */
    private fun night(date: LocalDate, deep: Int, light: Int, awake: Int, note: String? = null) = DailySleepSummary(
            DailySleepInfo(1L, 5L, date, null, null, null, deep + light, deep, light, awake, note), null)

    @Test
    fun weekRowsListEachPastDayNewestFirst() {
        val adapter = adapter(HistoricalTabPickerActivity.Tab.Week)
        // Four dates, day before yesterday to tomorrow; only yesterday has a night.
        val results = SleepTabViewModel.SleepResults(DateRange(today.minusDays(2), today.plusDays(1)),
                Resource(listOf(night(today.minusDays(1), 3600, 5400, 0, "bad dream"))))
        adapter.submitRangeData(results)

        // The results item, then today, yesterday and the day before; tomorrow is left out.
        assertEquals(4, adapter.itemCount)
        // Index 0 is the results item; newest first, today comes next although it has no night.
        assertEquals(today, (adapter.currentList[1] as SleepHistoryAdapter.DailySleepSummaryListItem).date)
    }
}
