/*
 * Shows the weekly steps challenge leaderboard for the user's families and drives its loading,
 * error and content states from the view model's results LiveData. onCreate must run first: it
 * assigns the lateinit view model and adapter, then hides the loading view and both swipe layouts.
 * onResume observes results, where null means a load is in progress. Each non-empty list goes to
 * showFamilySteps, which shows the single-family (genesis) layout for one family or the list
 * layout for more. invalidateOptionsMenu then rebuilds the menu, which gets its rules and
 * add-families items only when there is more than one family.
 */
package com.garmin.android.apps.vivokid.ui.challenges.weekly

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.response.leaderboard.FamilySteps
import com.garmin.android.apps.vivokid.ui.BottomBarView
import com.garmin.android.apps.vivokid.ui.controls.DescriptionActivity
import com.garmin.android.apps.vivokid.ui.controls.DescriptionBlock
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.more.family.connections.AddConnectionsActivity
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.configureScrollBehavior
import com.google.android.material.appbar.coerceExpansionState
import app.leaderboard.family.FamilyStepsAdapter
import app.ui.dialog.DialogValueListener
import app.util.addItemDefaults
import app.util.getCurrentLocale
import app.util.reObserve
import app.util.showPasscodeOrFingerprintDialog
import app.util.showSnackbar
import kotlinx.android.synthetic.main.activity_weekly_steps.*
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate

class WeeklyStepsActivity : AbstractBottomBarActivity(), DialogValueListener {

    /**
     * The two request codes are compared in the onResult overloads to tell the retry dialog's
     * outcome from the passcode dialog's.
     */
    private val retryRequestCode = nextId()
    private val addFamilyRequestCode = nextId()

    private lateinit var mViewModel: WeeklyStepsViewModel
    private lateinit var mAdapter: FamilyStepsAdapter
    /**
     * Set by the app bar offset listener and read by list_swipe_refresh's child-scroll callback,
     * so pull-to-refresh works only while the app bar is fully expanded.
     */
    private var isAppBarScrolled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weekly_steps)

        val title = getString(R.string.weekly_steps_challenge)
        initStandardToolbar(title, R.drawable.ic_back_android)
        setSelectedTab(BottomBarView.Tab.CHALLENGES)

        mViewModel = ViewModelProviders.of(this).get(WeeklyStepsViewModel::class.java)

        mAdapter = FamilyStepsAdapter(this)
        participant_list.adapter = mAdapter
        participant_list.layoutManager = mAdapter.createLayoutManager()
        // Any layout change of the list, such as new items being laid out, re-applies the app bar
        // expansion state.
        participant_list.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateAppBarState()
        }

        // Computed once here, so the text reflects the day this activity was created.
        end_date_text.text = getEndDateText(this@WeeklyStepsActivity)

        genesis_add_family.setOnClickListener { openAddFamilyDialog() }

        // update whether the app bar is scrolled
        app_bar_layout.configureScrollBehavior(content_layout, participant_list)
        // An offset of 0 means fully expanded; any other offset counts as scrolled.
        app_bar_layout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            isAppBarScrolled = verticalOffset != 0
        })

        // set up swipe refresh layouts
        genesis_swipe_refresh.setOnRefreshListener { mViewModel.loadFamilySteps() }
        // Returning true tells SwipeRefreshLayout that the child can still scroll up, which blocks
        // the refresh gesture while the app bar is collapsed.
        list_swipe_refresh.setOnChildScrollUpCallback { _, _ -> isAppBarScrolled }
        list_swipe_refresh.setOnRefreshListener { mViewModel.loadFamilySteps() }

        // initial state is all views gone
        loading_view.view?.visibility = View.GONE
        // Both layouts stay hidden until showFamilySteps receives a non-empty list and picks one
        // of them.
        genesis_swipe_refresh.visibility = View.GONE
        list_swipe_refresh.visibility = View.GONE
    }

    fun updateAppBarState() {
        app_bar_layout.coerceExpansionState(content_layout, participant_list)
    }

    private fun openAddFamilyDialog() {
        showPasscodeOrFingerprintDialog(supportFragmentManager, this, addFamilyRequestCode, null)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The guard keeps the lateinit read from throwing if the menu is built before onCreate has
        // assigned the view model.
        if (::mViewModel.isInitialized) {
            val familySteps = mViewModel.results.value?.result
            // With exactly one family, no items are added; that state uses the genesis layout,
            // whose genesis_add_family button offers the same add action.
            if (familySteps != null && familySteps.size > 1) {
                menu?.addItemDefaults(this, rulesMenuId, 0, getString(R.string.view_rules))
                menu?.addItemDefaults(this, addFamiliesMenuId, 1, getString(R.string.add_families))
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            rulesMenuId -> {
                // show rules
                val rulesContent = arrayListOf(
                    DescriptionBlock(getString(R.string.type_indicator, getString(R.string.weekly_steps_challenge)))
                )
                val instructionContent = arrayListOf(
                    DescriptionBlock(getString(R.string.the_weekly_steps_challenge)),
                    DescriptionBlock(getString(R.string.the_weekly_steps_challenge_automatically, getString(R.string.add_families))),
                    DescriptionBlock(getString(R.string.the_challenge_runs_weekly))
                )
                // The rules screen receives two block lists: the challenge-type line and the three
                // instruction paragraphs.
                startActivity(DescriptionActivity.createIntent(this, getString(R.string.challenge_rules), rulesContent, instructionContent))
                true
            }
            addFamiliesMenuId -> {
                openAddFamilyDialog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // A null value means either nothing has been loaded or a load is in progress; in the
        // second case the view model ignores the call because its request is still pending.
        if (mViewModel.results.value == null) {
            mViewModel.loadFamilySteps()
        }

        // A null result is treated as loading. The loading view is shown only if neither content
        // layout is visible yet; otherwise the refresh spinner covers it.
        mViewModel.results.reObserve(this) { result ->
            if (result == null && !genesis_swipe_refresh.isVisible && !list_swipe_refresh.isVisible) {
                // only care if we haven't shown anything. this would be a refresh case otherwise.
                loading_view.view?.visibility = View.VISIBLE
                genesis_swipe_refresh.visibility = View.GONE
                list_swipe_refresh.visibility = View.GONE
            }

            // If the error is NotFamilyMemberException, the family-not-found state is shown. If
            // there is no data, a retry dialog is shown. If older data exists, only a snackbar
            // appears and that data stays on screen.
            if (result?.error != null) {
                if (result.error is NotFamilyMemberException) {
                    showFamilyNotFound()
                } else if (result.result == null) {
                    // we have nothing to show, show the dialog
                    ConfirmationDialogFragment.showRequestDialog(
                        supportFragmentManager,
                        TAG,
                        retryRequestCode,
                        getString(R.string.pairing_network_error_title),
                        getString(R.string.we_encountered_an_error),
                        getString(R.string.try_again),
                        getString(R.string.cancel)
                    )
                } else {
                    // we have something to show, show a Snackbar
                    showSnackbar(root_layout, getString(R.string.we_encountered_an_error), R.color.old_red).show()
                }
            }

            // keep the refresh animation only while loading into a visible layout
            genesis_swipe_refresh.isRefreshing = result == null && genesis_swipe_refresh.isVisible
            // For example, a null result while the list layout is visible keeps its spinner
            // running; any non-null result stops both spinners.
            list_swipe_refresh.isRefreshing = result == null && list_swipe_refresh.isVisible

            // regardless of error state, we can show the family steps if we have them.
            showFamilySteps(result?.result)
        }
    }

    /**
     * This is the DialogValueListener callback. A result carrying the add-family code, as used by
     * openAddFamilyDialog, opens the add-connections task stack.
     */
    override fun onResult(requestCode: Int, data: Bundle?) {
        if (requestCode == addFamilyRequestCode) {
            AddConnectionsActivity.createTaskStack(this).startActivities()
        }
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        if (requestCode == retryRequestCode) {
            // Choosing try again reloads the data; cancelling finishes the activity, since this
            // branch is only reached when there was nothing to show.
            if (resultCode == Activity.RESULT_OK) {
                mViewModel.loadFamilySteps()
            } else {
                finish()
            }
        } else {
            super.onResult(requestCode, resultCode, data)
        }
    }

    private fun showFamilySteps(familySteps: List<FamilySteps>?) {
        // An empty or null list returns here and leaves every view's visibility as it was.
        if (familySteps.isNullOrEmpty()) {
            return
        }

        mAdapter.sortAndSubmitList(familySteps)

        val multipleFamilies = familySteps.size > 1

        // get rid of the loading view
        loading_view.view?.visibility = View.GONE

        // One family uses the genesis layout and two or more use the list layout. In both branches
        // invalidateOptionsMenu re-runs onCreateOptionsMenu, which re-checks the same size.
        if (multipleFamilies) {
            // refresh the options menu
            invalidateOptionsMenu()
            genesis_swipe_refresh.visibility = View.GONE
            list_swipe_refresh.visibility = View.VISIBLE
        } else {
            // refresh the options menu
            invalidateOptionsMenu()
            genesis_swipe_refresh.visibility = View.VISIBLE
            list_swipe_refresh.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Used as the fragment tag for the retry dialog.
         */
        private val TAG = WeeklyStepsActivity::class.java.simpleName

        /**
         * The menu ids are generated once, when the companion object is initialized, so they stay
         * the same for every instance and don't collide with other generated view ids.
         */
        private val rulesMenuId = View.generateViewId()
        private val addFamiliesMenuId = View.generateViewId()

        fun createIntent(context: Context): Intent = Intent(context, WeeklyStepsActivity::class.java)

        fun createClearTopIntent(context: Context): Intent = createIntent(context).apply {
            // If an instance already exists in the task, CLEAR_TOP removes the activities above it
            // instead of stacking another copy.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        /**
         * For example, on a Wednesday withDayOfWeek(SUNDAY) moves to that week's Sunday, and the
         * localized "Sunday" is passed into ends_day. On Saturday "tomorrow" is passed, and on
         * Sunday "today".
         */
        fun getEndDateText(context: Context): String {
            val today = LocalDate.now()
            val dayOfWeek = when (today.dayOfWeek) {
            // special cases at the end of the week
            // it should say "ends tomorrow" during Saturday and "ends today" during Sunday
                DateTimeConstants.SATURDAY -> context.getString(R.string.tomorrow)
                DateTimeConstants.SUNDAY -> context.getString(R.string.today)
                else -> LocalDate.now().withDayOfWeek(DateTimeConstants.SUNDAY)
                    .dayOfWeek()
                    .getAsText(getCurrentLocale(context))
            }
            return context.getString(R.string.ends_day, dayOfWeek)
        }
    }
}
