package app.util

import android.content.Context
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.util.DateRange
import org.joda.time.LocalDate

/**
 * Dates as the date bars show them.
 */
object DateTimeUtil {

    /**
     * "Today", "Yesterday", else the weekday and date in the locale's form ("Mon, Jan 5").
     */
    @JvmStatic
    fun getDateString(context: Context, date: LocalDate): String {
        val today = LocalDate.now()
        return when (date) {
            today -> context.getString(R.string.today)
            today.minusDays(1) -> context.getString(R.string.yesterday)
            else -> CommonUtils.bestDateFormat("EEE MMM d").format(date.toDate())
        }
    }

    @JvmStatic
    fun dateRange(start: LocalDate, endInclusive: LocalDate): DateRange = DateRange(start, endInclusive)
}
