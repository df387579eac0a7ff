/*
 * An inclusive span of calendar months that yields every stepMonths-th month when iterated. It can
 * be widened to a DateRange from the first day of the first month to the last day of the last
 * month. Parceling writes and reads start, end and step in that order.
 */
package com.garmin.android.apps.vivokid.util

import android.os.Parcel
import android.os.Parcelable

import app.util.CommonUtils

import org.joda.time.Months
import org.joda.time.YearMonth

data class MonthRange(override val start: YearMonth, override val endInclusive: YearMonth, private val stepMonths: Int = 1) : Iterable<YearMonth>, ClosedRange<YearMonth>, Parcelable {

    override fun iterator(): Iterator<YearMonth> =
            MonthRangeIterator(start, endInclusive, stepMonths)

    /**
     * January to March gives monthsBetween 2, plus 1, so 3 months.
     */
    fun months(): Int = Months.monthsBetween(start, endInclusive).months + 1

    fun step(months: Int): MonthRange = MonthRange(start, endInclusive, months)
    /**
     * Spans complete months: start month on day 1, through the last day of the end month from
     * CommonUtils.
     */
    fun toDateRange(): DateRange = CommonUtils.dateRange(start.toLocalDate(1), CommonUtils.lastDayOfMonth(endInclusive))
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(start)
        dest.writeSerializable(endInclusive)
        dest.writeInt(stepMonths)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonthRange> = object : Parcelable.Creator<MonthRange> {
            // Reads fields in the same order writeToParcel wrote them.
            override fun createFromParcel(source: Parcel) = MonthRange(source.readSerializable() as YearMonth,
                    source.readSerializable() as YearMonth,
                    source.readInt())
            override fun newArray(size: Int): Array<MonthRange?> = arrayOfNulls(size)
        }
    }

    class MonthRangeIterator(
            startDate: YearMonth,
            private val endMonthInclusive: YearMonth,
            private val step: Int
    ) : Iterator<YearMonth> {
        /**
         * January to June with step 2 yields January, March and May. July then exceeds June and
         * iteration stops.
         */
        private var current: YearMonth = startDate
        override fun hasNext(): Boolean = current <= endMonthInclusive

        override fun next(): YearMonth {
            val t = current
            current = current.plusMonths(step)
            return t
        }
    }
}
