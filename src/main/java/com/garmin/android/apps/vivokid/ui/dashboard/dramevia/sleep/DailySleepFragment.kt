package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.sleep.history.adapter.SleepClickListener
import app.sleep.history.adapter.SleepDataObserver
import app.ui.dialog.ConfirmationDialog
import app.util.formatDuration
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.family.Kid
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.DailyFitnessFragment
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.home.ActivityMetricCellView
import com.garmin.android.apps.vivokid.util.SleepUtil
import com.garmin.reusablecomponents.charts.SegmentedPieChart
import com.github.mikephil.charting.data.PieEntry
import core.kid.KidProfile2
import kotlinx.coroutines.launch
import org.joda.time.format.DateTimeFormat

/**
 * One day of sleep in the sleep picker's Day tab: the sleep chart over the night, the split into
 * deep, light and awake time, bed and wake time, and the day's note. A tap on bed or wake time
 * opens the sleep editor behind the passcode or fingerprint check; the note is saved through
 * [SleepTabViewModel]. The day's results are pushed in through [configure].
 */
class DailySleepFragment : DailyFitnessFragment() {

    /**
     * The screen that hosts the sleep tabs gives the request codes of the note and edit flows.
     */
    interface SleepDetailsParent {
        fun getNotesRequestCode(): Int
        fun getEditRequestCode(): Int
    }

    class Factory {
        fun newInstance(kid: Kid): DailySleepFragment {
            val fragment = DailySleepFragment()
            fragment.arguments = Bundle().apply { putSerializable(KID_KEY, kid) }
            return fragment
        }
    }

    private val kidArgument by lazy { arguments?.getSerializable(KID_KEY) as Kid }

    /**
     * The results shown, kept so onViewCreated can bind results that came before the views.
     */
    private var sleepState: SleepTabViewModel.DailySleepResults? = null

    /**
     * The error dialog open for a failed note save, if any.
     */
    var dialog: ConfirmationDialog? = null

    private lateinit var chart: SleepGraphDailyView
    private lateinit var pieChart: SegmentedPieChart
    private lateinit var deepValue: TextView
    private lateinit var lightValue: TextView
    private lateinit var awakeValue: TextView
    private lateinit var bedTimeCell: ActivityMetricCellView
    private lateinit var wakeTimeCell: ActivityMetricCellView
    private lateinit var notesEditText: EditText
    private lateinit var noDataViews: Group

    override fun getKid(): Kid = kidArgument

    override fun getDialogTitle(): String = TAG

    fun getViewModel(): SleepTabViewModel {
        val act = activity ?: throw IllegalStateException("DailySleepFragment must be attached to use view model")
        return ViewModelProvider(act).get(SleepTabViewModel::class.java)
    }

    fun getSleepViewModel(): SleepTabViewModel = getViewModel()

    fun getNotesEditText(): EditText = notesEditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_daily_sleep, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chart = view.findViewById(R.id.daily_sleep_hourly_chart)
        pieChart = view.findViewById(R.id.daily_sleep_pie_chart)
        deepValue = view.findViewById(R.id.daily_sleep_deep_value)
        lightValue = view.findViewById(R.id.daily_sleep_light_value)
        awakeValue = view.findViewById(R.id.daily_sleep_awake_value)
        bedTimeCell = view.findViewById(R.id.daily_sleep_bed_time_cell)
        wakeTimeCell = view.findViewById(R.id.daily_sleep_wake_time_cell)
        notesEditText = view.findViewById(R.id.daily_sleep_notes_edit_text)
        noDataViews = view.findViewById(R.id.daily_sleep_no_data_group)

        val editListener = SleepClickListener(this)
        bedTimeCell.setOnClickListener(editListener)
        wakeTimeCell.setOnClickListener(editListener)

        // The note is saved when the field loses focus.
        notesEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                saveNote()
            }
        }

        view.findViewById<Button>(R.id.daily_sleep_learn_how_sync_button).setOnClickListener {
            showHowToSync()
        }

        configure(sleepState)
    }

    /**
     * Shows the results of one day. A call before the views exist is kept and bound later.
     */
    fun configure(results: SleepTabViewModel.DailySleepResults?) {
        sleepState = results
        val context = context ?: return
        if (!this::chart.isInitialized) return

        val summary = results?.summary?.result
        val info = summary?.data
        chart.bindSummary(results?.date ?: org.joda.time.LocalDate.now(), summary)

        if (info != null && info.hasData) {
            noDataViews.visibility = View.GONE
            val deep = info.deepSleepSeconds ?: 0
            val light = info.lightSleepSeconds ?: 0
            val awake = info.awakeTimeSeconds ?: 0
            deepValue.text = formatDuration(context, deep.toLong())
            lightValue.text = formatDuration(context, light.toLong())
            awakeValue.text = formatDuration(context, awake.toLong())
            // The ring splits the night by time spent in each sleep level.
            pieChart.setChartData(listOf(
                SegmentedPieChart.SegmentedPieEntry(PieEntry(deep.toFloat()), SleepUtil.getDarkPurpleColor(context)),
                SegmentedPieChart.SegmentedPieEntry(PieEntry(light.toFloat()), SleepUtil.getLightPurpleColor(context)),
                SegmentedPieChart.SegmentedPieEntry(PieEntry(awake.toFloat()), SleepUtil.getDarkOrangeColor(context))
            ).filter { it.data.value > 0f })
            val shortTime = DateTimeFormat.shortTime()
            bedTimeCell.setTitle(info.sleepStartTimeLocal?.toString(shortTime) ?: getString(R.string.no_value_dashes))
            wakeTimeCell.setTitle(info.wakeTimeLocal?.toString(shortTime) ?: getString(R.string.no_value_dashes))
        } else {
            noDataViews.visibility = View.VISIBLE
            deepValue.text = getString(R.string.no_value_dashes)
            lightValue.text = getString(R.string.no_value_dashes)
            awakeValue.text = getString(R.string.no_value_dashes)
            pieChart.setChartData(emptyList())
            bedTimeCell.setTitle(getString(R.string.no_value_dashes))
            wakeTimeCell.setTitle(getString(R.string.no_value_dashes))
        }

        // The field shows a note not yet saved before the loaded one, and is left alone while
        // it is being edited.
        val date = results?.date
        if (date != null && !notesEditText.hasFocus()) {
            lifecycleScope.launch {
                notesEditText.setText(getSleepViewModel().noteForDate(date))
            }
        }
    }

    /**
     * Saves the note of the day shown. A failed save opens a retry dialog, through
     * [SleepDataObserver], while the same day is still shown.
     */
    fun saveNote() {
        val date = sleepState?.date ?: return
        val note = notesEditText.text?.toString()
        val model = getViewModel()
        val kidId = getKid().id.toLong()
        lifecycleScope.launch {
            model.editNote(kidId, date, note)
            val noteData = model.getNoteLiveData(date)
            noteData.removeObservers(viewLifecycleOwner)
            noteData.observe(viewLifecycleOwner, SleepDataObserver<Any>(this@DailySleepFragment, date, noteData))
        }
    }

    /**
     * The passcode check started by a tap on bed or wake time passed: open the sleep editor for
     * the day shown.
     */
    override fun onResult(requestCode: Int, data: Bundle?) {
        val context = context
        if (context != null && requestCode == requireDetailsParent(this).getEditRequestCode()) {
            startActivity(
                EditSleepActivity.createIntentWithSleepInfo(
                    context, KidProfile2(getKid()), sleepState?.summary?.result?.data
                )
            )
            return
        }
        super.onResult(requestCode, data)
    }

    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "DailySleepFragment"
        private const val KID_KEY = "kidKey"

        @JvmField
        val FACTORY = Factory()

        /**
         * The activity or parent fragment that hosts the sleep tabs.
         */
        @JvmStatic
        fun requireDetailsParent(fragment: Fragment): SleepDetailsParent =
            fragment.activity as? SleepDetailsParent
                ?: fragment.parentFragment as? SleepDetailsParent
                ?: throw IllegalStateException("DailySleepFragment must be hosted by a SleepDetailsParent")

        @JvmStatic
        fun getSleepState(fragment: DailySleepFragment): SleepTabViewModel.DailySleepResults? = fragment.sleepState

        @JvmStatic
        fun setDialog(fragment: DailySleepFragment, dialog: ConfirmationDialog?) {
            fragment.dialog = dialog
        }
    }
}
