/*
 * Base screen for a team challenge's details, whose options menu depends on whether the challenge
 * has finished and whether the signed-in profile owns it. Each menu action except viewing rules
 * first goes through showPasscodeOrFingerprintDialog with an action code. onResult(requestCode,
 * result) maps that code to an invite, remove, edit or leave screen, or to a delete confirmation.
 * Results from those screens call reloadDetails or endChallenge on the view model. The view
 * model's result LiveData, observed from onResume, either closes the screen or shows an error. The
 * challengeUpdated flag is written both to saved state and to the result intent.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details.team

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.ui.dialog.DialogValueListener
import app.util.addItemDefaults
import app.util.reObserve
import app.util.showPasscodeOrFingerprintDialog
import app.util.showSnackbar
import app.util2.ServerResponse
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.challenges.details.TeamChallengeDetails
import com.garmin.android.apps.vivokid.ui.controls.DescriptionActivity
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import com.garmin.android.apps.vivokid.ui.welcome.StartupActivity
import com.garmin.android.apps.vivokid.util.UserUtil

@SuppressLint("Registered")
abstract class BaseTeamChallengeDetailsActivity : AbstractBannerActivity(), DialogValueListener {
    /**
     * Shared with subclasses; onResume, onSaveInstanceState, onActivityResult and finishWithResult
     * all read or write it.
     */
    abstract val viewModel: BaseTeamChallengeDetailsViewModel

    /**
     * Chooses which items onCreateOptionsMenu adds: Owner gets five items, Participant two and
     * Finished one.
     */
    enum class MenuState {
        Owner,
        Participant,
        Finished
    }

    companion object {
        @JvmField
        val TAG = BaseTeamChallengeDetailsActivity::class.java.simpleName

        // Option menu item IDs
        @JvmField
        val VIEW_RULES_ID = View.generateViewId()
        @JvmField
        val INVITE_ID = View.generateViewId()
        @JvmField
        val REMOVE_ID = View.generateViewId()
        @JvmField
        val EDIT_ID = View.generateViewId()
        @JvmField
        val DELETE_ID = View.generateViewId()
        @JvmField
        val LEAVE_ID = View.generateViewId()

        /**
         * Anchored to the subclass's bannerAnchorView, which may be null.
         */
        fun showErrorSnackbar(activity: BaseTeamChallengeDetailsActivity) {
            showSnackbar(
                activity,
                activity.bannerAnchorView,
                activity.getString(R.string.we_encountered_an_error),
                R.color.old_red
            )
                .show()
        }
    }

    abstract val bannerAnchorView: View?

    val editRequestCode = nextId()
    val inviteRequestCode = nextId()
    val removeRequestCode = nextId()
    val deleteDialogRequestCode = nextId()

    /**
     * Action codes handed to showPasscodeOrFingerprintDialog, matched in the two-argument
     * onResult.
     */
    val inviteAction = nextId()
    val removeAction = nextId()
    val editAction = nextId()
    val deleteAction = nextId()
    val leaveAction = nextId()

    var teamChallengeDetails: TeamChallengeDetails? = null
        set(details) {
            // Both states are computed before the field changes, so the old one still reflects the
            // previous details.
            val oldState = getMenuState(field)
            val newState = getMenuState(details)
            field = details
            // The menu is rebuilt only when the state changes; refreshed details that keep, say,
            // Participant leave the menu alone.
            if (newState != oldState) {
                invalidateOptionsMenu()
            }
        }

    fun getMenuState(details: TeamChallengeDetails?): MenuState? {
        // Null when there are no details or no status, which makes onCreateOptionsMenu add
        // nothing.
        val status = details?.status ?: return null
        // A finished challenge counts as Finished even for its owner.
        return if (status.hasFinished()) {
            MenuState.Finished
        } else {
            val ownerId = details.ownerId
            val myProfile = UserUtil.userProfile
            // The profile id is converted to Long before it is compared with ownerId. With no
            // profile or a null id, an unfinished challenge is treated as Participant.
            if (myProfile?.profileId != null && ownerId == myProfile.profileId.toLong()) {
                MenuState.Owner
            } else {
                MenuState.Participant
            }
        }
    }

    abstract fun reloadDetails()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A signed-out user is sent to StartupActivity in a fresh task. super.finish() skips the
        // overridden finish, so no result intent is set.
        if (!UserUtil.isUserSignedIn) {
            val intent = Intent(this, StartupActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            super.finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Pre-incremented, so items get order 0, 1, 2 and so on in the sequence they are added.
        var pos = -1
        teamChallengeDetails?.let { details ->
            getMenuState(details)?.let { menuState ->
                when (menuState) {
                    MenuState.Owner -> {
                        menu?.addItemDefaults(
                            this@BaseTeamChallengeDetailsActivity,
                            VIEW_RULES_ID,
                            ++pos,
                            getString(R.string.view_rules)
                        )

                        // Invite participants
                        menu?.addItemDefaults(
                            this@BaseTeamChallengeDetailsActivity,
                            INVITE_ID,
                            ++pos,
                            getString(R.string.invite_participants)
                        )
                        menu?.addItemDefaults(
                            this@BaseTeamChallengeDetailsActivity,
                            REMOVE_ID,
                            ++pos,
                            getString(R.string.remove_participants)
                        )

                        // Edit Challenge Settings
                        menu?.addItemDefaults(
                            this@BaseTeamChallengeDetailsActivity,
                            EDIT_ID,
                            ++pos,
                            getString(R.string.edit_details)
                        )
                        menu?.addItemDefaults(
                            this@BaseTeamChallengeDetailsActivity,
                            DELETE_ID,
                            ++pos,
                            getString(R.string.delete_challenge)
                        )
                    }
                    MenuState.Participant -> {
                        menu?.addItemDefaults(
                            this@BaseTeamChallengeDetailsActivity,
                            VIEW_RULES_ID,
                            ++pos,
                            getString(R.string.view_rules)
                        )

                        menu?.addItemDefaults(
                            this@BaseTeamChallengeDetailsActivity,
                            LEAVE_ID,
                            ++pos,
                            getString(R.string.leave_challenge)
                        )
                    }
                    MenuState.Finished -> {
                        menu?.addItemDefaults(
                            this@BaseTeamChallengeDetailsActivity,
                            VIEW_RULES_ID,
                            ++pos,
                            getString(R.string.view_rules)
                        )
                    }
                }
            }
        }
        // Returns true even when nothing was added, for example while teamChallengeDetails is
        // still null.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            // Rules open directly without the passcode dialog, and only once details are loaded.
            VIEW_RULES_ID -> {
                teamChallengeDetails?.let { details ->
                    val start = details.startDate
                    val end = details.endDate
                    val rulesHeader = details.type.getRulesHeader(this, start, end, true)
                    val rulesBody = details.type.getRulesBody(this, true)
                    startActivity(
                        DescriptionActivity.createIntent(
                            this,
                            getString(R.string.challenge_rules),
                            rulesHeader,
                            rulesBody
                        )
                    )
                }
            }
            // This case and the ones after it only ask for the passcode or fingerprint. The screen
            // itself is launched from onResult once the matching action code comes back.
            INVITE_ID -> {
                showPasscodeOrFingerprintDialog(
                    this,
                    supportFragmentManager,
                    this,
                    inviteAction,
                    null
                )
            }
            REMOVE_ID -> {
                showPasscodeOrFingerprintDialog(
                    this,
                    supportFragmentManager,
                    this,
                    removeAction,
                    null
                )
            }
            EDIT_ID -> {
                showPasscodeOrFingerprintDialog(
                    this,
                    supportFragmentManager,
                    this,
                    editAction,
                    null
                )
            }
            DELETE_ID -> {
                showPasscodeOrFingerprintDialog(
                    this,
                    supportFragmentManager,
                    this,
                    deleteAction,
                    null
                )
            }
            LEAVE_ID -> {
                showPasscodeOrFingerprintDialog(
                    this,
                    supportFragmentManager,
                    this,
                    leaveAction,
                    null
                )
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Every matched id is reported as handled; unknown ids fall through to the superclass.
        return true
    }

    override fun onResume() {
        super.onResume()
        viewModel.result.reObserve(this) { response: ServerResponse<Unit>? ->
            when {
                // Any response carrying a result ends the screen with RESULT_OK and the
                // challengeUpdated extra.
                response?.result != null -> finishWithResult()
                // hasDisplayedError marks the error as shown, so the same error response shows the
                // snackbar only once. A response with neither result nor error does nothing.
                response?.error != null && !response.hasDisplayedError -> {
                    response.hasDisplayedError = true
                    showErrorSnackbar(this)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the same key as the result extra in finishWithResult.
        outState.putSerializable("challengeUpdated", viewModel.challengeUpdated)

        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed sub-screens change nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                editRequestCode -> {
                    // Only an edit marks the challenge as updated for the caller. Invite and
                    // remove just refresh the details.
                    viewModel.challengeUpdated = true
                    reloadDetails()
                }
                inviteRequestCode -> {
                    reloadDetails()
                }
                // Also reached after leaving, because leaveAction launches its screen with
                // removeRequestCode.
                removeRequestCode -> {
                    reloadDetails()
                }
            }
        }
    }

    override fun onResult(requestCode: Int, result: Bundle?) {
        val details = teamChallengeDetails
        // Actions that arrive before details are loaded are ignored.
        if (details != null) {
            when (requestCode) {
                inviteAction -> {
                    startActivityForResult(
                        InviteTeamChallengeParticipantsActivity.createIntent(this, details),
                        inviteRequestCode
                    )
                }
                removeAction -> {
                    startActivityForResult(
                        RemoveTeamChallengeParticipantsActivity.createRemoveIntent(this, details),
                        removeRequestCode
                    )
                }
                editAction -> {
                    startActivityForResult(
                        ChallengeEditActivity.newIntent(this, details),
                        editRequestCode
                    )
                }
                deleteAction -> {
                    // Deletion needs a second confirmation; the answer comes back under
                    // deleteDialogRequestCode in the three-argument onResult.
                    ConfirmationDialogFragment.showRequestDialogWithNegative(
                        supportFragmentManager,
                        TAG,
                        deleteDialogRequestCode,
                        getString(R.string.delete_challenge_question),
                        getString(R.string.challenge_delete_message),
                        getString(R.string.delete_action),
                        getString(R.string.dont_delete_action)
                    )
                }
                leaveAction -> {
                    startActivityForResult(
                        RemoveTeamChallengeParticipantsActivity.createLeaveIntent(this, details),
                        removeRequestCode
                    )
                }
            }
        }
    }

    override fun onResult(requestCode: Int, resultCode: Int, result: Bundle?) {
        when (requestCode) {
            deleteDialogRequestCode -> {
                val challengeId = teamChallengeDetails?.uuid
                // The challenge is deleted only on a positive answer and when a uuid is known.
                if (resultCode == Activity.RESULT_OK && challengeId != null) {
                    viewModel.endChallenge(challengeId)
                }
            }
            else -> super.onResult(requestCode, resultCode, result)
        }
    }

    /**
     * Every normal close goes through finishWithResult, so callers always receive RESULT_OK and
     * the challengeUpdated flag.
     */
    override fun finish() {
        finishWithResult()
    }

    fun finishWithResult() {
        val extras = Intent()
        extras.putExtra(
            "challengeUpdated",
            viewModel.challengeUpdated
        )
        setResult(Activity.RESULT_OK, extras)
        super.finish()
    }

    /**
     * Closes without setting a result, bypassing the override above.
     */
    fun finishActivity() {
        super.finish()
    }
}
