/*
 * Shows a pending team challenge, identified by the "challengeId" intent extra, as a list of its
 * teams, and lets the user accept or decline an invite. onCreate checks the extra, builds the view
 * model with a restored "challengeUpdated" flag, sets up the list and clears related push
 * notifications. onResume starts loading and observes the details and loading LiveData. Each load
 * error is shown once, as a snackbar or a dialog. Dialog results return through the two onResult
 * overloads, which route by request code to a reload, an accept or decline call, or finishing the
 * screen.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details.team

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.challenge.team.adapter.PendingTeamChallengeAdapter
import app.ui.dialog.DialogValueListener
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.challenge.team.Team
import com.garmin.android.apps.vivokid.network.manager.PushNotificationManager
import com.garmin.android.apps.vivokid.ui.challenges.ChallengesHomeActivity
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import kotlinx.android.synthetic.main.activity_pending_team_challenge_details.*
import app.util.showSnackbar as message
import app.util.reObserve
import app.util.showPasscodeOrFingerprintDialog
import retrofit2.HttpException

class PendingTeamChallengeDetailsActivity : BaseTeamChallengeDetailsActivity(), DialogValueListener {

    companion object {
        /**
         * The extra key must match the one read back in onCreate.
         */
        fun createIntent(context: Context, challengeId: String) =
            Intent(context, PendingTeamChallengeDetailsActivity::class.java).putExtra("challengeId", challengeId)
    }

    private lateinit var mViewModel: PendingTeamChallengeViewModel
    private lateinit var mChallengeId: String

    // Request codes for the dialogs shown by this screen
    private val notFoundRequestCode = nextId()
    private val errorRequestCode = nextId()
    private val acceptRequestCode = nextId()
    private val declineRequestCode = nextId()

    private val teamsAdapter by lazy { PendingTeamChallengeAdapter(this) }

    override val bannerAnchorView: View
        get() = root_layout

    /**
     * Hands the base class the view model that onCreate creates.
     */
    override val viewModel: BaseTeamChallengeDetailsViewModel get() = mViewModel

    /**
     * Unlike loadChallengeIfNeeded, this always loads again.
     */
    override fun reloadDetails() = mViewModel.loadChallenge(mChallengeId)

    fun openTeamDetails(team: Team) = startActivity(PendingTeamDetailsActivity.createIntent(this, team))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pending_team_challenge_details)
        val id = intent.getStringExtra("challengeId")
        // With no id the screen redirects to the challenges home and returns early, so
        // mChallengeId and mViewModel stay unassigned.
        if (id == null) {
            Log.e(
                PendingTeamChallengeDetailsActivity::class.java.simpleName,
                "Unable to open pending team challenge details. No challenge ID was provided."
            )
            startActivity(ChallengesHomeActivity.createIntent(this))
            finishActivity()
            return
        }
        mChallengeId = id

        // On a first launch there is no saved state, so the flag is false and the factory starts
        // from that.
        val challengeUpdated = savedInstanceState?.getBoolean("challengeUpdated") ?: false
        val provider = ViewModelProviders.of(this, PendingTeamChallengeViewModel.Factory(challengeUpdated))
        mViewModel = provider.get(PendingTeamChallengeViewModel::class.java)
        initStandardToolbar(
            getString(R.string.challenge),
            R.drawable.ic_back_android
        )
        teams_list.adapter = teamsAdapter
        teams_list.layoutManager = teamsAdapter.createLayoutManager()

        // Removes invite and invite-expiry notifications for this challenge id, since the user is
        // now viewing it.
        PushNotificationManager.clearActiveNotifications(
            this,
            listOf("VVFJR_TEAM_CHALLENGE_INVITED", "VVFJR_TEAM_CHALLENGE_INVITE_WILL_EXPIRE"),
            mChallengeId
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; the view model decides whether a fetch is needed.
        mViewModel.loadChallengeIfNeeded(mChallengeId)
        mViewModel.detailsLiveDataReal.reObserve(this) {
            // A result is applied even when the same emission carries an error, so earlier data
            // stays on screen.
            it?.result?.let { details ->
                teamChallengeDetails = details
                updateToolbarHeadline(details.type.getDisplayName(this))
                teamsAdapter.submitDetails(details)
            }
            // hasDisplayedError is set on the emitted item, so a later delivery of the same item
            // skips the error UI.
            if (it?.error != null && !it.hasDisplayedError) {
                when {
                    // When details are already loaded, a failure only shows a snackbar and the
                    // list is kept.
                    it.result != null -> message(
                        this,
                        root_layout,
                        getString(R.string.we_encountered_an_error),
                        R.color.old_red
                    ).show()
                    // A 404 response or an IllegalStateException counts as "not found" and gets a
                    // single-button dialog.
                    it.error is HttpException && it.error.code() == 404
                            || it.error is IllegalStateException ->
                        ConfirmationDialogFragment.showRequestMessage(
                            supportFragmentManager,
                            "PendingTeamChallengeDetailsActivity",
                            notFoundRequestCode,
                            getString(R.string.challenge_not_found),
                            getString(R.string.challenge_not_found_explanation),
                            getString(R.string.lbl_ok)
                        )
                    else ->
                        ConfirmationDialogFragment.showRequestDialogWithNegative(
                            supportFragmentManager,
                            "PendingTeamChallengeDetailsActivity",
                            errorRequestCode,
                            getString(R.string.pairing_network_error_title),
                            getString(R.string.we_encountered_an_error),
                            getString(R.string.try_again),
                            getString(R.string.cancel)
                        )
                }
                it.hasDisplayedError = true
            }
        }
        // The emitted Boolean drives the loading state.
        mViewModel.challengeUpdatedLiveData.reObserve(this) { loading ->
            showLoading(loading)
        }
    }

    /**
     * The spinner and the list are shown in turn, and coins count as updated only when loading is
     * false.
     */
    fun showLoading(loading: Boolean) {
        loading_view.view?.visibility = if (loading) View.VISIBLE else View.GONE
        teams_list.visibility = if (loading) View.GONE else View.VISIBLE
        setCoinsUpdated(!loading)
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        when (requestCode) {
            // The not-found dialog has only OK, so any result closes the screen.
            notFoundRequestCode -> finishWithResult()
            errorRequestCode ->
                if (resultCode == Activity.RESULT_OK) {
                    mViewModel.loadChallengeIfNeeded(mChallengeId)
                } else {
                    finishWithResult()
                }
            else -> super.onResult(requestCode, resultCode, data)
        }
    }

    /**
     * This overload receives the passcode or fingerprint dialog result; the invite call is made
     * only when data is non-null.
     */
    override fun onResult(requestCode: Int, data: Bundle?) {
        when (requestCode) {
            acceptRequestCode -> data?.getLong("inviteId")?.let { mViewModel.acceptInvite(it) }
            declineRequestCode -> data?.getLong("inviteId")?.let { mViewModel.declineInvite(it) }
            else -> super.onResult(requestCode, data)
        }
    }

    fun showAcceptDialog(inviteId: Long) {
        // The invite id is stored under "inviteId", the key onResult reads back for
        // acceptRequestCode.
        val extras = Bundle()
        extras.putLong("inviteId", inviteId)
        showPasscodeOrFingerprintDialog(this, supportFragmentManager, this, acceptRequestCode, extras)
    }

    fun showDeclineDialog(inviteId: Long) {
        // Same as the accept path but routed through declineRequestCode.
        val extra = Bundle()
        extra.putLong("inviteId", inviteId)
        showPasscodeOrFingerprintDialog(this, supportFragmentManager, this, declineRequestCode, extra)
    }
}
