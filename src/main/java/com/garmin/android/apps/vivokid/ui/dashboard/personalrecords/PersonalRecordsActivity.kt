/*
 * Shows a kid's personal records in a list that loads on open, refreshes on swipe and opens a
 * history screen when a record is tapped. The kid comes in as a serializable intent extra set by
 * createIntent, and is passed to both the toolbar and the view model factory. onCreate assigns
 * mViewModel, and onResume then observes its records; each Resource that arrives decides the
 * spinner, the empty state and the adapter contents. Taps go through onRecordClick, which picks a
 * screen from the record type and opens it on the record's date.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.personalrecords

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.records.switchmap.PersonalRecordsAdapter
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.personalrecords.PersonalRecordType
import com.garmin.android.apps.vivokid.ui.controls.KidToolbarFragment
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.steps.StepsHistoricalTabPickerActivity
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.home.ActivityHistoricalTabPickerActivity
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity
import core.kid.KidProfile2 as ExtendedKid
import app.util.CommonUtils
import kotlinx.android.synthetic.main.activity_personal_records.*

class PersonalRecordsActivity : AbstractBottomBarActivity(), PersonalRecordsAdapter.RecordClickListener {

    override fun onRecordClick(personalRecord: PersonalRecordsViewModel.PersonalRecordListItem) {

        // Throws IllegalStateException when the record has no date, because both target screens
        // are opened on a specific day.
        val date = checkNotNull(personalRecord.dateTime?.toLocalDate()) { "Date required to navigate to personal record" }
        // Only steps and active minutes have a destination, and any other type throws; the view
        // model's mapper emits only these two types.
        val intent = when (personalRecord.type) {
            PersonalRecordType.StepsBestDay -> {
                StepsHistoricalTabPickerActivity.createIntent(this, kid, date)
            }
            PersonalRecordType.ActiveMinutesBestDay -> {
                ActivityHistoricalTabPickerActivity.createIntent(this, kid, date)
            }
            else -> {
                throw IllegalStateException("Unsupported personal record type: ${personalRecord.type}")
            }
        }
        startActivity(intent)
    }

    // Read lazily, so the extra is cast on first use; an intent without the extra fails there
    // rather than at launch.
    private val kid: ExtendedKid by lazy {
        intent.getSerializableExtra(KID_EXTRA_KEY) as ExtendedKid
    }
    // The activity is passed both as the context and as the click listener.
    private val adapter: PersonalRecordsAdapter by lazy {
        PersonalRecordsAdapter(this, this)
    }

    private lateinit var mViewModel: PersonalRecordsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_records)
        val personalRecordsKidToolbar = supportFragmentManager.findFragmentById(R.id.personal_record_kid_toolbar) as KidToolbarFragment
        personalRecordsKidToolbar.configureFull(kid.kid, 1, getString(R.string.stats), false, R.drawable.ic_back_android)
        personal_record_recycler_view.adapter = adapter
        personal_record_recycler_view.layoutManager = adapter.createLayoutManager()

        // The listener reads mViewModel only when a swipe happens, so it can be set before
        // mViewModel is assigned below; a swipe passes forceRefresh true.
        personal_record_refresh_layout.setOnRefreshListener {
            mViewModel.getPersonalRecords(true)
        }
        // The empty state stays hidden and the spinner shows until the observer receives a
        // completed Resource.
        personal_record_empty_state_image_view.visibility = View.GONE
        personal_record_empty_text_view.visibility = View.GONE
        personal_record_refresh_layout.isRefreshing = true
        // ViewModelProvider returns the same instance across configuration changes, so the view
        // model's initial load runs once per instance rather than once per rotation.
        mViewModel = ViewModelProvider(this, PersonalRecordsViewModel.KidViewModelFactory(kid)).get(PersonalRecordsViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        CommonUtils.reObserve(mViewModel.records, this, Observer {
            // A null or incomplete Resource is treated as still loading and keeps the spinner on.
            if (null != it && it.isComplete) {
                if (null != it.error) {
                    // The error case does not return early; the view model pairs an error with an
                    // empty list, so the empty state also appears.
                    CommonUtils.showSnackbar(this, personal_record_root_layout, getString(R.string.we_encountered_an_error), R.color.red_light_3).show()
                }
                personal_record_refresh_layout.isRefreshing = false
                // True for both a null and an empty result.
                if (it.result?.isNotEmpty() != true) {
                    personal_record_empty_state_image_view.visibility = View.VISIBLE
                    personal_record_empty_text_view.visibility = View.VISIBLE
                } else {
                    personal_record_empty_state_image_view.visibility = View.GONE
                    personal_record_empty_text_view.visibility = View.GONE
                    // Only types flagged juniorSupported reach the adapter.
                    it.result.orEmpty().filter { it.type.juniorSupported }.let {
                        adapter.submitList(it)
                    }
                }
            } else {
                personal_record_refresh_layout.isRefreshing = true
            }
        })
    }

    companion object {
        private const val KID_EXTRA_KEY = "PersonalRecordsKidKey"

        /**
         * Builds the intent that puts the kid under the key that the lazy kid property reads back.
         */
        fun createIntent(context: Context, kid: ExtendedKid): Intent {
            return Intent(context, PersonalRecordsActivity::class.java).also {
                it.putExtra(KID_EXTRA_KEY, kid)
            }
        }
    }
}
