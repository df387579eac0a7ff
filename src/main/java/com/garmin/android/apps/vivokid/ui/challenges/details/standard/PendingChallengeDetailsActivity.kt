/*
 * Shows a pending challenge invitation by reading the challenge id from the launching intent,
 * loading details through PendingChallengeDetailsViewModel and binding the name, date range,
 * creator line and participant list. Load errors lead to a not-found message, a retry dialog, or a
 * snackbar when details are already bound. confirmAccept and confirmDecline open a passcode or
 * fingerprint dialog that carries the invite id in a Bundle. The result comes back to onResult,
 * which passes the id to the view model. Request codes from nextId route each dialog result, and
 * unmatched codes go to the parent class.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details.standard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.manager.PushNotificationManager
import com.garmin.android.apps.vivokid.ui.challenges.ChallengesHomeActivity
import com.garmin.android.apps.vivokid.ui.challenges.details.AdHocChallengeDetails
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.util.UserUtil
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.coerceExpansionState
import com.google.android.material.appbar.configureScrollBehavior

import app.challenge.player.list.PendingChallengeAdapter

import app.util.reObserve
import app.util.showPasscodeOrFingerprintDialog
import app.util.showSnackbar

import org.joda.time.format.DateTimeFormat

import retrofit2.adapter.guava.HttpException

class PendingChallengeDetailsActivity : AbstractChallengeDetailsActivity() {

    override lateinit var viewModel: PendingChallengeDetailsViewModel
    private lateinit var adapter: PendingChallengeAdapter
    private lateinit var challengeId: String

    /**
     * Each code comes from nextId, so the two onResult overloads can tell the retry, not-found,
     * accept and decline dialogs apart.
     */
    private val retryRequestCode = nextId()
    private val notFoundRequestCode = nextId()
    val acceptRequestCode = nextId()
    val declineRequestCode = nextId()

    companion object {
        private val TAG: String = PendingChallengeDetailsActivity::class.java.simpleName

        // The id travels under the "challengeId" extra, the same key onCreate reads back.
        fun createIntent(context: Context, challengeId: String): Intent {
            val intent = Intent(context, PendingChallengeDetailsActivity::class.java)
            intent.putExtra("challengeId", challengeId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pending_challenge_details)

        // Without an id, the activity opens challenges home and closes through superFinish,
        // returning before viewModel and adapter are set.
        val id = intent.getStringExtra("challengeId")
        if (id != null) {
            this.challengeId = id
        } else {
            Log.e(TAG, "Unable to open pending challenge details. No challenge ID was provided.")
            startActivity(ChallengesHomeActivity.createIntent(this))
            superFinish()
            return
        }

        // The factory gets the saved "challengeUpdated" flag, or false when there is no saved
        // state.
        viewModel = ViewModelProviders.of(
            this,
            PendingChallengeDetailsViewModel.PendingViewModelFactory(savedInstanceState?.getBoolean(
                "challengeUpdated"
            ) ?: false)
        ).get(PendingChallengeDetailsViewModel::class.java)

        adapter = PendingChallengeAdapter(this)

        val origin = findViewById<RecyclerView>(R.id.participant_list)
        origin.adapter = adapter
        findViewById<RecyclerView>(R.id.participant_list).layoutManager = adapter.createLayoutManager()

        // Every layout change of the list makes the header recompute its expansion state against
        // the list's new content.
        findViewById<RecyclerView>(R.id.participant_list).addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            findViewById<AppBarLayout>(R.id.detail_header).coerceExpansionState(
                findViewById(R.id.root_layout),
                findViewById(R.id.participant_list)
            )
        }

        findViewById<AppBarLayout>(R.id.detail_header).configureScrollBehavior(
            findViewById(R.id.root_layout),
            findViewById(R.id.participant_list)
        )
        // The header, list and loading view all start hidden; the details observer and
        // setProgressVisible decide which become visible.
        findViewById<AppBarLayout>(R.id.detail_header).visibility = View.GONE
        findViewById<RecyclerView>(R.id.participant_list).visibility = View.GONE
        // The loading view is hosted by a fragment
        supportFragmentManager.findFragmentById(R.id.loading_view)!!.view?.visibility = View.GONE

        val types = listOf(
            "VVFJR_ADHOC_CHALLENGE_INVITED",
            "VVFJR_CHALLENGE_INVITE_WILL_EXPIRE",
            "VVFJR_FAMILY_CHALLENGE_INVITED"
        )

        // Dismisses active notifications of these three types that belong to this challenge id.
        PushNotificationManager.clearActiveNotifications(this, types, challengeId)
    }

    override fun onResume() {
        super.onResume()
        // A load starts only when no value is held yet, so a view model that survives a
        // configuration change does not fetch again.
        if (viewModel.details.value == null) {
            reloadChallenge()
        }

        viewModel.details.reObserve(this, Observer {
            // A null value shows the loading view, and bindDetails returns early on null, so it
            // stays up.
            if (it == null) {
                setProgressVisible(true)
            }

            val e = it?.error
            // Setting hasDisplayedError before any dialog appears means each error is shown once,
            // even though the observer is re-attached on every resume and receives the current
            // value again.
            if (e != null && it != null && !it.hasDisplayedError) {
                it.hasDisplayedError = true
                // With nothing loaded, an HTTP 404 or an IllegalStateException counts as not found
                // and gets a message with a single OK button. Any other error gets a try again /
                // cancel dialog. If details are already bound, only a snackbar appears and the old
                // details stay.
                if (it.result == null) {
                    if ((e is HttpException && e.code() == 404)
                        || e is IllegalStateException
                    ) {
                        ConfirmationDialogFragment.showRequestMessage(
                            supportFragmentManager,
                            TAG,
                            notFoundRequestCode,
                            getString(R.string.challenge_not_found),
                            getString(R.string.challenge_not_found_explanation),
                            getString(R.string.lbl_ok)
                        )
                    } else {
                        ConfirmationDialogFragment.showRequestDialog(
                            supportFragmentManager,
                            TAG,
                            retryRequestCode,
                            getString(R.string.pairing_network_error_title),
                            getString(R.string.we_encountered_an_error),
                            getString(R.string.try_again),
                            getString(R.string.cancel)
                        )
                    }
                } else {
                    showSnackbar(
                        this,
                        findViewById<CoordinatorLayout>(R.id.root_layout),
                        getString(R.string.we_encountered_an_error),
                        R.color.old_red
                    ).show()
                }
            }
            bindDetails(it?.result)
        })
    }

    override fun onResult(requestCode: Int, resultCode: Int, bundle: Bundle?) {
        when (requestCode) {
            // Try again reloads; any other result code closes the activity.
            retryRequestCode -> if (resultCode == Activity.RESULT_OK) reloadChallenge() else finish()
            notFoundRequestCode -> {
                // Sets challengeUpdated on the view model before closing.
                viewModel.challengeUpdated = true
                finish()
            }
            else -> super.onResult(requestCode, resultCode, bundle)
        }
    }

    /**
     * The accept and decline codes arrive here with the Bundle built in confirmAccept or
     * confirmDecline; a null bundle means there is no invite id, so nothing happens.
     */
    override fun onResult(requestCode: Int, bundle: Bundle?) {
        when (requestCode) {
            acceptRequestCode -> {
                if (bundle == null) return
                viewModel.acceptInvite(bundle.getLong("inviteId"))
            }
            declineRequestCode -> {
                bundle ?: return
                viewModel.declineInvite(bundle.getLong("inviteId"))
            }
            else -> super.onResult(requestCode, bundle)
        }
    }

    override fun reloadChallenge() {
        viewModel.loadChallenge(challengeId)
    }

    override fun setProgressVisible(visible: Boolean) {
        setCoinsUpdated(!visible)
        // The loading view and the content are mutually exclusive: visible=true shows only the
        // loader, and false shows the header and list.
        supportFragmentManager.findFragmentById(R.id.loading_view)!!.view?.visibility =
            if (visible) View.VISIBLE else View.GONE
        findViewById<AppBarLayout>(R.id.detail_header).visibility = if (visible) View.GONE else View.VISIBLE
        findViewById<RecyclerView>(R.id.participant_list).visibility = if (visible) View.GONE else View.VISIBLE
    }

    private fun bindDetails(details: AdHocChallengeDetails?) {
        // A null value leaves whatever is currently shown unchanged.
        details ?: return

        initStandardToolbar(details.type.getDisplayName(this), R.drawable.ic_back_android)

        // This stores the details in the inherited challengeDetails field.
        challengeDetails = details

        findViewById<StyledTextView>(R.id.challenge_name).text = details.name

        val dtf = DateTimeFormat.mediumDate()
        val start = details.startDate
        val end = details.endDate

        // Equal start and end dates print one medium-format date; otherwise both dates go through
        // the date_to_date string.
        val dateString = if (start == end) start.toString(dtf)
        else getString(R.string.date_to_date, start.toString(dtf), end.toString(dtf))
        findViewById<StyledTextView>(R.id.date_range).text = dateString

        findViewById<StyledTextView>(R.id.creator).apply {
            visibility = View.VISIBLE
            val loggedInUser = UserUtil.userProfile
            // A missing profile yields an empty profileId, and toLongOrNull turns it into null, so
            // the owner branch can then match only if ownerId is also null.
            val profileId = loggedInUser?.profileId ?: ""

            if (details.ownerId == profileId.toLongOrNull()) { // If we are the owner
                text = getString(R.string.created_by_you)
            } else if (details.ownerName == null) {
                visibility = View.GONE
            } else {
                text = getString(R.string.invited_by, details.ownerName)
            }
        }

        adapter.submitDetails(details)
        // Binding finishes by hiding the loader and showing the header and list.
        setProgressVisible(false)
    }

    /**
     * The invite id goes under "inviteId", the key onResult reads, and acceptRequestCode routes
     * the outcome to acceptInvite.
     */
    fun confirmAccept(inviteId: Long) {
        val params = Bundle()
        params.putLong("inviteId", inviteId)
        showPasscodeOrFingerprintDialog(
            this,
            supportFragmentManager,
            this,
            acceptRequestCode,
            params
        )
    }

    /**
     * This mirrors confirmAccept but uses declineRequestCode, so the outcome reaches
     * declineInvite.
     */
    fun confirmDecline(inviteId: Long) {
        val params = Bundle()
        params.putLong("inviteId", inviteId)
        showPasscodeOrFingerprintDialog(
            this,
            supportFragmentManager,
            this,
            declineRequestCode,
            params
        )
    }
}
