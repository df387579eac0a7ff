package com.garmin.android.apps.vivokid.ui.challenges.details.team

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.challenge.team.adapter.TeamInviteAdapter
import app.ids.ViewIds
import app.util.reObserve
import app.util.showSnackbar
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.challenge.team.Team
import com.garmin.android.apps.vivokid.ui.challenges.details.TeamChallengeDetails
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity

/**
 * Activity for the invite captains to add existing team members to a team challenge.
 */
class InviteTeamChallengeParticipantsActivity : AbstractBannerActivity() {
    companion object IntentBuilder {
        /**
         * Returns an intent to launch this activity with.
         */
        fun createIntent(context: Context, teamChallenge: TeamChallengeDetails): Intent {
            return Intent(context, InviteTeamChallengeParticipantsActivity::class.java).apply {
                putExtra("teamChallengeDetails", teamChallenge)
            }
        }
    }

    private val viewModel: InviteTeamChallengeParticipantsViewModel by lazy {
        ViewModelProviders.of(this).get(InviteTeamChallengeParticipantsViewModel::class.java)
    }

    private val adapter by lazy { TeamInviteAdapter(this) }
    private val addParticipantsRequestCode = nextId()

    /**
     * Holds the the invited challenge's information.
     */
    private lateinit var mTeamChallenge: TeamChallengeDetails

    /**
     * Set up from the Saved Instance State if it exists, or the Intent extras if it doesn't.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_team_challenge_participants)
        findViewById<RecyclerView>(ViewIds.teams_list).apply {
            adapter = this@InviteTeamChallengeParticipantsActivity.adapter
            layoutManager = this@InviteTeamChallengeParticipantsActivity.adapter.createLayoutManager()
        }
        // Saved state is read before the intent, so a challenge reloaded after adding participants
        // replaces the one the screen was launched with.
        mTeamChallenge = (savedInstanceState?.getTeamChallengeDetails()
                ?: intent?.getTeamChallengeDetails()
                ?: throw IllegalStateException("Team Challenge details not found"))
        initStandardToolbar(getString(R.string.invite_participants), R.drawable.ic_cancel)
        // The list first shows the teams as they were passed in, before any reload.
        adapter.submitList(mTeamChallenge.teams)
        setLoading(false)
    }

    /**
     * Reload the challenge after participants were added and report a successful result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == addParticipantsRequestCode && resultCode == Activity.RESULT_OK) {
            viewModel.loadChallenge(mTeamChallenge.uuid)
            // The caller is told participants were added even if the reload below later fails.
            setResult(Activity.RESULT_OK)
        }
    }

    /**
     * Use a ViewModel so we can fetch the challenge from the server upon returning
     * from the invite activity to show the changes.
     */
    override fun onResume() {
        super.onResume()
        viewModel.challengeDetails.reObserve(this, Observer { resource ->
            setLoading(resource != null && !resource.isComplete)
            resource?.result?.let { updatedChallenge ->
                this.mTeamChallenge = updatedChallenge
                adapter.submitList(updatedChallenge.teams)

                // The observer is registered again on every resume and gets the current value
                // again, so this flag keeps the success snackbar from showing more than once per
                // load.
                if (!resource.hasHandledResult) {
                    showSnackbar(
                        this,
                        findViewById<RecyclerView>(ViewIds.teams_list),
                        getString(R.string.invite_success),
                        R.color.old_green
                    ).show()
                    resource.hasHandledResult = true
                }
            }
        })
    }

    /**
     * Save the Team Challenge Details so we can reconstruct our state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the same key as the intent extra, so both lookups in onCreate read the same entry.
        outState.putParcelable("teamChallengeDetails", mTeamChallenge)
        super.onSaveInstanceState(outState)
    }

    /**
     * Launch the activity for adding a selected team's members.
     */
    fun launchAddParticipants(team: Team) {
        startActivityForResult(
            AddTeamChallengeParticipantsActivity.createIntent(this, mTeamChallenge, team),
            addParticipantsRequestCode
        )
    }

    /**
     * Show the loading screen, hide the teams list if true and vice versa.
     */
    private fun setLoading(isLoading: Boolean) {
        // The layout must contain the loading fragment, or this throws.
        supportFragmentManager.findFragmentById(ViewIds.loading_view)!!.view?.visibility =
            if (isLoading) View.VISIBLE else View.GONE
        findViewById<RecyclerView>(ViewIds.teams_list).visibility =
            if (isLoading) View.GONE else View.VISIBLE
        setCoinsUpdated(!isLoading)
    }

    /**
     * Retrieve the team challenge details from the intent.
     */
    private fun Intent.getTeamChallengeDetails(): TeamChallengeDetails? =
        this.getParcelableExtra("teamChallengeDetails")

    /**
     * Retrieve the team challenge details from the saved instance state bundle.
     */
    private fun Bundle.getTeamChallengeDetails(): TeamChallengeDetails =
        this.getParcelable<TeamChallengeDetails>("teamChallengeDetails")
            ?: throw IllegalStateException("Team challenge details weren't saved.")
}
