/*
 * Shows a bar with previous and next buttons around a text of the selected date, and opens a
 * DatePickerDialog when the text is tapped. Every change goes through the selectedDate setter. It
 * clamps the date into the optional start and end limits and, only on a real change, notifies
 * listeners, rewrites the text and updates which buttons are enabled. The setter and
 * updateNavigationButtons use views that are bound in onFinishInflate, so they need it to have run
 * first. Changing a limit moves the date back into range when it now falls outside.
 */
package com.garmin.android.apps.vivokid.ui.controls

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.DateTimeUtil
import com.garmin.android.apps.vivokid.R
import org.joda.time.LocalDate
import org.joda.time.ReadablePartial

open class DateBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        // With the locale layout direction, right-to-left locales mirror the bar and the previous
        // and next buttons swap sides.
        layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        LayoutInflater.from(context).inflate(R.layout.view_date_bar, this)
    }

    private lateinit var mPreviousButton: ImageView
    private lateinit var mNextButton: ImageView
    lateinit var mDateTextView: TextView

    private val dateChangeListeners = mutableListOf<OnDateChangeListener>()

    /**
     * The date starts as today and is not checked against the limits until it is set.
     */
    private var _selectedDate: LocalDate = LocalDate.now()
    open var selectedDate: LocalDate
        get() = _selectedDate
        set(date) {
            // Keep the date within the start and end limits
            val validDate = date.coerceIn<ReadablePartial>(mStartDateLimit, mEndDateLimit) as LocalDate

            // Setting the same date, including a date clamped to the current one, notifies no one
            // and does not refresh the views.
            if (_selectedDate != validDate) {
                _selectedDate = validDate

                dateChangeListeners.forEach {
                    it.onDateChanged(_selectedDate)
                }
                mDateTextView.text = dateText
                updateNavigationButtons()
            }
        }

    var mStartDateLimit: LocalDate? = null

    fun setStartDateLimit(date: LocalDate?) {
        if (mStartDateLimit == date) return
        mStartDateLimit = date

        // The setter only clamps on assignment, so a new start limit after the current date is
        // applied here by setting the date. Otherwise only the buttons need refreshing.
        if (date != null && selectedDate.isBefore(date)) {
            selectedDate = date
        } else {
            updateNavigationButtons()
        }
    }

    var mEndDateLimit: LocalDate? = null

    fun setEndDateLimit(date: LocalDate?) {
        if (mEndDateLimit == date) return
        mEndDateLimit = date

        // This mirrors the start limit, pulling a date that is now too late back to the new end
        // limit.
        if (date != null && selectedDate.isAfter(date)) {
            selectedDate = date
        } else {
            updateNavigationButtons()
        }
    }

    fun addOnDateChangeListener(listener: OnDateChangeListener) {
        dateChangeListeners.add(listener)
    }

    open fun showDatePicker() {
        // DatePicker months are 0-based while Joda months are 1-based, so March is Joda 3 and
        // picker 2.
        val datePickerDialog = DatePickerDialog(context, DatePickerDialog.OnDateSetListener { _, year, month, day -> selectedDate = LocalDate(year, month + 1, day) }, selectedDate.year, selectedDate.monthOfYear - 1, selectedDate.dayOfMonth)

        mStartDateLimit?.let {
            // The picker limits are the start of each limit day in the default time zone, in epoch
            // milliseconds.
            datePickerDialog.datePicker.minDate = it.toDateTimeAtStartOfDay().millis
        }

        mEndDateLimit?.let {
            datePickerDialog.datePicker.maxDate = it.toDateTimeAtStartOfDay().millis
        }

        datePickerDialog.show()
    }

    open fun nextDay() {
        selectedDate = selectedDate.plusDays(1)
    }

    open fun previousDay() {
        selectedDate = selectedDate.minusDays(1)
    }

    fun updateNavigationButtons() {
        // A button is enabled only while the date is strictly inside its limit, and always enabled
        // when that limit is null.
        mPreviousButton.isEnabled = mStartDateLimit?.let { selectedDate.isAfter(it) } ?: run { true }
        mNextButton.isEnabled = mEndDateLimit?.let { selectedDate.isBefore(it) } ?: run { true }
    }

    open val dateText: String
        get() = DateTimeUtil.getDateString(context, selectedDate)

    override fun onFinishInflate() {
        super.onFinishInflate()

        mPreviousButton = findViewById(R.id.date_bar_previous_button)
        mNextButton = findViewById(R.id.date_bar_next_button)
        mDateTextView = findViewById(R.id.date_bar_text)

        mPreviousButton.setOnClickListener {
            previousDay()
        }

        mNextButton.setOnClickListener {
            nextDay()
        }

        mDateTextView.setOnClickListener {
            showDatePicker()
        }

        // The text is set here because the view fields are bound only at this point.
        mDateTextView.text = dateText
    }

    interface OnDateChangeListener {
        fun onDateChanged(date: LocalDate)
    }
}
