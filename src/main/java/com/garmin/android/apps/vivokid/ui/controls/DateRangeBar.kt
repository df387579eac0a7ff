package com.garmin.android.apps.vivokid.ui.controls

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.util.DateTimeUtil
import app.util2.Logger2
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.util.DateRange
import org.joda.time.LocalDate

/**
 * A date bar that moves through a range of dates, displays the current date or a summarized range of dates,
 * and shows a date picker to choose a date. The date range displayed depends on the selected range type.
 */
class DateRangeBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : DateBar(context, attrs, defStyleAttr) {

    /**
     * Number of rangeType units the bar covers, with selectedDate as the last day of the range. 1
     * means a single day, month or year. Setting it redraws the label.
     */
    var rangeLength: Int = 1
        set(value) {
            field = value
            mDateTextView.text = dateText
        }

    enum class RangeType {
        Day,
        Month,
        Year
    }

    var rangeType = RangeType.Day
        set(value) {
            field = value
            // Switching to Month snaps the current date to its month end so the range ends on a
            // whole month.
            if (rangeType == RangeType.Month) {
                // Set timeline to last day of month
                selectedDate = selectedDate.dayOfMonth().withMaximumValue()
            }
            mDateTextView.text = dateText
        }

    override var selectedDate: LocalDate
        get() = super.selectedDate
        set(value) {
            var newDate = value
            // In Month mode every assigned date moves to the last day of its month, e.g. the 10th
            // of February becomes the 28th (29th in a leap year).
            if(rangeType == RangeType.Month) {
                newDate = newDate.dayOfMonth().withMaximumValue()
            }
            super.selectedDate = newDate
        }


    val dateRange: DateRange
        get() {
            val end = selectedDate
            val start = computeRangeStart(end)

            return DateTimeUtil.dateRange(start, end)
        }

    override val dateText: String
        get() {
            val localSelectedDate = selectedDate
            val startDate = computeRangeStart(localSelectedDate)

            // The order of the cases matters. A Day range of length 1 matches the first case. A
            // Year range never does, because its start is 11 or more months earlier, so it always
            // shows "MMMM yyyy - MMMM yyyy".
            return when {

                // Single date when the range starts and ends on the same day
                startDate == localSelectedDate -> DateTimeUtil.getDateString(context, localSelectedDate)

                // Show month and year if one month range
                rangeType == RangeType.Month && rangeLength == 1 -> localSelectedDate.toString("MMMM yyyy")

                else -> {

                    val rangeStart: String
                    val rangeEnd: String

                    // Custom day range
                    if (rangeType == RangeType.Day) {

                        rangeStart = DateTimeUtil.getDateString(context, startDate)
                        rangeEnd = DateTimeUtil.getDateString(context, localSelectedDate)

                    } else {

                        // Month and year only
                        rangeStart = startDate.toString("MMMM yyyy")
                        rangeEnd = localSelectedDate.toString("MMMM yyyy")
                    }

                    // In right-to-left layouts the end comes first, so the earlier date still
                    // reads first.
                    if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        "$rangeEnd - $rangeStart"
                    } else {
                        "$rangeStart - $rangeEnd"
                    }
                }
            }
        }

    /**
     * Handles logic for transitioning a date range to the next day/month/year, based on the current range type and length.
     */
    override fun nextDay() {
        // Moves by a whole range. In Month mode the setter snaps the result back to a month end:
        // the 30th of April plus one month is the 30th of May, stored as the 31st.
        var newSelectedDate = when (rangeType) {
            RangeType.Day -> selectedDate.plusDays(rangeLength)
            RangeType.Month -> selectedDate.plusMonths(rangeLength)
            RangeType.Year -> selectedDate.plusYears(rangeLength)
        }

        val localEndDate = mEndDateLimit

        // Check if new date would exceed date limit
        if (localEndDate != null && localEndDate.isBefore(newSelectedDate)) {
            newSelectedDate = localEndDate
        }

        selectedDate = newSelectedDate

    }

    /**
     * Handles logic for transitioning a date range to the previous day/month/year, based on the current range type and length.
     */
    override fun previousDay() {
        var newSelectedDate = when (rangeType) {
            RangeType.Day -> selectedDate.minusDays(rangeLength)
            RangeType.Month -> selectedDate.minusMonths(rangeLength)
            RangeType.Year -> selectedDate.minusYears(rangeLength)
        }

        val rangeStartLimit = this.mStartDateLimit

        // Check if new date would exceed limit
        if (rangeStartLimit != null && rangeStartLimit.isAfter(computeRangeStart(newSelectedDate))) {
            newSelectedDate = computeRangeEnd(rangeStartLimit)
        }

        selectedDate = newSelectedDate

    }

    /**
     * Displays a dialog with a calendar or month/year view that the user can select a date from.
     * The date picker differs depending on the current range type.
     */
    override fun showDatePicker() {

        // The picker opens on the range start because the picked date is taken as the start.
        val rangeStartDate = computeRangeStart(selectedDate)

        val listener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->

            // The picked date is the start of the range
            val rangeEnd = computeRangeEnd(LocalDate(year, monthOfYear + 1, dayOfMonth))
            val rangeEndLimit = mEndDateLimit

            selectedDate = if (rangeEndLimit != null && rangeEndLimit.isBefore(rangeEnd)) rangeEndLimit else rangeEnd
        }

        val dialog: DatePickerDialog
        if (rangeType == RangeType.Year || rangeType == RangeType.Month) {

            dialog = DatePickerDialog(context, R.style.SpinnerDateDialogStyle, listener,
                    rangeStartDate.year, rangeStartDate.monthOfYear - 1, rangeStartDate.dayOfMonth)

            // Hide day selector from date picker
            val dayId = resources.getIdentifier("day", "id", "android")
            if (dayId == 0) {
                Logger2.warn(LOG_NAME, "Day view identifier not found")
            } else {
                dialog.datePicker.findViewById<View>(dayId)?.visibility = View.GONE
            }

        } else {

            dialog = DatePickerDialog(context, listener,
                    rangeStartDate.year, rangeStartDate.monthOfYear - 1, rangeStartDate.dayOfMonth)
        }

        // Restrict min/max timeline range of date picker
        this.mStartDateLimit?.also { dialog.datePicker.minDate = it.toDateTimeAtStartOfDay().millis }
        this.mEndDateLimit?.also { dialog.datePicker.maxDate = it.toDateTimeAtStartOfDay().millis }

        dialog.show()
    }

    /**
     * Will return a LocalDate representing the "end date" of a range, given a "start date".
     */
    private fun computeRangeEnd(startDate: LocalDate): LocalDate = when(rangeType) {
        // The end is inclusive: a start plus 6 days covers 7 days.
        RangeType.Day -> startDate.plusDays(rangeLength - 1)
        RangeType.Month -> startDate.plusMonths(rangeLength - 1).dayOfMonth().withMaximumValue()
        // The range runs from the first of the start month forward 12n-1 months. With n=1 and a
        // March start, it ends on the first of the following February.
        RangeType.Year -> LocalDate(startDate.year, startDate.monthOfYear, 1).plusMonths(rangeLength * 12 - 1)
    }


    /**
     * Will return a LocalDate representing the "start date" of a range, given a selected "end date".
     */
    private fun computeRangeStart(endDate: LocalDate): LocalDate = when(rangeType) {
        RangeType.Day -> endDate.minusDays(rangeLength - 1)
        RangeType.Month -> endDate.minusMonths(rangeLength - 1).dayOfMonth().withMinimumValue()
        // This is the inverse of computeRangeEnd. With n=1 and a February end, it starts on the
        // first of the previous March.
        RangeType.Year -> LocalDate(endDate.year, endDate.monthOfYear, 1).minusMonths(rangeLength * 12 - 1)
    }

    companion object {

        private const val LOG_NAME = "DateRangeBar"
    }
}
