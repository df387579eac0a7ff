/*
 * Lets the user choose a challenge duration preset, a start date and an end date, all stored in a
 * CreateChallengeViewModel shared through the activity. Each date pick writes the view model;
 * updateDurationFromDates then infers the preset from the two dates, and refreshDurationView
 * reshapes the dates to fit that preset and redraws the three labels. The view model must be
 * fetched in onAttach before anything reads it. The next button checks the span limit for
 * non-Individual challenges before advancing the activity's page.
 */
package com.garmin.android.apps.vivokid.ui.challenges.create

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.challenges.create.adapters.ChallengeDurationPickerListener
import app.ui.dialog.NumberPickerDialog
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledButton
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import java.text.DateFormat
import java.text.NumberFormat
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.Days
import org.joda.time.LocalDate

class ChallengeDurationFragment : Fragment() {
    /**
     * Declaration order matters: the duration picker lists values() in this order, and its initial
     * selection is the current duration's ordinal.
     */
    enum class ChallengeDuration(@StringRes val stringId: Int) {
        Day(R.string.day_duration),
        Weekend(R.string.weekend_duration),
        Week(R.string.week_duration),
        Month(R.string.month_duration),
        Custom(R.string.custom_recurrence)
    }

    lateinit var viewModel: CreateChallengeViewModel
    @SuppressLint("ConstantLocale")
    val dateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)

    /**
     * Read once, on first use after onAttach has set viewModel. Later changes to the view model's
     * competitionType are not seen here.
     */
    private val competitionType by lazy { viewModel.competitionType }

    private fun showDurationPicker() {
        NumberPickerDialog(context!!,
            ChallengeDurationPickerListener(
                this
            ),
            ChallengeDuration.values().map { getString(it.stringId) }.toTypedArray(),
            viewModel.duration.ordinal).show()
    }

    private fun showEndDatePicker() {
        // DatePickerDialog months are zero-based, hence month + 1: month 0 becomes January.
        val listener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            viewModel.endDate = LocalDate(year, month + 1, dayOfMonth)
            updateDurationFromDates()
        }
        // This is the last millisecond of the current end date. It becomes the dialog's initial
        // selection, while DateTime() sets now as the earliest selectable date.
        val maxDay = viewModel.endDate.toDateTimeAtCurrentTime().millisOfDay().withMaximumValue()
        showDatePicker(listener, maxDay, DateTime())
    }

    private fun showStartDatePicker() {
        val setListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            viewModel.startDate = LocalDate(year, month + 1, dayOfMonth)
            // A new start date that breaks a preset's shape turns the duration into Custom, for
            // example a Friday start under Weekend, or the 5th under Month.
            if (viewModel.duration == ChallengeDuration.Weekend) {
                if (viewModel.startDate.dayOfWeek != DateTimeConstants.SATURDAY) {
                    viewModel.duration = ChallengeDuration.Custom
                }
            }
            if (viewModel.duration == ChallengeDuration.Month) {
                if (viewModel.startDate.dayOfMonth != 1) {
                    viewModel.duration = ChallengeDuration.Custom
                }
            }


            // Only Custom moves the end date here. For the other presets, refreshDurationView
            // recomputes the end date from the start.
            if (viewModel.endDate.isBefore(viewModel.startDate)) {
                if (viewModel.duration == ChallengeDuration.Custom) {
                    // Set end date to new start date
                    viewModel.endDate = viewModel.startDate
                    viewModel.duration = ChallengeDuration.Day
                }
            }

            // Custom goes through date inference, which may turn it back into a preset. Any other
            // preset only needs its end date recomputed.
            if (viewModel.duration == ChallengeDuration.Custom) {
                updateDurationFromDates()
            } else {
                refreshDurationView()
            }
        }
        val minDay = viewModel.startDate.toDateTimeAtStartOfDay()
        showDatePicker(setListener, minDay, DateTime())
    }

    fun refreshDurationView() {
        val d = viewModel.duration

        when (d) {
            ChallengeDuration.Day -> {
                viewModel.endDate = viewModel.startDate
            }
            ChallengeDuration.Weekend -> {
                // In Joda, 6 is Saturday (Monday is 1). A Wednesday start moves ahead three days
                // to Saturday, and the end becomes Sunday.
                while (viewModel.startDate.dayOfWeek != 6) {
                    viewModel.startDate = viewModel.startDate.plusDays(1)
                }
                viewModel.endDate = viewModel.startDate.plusDays(1)
            }
            ChallengeDuration.Week -> {
                // Add 6 days because start date counts as day 1
                viewModel.endDate = viewModel.startDate.plusDays(6)
            }
            ChallengeDuration.Month -> {
                // Challenge must start on the first of the month
                if (viewModel.startDate.withDayOfMonth(1).isBefore(LocalDate.now())) {
                    viewModel.startDate = viewModel.startDate.plusMonths(1).withDayOfMonth(1)
                } else {
                    viewModel.startDate = viewModel.startDate.withDayOfMonth(1)
                }

                // The end date becomes the last day of the start's month, for example the 30th in
                // a 30-day month.
                viewModel.endDate = viewModel.startDate.dayOfMonth().withMaximumValue()
            }
            else -> {
            }
        }

        requireView().findViewById<StyledTextView>(R.id.duration_text).text =
            getString(viewModel.duration.stringId)
        requireView().findViewById<StyledTextView>(R.id.start_date_text).text =
            dateFormat.format(viewModel.startDate.toDate())
        requireView().findViewById<StyledTextView>(R.id.end_date_text).text =
            dateFormat.format(viewModel.endDate.toDate())
    }

    private fun updateDurationFromDates() {
        // An end date before the start collapses the challenge to a single day on the end date.
        if (viewModel.endDate.isBefore(viewModel.startDate)) {
            // Set start date to new end date
            viewModel.startDate = viewModel.endDate
            viewModel.duration = ChallengeDuration.Day
        } else {
            // This counts day boundaries, not days: the same date gives 0, Saturday to Sunday
            // gives 1, and Monday to the next Sunday gives 6.
            val daysBetween = Days.daysBetween(viewModel.startDate, viewModel.endDate).days
            viewModel.duration = when {
                daysBetween == 0 -> ChallengeDuration.Day
                // Tests run in order: a Saturday start with a Sunday end the next day is Weekend
                // before Week and Month are tried. Week means seven days counting both ends.
                daysBetween == 1 && viewModel.startDate.dayOfWeek == 6 && viewModel.endDate.dayOfWeek == 7 -> ChallengeDuration.Weekend
                daysBetween == 6 -> ChallengeDuration.Week
                // Month needs the 1st through the last day of the same month, for example the 1st
                // to the 28th in a 28-day February.
                viewModel.startDate.dayOfMonth == 1 && viewModel.endDate == viewModel.startDate.dayOfMonth()
                    .withMaximumValue() -> ChallengeDuration.Month
                else -> ChallengeDuration.Custom
            }
        }

        // The labels are redrawn after every inference, including in the Day fallback above.
        refreshDurationView()
    }

    private fun showDatePicker(
        setListener: DatePickerDialog.OnDateSetListener,
        initialTime: DateTime,
        minTime: DateTime?
    ) {
        // DatePickerDialog takes a zero-based month, so Joda's monthOfYear is reduced by one.
        val datePicker = DatePickerDialog(
            context!!, setListener,
            initialTime.year, initialTime.monthOfYear - 1, initialTime.dayOfMonth
        )
        if (minTime != null) {
            datePicker.datePicker.minDate = minTime.millis
        }
        datePicker.show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Infers the duration from whatever dates the view model already holds and draws the
        // labels. The view exists by now because onCreateView has run.
        updateDurationFromDates()

        requireView().findViewById<LinearLayout>(R.id.duration_layout).setOnClickListener {
            showDurationPicker()
        }

        requireView().findViewById<LinearLayout>(R.id.starting_layout).setOnClickListener {
            showStartDatePicker()
        }

        requireView().findViewById<LinearLayout>(R.id.ending_layout).setOnClickListener {
            showEndDatePicker()
        }

        requireView().findViewById<StyledButton>(R.id.next_button).setOnClickListener {
            var continueToNext = true
            // Individual challenges skip the limit. For other types the absolute day count must
            // stay below 180: a start plus 179 days passes, a start plus 180 days is refused with
            // a snackbar.
            if (competitionType != CompetitionTypeFragment.CompetitionType.Individual) {
                val daysBetween = Days.daysBetween(viewModel.startDate, viewModel.endDate).days
                if (Math.abs(daysBetween) >= MAX_DAYS_FOR_ANY_CHALLENGE_TYPE) {
                    // Holds the day limit formatted for the current locale, which fills the
                    // message's placeholder.
                    val formattedEndDate = NumberFormat.getIntegerInstance().format(
                        MAX_DAYS_FOR_ANY_CHALLENGE_TYPE)
                    CommonUtils.showSnackbar(activity, requireView().findViewById<ScrollView>(R.id.challenge_duration_root),
                            getString(R.string.challenge_duration_max_days, formattedEndDate), R.color.old_red)
                            .show()
                    continueToNext = false
                }
            }
            if (continueToNext) {
                (activity as? CreateChallengeActivity)?.advancePage()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to the activity, so every page of the create flow sees the same view model.
        viewModel = ViewModelProviders.of(activity!!).get(CreateChallengeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_challenge_duration, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        val TAG: String = ChallengeDurationFragment::class.java.simpleName

        /**
         * The largest day count between start and end is one less than this value, for every
         * competition type except Individual.
         */
        private const val MAX_DAYS_FOR_ANY_CHALLENGE_TYPE = 180
    }
}
