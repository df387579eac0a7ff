/*
 * Lets the user edit a team challenge's name and its two teams, then save the result through
 * ChallengeEditViewModel. A working copy, teamChallenge, starts from saved state or the intent
 * extra. Each accepted edit replaces it with a data-class copy and sets a change flag. Comparing
 * the copy with the intent's original decides whether Back asks for confirmation and whether Done
 * sends an update. Name edits return through the text-dialog callback, and team edits come back as
 * ChallengeEditTeamActivity results; the view model's updateState then drives the loading view and
 * finishing.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details.team

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.ui.dialog.DialogStringListener
import app.util2.ServerResponse
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.challenge.team.Team
import com.garmin.android.apps.vivokid.ui.challenges.details.TeamChallengeDetails
import com.garmin.android.apps.vivokid.ui.controls.AvatarImage
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.controls.dialog.TextInputDialogFragment
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.util.AbstractToolbarActivity
import kotlinx.android.synthetic.main.activity_challenge_edit.*
import app.util.clipToBytes
import app.util.reObserve
import app.util.showSnackbar
import app.util.CommonUtils.byteCount as textByteCount

class ChallengeEditActivity : AbstractToolbarActivity(), DialogStringListener {
    /**
     * The result callbacks compare incoming request codes against these ids to tell the name
     * dialog, the two team editors and the leave dialog apart.
     */
    private val nameRequestId = nextId()
    private val teamOneRequestId = nextId()
    private val teamTwoRequestId = nextId()
    private val leaveRequestId = nextId()

    private lateinit var teamChallenge: TeamChallengeDetails
    /**
     * Each flag is set once an edit is accepted, is never cleared, and is passed to
     * updateTeamChallenge along with the working copy.
     */
    private var nameChanged = false
    private var teamsChanged = false

    /**
     * This is the baseline for unsaved-change checks and always comes from the intent, even after
     * recreation; a missing extra throws on first access.
     */
    private val initialTeamChallenge: TeamChallengeDetails by lazy {
        intent?.getParcelableExtra<TeamChallengeDetails>(TEAM_CHALLENGE_KEY) ?: throw IllegalStateException("Challenge details missing.")
    }

    private val viewModel: ChallengeEditViewModel by lazy {
        ViewModelProviders.of(this).get(ChallengeEditViewModel::class.java)
    }

    /**
     * These accessors assume teams holds at least two entries; a shorter list throws
     * IndexOutOfBoundsException.
     */
    private val teamOne: Team
        get() = teamChallenge.teams[0]

    private val teamTwo: Team
        get() = teamChallenge.teams[1]

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // Non-OK results are checked first, so a cancelled team editor changes nothing.
            resultCode != Activity.RESULT_OK -> Unit
            requestCode == teamOneRequestId -> {
                // If the extra is missing, this falls back to the current team, so the equality
                // check below skips the update.
                val team = data?.getParcelableExtra<Team>("teamKey") ?: teamOne
                // Equality decides this, so getting back an equal team leaves teamsChanged
                // untouched.
                if (team != teamOne) { // Team has changed.
                    updateTeams(team, teamTwo)
                    updateTeamView(team, 1)
                }
            }
            requestCode == teamTwoRequestId -> {
                val team = data?.getParcelableExtra<Team>("teamKey") ?: teamTwo
                if (team != teamTwo) { // Team has changed.
                    updateTeams(teamOne, team)
                    updateTeamView(team, 2)
                }
            }
        }
    }

    override fun onBackPressed() {
        when {
            // If the working copy differs by equals from the original, a confirmation dialog
            // opens, and its leave answer arrives in onResult(Int, Int, Bundle?).
            teamChallenge != initialTeamChallenge -> {
                ConfirmationDialogFragment.showRequestDialog(
                    supportFragmentManager,
                    "ChallengeEditActivity",
                    leaveRequestId,
                    getString(R.string.leave_without_saving),
                    getString(R.string.have_not_saved_changes),
                    getString(R.string.stay),
                    getString(R.string.leave)
                )
            }
            else -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state wins over the intent, so edits survive a configuration change.
        teamChallenge = savedInstanceState?.getParcelable<TeamChallengeDetails>(TEAM_CHALLENGE_KEY)
            ?: initialTeamChallenge

        setContentView(R.layout.activity_challenge_edit)
        initStandardToolbar(getString(R.string.edit_details), R.drawable.ic_cancel)

        challenge_name.text = teamChallenge.name
        team_one_name.text = teamOne.name
        team_two_name.text = teamTwo.name

        team_one_avatar.loadTeam(teamOne)
        team_two_avatar.loadTeam(teamTwo)

        challenge_name_layout.setOnClickListener {
            showNameEditor(nameRequestId, teamChallenge.name, getString(R.string.challenge_name))
        }

        team_one_layout.setOnClickListener {
            val intent = ChallengeEditTeamActivity.createIntent(this, 1, teamOne)
            startActivityForResult(intent, teamOneRequestId)
        }

        team_two_layout.setOnClickListener {
            val intent = ChallengeEditTeamActivity.createIntent(this, 2, teamTwo)
            startActivityForResult(intent, teamTwoRequestId)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_confirm, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.menu_item_done -> when {
                // An update is sent only when something differs; its outcome arrives through the
                // updateState observer registered in onResume.
                teamChallenge != initialTeamChallenge -> viewModel.updateTeamChallenge(this, teamChallenge, nameChanged, teamsChanged)
                else -> {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onResume() {
        super.onResume()

        // The observer is registered again on every resume, and it hides the loading view when the
        // response is null or complete.
        viewModel.updateState.reObserve(this, androidx.lifecycle.Observer {
            val response = it as ServerResponse<*>?
            showLoading(response?.isComplete?.not() ?: false)

            when {
                // A non-null result means the save succeeded, so the caller gets RESULT_OK.
                response?.result != null -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                // Marking the response as shown stops a redelivered response from showing the same
                // snackbar again.
                response?.error != null && response.hasDisplayedError.not() -> {
                    response.hasDisplayedError = true
                    showSnackbar(this, content, getString(R.string.we_encountered_an_error), R.color.old_red).show()
                }
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(TEAM_CHALLENGE_KEY, teamChallenge)
        super.onSaveInstanceState(outState)
    }

    override fun onResult(requestId: Int, resultCode: Int, bundle: Bundle?) {
        // A negative-button answer from the leave dialog discards the edits; every other request
        // goes to the superclass.
        if (requestId == leaveRequestId && resultCode == DialogInterface.BUTTON_NEGATIVE) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        } else {
            super.onResult(requestId, resultCode, bundle)
        }
    }

    override fun onResult(requestId: Int, resultCode: Int, value: String?) {
        // A null value becomes empty. Text over 200 bytes is clipped to 200 bytes and then
        // trimmed, so a 210-byte name ends at 200 bytes or fewer.
        val cleanValue = value.orEmpty().let { if (textByteCount(it) > 200) it.clipToBytes(200) else it }.trim()

        // The name is accepted only on OK when it is non-blank and different from the current
        // name; input of only spaces trims to empty and is rejected.
        if (requestId == nameRequestId && resultCode == Activity.RESULT_OK && cleanValue.isNotBlank() && cleanValue != teamChallenge.name) {
            teamChallenge = teamChallenge.copy(name = cleanValue)
            nameChanged = true
            challenge_name.text = teamChallenge.name
        }
    }

    /**
     * Only positions 1 and 2 update a view; any other position does nothing.
     */
    private fun updateTeamView(team: Team, position: Int) {
        when {
            position == 1 -> {
                team_one_name.text = team.name
                team_one_avatar.loadTeam(team)
            }
            position == 2 -> {
                team_two_name.text = team.name
                team_two_avatar.loadTeam(team)
            }
        }
    }

    private fun showNameEditor(requestId: Int, value: String?, title: String) {
        TextInputDialogFragment.show(supportFragmentManager, requestId, title = title, negativeText = getString(R.string.cancel), positiveText = getString(R.string.lbl_ok), initialText = value, maxLength = 200)
    }

    private fun updateTeams(teamOne: Team, teamTwo: Team) {
        // This always replaces the list with exactly two teams in order.
        teamChallenge = teamChallenge.copy(teams = listOf(teamOne, teamTwo))
        teamsChanged = true
    }

    private fun showLoading(loading: Boolean) {
        // The loading view and the content are always shown opposite to each other.
        loading_view.view?.visibility = when (loading) {
            true -> View.VISIBLE
            false -> View.GONE
        }

        content.visibility = when (loading) {
            true -> View.GONE
            false -> View.VISIBLE
        }

        setCoinsUpdated(loading.not())
    }

    companion object {
        private const val TEAM_CHALLENGE_KEY = "teamChallengeKey"

        /**
         * The details go under the same key that initialTeamChallenge reads.
         */
        fun newIntent(context: Context, teamChallenge: TeamChallengeDetails): Intent = Intent(context, ChallengeEditActivity::class.java).apply {
            putExtra(TEAM_CHALLENGE_KEY, teamChallenge)
        }
    }
}
