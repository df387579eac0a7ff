/*
 * Lists the chores a kid can do right now so an alarm can be tied to one, and returns the alarm's
 * chore id to the caller. onCreate restores the alarm from saved state or the intent. It keeps
 * only those kid chore bundles whose first chore exists among the family chores and is available
 * at the current time, sorts them with DateTimeComparator, and hands them to ChoreListAdapter. An
 * empty list shows a message naming the kid and device instead. A back press or toolbar item
 * returns alarm.choreId with RESULT_OK, and the alarm is saved across recreation.
 */
package com.garmin.android.apps.vivokid.ui.melmerel.alarms

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.garmin.android.apps.vivokid.R
import app.chores.ChoreSchedule
import app.cache.db.ChoreStore
import com.garmin.android.apps.vivokid.network.response.AlarmDto
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.util.AbstractToolbarActivity
import app.util2.DeviceUtil
import core.kid.KidProfile2 as ExtendedKid
import org.joda.time.DateTime
import app.melmerel.alarms.ChoreListAdapter
import app.melmerel.alarms.DateTimeComparator

class AlarmChoreSelectionActivity : AbstractToolbarActivity() {

    lateinit var alarm: AlarmDto
    /**
     * Read from the intent only on first access, so a missing extra throws there rather than in
     * onCreate.
     */
    val alarms : ArrayList<AlarmDto> by lazy { intent.getParcelableArrayListExtra<AlarmDto>(ALARMS_EXTRA_KEY) ?: throw IllegalStateException("Alarms missing.") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_alarm_chore_selection)
        initStandardToolbar(getString(R.string.set_for_chore), R.drawable.ic_back_android)

        val kid = intent.getSerializableExtra(KID_EXTRA_KEY) as ExtendedKid

        // Saved state is checked first so changes made to the alarm survive recreation; with
        // neither source the activity fails immediately.
        alarm = savedInstanceState?.getParcelable<AlarmDto>(ALARM_EXTRA_KEY) ?: intent.getParcelableExtra<AlarmDto>(ALARM_EXTRA_KEY) ?: throw IllegalStateException("Alarm is missing.")

        val chores = ChoreStore.getInstance().allFamilyChores
        val choreBundles = ChoreStore.getInstance().getKidChoreBundles(kid.id)
        // The same instant is used for both the availability filter and the sort, so the two
        // agree.
        val now = DateTime.now()

        val availableChoreBundles = ArrayList<ChoreSchedule>()
        // A bundle is dropped when its firstChoreId has no entry in the family chores map, or when
        // that chore is not available at now.
        availableChoreBundles.addAll(choreBundles.values
                .filter { sched -> chores[sched.firstChoreId]?.let { sched.isAvailableOn(now, it) } ?: false }
                .sortedWith(DateTimeComparator(now)))

        val deviceType = DeviceUtil.findDeviceType(kid.id)
        // When no device type is found for the kid, a generic lowercase device word fills the
        // empty-state message.
        val deviceName = deviceType?.displayName ?: getString(R.string.device_lowercase)

        val choreListAdapter = ChoreListAdapter(this)
        findViewById<RecyclerView>(R.id.chore_list_recycler).apply {
            adapter = choreListAdapter
            layoutManager = choreListAdapter.createLayoutManager()
            // The adapter gets the full chores map along with the filtered bundles, presumably to
            // look up chore details per bundle.
            choreListAdapter.setChores(availableChoreBundles, chores)
        }

        // The empty layout is set explicitly in both branches, so its visibility never depends on
        // the layout file's default.
        if (availableChoreBundles.isEmpty()) {
            findViewById<LinearLayout>(R.id.alarm_chore_selection_empty_layout).apply {
                visibility = View.VISIBLE
            }
            findViewById<StyledTextView>(R.id.alarm_chore_selection_empty_text).apply {
                text = getString(R.string.chores_for_will_appear, kid.name, deviceName)
            }
        } else {
            findViewById<LinearLayout>(R.id.alarm_chore_selection_empty_layout).apply {
                visibility = View.GONE
            }
        }
    }

    fun showNotSupportedDialog() {
        ConfirmationDialogFragment.showMessageWithPositive(supportFragmentManager,
                getString(R.string.not_supported), getString(R.string.every_other_week_no_reminder), getString(R.string.lbl_ok))
    }

    fun showAlarmAlreadySetDialog() {
        ConfirmationDialogFragment.showMessageWithPositive(supportFragmentManager,
                getString(R.string.alarm_already_set), getString(R.string.already_an_alarm_set), getString(R.string.lbl_ok))
    }

    /*
     * When back is pressed, pass selected alarm chore id back into intent
     * and notify calling activity of result.
     */
    override fun onBackPressed() {
        val intentBack = Intent()
        // The caller receives the chore id of the alarm as it stands now, which may differ from
        // the one passed in if the alarm was changed in this screen.
        intentBack.putExtra(CHORE_ID_EXTRA_KEY, alarm.choreId)
        setResult(Activity.RESULT_OK, intentBack)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    /*
     * Store the updated alarm so its values are not lost
     * when the activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Without this the restored alarm would come from the intent again and lose any chore
        // chosen here.
        outState.putParcelable(ALARM_EXTRA_KEY, alarm)
        super.onSaveInstanceState(outState)
    }

    companion object {

        const val CHORE_ID_EXTRA_KEY = "CHORE_ID_EXTRA_KEY"
        const val ALARM_EXTRA_KEY = "ALARM_EXTRA_KEY"
        const val KID_EXTRA_KEY = "KID_EXTRA_KEY"
        private const val ALARMS_EXTRA_KEY = "ALARMS_EXTRA_KEY"

        /**
         * Supplies the alarm and kid that onCreate requires, plus the alarm list that is read
         * lazily.
         */
        fun createIntent(context: Context, alarm: AlarmDto, kid: ExtendedKid, alarms: ArrayList<AlarmDto>): Intent {
            return Intent(context, AlarmChoreSelectionActivity::class.java).apply {
                putExtra(ALARM_EXTRA_KEY, alarm)
                putExtra(KID_EXTRA_KEY, kid)
                putExtra(ALARMS_EXTRA_KEY, alarms)
            }
        }
    }
}
