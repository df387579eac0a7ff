/*
 * Maps adapter positions to calendar days as offsets from defaultDate, so subclasses only build a
 * DateViewHolder and implement bindDate. With both minDate and maxDate set there is one item per
 * day, inclusive. Otherwise the count is Int.MAX_VALUE, and defaultPosition anchors defaultDate
 * inside that range.
 */
package app.challenges.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ui.widgets.ItemListAdapter
import org.joda.time.Days
import org.joda.time.LocalDate

abstract class DateAdapter<T : Any>(context: Context, final val defaultDate: LocalDate) : ItemListAdapter<T>(context, DateDiffCallback<T>()) {
    final override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) = createViewHolder(inflater, parent)

    abstract fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): DateViewHolder

    var minDate: LocalDate? = null

    var maxDate: LocalDate? = null

    /**
     * With maxDate set, this counts back from the last item; for example, 10 items with
     * defaultDate 3 days before maxDate gives 10 - 3 - 1 = 6. Otherwise it is the days since
     * minDate, or the middle of the count when neither bound is set.
     */
    val defaultPosition: Int get() = maxDate?.let { itemCount - Days.daysBetween(defaultDate, it).days - 1 } ?: (minDate?.let { Days.daysBetween(it, defaultDate).days } ?: itemCount / 2)

    /**
     * Inclusive of both ends, so equal bounds give 1 item.
     */
    final override fun getItemCount(): Int = maxDate?.let { maxDate ->
        minDate?.let { minDate ->
            Days.daysBetween(minDate, maxDate).days + 1
        }
    } ?: Int.MAX_VALUE

    /**
     * Yields a negative offset from defaultPosition for dates before defaultDate; bindItem applies
     * the inverse mapping.
     */
    fun positionOf(date: LocalDate): Int = defaultPosition + Days.daysBetween(defaultDate, date).days

    /**
     * Items match only when they are equal, so the same check serves for identity and contents.
     */
    class DateDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldDay: T, newDay: T): Boolean {
            return oldDay == newDay
        }

        override fun areContentsTheSame(oldDay: T, newDay: T): Boolean {
            return oldDay == newDay
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    abstract inner class DateViewHolder(containerView: View) : ItemListAdapter.ItemViewHolder(containerView) {
        final override fun bindItem(position: Int) {
            bindDate(defaultDate.plusDays(position - defaultPosition))
        }

        abstract fun bindDate(date: LocalDate)
    }
}
