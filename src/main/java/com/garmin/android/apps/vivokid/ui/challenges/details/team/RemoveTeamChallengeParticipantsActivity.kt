/*
 * Lets the user pick team challenge participants and submit them to a view model for removal, in
 * one of two flows chosen by the launching intent. The companion factories put the challenge
 * details and the flow into the intent. onCreate fills the list and sets up the submit button. The
 * DisplayConnectionListener callbacks check each new selection and keep the chosen profile ids in
 * a set that is saved across recreation. onResume observes the view model result, switching
 * between the saving view and the content, and then either finishes with RESULT_OK or shows an
 * error snackbar.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details.team

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.cache.db.KidCache
import app.challenges.details.TeamPlayerAdapter
import app.family.connection.handlers.DisplayConnectionListener
import app.util2.Resource
import app.util2.Family2 as family
import support.fragments.FragmentLookup
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.challenges.details.TeamChallengeDetails
import com.garmin.android.apps.vivokid.ui.controls.TriStateCheckbox
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledButton
import com.garmin.android.apps.vivokid.ui.more.family.connections.DisplayConnection
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import app.util.reObserve
import app.util.showSnackbar

class RemoveTeamChallengeParticipantsActivity : AbstractBannerActivity(), DisplayConnectionListener {
    companion object {

        /**
         * Intent extra keys read back by the lazy challengeDetails and flow properties.
         */
        const val CHALLENGE_DETAILS = "challengeDetails"
        const val FLOW_TYPE = "flow"
        /**
         * Bundle key under which onSaveInstanceState stores the selection and onCreate restores
         * it.
         */
        private const val SELECTED_PARTICIPANTS_KEY = "selectedParticipants"

        fun createRemoveIntent(context: Context, details: TeamChallengeDetails): Intent {
            return Intent(context, RemoveTeamChallengeParticipantsActivity::class.java).apply {
                putExtra(CHALLENGE_DETAILS, details)
                putExtra(FLOW_TYPE, Flow.Remove)
            }
        }

        fun createLeaveIntent(context: Context, details: TeamChallengeDetails): Intent {
            return Intent(context, RemoveTeamChallengeParticipantsActivity::class.java).apply {
                putExtra(CHALLENGE_DETAILS, details)
                putExtra(FLOW_TYPE, Flow.Leave)
            }
        }

        // Profile ids of the cached kids and connected guardians that take part in the challenge
        private fun RemoveTeamChallengeParticipantsActivity.getEligibleIds(): List<Long> {
            val eligibleIds = mutableListOf<Long>()

            KidCache.getInstance().getAllKids()
                    .mapTo(eligibleIds) { it.profile.id }

            family.guardians
                    .mapNotNullTo(eligibleIds) {
                        it.account?.id
                    }

            // Only players whose id is eligible survive, in team order, and a player listed on
            // several teams appears once per team. For example, cached kids 1 and 2, a guardian
            // account 5, and teams with players [1, 3] and [5] give [1, 5]. Guardians without an
            // account add nothing.
            return challengeDetails.teams
                    .flatMap { it.players }
                    .mapNotNull { player ->
                        player.userProfileId.takeIf { it in eligibleIds }
                    }
        }

        /**
         * While saving, the content is hidden and the saving view is shown; if FragmentLookup
         * finds no saving view, only the content visibility changes.
         */
        private fun RemoveTeamChallengeParticipantsActivity.setSavingState(savingState: Boolean) {
            setCoinsUpdated(!savingState)
            FragmentLookup.findView(supportFragmentManager, R.id.saving_view, "saving_view")?.visibility = (if (savingState) View.VISIBLE else View.GONE)
            findViewById<View>(R.id.content).visibility = (if (savingState) View.GONE else View.VISIBLE)
        }
    }

    enum class Flow { Remove, Leave }

    private val viewModel by lazy {
        ViewModelProviders.of(this).get(RemoveTeamChallengeParticipantsViewModel::class.java)
    }

    /**
     * Computed once, on first use, from the kid cache and the guardians as they are at that
     * moment.
     */
    private val accountIds by lazy {
        getEligibleIds()
    }

    private val flow by lazy {
        // The cast throws if the extra is absent or is not a Flow.
        intent.getSerializableExtra(FLOW_TYPE) as Flow
    }

    private val challengeDetails by lazy {
        intent.getParcelableExtra<TeamChallengeDetails>(CHALLENGE_DETAILS) ?: throw IllegalStateException("Challenge details missing.")
    }
    /**
     * Ids of the currently checked rows, filled by onItemRemove.
     */
    private lateinit var selectedParticipants: HashSet<Long>
    private lateinit var adapter: TeamPlayerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_remove_team_challenge_participants)

        // Restores the selection after recreation; on a fresh start or a wrong type it begins
        // empty.
        selectedParticipants = (savedInstanceState?.getSerializable(SELECTED_PARTICIPANTS_KEY) as? HashSet<Long>) ?: HashSet()

        adapter = TeamPlayerAdapter(this)
        findViewById<View>(R.id.content).findViewById<RecyclerView>(R.id.challenge_participants_list).adapter = adapter
        findViewById<View>(R.id.content).findViewById<RecyclerView>(R.id.challenge_participants_list).layoutManager = adapter.createLayoutManager()

        // The remove flow lists every team. The leave flow lists only eligible players, all
        // unchecked and sorted by display name.
        if (flow == Flow.Remove) {
            initStandardToolbar(getString(R.string.remove_participants), R.drawable.ic_cancel)

            findViewById<View>(R.id.content).findViewById<StyledButton>(R.id.challenge_participants_button).text = getString(R.string.remove)

            adapter.submitTeams(challengeDetails.teams)
        } else if (flow == Flow.Leave) {
            initStandardToolbar(getString(R.string.your_family), R.drawable.ic_cancel)

            findViewById<View>(R.id.content).findViewById<StyledButton>(R.id.challenge_participants_button).text = getString(R.string.leave_challenge)
            adapter.submitConnections(challengeDetails.teams
                    .flatMap { it.players }
                    .filter { it.userProfileId in accountIds }
                    .map { DisplayConnection(it, TriStateCheckbox.TriState.Unchecked) }
                    .sortedWith(DisplayConnection.DisplayNameComparator()))

        }

        // The button is enabled only while something is selected, so a restored non-empty
        // selection keeps it enabled.
        findViewById<View>(R.id.content).findViewById<StyledButton>(R.id.challenge_participants_button).isEnabled = !selectedParticipants.isEmpty()
        findViewById<View>(R.id.content).findViewById<StyledButton>(R.id.challenge_participants_button).setOnClickListener {
            // Throws IllegalStateException if the button is somehow clicked with nothing selected.
            check(selectedParticipants.isNotEmpty()) { "Cannot remove when no participants are selected" }
            viewModel.removeParticipants(challengeDetails.uuid, selectedParticipants.toList())
        }
    }

    // In the remove flow, refuses a selection that would empty a whole team or take out every family member
    override fun onItemCheckChanged(connection: DisplayConnection, oldState: TriStateCheckbox.TriState): Boolean {
        // Returning true lets the row change and false refuses it, and unchecking is always
        // allowed. For example, with team players 1 and 2 and the selection {1}, checking 2 gives
        // {1, 2}, which covers the whole team, so the team snackbar is shown and false is
        // returned. With accountIds {1, 5} and the selection {5}, checking 1 is refused with the
        // family message.
        if (!connection.isChecked) {
            val selectedWithItem = HashSet(selectedParticipants).apply { add(connection.connectId) }
            if (flow != Flow.Leave) {
                if (challengeDetails.teams.any { selectedWithItem.containsAll(it.players.map { it.userProfileId }) }) {
                    showSnackbar(this, findViewById(R.id.content), getString(R.string.challenge_team_min_participants), R.color.old_red).show()
                } else if (selectedWithItem.containsAll(accountIds)) {
                    showSnackbar(this, findViewById(R.id.content), getString(R.string.challenge_family_minimum), R.color.old_red).show()
                } else {
                    return true
                }
                return false
            }
            return true
        }

        return true
    }

    override fun onItemSelected(connection: DisplayConnection) = Unit

    override fun onItemInvite(connection: DisplayConnection) = Unit

    /**
     * Follows the row's current checked state; because the set is a HashSet, repeated adds or
     * removes of the same id change nothing.
     */
    override fun onItemRemove(connection: DisplayConnection) {
        if (connection.isChecked) {
            selectedParticipants.add(connection.connectId)
        } else {
            selectedParticipants.remove(connection.connectId)
        }

        findViewById<View>(R.id.content).findViewById<StyledButton>(R.id.challenge_participants_button).isEnabled = !selectedParticipants.isEmpty()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Re-registered on every resume. A null value or an error turns saving off; a non-null
        // value without an error (loading or success) shows the saving view. Success then returns
        // RESULT_OK, and an error keeps the screen open with a snackbar.
        viewModel.result.reObserve(this, Observer<Resource<Unit>?> {
            setSavingState(it != null && it.error == null)
            if (it?.result != null) {
                setResult(Activity.RESULT_OK)
                finish()
            } else if (it?.error != null) {
                showSnackbar(this, findViewById(R.id.content), getString(R.string.we_encountered_an_error), R.color.old_red).show()
            }
        })
    }

    override fun onBackPressed() {
        // The toolbar home button also goes through here, so both ways out report RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A HashSet is Serializable, which is what lets onCreate read it back with
        // getSerializable.
        outState.putSerializable(SELECTED_PARTICIPANTS_KEY, selectedParticipants)
        super.onSaveInstanceState(outState)
    }
}
