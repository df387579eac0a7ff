/*
 * Shows a daily steps leaderboard for one selected day and lets the user page between days with a
 * date bar tied to a view pager. The view model holds the selected date and a live-data map from
 * each date to its loading result. The activity asks the view model to load steps when the date
 * changes, when the user pulls to refresh, when the screen resumes without data, and after
 * participants change. Each update of the map refreshes the adapter and handles errors for the
 * selected day. Editing participants first requires a passcode or fingerprint dialog, whose result
 * opens the participants screen for a result.
 */
package com.garmin.android.apps.vivokid.ui.challenges.daily

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.ids.ViewIds
import app.challenges.leaderboard.DailyStepsParticipant
import app.challenges.daily.DailyStepsChallengeAdapter
import app.challenges.widgets.DateBarPagerController
import app.ui.dialog.DialogValueListener
import app.util2.FutureResult
import app.util.handleAuthFailure
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.BottomBarView
import com.garmin.android.apps.vivokid.ui.controls.DateBar
import com.garmin.android.apps.vivokid.ui.controls.DescriptionActivity
import com.garmin.android.apps.vivokid.ui.controls.DescriptionBlock
import com.garmin.android.apps.vivokid.ui.controls.PagerSwipeRefreshLayout
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.leaderboard.ParticipantsActivity
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.coerceExpansionState
import com.google.android.material.appbar.configureScrollBehavior
import app.util.addItemDefaults
import app.util.showPasscodeOrFingerprintDialog
import org.joda.time.LocalDate

class DailyStepsChallengeActivity : AbstractBottomBarActivity(), DialogValueListener {
    private lateinit var mViewModel: DailyStepsChallengeViewModel
    lateinit var mAdapter: DailyStepsChallengeAdapter

    /**
     * These two ids are matched in onResult and onActivityResult to recognize the passcode dialog
     * and the participants screen returning.
     */
    private val participantsDialogId = nextId()
    private val participantsRequestCode = nextId()

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == participantsRequestCode) {
            // The participants may have changed! We need to refresh the daily steps challenge!
            if (resultCode == Activity.RESULT_OK) {
                // Cached steps are dropped and the selected day is reloaded while skipping the
                // cache entirely, because a changed participant set can alter the leaderboard for
                // any date.
                mViewModel.clearSteps()
                mViewModel.loadSteps(this.findViewById<DateBar>(ViewIds.date_bar).selectedDate,
                        DailyStepsChallengeViewModel.CacheSetting.IgnoreCache)
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_steps)
        initStandardToolbar(getString(R.string.daily_steps_challenge),
                R.drawable.ic_back_android)
        setSelectedTab(BottomBarView.Tab.CHALLENGES)

        mViewModel = ViewModelProviders.of(this).get(DailyStepsChallengeViewModel::class.java)

        if (savedInstanceState != null) {
            // getLong yields 0 when the key is absent, so the positive check keeps the view
            // model's own date unless a date was saved. The view model survives configuration
            // changes, and the bundle restores the date after the process is recreated.
            val dateFromKey = savedInstanceState.getLong("selectedDateKey")
            if (dateFromKey > 0) {
                mViewModel.setSelectedDate(LocalDate(dateFromKey))
            }
        }
        val selectedDate = mViewModel.getSelectedDate()
        mAdapter = DailyStepsChallengeAdapter(this, selectedDate)
        // On every layout change of the pager, the app bar's expansion state is coerced again
        // against the root layout and the swipe refresh view. The views are looked up on each
        // call.
        this.findViewById<ViewPager2>(ViewIds.leaderboard_page_list).addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                val appBarLayout = this@DailyStepsChallengeActivity.findViewById<AppBarLayout>(ViewIds.app_bar_layout)
                val rootLayout = this@DailyStepsChallengeActivity.findViewById<CoordinatorLayout>(ViewIds.root_layout)
                val swipeRefresh = this@DailyStepsChallengeActivity.findViewById<PagerSwipeRefreshLayout>(ViewIds.swipe_refresh)
                appBarLayout.coerceExpansionState(
                        rootLayout, swipeRefresh)
            }
        })
        // Binds the date bar to the pager and the adapter, starting at the selected date. The last
        // argument is today's date.
        DateBarPagerController(this.findViewById<DateBar>(ViewIds.date_bar),
                this.findViewById<ViewPager2>(ViewIds.leaderboard_page_list), mAdapter,
                mViewModel.getSelectedDate(), null, LocalDate())

        val appBarLayout = this.findViewById<AppBarLayout>(ViewIds.app_bar_layout)
        val rootLayout = this.findViewById<CoordinatorLayout>(ViewIds.root_layout)
        val swipeRefresh = this.findViewById<PagerSwipeRefreshLayout>(ViewIds.swipe_refresh)
        appBarLayout.configureScrollBehavior(rootLayout, swipeRefresh)

        // The date is stored before loading, so the observer compares incoming results against the
        // new day. AllowCache lets a day that was already loaded reuse its data.
        findViewById<DateBar>(ViewIds.date_bar).addOnDateChangeListener(object : DateBar.OnDateChangeListener {
            override fun onDateChanged(newDate: LocalDate) {
                mViewModel.setSelectedDate(newDate)
                mViewModel.loadSteps(newDate,
                        DailyStepsChallengeViewModel.CacheSetting.AllowCache)
            }
        })
        findViewById<PagerSwipeRefreshLayout>(ViewIds.swipe_refresh).
                setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                    override fun onRefresh() {
                        // A manual refresh skips the cached data of the selected day
                        mViewModel.loadSteps(findViewById<DateBar>(ViewIds.date_bar).selectedDate,
                                DailyStepsChallengeViewModel.CacheSetting.IgnoreDay)
                    }
                })

    }

    /**
     * Both items use ids generated once in the companion object, and onOptionsItemSelected matches
     * on those ids.
     */
    public override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.addItemDefaults(this, viewRulesMenuId, 0, getString(R.string.view_rules))
        menu?.addItemDefaults(this, addParticipantsMenuId, 1, getString(R.string.add_remove_participants))
        return true
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            viewRulesMenuId -> {
                // A single header block names the challenge type, and the following blocks form
                // the body of the rules screen.
                val descriptionParts = arrayListOf<DescriptionBlock>(
                        DescriptionBlock(getString(R.string.type_indicator, getString(R.string.daily_steps_challenge))))
                val descriptionBlocks = arrayListOf<DescriptionBlock>(
                        DescriptionBlock(getString(R.string.daily_steps_challenge_encourages)),
                        DescriptionBlock(getString(R.string.challenge_automatically_includes_family,
                                getString(R.string.app_name))),
                        DescriptionBlock(getString(R.string.include_mututal_connection_instructions))
                )
                val title = getString(R.string.challenge_rules)
                startActivity(DescriptionActivity.createIntent(this, title,
                        descriptionParts, descriptionBlocks))
            }
            addParticipantsMenuId -> {
                // Nothing opens here directly. When the dialog reports success with
                // participantsDialogId, onResult starts the participants screen.
                showPasscodeOrFingerprintDialog(this, supportFragmentManager,
                        this, participantsDialogId, null)
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    public override fun onResume() {
        super.onResume()
        // onResume runs on every return to the screen, and observe stays bound until the activity
        // is destroyed. Observers are therefore removed first so that only one observer is active.
        mViewModel.getStepsLiveData().removeObservers(this)
        mViewModel.getStepsLiveData().observe(this, Observer {
            val stepsByDate = it as Map<LocalDate, FutureResult<List<DailyStepsParticipant>>>?
            val selectedDate = mViewModel.getSelectedDate()
            // Only an entry for the selected day stops the refresh spinner and can raise an error.
            // Entries for other days just fall through to the adapter refresh below.
            if (stepsByDate?.containsKey(selectedDate) == true) {
                val swipeRefreshLayout = this.findViewById<PagerSwipeRefreshLayout>(ViewIds.swipe_refresh)
                swipeRefreshLayout.isRefreshing = false
                val stepResult = stepsByDate[selectedDate]
                if (stepResult?.error != null) {
                    val error = stepResult.error
                    if (error is NotFamilyMemberException) {
                        showFamilyNotFound()
                    } else {
                        // handleAuthFailure returns true when it dealt with the error itself;
                        // otherwise a generic error dialog is shown unless one is already open.
                        if (!handleAuthFailure(error)) {
                            ConfirmationDialogFragment.showGenericErrorIfNotShowing(
                                    supportFragmentManager,
                                    this)
                        }
                    }
                    // The failed entry is cleared so that the next load for this day does not
                    // reuse the error.
                    mViewModel.clearCachedSteps(selectedDate)
                }
            }
            // Runs on every map update, so the adapter redraws pages for any date that changed.
            mAdapter.notifyDataSetChanged()
        })
        // If the selected day has no result yet, either because it is absent or because it failed,
        // a load is started. Otherwise the spinner mirrors whether that day is still loading, for
        // example when the activity resumes mid-refresh.
        val leaderboardMap = mViewModel.getStepsLiveData().value as Map<LocalDate, FutureResult<List<DailyStepsParticipant>>>?
        val leaderboardEntries = leaderboardMap?.get(mViewModel.getSelectedDate())?.result
        if (leaderboardEntries == null) {
            mViewModel.loadSteps(mViewModel.getSelectedDate(), DailyStepsChallengeViewModel.CacheSetting.AllowCache)
        } else {
            val swipeRefreshLayout = this.findViewById<PagerSwipeRefreshLayout>(ViewIds.swipe_refresh)
            val isLoading = mViewModel.isLoading(mViewModel.getSelectedDate())
            swipeRefreshLayout.isRefreshing = isLoading
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        val selectedDate = findViewById<DateBar>(ViewIds.date_bar).selectedDate
        // The day is stored as epoch millis at the current time of day. Rebuilding it in onCreate
        // with LocalDate(millis) in the same default zone gives back the same calendar day.
        val selectedDateTime = selectedDate.toDateTimeAtCurrentTime()
        outState.putLong("selectedDateKey", selectedDateTime.millis)
        super.onSaveInstanceState(outState)
    }

    override fun onResult(dialogId: Int, bundle: Bundle?) {
        if (dialogId == participantsDialogId) {
            startActivityForResult(ParticipantsActivity.createIntent(this), participantsRequestCode)
        }
    }

    /**
     * Returns null when the map has no value, when there is no entry for the date, or when its
     * result is not present, for example after an error.
     */
    fun getLeaderboardEntries(date: LocalDate): List<DailyStepsParticipant>? {
        val leaderboardMap = mViewModel.getStepsLiveData().value as Map<LocalDate, FutureResult<List<DailyStepsParticipant>>>?
        return leaderboardMap?.get(date)?.result
    }

    companion object {
        /**
         * Generated once per process and shared by every instance of this activity.
         */
        private val viewRulesMenuId = View.generateViewId()
        private val addParticipantsMenuId = View.generateViewId()

        /**
         * The intent carries no extras, so the screen opens on the view model's default selected
         * date.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, DailyStepsChallengeActivity::class.java)
        }
    }
}
