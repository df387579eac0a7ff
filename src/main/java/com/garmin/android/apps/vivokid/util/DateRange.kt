/*
 * An inclusive span of calendar days that yields every stepDays-th day when iterated, and can be
 * checked for overlap or widened to whole months. It also travels through Android Parcels. The
 * step changes only how iteration advances. start, endInclusive, equality, days() and months()
 * ignore it. writeToParcel and DateRangeCreator must agree on the field order.
 */
package com.garmin.android.apps.vivokid.util

import android.os.Parcel
import android.os.Parcelable

import app.util.CommonUtils

import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.Months

data class DateRange(
        override val start: LocalDate,
        override val endInclusive: LocalDate,
        private val stepDays: Int = 1
) : Iterable<LocalDate>, ClosedRange<LocalDate>, Parcelable {
    /**
     * Counts both ends: March 1 to March 3 gives daysBetween 2, plus 1, so 3.
     */
    fun days(): Int = Days.daysBetween(start, endInclusive).days + 1

    override fun iterator(): Iterator<LocalDate> =
            DateRangeIterator(
                    start, endInclusive, stepDays
            )

    /**
     * Counts whole months between the dates plus one: January 15 to March 10 has one full month,
     * so the result is 2.
     */
    fun months(): Int = Months.monthsBetween(start, endInclusive).months + 1

    /**
     * Both ends are inclusive, so two ranges that share only a single day count as overlapping.
     */
    fun overlaps(range: DateRange): Boolean = start <= range.endInclusive && range.start <= endInclusive
    /**
     * Returns a copy with the same bounds. Only the iteration stride changes.
     */
    fun step(days: Int) = DateRange(start, endInclusive, days)
    fun toMonthRange(): MonthRange = CommonUtils.monthRange(CommonUtils.toYearMonth(start), CommonUtils.toYearMonth(endInclusive))

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written in the order start, end, step, which createFromParcel reads back in the same
        // sequence.
        dest.writeSerializable(start)
        dest.writeSerializable(endInclusive)
        dest.writeInt(stepDays)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateRange> = DateRangeCreator()
    }

    class DateRangeIterator(
            startDate: LocalDate,
            private val endDateInclusive: LocalDate,
            private val step: Int
    ) : Iterator<LocalDate> {
        /**
         * Advances by step days from the start: January 1 to January 5 with step 2 yields January
         * 1, 3 and 5.
         */
        private var current: LocalDate = startDate
        override fun hasNext(): Boolean = current <= endDateInclusive

        override fun next(): LocalDate {
            val t = current
            current = current.plusDays(step)
            return t
        }
    }

    class DateRangeCreator : Parcelable.Creator<DateRange> {
        override fun createFromParcel(dest: Parcel): DateRange {
            // Kotlin evaluates arguments left to right, so the reads line up with the write order
            // in writeToParcel.
            return DateRange(dest.readSerializable() as LocalDate,
                    dest.readSerializable() as LocalDate,
                    dest.readInt())
        }

        override fun newArray(size: Int): Array<DateRange?> =
                arrayOfNulls(size)
    }
}
