/*
 * Screen that lets a user add players to one team of an existing team challenge. It reads the
 * challenge details and the chosen team from its intent extras and hosts a
 * ChallengeParticipantsFragment for picking players. When players come back through
 * onPlayersSelected, it wraps them in a TeamChallengeInvite and hands it to
 * AddTeamChallengeParticipantsViewModel. It then observes that view model's result: while sending
 * it shows a loading screen, on success it returns RESULT_OK and closes, and on failure it shows
 * an error and goes back to the picker. Picker state lives in a separate
 * ChallengeParticipantsViewModel that is saved to and restored from the instance-state bundle.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details.team

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.challenge.team.Team
import com.garmin.android.apps.vivokid.network.dto.challenge.team.TeamChallengeInvite
import com.garmin.android.apps.vivokid.network.dto.challenge.team.TeamChallengePlayer
import com.garmin.android.apps.vivokid.network.request.challenges.ChallengeInviteRequest
import com.garmin.android.apps.vivokid.ui.challenges.create.ChallengeParticipantsFragment
import com.garmin.android.apps.vivokid.ui.challenges.create.ChallengeParticipantsViewModel
import com.garmin.android.apps.vivokid.ui.challenges.details.TeamChallengeDetails
import com.garmin.android.apps.vivokid.ui.controls.LoadingFragment
import com.garmin.android.apps.vivokid.ui.util.AbstractFragmentActivity
import com.garmin.android.apps.vivokid.ui.util.AbstractToolbarActivity
import com.garmin.android.apps.vivokid.util.UserUtil
import app.util.reObserve
import app.util.showSnackbar

/**
 * Extra keys shared by createIntent and the lazy readers below; if a key differs, those readers
 * throw.
 */
internal const val TEAM_CHALLENGE_DETAILS_KEY = "teamChallengeDetails"
internal const val TEAM_INFO_KEY = "teamInfo"

class AddTeamChallengeParticipantsActivity : AbstractFragmentActivity(),
    ChallengeParticipantsFragment.InviteParticipantsHost {
    /**
     * Read on first use, which happens in onCreate, so an activity launched without this extra
     * fails with IllegalStateException rather than running with no challenge.
     */
    private val challengeDetails by lazy {
        intent?.getParcelableExtra<TeamChallengeDetails>(TEAM_CHALLENGE_DETAILS_KEY)
                ?: throw IllegalStateException("Challenge details missing.")
    }

    private val team by lazy {
        intent?.getParcelableExtra<Team>(TEAM_INFO_KEY) ?: throw IllegalStateException("Team missing.")
    }

    /**
     * Assigned in onCreate; onSaveInstanceState relies on that having run first.
     */
    private lateinit var participantsViewModel: ChallengeParticipantsViewModel
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(AddTeamChallengeParticipantsViewModel::class.java)
    }

    /**
     * Builds an intent with both extras that the lazy readers require.
     */
    companion object IntentBuilder {
        fun createIntent(
            context: Context,
            teamChallengeDetails: TeamChallengeDetails,
            selectedTeam: Team
        ): Intent {
            return Intent(context, AddTeamChallengeParticipantsActivity::class.java)
                    .putExtra(TEAM_CHALLENGE_DETAILS_KEY, teamChallengeDetails)
                    .putExtra(TEAM_INFO_KEY, selectedTeam)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the factory is rebuilt from the bundle written in onSaveInstanceState; on
        // a fresh start it begins with an empty selection and the challenge name.
        participantsViewModel =
            ViewModelProviders.of(this,
                if (savedInstanceState != null) ChallengeParticipantsViewModel.Factory.fromBundle(savedInstanceState)
                else ChallengeParticipantsViewModel.Factory(HashSet(), challengeDetails.name, null, null))
                .get(ChallengeParticipantsViewModel::class.java)

        // The fragment manager restores its own fragments on recreation, so the picker is added
        // only when none is present, which avoids a second copy.
        if (currentFragment == null) {
            val participantsFragment = ChallengeParticipantsFragment.newTeamInstance(
                challengeDetails, team
            )
            replaceFragment(
                participantsFragment,
                ChallengeParticipantsFragment.TAG,
                false
            )
        }
        initStandardToolbar(team.name, R.drawable.ic_back_android)

    }

    /**
     * Each code comes from its own nextId call at construction, made in the order declared.
     */
    override val teamRequestCode = nextId()
    override val playersRequestCode = nextId()
    override val leaveRequestCode: Int = nextId()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The observer is attached each time fragments resume, when fragment transactions are allowed
     * again.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()

        viewModel.result.reObserve(this, Observer {
            // Three outcomes: an unfinished value means a send is in flight, a value with a result
            // means success, and anything else (the initial null or an error) means idle.
            if (it != null && !it.isComplete) {
                // This guard keeps repeated emissions from stacking loading screens.
                if (currentFragment !is LoadingFragment) {
                    showLoadingMessage(true, getString(R.string.sending))
                }
            } else if (it?.result != null) {
                setResult(RESULT_OK)
                finish()
            } else {
                if (it?.error != null) {
                    showSnackbar(this,
                        findViewById(R.id.fragment_container_view),
                        getString(R.string.we_encountered_an_error),
                        R.color.old_red).show()
                }
                // Back to idle: if the loading screen is on top, it is popped to reveal the picker
                // beneath it; if nothing is shown, a new picker is added.
                when (val fragment = currentFragment) {
                    null -> {
                        val participantsFragment = ChallengeParticipantsFragment.newTeamInstance(
                            challengeDetails, team
                        )
                        replaceFragment(
                            participantsFragment,
                            ChallengeParticipantsFragment.TAG,
                            false
                        )
                    }
                    is LoadingFragment -> supportFragmentManager.popBackStack()
                    else -> Unit
                }
            }
        })
    }

    /**
     * Picker state is written before super so it is inside the bundle the framework keeps.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        participantsViewModel.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onInviteSent(request: ChallengeInviteRequest) {
        //no-op
    }

    override fun onPlayersSelected(players: List<TeamChallengePlayer>) {
        // The invite carries the current user's profile id, the challenge uuid, and a single team
        // that copies this team's name and id with the picked players.
        val invite = TeamChallengeInvite((UserUtil.userProfile?.profileId ?: "").toLong(),
            challengeDetails.uuid,
            listOf(Team(this.team.name, id = this.team.id, mPlayers = players)))
        viewModel.inviteParticipants(invite)
    }

    override fun onLoadingChanged(selected: Boolean) {
        //no-op
    }
}
