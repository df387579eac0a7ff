/*
 * Keeps a DateBar and a ViewPager2 on the same day. The constructor sets the date limits on both
 * the bar and the adapter, refreshes the adapter, and then posts a jump to the initial date. The
 * two listeners are registered only inside that posted block, after the jump. From then on,
 * changing the bar scrolls the pager, and settling on a page updates the bar.
 */
package app.challenges.widgets

import androidx.viewpager2.widget.ViewPager2
import com.garmin.android.apps.vivokid.ui.controls.DateBar
import org.joda.time.LocalDate

class DateBarPagerController<T : Any>(@JvmField val dateBar: DateBar,
                                      @JvmField val pager: ViewPager2,
                                      @JvmField val adapter: DateAdapter<T>,
                                      initialDate: LocalDate,
                                      minDate: LocalDate?,
                                      maxDate: LocalDate?) {
    init {
        pager.adapter = adapter
        dateBar.selectedDate = initialDate
        dateBar.setStartDateLimit(minDate)
        dateBar.setEndDateLimit(maxDate)
        adapter.minDate = minDate
        adapter.maxDate = maxDate
        // itemCount and defaultPosition are derived from the bounds, so the refresh and positionOf
        // must follow the two assignments above.
        adapter.notifyDataSetChanged()
        val initialPosition = adapter.positionOf(initialDate)
        // Runs on a later pass of the main looper, after this constructor returns.
        pager.post {
            pager.setCurrentItem(initialPosition, false)
            dateBar.addOnDateChangeListener(DateBarListener())
            pager.registerOnPageChangeCallback(DatePageChangeCallback())
        }
    }

    private val currentDate: LocalDate get() = dateBar.selectedDate

    private inner class DateBarListener : DateBar.OnDateChangeListener {
        fun onDateLongClick() {}

        /**
         * Reads the bar's current date rather than newDate. The pager scrolls, with animation,
         * only when the position differs, which stops onPageSelected from echoing back.
         */
        override fun onDateChanged(newDate: LocalDate) {
            val date = currentDate
            val position = adapter.positionOf(date)
            if (position != pager.currentItem) pager.setCurrentItem(position, true)
        }
    }

    private inner class DatePageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val date = currentDate
            // Uses the same position-to-date formula as DateViewHolder.bindItem. The bar is
            // assigned only when the date differs, which ends the feedback loop.
            val newDate = adapter.defaultDate.plusDays(position - adapter.defaultPosition)
            if (date != newDate) dateBar.selectedDate = newDate
        }
    }
}
