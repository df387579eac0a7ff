/*
 * Base screen for viewing one challenge: it builds the options menu from whether the signed-in
 * user owns the challenge, only takes part in it, or the challenge has finished, and runs each
 * menu action as a chain of steps. Each step is tied together by a request code: menu item, then a
 * passcode or fingerprint dialog, then onResult(requestCode, bundle), then an input or
 * confirmation dialog or a child activity. The chain ends in the view model's rename or delete, or
 * in reloadChallenge. Subclasses supply viewModel, setProgressVisible and reloadChallenge, and
 * assign challengeDetails. The viewModel's challengeUpdated flag is handed back to the caller
 * whenever the screen closes through finish.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details.standard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.cache.db.KidCache
import app.ui.dialog.DialogStringListener
import app.ui.dialog.DialogValueListener
import app.util2.Family2
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.AdHocChallengePlayer
import com.garmin.android.apps.vivokid.ui.challenges.details.AdHocChallengeDetails
import com.garmin.android.apps.vivokid.ui.challenges.details.ChallengeDetails
import com.garmin.android.apps.vivokid.ui.controls.DescriptionActivity
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.controls.dialog.TextInputDialogFragment
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import com.garmin.android.apps.vivokid.ui.welcome.StartupActivity
import com.garmin.android.apps.vivokid.util.UserUtil
import app.util.addItemDefaults
import app.util.reObserve
import app.util.showPasscodeOrFingerprintDialog

abstract class AbstractChallengeDetailsActivity : AbstractBannerActivity(),
    DialogValueListener,
    DialogStringListener {

    /**
     * The options menu is rebuilt only when the computed MenuState differs between the old and new
     * value. For example, null to an unfinished challenge the user owns (null to Owner)
     * invalidates the menu, but a renamed owned challenge (Owner to Owner) does not.
     */
    var challengeDetails: AdHocChallengeDetails? = null
        set(value) {
            val reloadMenu: Boolean = resolveMenuState(field) != resolveMenuState(value)
            field = value
            if (reloadMenu) {
                invalidateOptionsMenu()
            }
        }

    /**
     * The dispatch in onResult and onActivityResult compares incoming codes against these values
     * one by one, so no two of them may be equal.
     */
    private val renameErrorRequestCode = nextId()
    private val deleteErrorRequestCode = nextId()
    /**
     * Unlike the other codes, these two are protected, so subclasses can read them.
     */
    protected val renameDialogRequestCode: Int = nextId()
    protected val deleteDialogRequestCode: Int = nextId()
    private val leaveDialogRequestCode: Int = nextId()
    private val renameInputRequestCode = nextId()
    private val deleteConfirmRequestCode = nextId()
    private val leaveChallengeRequestCode = nextId()
    private val inviteRequestCode = nextId()
    /**
     * inviteResultCode and removeResultCode are passed to startActivityForResult as request codes;
     * they are not result codes.
     */
    private val inviteResultCode = nextId()
    private val removeRequestCode = nextId()
    private val removeResultCode = nextId()

    abstract val viewModel: AbstractChallengeDetailsViewModel

    companion object {
        private val TAG: String = AbstractChallengeDetailsActivity::class.java.simpleName

        /**
         * Menu item ids are generated once, when the companion is initialised, and are shared by
         * every subclass; onOptionsItemSelected matches item ids against them.
         */
        @JvmField
        val VIEW_RULES_ID: Int = View.generateViewId()

        @JvmField
        val INVITE_ID: Int = View.generateViewId()

        @JvmField
        val REMOVE_ID: Int = View.generateViewId()

        @JvmField
        val RENAME_ID: Int = View.generateViewId()

        @JvmField
        val LEAVE_ID: Int = View.generateViewId()

        @JvmField
        val DELETE_ID: Int = View.generateViewId()
    }

    /**
     * Back, home and a successful delete all end here, so the caller receives RESULT_OK with the
     * challengeUpdated extra in each of those cases.
     */
    override fun finish() {
        val result = Intent()
        result.putExtra("challengeUpdated", viewModel.challengeUpdated)
        setResult(Activity.RESULT_OK, result)
        super.finish()
    }

    /**
     * Skips the override above, so no result Intent is set; used when a signed-out user is sent to
     * the startup screen.
     */
    fun superFinish() {
        super.finish()
    }

    /**
     * Handles the three child activities started from onResult. A success marks the challenge as
     * updated and reloads it, so the caller learns of the change on finish.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == inviteResultCode) {

            if (resultCode == Activity.RESULT_OK && data != null &&
                data.getBooleanExtra(
                    InviteChallengeParticipantsActivity.INVITES_SENT_KEY,
                    false
                )
            ) {
                viewModel.challengeUpdated = true
                reloadChallenge()
            }
        } else if (requestCode == leaveChallengeRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.challengeUpdated = true

                // If the whole family was removed from the challenge, the screen closes instead of
                // reloading.
                if (data != null && data.getBooleanExtra(LeaveChallengeActivity.WHOLE_FAMILY_REMOVED_KEY, false)) {
                    finish()
                } else {
                    reloadChallenge()
                }
            }
        } else if (requestCode == removeResultCode) {
            if (resultCode == Activity.RESULT_OK && data != null &&
                data.getBooleanExtra(
                    RemoveChallengeParticipantsActivity.getResultExtraKey(),
                    false
                )
            ) {
                viewModel.challengeUpdated = true
                reloadChallenge()
            }
        }
    }

    /**
     * Sends back presses through finish so the result is still set.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Decides which menu items are offered; see resolveMenuState for how one is picked.
     */
    enum class MenuState {
        Owner,
        Participant,
        Finished
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A signed-out user is sent to startup with the task cleared; superFinish is used so no
        // result is returned.
        if (!UserUtil.isUserSignedIn) {
            val intent = Intent(this, StartupActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            superFinish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // With no details or no state yet the menu stays empty; the challengeDetails setter
        // invalidates it once a state exists.
        val details = challengeDetails ?: return true
        when (resolveMenuState(details) ?: return true) {
            MenuState.Owner -> {

                // The family is the kids cached in KidCache plus the current guardian's account
                // id, if there is a guardian.
                val kidIds = KidCache.getInstance().getAllKids().map { it.profile.id }
                val guardianInfo = Family2.currentGuardian
                val familyIds = if (guardianInfo != null) kidIds.plus(guardianInfo.account?.id) else kidIds
                val profileIds = familyIds.toHashSet()

                // Players of the signed-in family go to "accepted", everyone else to "other"
                val accepted = mutableListOf<AdHocChallengePlayer>()
                val other = mutableListOf<AdHocChallengePlayer>()
                details.players.forEach { player ->
                    if (profileIds.contains(player.userProfileId)) {
                        accepted.add(player)
                    } else {
                        other.add(player)
                    }
                }

                // Positions are pre-incremented, so they stay contiguous when optional items are
                // skipped. For example, with no outside players, Remove is left out and Rename
                // gets position 2 instead of 3.
                var menuIndex = -1

                menu?.addItemDefaults(
                    this,
                    VIEW_RULES_ID,
                    ++menuIndex,
                    getString(R.string.view_rules)
                )
                menu?.addItemDefaults(
                    this,
                    INVITE_ID,
                    ++menuIndex,
                    getString(R.string.invite_participants)
                )

                // Remove is offered only when there is at least one player outside the signed-in
                // family.
                if (other.isNotEmpty()) {

                    menu?.addItemDefaults(
                        this,
                        REMOVE_ID,
                        ++menuIndex,
                        getString(R.string.remove_participants)
                    )
                }

                menu?.addItemDefaults(
                    this,
                    RENAME_ID,
                    ++menuIndex,
                    getString(R.string.rename_challenge)
                )
                // Leave is offered only when a family member has accepted the challenge.
                if (accepted.any { it.hasAcceptedChallenge == true }) {

                    menu?.addItemDefaults(
                        this,
                        LEAVE_ID,
                        ++menuIndex,
                        getString(R.string.leave_challenge)
                    )
                }

                menu?.addItemDefaults(
                    this,
                    DELETE_ID,
                    ++menuIndex,
                    getString(R.string.delete_challenge)
                )
            }

            MenuState.Participant -> {
                menu?.addItemDefaults(this, VIEW_RULES_ID, 0, getString(R.string.view_rules))
                menu?.addItemDefaults(this, LEAVE_ID, 1, getString(R.string.leave_challenge))
            }

            MenuState.Finished -> {

                menu?.addItemDefaults(this, VIEW_RULES_ID, 0, getString(R.string.view_rules))
            }
        }

        return true
    }

    /**
     * Every action except View rules and home first shows the passcode or fingerprint dialog. On
     * success, the same request code arrives in onResult(requestCode, bundle).
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            VIEW_RULES_ID -> {
                val details = challengeDetails

                // Nothing happens if details are not loaded yet.
                if (details != null) {
                    val rulesHeader =
                        details.type.getRulesHeader(this, details.startDate, details.endDate, false)
                    val rulesBody = details.type.getRulesBody(this, false)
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
            INVITE_ID -> showPasscodeOrFingerprintDialog(supportFragmentManager, this, inviteRequestCode, null)
            REMOVE_ID -> showPasscodeOrFingerprintDialog(
                supportFragmentManager,
                this,
                removeRequestCode,
                null
            )
            RENAME_ID -> showPasscodeOrFingerprintDialog(
                supportFragmentManager,
                this,
                renameDialogRequestCode,
                null
            )
            LEAVE_ID -> showPasscodeOrFingerprintDialog(
                supportFragmentManager,
                this,
                leaveDialogRequestCode,
                null
            )
            DELETE_ID -> showPasscodeOrFingerprintDialog(
                supportFragmentManager,
                this,
                deleteDialogRequestCode,
                null
            )

            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onResume() {
        super.onResume()

        // The progress indicator shows while the result is null, which the view model posts as its
        // loading marker.
        viewModel.renameResult.reObserve(this) { result ->
            setProgressVisible(result == null)

            // hasDisplayedError stops the same error dialog from reappearing when the observer
            // fires again with the same Resource, such as after a resume. The attempted name goes
            // into the bundle so Try again can resend it.
            if (result?.error != null && !result.hasDisplayedError) {
                result.hasDisplayedError = true
                val bundle = Bundle()
                bundle.putString("challengeRename", result.result)
                ConfirmationDialogFragment.showRequestDialogWithBundle(
                    supportFragmentManager,
                    TAG,
                    renameErrorRequestCode,
                    getString(R.string.pairing_network_error_title),
                    getString(R.string.we_encountered_an_error),
                    getString(R.string.try_again),
                    getString(R.string.cancel),
                    bundle
                )
            }
        }

        viewModel.deleteResult.reObserve(this) { result ->
            setProgressVisible(result == null)

            if (result != null) {
                when {
                    // A successful delete leaves the screen, and the view model has already set
                    // challengeUpdated to true.
                    result.error == null -> onBackPressed()

                    !result.hasDisplayedError -> {
                        result.hasDisplayedError = true
                        ConfirmationDialogFragment.showRequestDialog(
                            supportFragmentManager,
                            TAG,
                            deleteErrorRequestCode,
                            getString(R.string.pairing_network_error_title),
                            getString(R.string.we_encountered_an_error),
                            getString(R.string.try_again),
                            getString(R.string.cancel)
                        )
                    }
                }
            }
        }
    }

    abstract fun setProgressVisible(visible: Boolean)

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored under the same key that finish uses for its result extra.
        outState.putBoolean("challengeUpdated", viewModel.challengeUpdated)
        super.onSaveInstanceState(outState)
    }

    /**
     * Second step of each action, reached after the passcode or fingerprint check: rename opens a
     * text input prefilled with the current name, delete asks for confirmation, and invite, leave
     * and remove start child activities.
     */
    override fun onResult(requestCode: Int, bundle: Bundle?) {
        if (requestCode == renameDialogRequestCode) {
            TextInputDialogFragment.show(
                supportFragmentManager,
                renameInputRequestCode,
                getString(R.string.challenge_name),
                positiveText = getString(R.string.save),
                negativeText = getString(R.string.cancel),
                singleLine = true,
                initialText = challengeDetails?.name
            )
        } else if (requestCode == deleteDialogRequestCode) {
            ConfirmationDialogFragment.showRequestDialogWithNegative(
                supportFragmentManager,
                TAG,
                deleteConfirmRequestCode,
                getString(R.string.delete_challenge_question),
                getString(R.string.challenge_delete_message),
                getString(R.string.delete_action),
                getString(R.string.dont_delete_action)
            )
        } else if (requestCode == inviteRequestCode) {
            // If details were cleared in the meantime, the step is dropped without feedback.
            val details = challengeDetails ?: return
            startActivityForResult(
                InviteChallengeParticipantsActivity.newIntent(this, details),
                inviteResultCode
            )
        } else if (requestCode == leaveDialogRequestCode) {
            val details = challengeDetails ?: return

            startActivityForResult(
                LeaveChallengeActivity.newIntent(this, details),
                leaveChallengeRequestCode
            )
        } else if (requestCode == removeRequestCode) {
            challengeDetails?.let { details ->
                startActivityForResult(
                    RemoveChallengeParticipantsActivity.createIntent(this, details),
                    removeResultCode
                )
            }
        }
    }

    /**
     * Confirmation dialog results: confirming a delete, or choosing Try again after a failed
     * delete or rename, sends the request again. Any other code goes to the superclass.
     */
    override fun onResult(requestCode: Int, resultCode: Int, bundle: Bundle?) {
        if (requestCode == deleteConfirmRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.deleteChallenge()
            }
        } else if (requestCode == renameErrorRequestCode) {
            // The name comes from the bundle stored when the rename error dialog was shown.
            val challengeName = bundle?.getString("challengeRename")

            if (resultCode == Activity.RESULT_OK && challengeName != null) {
                viewModel.renameChallenge(challengeName)
            }
        } else if (requestCode == deleteErrorRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.deleteChallenge()
            }
        } else {
            super.onResult(requestCode, resultCode, bundle)
        }
    }

    override fun onResult(requestCode: Int, resultCode: Int, input: String?) {
        if (requestCode == renameInputRequestCode) {
            // A request is sent only when the name actually changed; saving the unchanged name
            // does nothing.
            if (resultCode == Activity.RESULT_OK && input != null &&
                input != challengeDetails!!.name
            ) {
                viewModel.renameChallenge(input)
            }
        }
    }

    abstract fun reloadChallenge()

    /**
     * Finished is checked before ownership, so the owner of a finished challenge sees only View
     * rules. An unfinished challenge whose ownerId matches the signed-in profile id gives Owner;
     * any other unfinished challenge gives Participant.
     */
    fun resolveMenuState(details: ChallengeDetails?): MenuState? {
        val profileId = UserUtil.userProfile?.profileId ?: ""

        return when {
            details == null -> null
            details.status.hasFinished() -> MenuState.Finished
            details.ownerId == profileId.toLong() -> MenuState.Owner
            else -> MenuState.Participant
        }
    }
}
