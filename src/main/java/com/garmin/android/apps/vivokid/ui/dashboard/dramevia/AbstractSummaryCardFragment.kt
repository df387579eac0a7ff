/*
 * Base fragment for summary cards. It reads a Range from XML attributes and derives a start date
 * from an end date according to that range. onInflate must assign range before setEndDate or
 * onViewCreated read it. onViewCreated defaults the end date to today, then replaces the kid and
 * end date with saved values when present. It then fills the range label and date span into the
 * text views supplied by the subclass. The end date and kid are written to the instance state
 * under the companion keys, so a recreated card keeps its span.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia

import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.util.KidActivityUtil
import core.kid.KidProfile2 as ExtendedKid
import java.text.DateFormat
import java.text.NumberFormat
import org.joda.time.LocalDate

/**
 * The base class for summary card fragments, it presents the dates
 * for weekly, four-week and yearly summary cards
 */
abstract class AbstractSummaryCardFragment : Fragment() {
    /**
     * lateinit, so reading it before onInflate (or a subclass override) assigns it throws
     * UninitializedPropertyAccessException.
     */
    protected open lateinit var range: KidActivityUtil.Range
    /**
     * Derived only through setEndDate, but the setter is public, so outside code can change it
     * without updating endDate.
     */
    var startDate: LocalDate? = null
    private var endDate: LocalDate? = null
    abstract fun getDateText(): TextView?
    abstract fun getRangeText(): TextView?
    protected var kid: ExtendedKid? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both ends are inclusive: Week subtracts 6 days for a 7-day span and DoubleFortnight
     * subtracts 27 days for 28 days. Year steps back one calendar year to the same day. A null
     * value clears endDate but leaves startDate as it was.
     */
    fun setEndDate(value: LocalDate?) {
        endDate = value

        if (endDate != null) {
            startDate = when (range) {
                KidActivityUtil.Range.Week -> endDate?.minusDays(6)
                KidActivityUtil.Range.DoubleFortnight -> endDate?.minusDays(27)
                KidActivityUtil.Range.Year -> endDate?.minusYears(1)
            }
        }
    }

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.AbstractSummaryCardFragment
        )
        // The attribute must hold a valid Range ordinal. The -1 fallback used when it is absent is
        // not one, so values()[value] throws ArrayIndexOutOfBoundsException.
        val value = typedArray.getInt(0, -1)
        range = KidActivityUtil.Range.values()[value]
        // The value is already read, so the TypedArray can be recycled back to the system here.
        typedArray.recycle()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(endDateKey, endDate)
        outState.putSerializable(kidKey, kid)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Today is set first as the default. A saved end date then overrides it, which recomputes
        // startDate for the same range.
        setEndDate(LocalDate.now())
        if (savedInstanceState != null) {
            kid = savedInstanceState.getSerializable(kidKey) as ExtendedKid
            setEndDate(savedInstanceState.getSerializable(endDateKey) as LocalDate)
        }

        // Set the range title
        getRangeText()?.let { text ->
            val descriptionText = when (range) {
                // The counts pass through NumberFormat so the digits follow the locale: 7 days, 4
                // weeks or 12 months.
                KidActivityUtil.Range.Week -> getString(
                    R.string.last_days,
                    NumberFormat.getInstance().format(7)
                )
                KidActivityUtil.Range.DoubleFortnight -> getString(
                    R.string.last_weeks,
                    NumberFormat.getInstance().format(4)
                )
                KidActivityUtil.Range.Year -> getString(
                    R.string.last_months,
                    NumberFormat.getInstance().format(12)
                )
            }
            text.text = descriptionText
        }

        // Set the dates using the locale's short date format, reversed for right-to-left layouts
        getDateText()?.let { textView ->
            val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT)
            // In right-to-left layouts the end date is written first. Read from the right, the
            // span then still runs from start to end.
            val date = if (context?.resources?.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                dateFormat.format(endDate?.toDate()) + " - " + dateFormat.format(startDate?.toDate())
            } else {
                dateFormat.format(startDate?.toDate()) + " - " + dateFormat.format(endDate?.toDate())
            }
            textView.text = date
        }
    }

    companion object {
        val simpleName = AbstractSummaryCardFragment::class.java.simpleName
        /**
         * simpleName is that of the abstract class, so every subclass uses the same two keys.
         */
        val kidKey = simpleName + "_KID_KEY"
        val endDateKey = "${simpleName}_END_DATE_KEY"
    }
}
