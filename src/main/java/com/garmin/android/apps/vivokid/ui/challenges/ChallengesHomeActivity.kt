/*
 * Shows the challenges tab: a list of challenges and invites from ChallengesHomeViewModel, with
 * ways to create challenges, add families and open completed, toe and details screens. onResume
 * re-observes the view model's challenges and loads them when nothing is loaded yet or the data
 * came from an earlier day. Every emission goes to updateChallenges, which hides the loading view
 * and feeds ChallengeListAdapter. Create and add-family actions first go through
 * showPasscodeOrFingerprintDialog, and the real screen starts from onResult(requestCode, bundle).
 * Details screens report back through onActivityResult, which reloads on change, and a load error
 * with no data shows a dialog whose answer arrives in the three-argument onResult.
 */
package com.garmin.android.apps.vivokid.ui.challenges

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.PopupMenu
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.challenge.VivokidChallenge
import com.garmin.android.apps.vivokid.network.dto.challenge.VivokidChallengePlayerInvite
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.SocialChallengeType
import com.garmin.android.apps.vivokid.network.manager.PushNotificationManager
import com.garmin.android.apps.vivokid.ui.BottomBarView
import com.garmin.android.apps.vivokid.ui.challenges.create.CreateChallengeActivity
import com.garmin.android.apps.vivokid.ui.challenges.daily.DailyStepsChallengeActivity
import com.garmin.android.apps.vivokid.ui.challenges.details.standard.ChallengeDetailsActivity
import com.garmin.android.apps.vivokid.ui.challenges.details.standard.PendingChallengeDetailsActivity
import com.garmin.android.apps.vivokid.ui.challenges.details.team.PendingTeamChallengeDetailsActivity
import com.garmin.android.apps.vivokid.ui.challenges.details.team.TeamChallengeDetailsActivity
import com.garmin.android.apps.vivokid.ui.challenges.toe.ToeChallengeHomeActivity
import com.garmin.android.apps.vivokid.ui.challenges.weekly.WeeklyStepsActivity
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledButton
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity
import com.garmin.android.apps.vivokid.ui.more.family.connections.AddConnectionsActivity
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity

import app.ids.ViewIds
import app.challenges.compare.ChallengeListAdapter
import app.challenges.compare.ChallengeListener
import app.ui.dialog.DialogValueListener
import app.util2.Logger2
import app.util2.Resource
import app.util.addMenuItem
import app.util.reObserve
import app.util.showPasscodeOrFingerprintDialog
import app.util.showSnackbar


import org.joda.time.Days
import org.joda.time.LocalDate

class ChallengesHomeActivity : AbstractBottomBarActivity(), DialogValueListener, ChallengeListener {
    /**
     * Request codes from nextId(); onActivityResult and both onResult methods route by comparing
     * against these fields, so two equal values would send results to whichever branch is checked
     * first.
     */
    private val REQUEST_CHALLENGE_DETAILS = nextId()
    private val REQUEST_COMPLETED_CHALLENGES = nextId()
    private val REQUEST_CREATE_CHALLENGE = nextId()
    private val REQUEST_ADD_FAMILIES = nextId()
    private val REQUEST_TEAM_OR_INDIVIDUAL_DETAILS = nextId()
    private val REQUEST_PENDING_DETAILS = nextId()
    private val REQUEST_FINISH_ON_EXIT = nextId()

    private lateinit var mAdapter: ChallengeListAdapter
    private lateinit var mViewModel: ChallengesHomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_challenges_home)

        initStandardToolbar(getString(R.string.challenges), null)
        setSelectedTab(BottomBarView.Tab.CHALLENGES)

        mViewModel = ViewModelProviders.of(this).get(ChallengesHomeViewModel::class.java)

        // A pull to refresh loads with true, while onResume, the error dialog's retry and
        // onChallengesChanged load with false.
        findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh).setOnRefreshListener {
            mViewModel.loadChallenges(true)
        }

        // The activity is both the context and the ChallengeListener, so list taps come back to
        // onChallenge and onPlayerInvite.
        mAdapter = ChallengeListAdapter(this, this)

        findViewById<RecyclerView>(ViewIds.challenge_list).apply {
            adapter = mAdapter
            layoutManager = mAdapter.createLayoutManager()
        }

        findViewById<StyledButton>(ViewIds.add_challenge_button).setOnClickListener {
            launchCreateChallenge(this@ChallengesHomeActivity)
        }

        findViewById<StyledTextView>(ViewIds.completed_challenges_link).setOnClickListener {
            startActivityForResult(
                CompletedChallengesActivity.createIntent(this@ChallengesHomeActivity),
                REQUEST_COMPLETED_CHALLENGES
            )
        }

        findViewById<StyledTextView>(ViewIds.toe_challenge_link).setOnClickListener {
            startActivity(ToeChallengeHomeActivity.createIntent(this))
        }

        // Called with the single FAMILY_CONNECTION_INVITE_ACCEPTED key every time the activity is
        // created.
        PushNotificationManager.clearActiveNotifications(
            this,
            listOf("FAMILY_CONNECTION_INVITE_ACCEPTED")
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_add, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_add -> {
                // The popup is anchored to the view of the toolbar's add item, with create at
                // order 0 and add families at order 1.
                val anchor = findViewById<View>(R.id.menu_item_add)
                PopupMenu(this, anchor).apply {
                    val m = menu
                    m.addMenuItem(this@ChallengesHomeActivity,
                        MENU_ITEM_CREATE_CHALLENGE_ID,
                        0,
                        getString(R.string.create_challenge))
                    m.addMenuItem(this@ChallengesHomeActivity,
                        MENU_ITEM_ADD_FAMILIES_ID,
                        1,
                        getString(R.string.add_families))

                    // The listener returns true for any clicked item, so the click counts as
                    // handled even when its id matches neither entry.
                    setOnMenuItemClickListener {
                        when (it?.itemId) {
                            MENU_ITEM_CREATE_CHALLENGE_ID -> launchCreateChallenge(this@ChallengesHomeActivity)
                            MENU_ITEM_ADD_FAMILIES_ID -> {
                                // Adding families is gated by the passcode or fingerprint dialog,
                                // and the connections screen only starts from onResult when
                                // REQUEST_ADD_FAMILIES comes back.
                                showPasscodeOrFingerprintDialog(
                                    this@ChallengesHomeActivity,
                                    supportFragmentManager,
                                    this@ChallengesHomeActivity,
                                    REQUEST_ADD_FAMILIES,
                                    null
                                )
                            }
                        }

                        true
                    }

                    show()
                }

                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // The hasDisplayedError flag on the resource makes a given error show only once. With no
        // result at all, a blocking retry dialog appears; with older data still present, only a
        // snackbar shows and the list keeps that data.
        mViewModel.challenges.reObserve(this, Observer {
            if (it?.error != null && !it.hasDisplayedError) {
                it.hasDisplayedError = true

                if (it.result == null) {
                    ConfirmationDialogFragment.showRequestDialog(
                        supportFragmentManager,
                        TAG,
                        REQUEST_FINISH_ON_EXIT,
                        getString(R.string.pairing_network_error_title),
                        getString(R.string.we_encountered_an_error),
                        getString(R.string.try_again),
                        getString(R.string.cancel)
                    )
                } else {
                    showSnackbar(
                        this,
                        findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh),
                        getString(R.string.we_encountered_an_error),
                        R.color.old_red
                    ).show()
                }
            }

            // The swipe spinner shows only while the value is null and the loading fragment's view
            // is not visible, so two loading indicators are not shown together; a missing loading
            // fragment counts as not visible.
            findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh).isRefreshing =
                (it == null && supportFragmentManager.findFragmentById(ViewIds.loading_view)?.view?.visibility != View.VISIBLE)

            updateChallenges(it)
        })

        // Reload only when nothing was loaded yet or the data was requested on an earlier day
        if (!(mViewModel.challenges.value?.result?.requestTime
                ?.let { Days.daysBetween(it, LocalDate()).days > 0 } != false)
        ) return

        // Example: a requestTime from yesterday gives daysBetween of 1, so the check yields true
        // and the code reaches this point. A null value or result gives null, which is also not
        // false, so it also gets here. Data from today gives 0, which yields false and returns
        // early.
        setLoading(true)

        mViewModel.loadChallenges(false)
    }

    /**
     * Swaps between the loading fragment's view and the scroll content. onResume calls it with
     * true before a fresh load, and updateChallenges calls it with false once a result arrives.
     */
    fun setLoading(loading: Boolean) {
        setCoinsUpdated(!loading)
        setFingerprintEnabled(loading)

        if (loading) {
            supportFragmentManager.findFragmentById(ViewIds.loading_view)?.view?.visibility = View.VISIBLE
            findViewById<NestedScrollView>(ViewIds.content_layout).visibility = View.GONE
        } else {
            supportFragmentManager.findFragmentById(ViewIds.loading_view)?.view?.visibility = View.GONE
            findViewById<NestedScrollView>(ViewIds.content_layout).visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // An OK result here comes from CreateChallengeActivity, which onResult starts under this
        // code, so a created challenge triggers a reload.
        if (requestCode == REQUEST_CHALLENGE_DETAILS) {
            if (resultCode == Activity.RESULT_OK) {
                mViewModel.loadChallenges(true)
            }
        } else if (requestCode == REQUEST_COMPLETED_CHALLENGES) {
            if (resultCode == Activity.RESULT_OK) {
                // An OK result from the completed list leads into the create flow, through the
                // same passcode step as the other create entry points.
                showPasscodeOrFingerprintDialog(this,
                    supportFragmentManager,
                    this,
                    REQUEST_CREATE_CHALLENGE,
                    null)
            }
        } else if (requestCode == REQUEST_TEAM_OR_INDIVIDUAL_DETAILS || requestCode == REQUEST_PENDING_DETAILS) {
            // For details and pending screens the result code is ignored; only a true
            // challengeUpdated extra causes a reload, and a null intent never does.
            if (data != null && data.getBooleanExtra("challengeUpdated", false)) {
                mViewModel.loadChallenges(true)
            }
        }
    }

    override fun onBackPressed() {
        // super is not called, so back does not finish this activity here; it opens the hub
        // through its auto-nav intent instead.
        startActivity(KidHubActivity.createIntentWithAutoNav(this))
    }

    override fun onResult(requestCode: Int, bundle: Bundle?) {
        // Handles the two codes this class passes to showPasscodeOrFingerprintDialog; other codes
        // do nothing.
        when (requestCode) {
            REQUEST_CREATE_CHALLENGE -> startActivityForResult(CreateChallengeActivity.createIntent(this),
                REQUEST_CHALLENGE_DETAILS)

            REQUEST_ADD_FAMILIES -> AddConnectionsActivity.createTaskStack(this).startActivities()
        }
    }

    /**
     * Only asks for the passcode or fingerprint; CreateChallengeActivity starts later from
     * onResult with REQUEST_CREATE_CHALLENGE.
     */
    private fun launchCreateChallenge(activity: ChallengesHomeActivity) {
        showPasscodeOrFingerprintDialog(
            activity,
            activity.supportFragmentManager,
            activity,
            activity.REQUEST_CREATE_CHALLENGE,
            null
        )
    }

    fun startDailyStepsChallenge() {
        startActivity(DailyStepsChallengeActivity.createIntent(this))
    }

    fun startWeeklyStepsChallenge() {
        // The weekly screen opens through its clear-top intent, while the daily screen uses a
        // plain intent.
        startActivity(WeeklyStepsActivity.createClearTopIntent(this))
    }

    /**
     * A null status counts as not started. Started challenges open full details by type; others
     * open the pending screen keyed by id. A type other than Individual or Team, including null,
     * is logged and opens nothing, and an unstarted challenge with a null id opens nothing too.
     */
    override fun onChallenge(challenge: VivokidChallenge) {
        val intent = if (challenge.status?.hasStarted() == true) {
            when (challenge.socialChallengeType) {
                SocialChallengeType.Individual -> ChallengeDetailsActivity.createIntent(this, challenge)
                SocialChallengeType.Team -> TeamChallengeDetailsActivity.createIntent(this, challenge)
                else -> {
                    val TAG = ChallengesHomeActivity::class.java.simpleName
                    Logger2.debug(TAG, "Challenge should be individual or Team")
                    null
                }
            }?.also { startActivityForResult(it, REQUEST_TEAM_OR_INDIVIDUAL_DETAILS) }
        } else {
            challenge.id?.let { challengeUUID ->
                when (challenge.socialChallengeType) {
                    SocialChallengeType.Individual -> PendingChallengeDetailsActivity.createIntent(this,
                        challengeUUID)
                    SocialChallengeType.Team -> PendingTeamChallengeDetailsActivity.createIntent(this, challengeUUID)
                    else -> {
                        val TAG = ChallengesHomeActivity::class.java.simpleName
                        Logger2.debug(TAG, "Challenge should be individual or Team")
                        null
                    }
                }?.also { startActivityForResult(it, REQUEST_PENDING_DETAILS) }
            }
        }
    }

    /**
     * Invites always open a pending details screen keyed by the invite uuid; a null uuid or an
     * unknown type opens nothing.
     */
    override fun onPlayerInvite(invite: VivokidChallengePlayerInvite) {
        invite.uuid?.let { uuid ->
            val intent = when (invite.socialChallengeType) {
                SocialChallengeType.Individual -> PendingChallengeDetailsActivity.createIntent(this, uuid)
                SocialChallengeType.Team -> PendingTeamChallengeDetailsActivity.createIntent(this, uuid)
                else -> {
                    val TAG = ChallengesHomeActivity::class.java.simpleName
                    Logger2.debug(TAG, "Challenge should be individual or Team")
                    null
                }
            }?.also { startActivityForResult(it, REQUEST_PENDING_DETAILS) }
        }
    }

    /**
     * A null resource or null result changes nothing, so the loading view stays up until a result
     * arrives.
     */
    fun updateChallenges(challenges: Resource<ChallengesHomeViewModel.ChallengesResult>?) {
        challenges?.result?.also { result ->
            setLoading(false)

            // Visible only when both lists are non-empty; for example, 3 challenges and 0 families
            // hide it.
            findViewById<LinearLayout>(ViewIds.genesis_view).visibility =
                (if (result.challenges.isNotEmpty() && result.families.isNotEmpty()) View.VISIBLE else View.GONE)

            mAdapter.updateChallenges(result)
        }
    }

    override fun onChallengesChanged() {
        mViewModel.loadChallenges(false)
    }

    override fun onResult(requestCode: Int, resultCode: Int, bundle: Bundle?) {
        // The retry dialog's answer: OK reloads, and any other result closes the screen, since
        // there is no data to show. Other request codes go to the superclass.
        if (requestCode == REQUEST_FINISH_ON_EXIT) {
            if (resultCode == Activity.RESULT_OK) {
                mViewModel.loadChallenges(false)
            } else {
                finish()
            }
        } else {
            super.onResult(requestCode, resultCode, bundle)
        }
    }

    companion object {
        /**
         * generateViewId gives ids that do not clash with resource ids, so popup items cannot be
         * confused with R.id.menu_item_add.
         */
        private val MENU_ITEM_CREATE_CHALLENGE_ID = View.generateViewId()
        private val MENU_ITEM_ADD_FAMILIES_ID = View.generateViewId()
        /**
         * Used as the fragment tag of the retry dialog.
         */
        private val TAG = ChallengesHomeActivity::class.java.simpleName

        fun createIntent(context: Context): Intent {
            return Intent(context, ChallengesHomeActivity::class.java)
        }

        fun createClearTopIntent(context: Context): Intent {
            return createIntent(context).apply {
                // CLEAR_TOP brings an existing instance forward and removes the activities above
                // it; NEW_TASK allows starting from a non-activity context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }
    }
}
