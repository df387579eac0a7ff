/*
 * Hosts a participant picker for editing one team of a team challenge and hands the edited team
 * back to the caller when the user leaves. The caller packs the team, the challenge type and the
 * members already taken by other teams into the intent via createIntent; lazy holders read them
 * back on first use. A ChallengeParticipantsViewModel holds the team name, avatar and selection,
 * restored from saved state when present. On resume, loaded connections are checked once to warn
 * when every eligible member is already on another team.
 */
package com.garmin.android.apps.vivokid.ui.challenges.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeActivityType
import com.garmin.android.apps.vivokid.network.dto.challenge.team.TeamChallengePlayer
import com.garmin.android.apps.vivokid.network.request.challenges.ChallengeInviteRequest
import com.garmin.android.apps.vivokid.ui.challenges.details.team.SelectTeamAvatarActivity
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.util.AbstractFragmentActivity

import app.util2.Family2
import app.util.reObserve

import kotlinx.android.parcel.Parcelize

import java.text.NumberFormat

class CreateTeamActivity : AbstractFragmentActivity(), ChallengeParticipantsFragment.InviteParticipantsHost {

    companion object {

        /**
         * The extra keys here must match those read by the lazy holders below and the result key
         * read by the caller.
         */
        fun createIntent(context: Context, challengeType: ChallengeTypeFragment.ChallengeType, teamInfo: TeamInfo, unavailableMembers: HashSet<Long>) =
                Intent(context, CreateTeamActivity::class.java).apply {
                    putExtra("challengeType", challengeType)
                    putExtra("CreateTeamActivity_team", teamInfo)
                    putExtra("unavailableMembers", unavailableMembers)
                }

    }

    lateinit var viewModel: ChallengeParticipantsViewModel

    /**
     * Fails on first access if the extra is absent; onCreate reads teamInfo, so a bad intent fails
     * at startup.
     */
    private val teamInfoHolder = lazy {
        intent.getParcelableExtra<TeamInfo>("CreateTeamActivity_team")
                ?: throw IllegalStateException("Original team info is missing.")
    }

    val teamInfo by teamInfoHolder

    /**
     * These fields are request codes for the host interface; each comes from its own nextId()
     * call.
     */
    private val selectionMode = nextId()
    override val teamRequestCode get() = selectionMode

    private val maxMembers = nextId()
    override val leaveRequestCode get() = maxMembers

    private val pageSize = nextId()
    override val playersRequestCode get() = pageSize

    /**
     * An empty set is accepted, but a missing or wrongly typed extra throws.
     */
    private val unavailableMembersHolder = lazy {
        intent.getSerializableExtra("unavailableMembers") as? HashSet<Long>
                ?: throw IllegalStateException("Unavailable members list must be provided, even if it's empty.")
    }
    val unavailableMembers by unavailableMembersHolder

    /**
     * The serialized challenge type is converted to an activity type, which later decides whether
     * guardians and individual connections count.
     */
    private val activityTypeHolder = lazy {
        val challengeType = intent.getSerializableExtra("challengeType") as? ChallengeTypeFragment.ChallengeType
                ?: throw IllegalStateException("Challenge type must be provided.")
        ChallengeActivityType.fromChallengeType(challengeType)
    }
    private val activityType: ChallengeActivityType by activityTypeHolder

    /**
     * The result is set before super.onBackPressed() so it is attached when the activity finishes.
     * The team number always comes from the original TeamInfo, while the name, avatar and members
     * come from the view model, which must hold a name and an avatar.
     */
    override fun onBackPressed() {
        val result = Intent()
        result.putExtra("CreateTeamActivity_team",
                TeamInfo(teamInfo.teamNumber,
                        viewModel.teamName ?: throw IllegalStateException("TeamInfo must have a name."),
                        viewModel.teamAvatar ?: throw IllegalStateException("TeamInfo must have an avatar"),
                        viewModel.selectedPlayers))
        setResult(Activity.RESULT_OK, result)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the factory is rebuilt from the bundle written by saveState in
        // onSaveInstanceState. Otherwise it starts from the caller's team.
        val factory = savedInstanceState?.let { ChallengeParticipantsViewModel.Factory.fromBundle(it) }
                ?: ChallengeParticipantsViewModel.Factory(teamInfo.selectedMemberIds, teamInfo.name, teamInfo.teamAvatar, null)
        viewModel = ViewModelProviders.of(this, factory).get(ChallengeParticipantsViewModel::class.java)

        // Create the flow
        if (currentFragment == null) {
            replaceFragment(
                ChallengeParticipantsFragment.newCreateInstance(ChallengeParticipantsFragment.ChallengeInfo(
                    CompetitionTypeFragment.CompetitionType.Team,
                    activityType,
                    HashSet(),
                    HashSet(),
                    unavailableMembers,
                    null)),
                ChallengeParticipantsFragment.TAG,
                false)
        }

        initStandardToolbar(teamInfo.getDefaultName(this), R.drawable.ic_back_android)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // reObserve is used here because onResume can run many times; hasHandledResult makes each
        // loaded result trigger the check at most once.
        viewModel.connections.reObserve(this, Observer { res ->
            res?.result?.let { result ->
                if (!res.hasHandledResult) {
                    // Counts kids that have a connectId. Guardians and individual connections are
                    // added only for challenges that are not kid-only.
                    var numUnavailable =
                            result.familyConnections.flatMap { it.kids?.mapNotNull { it.connectId ?: null } ?: emptyList() }.size
                    if (!activityType.isKidOnly()) {
                        numUnavailable +=
                                result.familyConnections.flatMap { it.guardians?.mapNotNull { it.connectId ?: null } ?: emptyList() }.size +
                                        result.individualConnections.size
                    }

                    // Everyone who could join is already on another team
                    if (numUnavailable + Family2.getChallengeAccountIds(activityType).size == unavailableMembers.size) {
                        ConfirmationDialogFragment.showMessage(supportFragmentManager,
                                getString(R.string.unable_to_build_team),
                                getString(R.string.everyone_is_on_other_team_edit))
                    }
                    res.hasHandledResult = true
                }
            }
        })
    }

    /**
     * These host callbacks take no action when a team is being edited.
     */
    override fun onInviteSent(request: ChallengeInviteRequest) {}
    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun onPlayersSelected(players: List<TeamChallengePlayer>) {}

    /**
     * The view model state is written before super so it sits in the same bundle that onCreate
     * reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Parcelable so it can travel as an intent extra in both directions.
     */
    @Parcelize
    data class TeamInfo(val teamNumber: Int,
                        val name: String,
                        val teamAvatar: SelectTeamAvatarActivity.TeamAvatar,
                        val selectedMemberIds: HashSet<Long>) : Parcelable {

        companion object {

            /**
             * A new team starts with the default numbered name and no selected members.
             */
            fun createTeamInfo(context: Context, teamNumber: Int, teamAvatar: SelectTeamAvatarActivity.TeamAvatar) =
                    TeamInfo(teamNumber, formatDefaultName(context, teamNumber), teamAvatar, HashSet())

            @Suppress("MemberVisibilityCanBePrivate")
            fun formatDefaultName(context: Context, number: Int): String =
                    context.getString(R.string.team_number, NumberFormat.getIntegerInstance().format(number))

        }

        fun getDefaultName(context: Context) = formatDefaultName(context, teamNumber)

    }

}
