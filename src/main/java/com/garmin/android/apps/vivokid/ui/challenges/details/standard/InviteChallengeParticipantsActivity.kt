/*
 * Lets the user pick connections to invite to an existing ad hoc challenge, then sends the invite.
 * onCreate reads the challenge from the extra that newIntent writes and creates both view models.
 * It refreshes connections only on a fresh start. The hosted ChallengeParticipantsFragment calls
 * onInviteSent, which passes the request to InviteChallengeParticipantsViewModel.
 * onResumeFragments watches that view model's result and switches between a loading fragment, the
 * participant fragment and finishing with RESULT_OK. The participant view model's state is written
 * into the saved bundle so its factory can rebuild it after recreation.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details.standard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.challenge.team.TeamChallengePlayer
import com.garmin.android.apps.vivokid.network.request.challenges.ChallengeInviteRequest
import com.garmin.android.apps.vivokid.ui.challenges.create.ChallengeParticipantsFragment
import com.garmin.android.apps.vivokid.ui.challenges.create.ChallengeParticipantsViewModel
import com.garmin.android.apps.vivokid.ui.challenges.details.AdHocChallengeDetails
import com.garmin.android.apps.vivokid.ui.controls.LoadingFragment
import com.garmin.android.apps.vivokid.ui.util.AbstractFragmentActivity
import app.connections.ConnectionsManager
import app.util.reObserve
import app.util.showSnackbar

class InviteChallengeParticipantsActivity : AbstractFragmentActivity(), ChallengeParticipantsFragment.InviteParticipantsHost {
    private val inviteRequestCode = nextId()
    private val addConnectionsRequestCode = nextId()
    private val avatarRequestCode = nextId()
    private lateinit var viewModel: InviteChallengeParticipantsViewModel
    private lateinit var participantsViewModel: ChallengeParticipantsViewModel
    private lateinit var challengeDetails: AdHocChallengeDetails

    companion object {
        /**
         * Set to true in the result intent only after the invite request succeeds, so the caller
         * can tell a sent invite from a cancel.
         */
        val INVITES_SENT_KEY = InviteChallengeParticipantsActivity::class.java.simpleName + "_invitesSent"

        /**
         * The "challengeDetails" key must match the one onCreate reads, or onCreate throws.
         */
        fun newIntent(context: Context, details: AdHocChallengeDetails): Intent {
            val intent = Intent(context, InviteChallengeParticipantsActivity::class.java)
            intent.putExtra("challengeDetails", details)
            return intent
        }
    }

    override val teamRequestCode get() = inviteRequestCode

    override val leaveRequestCode get() = addConnectionsRequestCode

    override val playersRequestCode get() = avatarRequestCode

    override fun onPlayersSelected(players: List<TeamChallengePlayer>) {
    }

    /**
     * The toolbar is set up again each time so its title reflects whether every connection is
     * already invited.
     */
    override fun onLoadingChanged(allConnectionsInvited: Boolean) {
        val title = if (allConnectionsInvited) getString(R.string.invited_participants) else getString(R.string.invite_participants)
        initStandardToolbar(title, R.drawable.ic_cancel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fails fast if the activity was started without the extra that newIntent adds.
        challengeDetails = intent.getParcelableExtra("challengeDetails") ?: throw IllegalStateException("Challenge missing.")
        viewModel = ViewModelProviders.of(this).get(InviteChallengeParticipantsViewModel::class.java)
        // The factory rebuilds the participant selection from the saved bundle. On a fresh start
        // the bundle is null.
        participantsViewModel = ViewModelProviders.of(this, ChallengeParticipantsViewModel.Factory.fromBundle(savedInstanceState)).get(ChallengeParticipantsViewModel::class.java)

        // Skipped on recreation, such as rotation, so connections are not fetched again.
        if (savedInstanceState == null) {
            ConnectionsManager.refreshConnections()
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Registered in onResumeFragments so fragment transactions in the callback run only once
        // fragments are resumed.
        viewModel.getResult().reObserve(this, Observer {
            // Null is what invitePlayers posts while a request runs. The loading message is added
            // only if it is not already the current fragment.
            if (it == null) {
                if (currentFragment !is LoadingFragment) {
                    showLoadingMessage(true, getString(R.string.saving))
                }
            } else if (it.result != null) {
                val intent = Intent()
                intent.putExtra(INVITES_SENT_KEY, true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                // This branch covers both the initial FutureResult(null, null) and a failure. The
                // error is cleared first so the same value delivered again does not show the
                // snackbar twice.
                if (it.error != null) {
                    viewModel.clearError()
                    showSnackbar(this, findViewById(R.id.fragment_container_view), getString(R.string.we_encountered_an_error), R.color.old_red).show()
                }
                val currentFragment = currentFragment
                // On the first delivery no fragment exists yet, so the participant list is added.
                // After a failed request, popping the back stack removes the loading fragment and
                // returns to the list.
                if (currentFragment == null) {
                    replaceFragment(ChallengeParticipantsFragment.newAdHocInstance(challengeDetails), ChallengeParticipantsFragment.TAG, false)
                } else if (currentFragment is LoadingFragment) {
                    supportFragmentManager.popBackStack()
                }
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super so the participant state is part of the same saved bundle.
        participantsViewModel.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onInviteSent(request: ChallengeInviteRequest) {
        viewModel.invitePlayers(request)
    }
}
