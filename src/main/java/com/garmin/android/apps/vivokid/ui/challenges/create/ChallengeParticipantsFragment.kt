/*
 * Shows a checkable list of the user's own family accounts, connected families and individual
 * connections, and keeps the chosen connect ids in an activity-scoped
 * ChallengeParticipantsViewModel so the selection outlives the fragment's view. A Flow and a
 * ChallengeInfo stored in the arguments set its behavior. The hosting activity must implement
 * InviteParticipantsHost, which supplies request codes and receives invites, selected team players
 * and an availability flag. On resume the connections are loaded if the view model has none and
 * are then observed; each successful result runs refreshParticipants, which filters the data,
 * binds the adapter and ends the loading state. Adapter callbacks decide whether a check may
 * change and update the selection, and the bottom button then either advances creation or sends
 * invites.
 */
package com.garmin.android.apps.vivokid.ui.challenges.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.garmin.android.apps.vivokid.R
import app.cache.db.KidCache
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.AdHocChallengeFamily
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeActivityType
import com.garmin.android.apps.vivokid.network.dto.challenge.team.Team
import com.garmin.android.apps.vivokid.network.dto.challenge.team.TeamChallengePlayer
import com.garmin.android.apps.vivokid.network.request.challenges.ChallengeInviteRequest
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilyConnection
import com.garmin.android.apps.vivokid.network.response.connections.family.GuardianConnection
import com.garmin.android.apps.vivokid.ui.challenges.details.AdHocChallengeDetails
import com.garmin.android.apps.vivokid.ui.challenges.details.TeamChallengeDetails
import com.garmin.android.apps.vivokid.ui.challenges.details.team.SelectTeamAvatarActivity
import com.garmin.android.apps.vivokid.ui.controls.TriStateCheckbox
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import app.ui.dialog.DialogResultListener
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledButton
import com.garmin.android.apps.vivokid.ui.more.family.connections.AddConnectionsActivity
import com.garmin.android.apps.vivokid.ui.more.family.connections.DisplayConnection
import app.family.connection.handlers.DisplayConnectionListener
import com.garmin.android.apps.vivokid.ui.util.AbstractActivity
import app.util2.Family2
import app.challenges.create.adapters.TeamChallengeParticipantsAdapter
import com.garmin.android.apps.vivokid.util.UserUtil
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException
import app.util.reObserve
import app.util.showSnackbar
import kotlinx.android.parcel.Parcelize
import java.text.NumberFormat
import kotlin.math.roundToInt

/**
 * Lets the user pick the participants of a challenge from their own family and their
 * connections, either while a challenge is created or when more people are invited to an
 * existing one.
 */
class ChallengeParticipantsFragment : Fragment(), DisplayConnectionListener, DialogResultListener,
        ChallengeParticipantsAdapter.FindPeopleListener, TeamChallengeParticipantsAdapter.TeamDataHandler {

    /**
     * Create is used while a new challenge is being built: own-family accounts are preselected,
     * nothing is filtered out as unavailable and the button advances the page. Details is used for
     * an existing challenge: unavailable players are filtered out and the button sends invites.
     */
    enum class Flow {
        Create, Details
    }

    /**
     * The request-code getters and refreshParticipants cast activity to this type without a safe
     * cast, so a host activity that does not implement it throws a ClassCastException there.
     */
    interface InviteParticipantsHost {
        /**
         * Called from sendInvites in the non-team Details flow, and only when challengeId is
         * non-null and at least one selected id matched an own-family, connected-family or
         * individual connection.
         */
        fun onInviteSent(request: ChallengeInviteRequest)
        /**
         * Called by the Invite button in the team Details flow, with one TeamChallengePlayer per
         * selected connect id and only the id set.
         */
        fun onPlayersSelected(players: List<TeamChallengePlayer>)

        // Tells the host whether every available participant is already in the challenge.
        fun onLoadingChanged(isLoading: Boolean)

        // Provide request code values used by this fragment.
        val leaveRequestCode: Int
        /**
         * The fragment uses playersRequestCode for the avatar picker it starts with
         * startActivityForResult, teamRequestCode for the connection-error dialog and
         * leaveRequestCode for the leave-confirmation dialog.
         */
        val playersRequestCode: Int
        val teamRequestCode: Int
    }

    /**
     * Passed through the fragment arguments as a Parcelable. Its id sets are compared directly
     * with the Long ids in the view model's selection.
     */
    @Parcelize
    data class ChallengeInfo(
            val competitionType: CompetitionTypeFragment.CompetitionType,
            val challengeType: ChallengeActivityType,
            val existingPlayers: HashSet<Long>,
            val pendingInvites: HashSet<Long>,
            val unavailablePlayers: HashSet<Long>,
            val challengeId: String?
    ) : Parcelable {
        /**
         * Builds a new HashSet from the three sets on every access, so resolveConnectionIds reads
         * it once per call. These ids are kept out of family rows by resolveConnectionIds and
         * count toward the 40-participant team limit.
         */
        val lockedIds: HashSet<Long>
            get() = (existingPlayers + pendingInvites + unavailablePlayers).toHashSet()

        companion object {
            // Players and invites without an id are dropped by mapNotNull, and the unavailable set
            // starts empty.
            fun fromAdHoc(details: AdHocChallengeDetails) = ChallengeInfo(
                    CompetitionTypeFragment.CompetitionType.Individual,
                    details.type,
                    details.players.mapNotNull { it.userProfileId }.toHashSet(),
                    details.invites.mapNotNull { it.inviteeId }.toHashSet(),
                    HashSet(),
                    details.uuid
            )

            // The selected team's players count as existing, every invitee as pending and players
            // on any other team as unavailable. Details lists therefore leave out the other teams'
            // players, and team checks count them against the limit.
            fun fromTeam(details: TeamChallengeDetails, selectedTeam: Team) = ChallengeInfo(
                    CompetitionTypeFragment.CompetitionType.Team,
                    details.type,
                    selectedTeam.players.map { it.userProfileId.toLong() }.toHashSet(),
                    details.invites.map { it.inviteeId }.toHashSet(),
                    details.teams.filter { it.id != selectedTeam.id }.flatMap { team -> team.players.map { it.userProfileId.toLong() } }.toHashSet(),
                    details.uuid
            )
        }
    }

    companion object {
        /**
         * Used as the log tag and as the tag of confirmation dialogs shown on
         * childFragmentManager.
         */
        val TAG: String = ChallengeParticipantsFragment::class.java.simpleName

        private const val EXTRA_HOST_FLOW = "flow"
        private const val EXTRA_CHALLENGE_INFO = "challengeInfo"

        /**
         * Provides a new instance of ChallengeParticipantsFragment for use when a new challenge
         * is being created.
         */
        fun newCreateInstance(info: ChallengeInfo): ChallengeParticipantsFragment = newInstance(Flow.Create, info)

        /**
         * Provides a new instance of ChallengeParticipantsFragment for use when viewing an
         * existing ad-hoc challenge.
         *
         * @param details The challenge activity details; used to populate pertinent in-params.
         */
        fun newAdHocInstance(details: AdHocChallengeDetails): ChallengeParticipantsFragment = newInstance(Flow.Details, ChallengeInfo.fromAdHoc(details))

        /**
         * Provides a new instance of ChallengeParticipantsFragment for use when viewing an
         * existing team challenge.
         *
         * @param details The challenge activity details; used to populate pertinent in-params.
         * @param selectedTeam The user's currently selected team.
         */
        fun newTeamInstance(details: TeamChallengeDetails, selectedTeam: Team): ChallengeParticipantsFragment = newInstance(Flow.Details, ChallengeInfo.fromTeam(details, selectedTeam))

        /**
         * Flow is stored as a Serializable and ChallengeInfo as a Parcelable. The lazy flow and
         * challengeInfo fields read them back under the same keys.
         */
        private fun newInstance(flow: Flow, info: ChallengeInfo)
            = ChallengeParticipantsFragment().apply {
            arguments = Bundle().apply {
                putSerializable(EXTRA_HOST_FLOW, flow)
                putParcelable(EXTRA_CHALLENGE_INFO, info)
            }
        }
    }

    private lateinit var participantsViewModel: ChallengeParticipantsViewModel
    /**
     * Holds either adapter type. The team subclass is used only when a team is being created, and
     * onActivityResult pushes a new avatar into it through a safe cast.
     */
    private lateinit var adapter: ChallengeParticipantsAdapter

    /**
     * Resolved on first access. A fragment created without newInstance has no such argument and
     * throws IllegalStateException here.
     */
    private val flow by lazy {
        (arguments?.getSerializable(EXTRA_HOST_FLOW) as? Flow) ?: throw IllegalStateException("Host flow not specified.")
    }

    private val challengeInfo by lazy {
        (arguments?.getParcelable<ChallengeInfo>(EXTRA_CHALLENGE_INFO)) ?: throw IllegalStateException("Challenge info not provided.")
    }

    /**
     * Identifies the connection-error dialog in onResult.
     */
    private val inviteRequestCode: Int
        get() = (activity as InviteParticipantsHost).teamRequestCode

    /**
     * Identifies the SelectTeamAvatarActivity result in onActivityResult.
     */
    private val avatarRequestCodeValue: Int
        get() = (activity as InviteParticipantsHost).playersRequestCode

    /**
     * Identifies the leave-confirmation dialog in onResult. If it equaled inviteRequestCode, the
     * first branch of onResult's when would take both dialogs.
     */
    private val addConnectionsRequestCode: Int
        get() = (activity as InviteParticipantsHost).leaveRequestCode

    /**
     * Builds a ChallengeInviteRequest for an existing challenge from the current selection.
     * Nothing is sent when challengeId is null, the activity is not an InviteParticipantsHost or
     * no connections result has loaded yet.
     */
    private fun sendInvites() {
        val challengeIdOverride = challengeInfo.challengeId
        if (challengeIdOverride != null) (activity as? InviteParticipantsHost)?.let { host ->
            participantsViewModel.connections.value?.result?.let { connections ->
                // Step 1. Create a hash for quick lookup on the user's own family accounts.
                val currentFamilyIds = Family2.getChallengeAccountIds(challengeInfo.challengeType)

                // Step 1.5 Create a hash for quick lookup on connected families.
                val familyIds = connections.familyConnections.flatMap { (it.guardians?.map(GuardianConnection::connectId) ?: emptyList()) + (it.kids?.map { it.connectId } ?: emptyList()) }.toHashSet()

                // Step 1.7 Create a hash for quick lookup on connected individuals.
                val individualIds = connections.individualConnections
                        .mapNotNull { it.userId }
                        .toHashSet()

                // Step 2. We partition the selected connections into families and player ids.
                val players = mutableListOf<Long>()
                // A LinkedHashSet, so adding an equal family again keeps a single entry in
                // first-seen order.
                val families = linkedSetOf<AdHocChallengeFamily>()
                // Branches are tried in order, so an id that is both an own-family account and a
                // member of a connected family is filed under the own family. An id found in none
                // of the three sets is skipped.
                participantsViewModel.selectedPlayers.forEach { connectId ->
                    when {
                        currentFamilyIds.contains(connectId) -> {
                            families += AdHocChallengeFamily.fromCurrentFamily()
                            players += connectId
                        }
                        familyIds.contains(connectId) -> {
                            // Finds the connected family that holds this id as a guardian or kid.
                            // The familyIds check makes a match expected; if there is none, the id
                            // is dropped.
                            val family = connections.familyConnections.firstOrNull {
                                it.guardians?.any { it.connectId == connectId } ?: false ||
                                it.kids?.any { it.connectId == connectId } ?: false
                            }?.let { AdHocChallengeFamily.fromConnectionFamily(it) }

                            if (family != null) {
                                families += family
                                players += connectId
                            }
                        }
                        individualIds.contains(connectId) -> players += connectId
                    }
                }

                // Fewer players than selections means some ids matched no connection. For example,
                // three selected ids of which one is no longer connected give two players and this
                // warning.
                if (players.size < participantsViewModel.selectedPlayers.size)
                    Log.w(TAG, "Attempting to invite challenge participants without associated connections.")

                // Because let is inline, this returns from sendInvites itself and the host
                // receives no request.
                if (players.isEmpty())
                    return

                val currentUserId = UserUtil.userProfile?.profileId ?: ""
                host.onInviteSent(ChallengeInviteRequest(
                        challengeIdOverride,
                        currentUserId.toLong(),
                        families.toList(),
                        players
                ))
            }
        }
    }

    /**
     * Used by the Next button in the non-team Create flow. It does nothing if the host is not a
     * CreateChallengeActivity.
     */
    private fun finishCreateChallenge() {
        (activity as? CreateChallengeActivity)?.advancePage()
    }

    /**
     * Every selected id becomes a player. Unlike sendInvites, the ids are not checked against the
     * loaded connections.
     */
    private fun sendTeamInvites() {
        val players = participantsViewModel.selectedPlayers.map { connectId ->
            TeamChallengePlayer.create(connectId, null, null)
        }

        // Hands the selected players to the host.
        (activity as? InviteParticipantsHost)?.onPlayersSelected(players)
    }

    // In the Create flow, leaving for Add Connections has to be confirmed first.
    override fun onFindPeopleClicked() {
        // A positive answer to this dialog reaches onResult, which then opens Add Connections. In
        // Details the task stack starts at once, without asking.
        if (flow == Flow.Create) {
            ConfirmationDialogFragment.showRequestDialog(childFragmentManager,
                    TAG,
                    addConnectionsRequestCode,
                    getString(R.string.leave_without_saving),
                    getString(R.string.leaving_now_cancel_challenge),
                    getString(R.string.leave),
                    getString(R.string.stay))
        }
        else
            AddConnectionsActivity.createTaskStack(requireActivity()).startActivities()
    }

    /**
     * Passes in the current team avatar. The picked avatar comes back through onActivityResult
     * under avatarRequestCodeValue.
     */
    override fun onAvatarClicked() {
        startActivityForResult(SelectTeamAvatarActivity.createIntent(requireContext(), participantsViewModel.teamAvatar), avatarRequestCodeValue)
    }

    override fun onCreateView(inflater: LayoutInflater,
                                      container: ViewGroup?,
                                      savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_challenge_participants, container, false)

    /**
     * Builds the list and configures the bottom button. The view model is taken from the activity,
     * so a selection made earlier in the same activity is reused.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        with (ViewModelProviders.of(requireActivity())) {
            participantsViewModel = get(ChallengeParticipantsViewModel::class.java)
        }

        if (flow == Flow.Create) {
            if (challengeInfo.competitionType == CompetitionTypeFragment.CompetitionType.Individual) {
                // Seeds the selection only when it is empty, so returning to this page does not
                // re-add own-family accounts the user already removed.
                if (participantsViewModel.selectedPlayers.isEmpty()) {
                    Family2.getChallengeAccountIds(challengeInfo.challengeType).also {
                        participantsViewModel.selectedPlayers.addAll(it)
                    }
                }
            }
        }

        // The team adapter is used only when a team is being created. The team name and avatar
        // must already be set in the view model, or this throws IllegalStateException.
        adapter = if (challengeInfo.competitionType == CompetitionTypeFragment.CompetitionType.Team && flow == Flow.Create) {
            val teamName = participantsViewModel.teamName
                    ?: throw IllegalStateException("TeamInfo must have a default name.")
            val teamAvatar = participantsViewModel.teamAvatar
                    ?: throw IllegalStateException("TeamInfo must have an avatar")
            TeamChallengeParticipantsAdapter(requireContext(), teamName, teamAvatar, this, this, this)
        } else {
            ChallengeParticipantsAdapter(requireContext(), this, this)
        }

        requireView().findViewById<RecyclerView>(R.id.challenge_participants_list).apply {
            adapter = this@ChallengeParticipantsFragment.adapter
            // The layout manager comes from the adapter, so each adapter type decides its own
            // layout.
            layoutManager = this@ChallengeParticipantsFragment.adapter.createLayoutManager()
        }

        if (challengeInfo.competitionType == CompetitionTypeFragment.CompetitionType.Team) {
            if (flow == Flow.Create) {
                requireView().findViewById<RecyclerView>(R.id.challenge_participants_list).apply {
                    // In team creation the button and gradient are hidden, so a bottom padding of
                    // standardPartialMargin is kept at the end of the list instead.
                    val margin = resources.getDimension(R.dimen.standardPartialMargin).roundToInt()
                    setPaddingRelative(paddingStart, paddingTop, paddingEnd, margin)
                }

                requireView().findViewById<View>(R.id.challenge_participants_gradient).visibility = View.GONE

                requireView().findViewById<StyledButton>(R.id.challenge_participants_button).visibility = View.GONE
            }
            else if (flow == Flow.Details) {
                requireView().findViewById<StyledButton>(R.id.challenge_participants_button).apply {
                    text = getString(R.string.invite)
                    setOnClickListener { sendTeamInvites() }
                }
                updateInviteButton()
            }
        }
        else {
            requireView().findViewById<StyledButton>(R.id.challenge_participants_button).apply {
                // Individual challenges show Next in Create and Send in Details. The same click
                // runs finishCreateChallenge or sendInvites to match.
                text = getString(if (flow == Flow.Create) R.string.next else R.string.lbl_send)
                setOnClickListener {
                    if (flow == Flow.Create) finishCreateChallenge() else
                        sendInvites()
                }
            }
            // Sets the initial enabled state. Later changes come from onItemRemove.
            updateInviteButton()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == avatarRequestCodeValue && resultCode == Activity.RESULT_OK) {
            // A missing extra or one of the wrong type leaves teamAvatar null, and the next
            // statement then throws IllegalStateException.
            participantsViewModel.teamAvatar = data?.getSerializableExtra("adapterSelectionExtra") as? SelectTeamAvatarActivity.TeamAvatar
            (adapter as? TeamChallengeParticipantsAdapter)?.teamAvatar = (participantsViewModel.teamAvatar
                    ?: throw IllegalStateException("Avatar must not be null"))
        }
    }

    override fun onResume() {
        super.onResume()

        // Loads only when the view model holds no value, so resuming the screen reuses data that
        // is already loaded or loading.
        if (participantsViewModel.connections.value == null) {
            participantsViewModel.loadConnections(true)
        }

        participantsViewModel.connections.reObserve(this, Observer { connectionResult ->
            when {
                connectionResult == null -> setLoading(true)
                // A NotFamilyMemberException goes to the activity's family-not-found screen. Any
                // other error opens a retry dialog under inviteRequestCode, whose answer is
                // handled in onResult.
                connectionResult.error != null -> {
                    if (!connectionResult.hasDisplayedError) {
                        when (connectionResult.error) {
                            is NotFamilyMemberException -> (activity as? AbstractActivity)?.showFamilyNotFound()
                            else -> ConfirmationDialogFragment.showRequestDialog(childFragmentManager,
                                    TAG,
                                    inviteRequestCode,
                                    getString(R.string.pairing_network_error_title),
                                    getString(R.string.we_encountered_an_error),
                                    getString(R.string.try_again),
                                    getString(R.string.cancel))
                        }
                        // The flag is stored on the result object itself, so the same error value
                        // delivered again, for example after another resume, does not show a
                        // second dialog.
                        connectionResult.hasDisplayedError = true
                    }
                }
                else -> {
                    // Kid-only challenges keep only kids in the selection.
                    if (challengeInfo.challengeType.isKidOnly()) {
                        // Allowed ids are the user's own kids from KidCache plus kids of connected
                        // families, so selected guardians and individuals are removed. Example: a
                        // selection of own kid 1, guardian 2 and connected kid 3 becomes 1 and 3.
                        val availableIds = KidCache.getInstance().getAllKids().map { it.profile.id }.toMutableList().apply {
                            addAll(participantsViewModel.connections.value?.result?.familyConnections
                                    ?.flatMap { it.kids?.mapNotNull { it.connectId } ?: emptyList() }
                                    ?: emptyList<Long>().toMutableList())
                        }.toHashSet()

                        participantsViewModel.selectedPlayers.removeAll { !availableIds.contains(it) }
                    }
                    refreshParticipants()
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemInvite(connection: DisplayConnection) {
        // Nothing to do here.
    }

    private fun updateInviteButton() {
        // Create needs at least two selected players and Details at least one. With one selected,
        // Create's 1 > 1 is false and the button stays disabled, while Details' 1 > 0 enables it.
        val shouldEnable = participantsViewModel.selectedPlayers.size > if (flow == Flow.Create) 1 else 0
        requireView().findViewById<StyledButton>(R.id.challenge_participants_button).apply {
            isEnabled = shouldEnable
        }
    }

    /**
     * This toggles the loading state of the screen. If set to true, it shows a ProgressBar and
     * hides the list. Otherwise, it makes that list visible again, hiding the progress bar.
     *
     * @param isLoading If true, begins loading dialog. Otherwise, screen is restored to normal.
     */
    private fun setLoading(isLoading: Boolean) {
        val otherVisibilityValue = if (isLoading) View.GONE else View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.challenge_participants_list).visibility = otherVisibilityValue

        // Team screens leave the button and gradient to onActivityCreated, which hides them in
        // team creation.
        if (challengeInfo.competitionType != CompetitionTypeFragment.CompetitionType.Team) {
            requireView().findViewById<View>(R.id.challenge_participants_gradient).visibility = otherVisibilityValue
            requireView().findViewById<StyledButton>(R.id.challenge_participants_button).visibility = otherVisibilityValue
        }

        requireView().findViewById<ProgressBar>(R.id.challenge_participants_loading_view).visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Returns the connect ids a list row stands for and, for a family row, its family id; a family
     * row's connectId is matched against familyInfo id. Example: a family with kids 5 and 6,
     * guardian 7 and locked id 6 gives ([5, 7], familyId), or ([5], familyId) when kid-only.
     * Individual rows, and family rows not found in the loaded data, return just their connectId
     * and null.
     */
    private fun resolveConnectionIds(connection: DisplayConnection): Pair<List<Long>, Int?> =
        if (connection.isIndividual) listOf(connection.connectId) to null else {
            participantsViewModel.connections.value?.result?.familyConnections?.firstOrNull {
                it.familyInfo?.id?.toLong() == connection.connectId
            }?.let { familyConnection ->
                val lockedIds = challengeInfo.lockedIds
                val familyId = familyConnection.familyInfo?.id
                val kidIds = familyConnection.kids?.mapNotNull { kid ->
                                 if (lockedIds.contains(kid.connectId))
                                     null
                                 else
                                     kid.connectId
                             } ?: emptyList()

                if (challengeInfo.challengeType.isKidOnly())
                    kidIds to familyId
                else {
                    val guardianIds = familyConnection.guardians?.mapNotNull { guardian ->
                                          if (lockedIds.contains(guardian.connectId))
                                              null
                                          else
                                              guardian.connectId
                                      } ?: emptyList()
                    (kidIds + guardianIds) to familyId
                }
            } ?: (listOf(connection.connectId) to null)
        }

    // Adds the connection's ids to the selection when it is checked; otherwise removes them.
    override fun onItemRemove(connection: DisplayConnection) {
        // Checking adds the row's family id only when familyIds is already non-null. Unchecking
        // removes the row's ids but leaves its family id in familyIds.
        val (relatedConnectIds, familyId) = resolveConnectionIds(connection)
        if (connection.isChecked) {
            participantsViewModel.selectedPlayers.addAll(relatedConnectIds)
            familyId?.let { participantsViewModel.familyIds?.add(it.toLong()) }
        }
        else {
            participantsViewModel.selectedPlayers.removeAll(relatedConnectIds)
        }
        // Both run after every change, so the minimum-selection button rule and the list's check
        // states follow the new selection.
        updateInviteButton()
        refreshParticipants()
    }

    /**
     * Handles dialog results. A positive result on the error dialog reloads the connections;
     * any other result there resets them and navigates back. A positive result on the leave
     * dialog opens Add Connections.
     */
    override fun onResult(requestCode: Int, resultCode: Int, bundle: Bundle?) {
        when (requestCode) {
            inviteRequestCode -> if (resultCode == Activity.RESULT_OK) participantsViewModel.loadConnections(false) else {
                participantsViewModel.clearConnections()
                (activity as? ComponentActivity)?.onBackPressed()
            }

            addConnectionsRequestCode -> if (resultCode == Activity.RESULT_OK) {
                AddConnectionsActivity.createTaskStack(requireActivity()).startActivities()
            }
        }
    }

    /**
     * For a family row, toggles its id in familyIds and rebuilds the list; rows that are not a
     * loaded family are ignored. While familyIds is null the add is skipped, and
     * refreshParticipants then computes and stores a fresh set.
     */
    override fun onItemSelected(connection: DisplayConnection) {
        participantsViewModel.connections.value?.result?.familyConnections?.find {
            it.familyInfo?.id?.toLong() == connection.connectId
        }?.let {
            val familyId = connection.connectId
            if (participantsViewModel.familyIds?.contains(familyId) == true) {
                participantsViewModel.familyIds?.remove(familyId)
            }
            else {
                participantsViewModel.familyIds?.add(familyId)
            }
            refreshParticipants()
        }
    }

    /**
     * Stored in the activity-scoped view model, which onActivityCreated reads when it builds the
     * team adapter.
     */
    override fun onNameChanged(name: String) {
        participantsViewModel.teamName = name
    }

    /**
     * Returns true to allow the requested check change and false to refuse it. Refusals that break
     * a rule also show a red snackbar.
     */
    override fun onItemCheckChanged(connection: DisplayConnection, oldState: TriStateCheckbox.TriState): Boolean {
        return if (challengeInfo.competitionType == CompetitionTypeFragment.CompetitionType.Team) {
            // Only enabled items may change; checking one is limited by the team size.
            if (connection.checkEnabled && connection.checkedState != TriStateCheckbox.TriState.Checked) {
                // Only checking an enabled, not yet checked row is measured against the limit.
                // Unchecking an enabled row falls to the else branch and is allowed, and a
                // disabled row is always refused there.
                val (ids, _) = resolveConnectionIds(connection)
                // The union counts ids that are already locked or selected only once. Example: 30
                // locked, 8 selected and a family adding 3 new ids give 41, which exceeds 40 and
                // is refused; 2 new ids give 40 and are allowed.
                val joined = challengeInfo.lockedIds.plus(participantsViewModel.selectedPlayers)
                // A team holds at most 40 participants.
                if (joined.plus(ids).size > 40) {
                    showSnackbar(activity, view?.findViewById<ConstraintLayout>(R.id.root_layout),
                            getString(R.string.challenge_max_participants, NumberFormat.getIntegerInstance().format(40)),
                            R.color.old_red).show()
                    false
                }
                else true
            }
            else
                connection.checkEnabled
        }
        else when (flow) {
            Flow.Create -> {
                if (connection.isChecked) {
                    // At least two of the user's own family accounts have to stay selected.
                    val challengeAccountIds = Family2.getChallengeAccountIds(challengeInfo.challengeType)
                    if (challengeAccountIds.contains(connection.connectId)) {
                        // Only unchecking is limited, and the count includes the row being
                        // unchecked. With two own accounts selected the count is 2 and the change
                        // is allowed, leaving one; with one left the count is 1 and the change is
                        // refused.
                        if (participantsViewModel.selectedPlayers.filter { challengeAccountIds.contains(it) }.size < 2) {
                            showSnackbar(activity, view?.findViewById<ConstraintLayout>(R.id.root_layout),
                                    getString(R.string.challenge_family_minimum),
                                    R.color.old_red).show()
                            false
                        } else
                            true
                    } else
                        true
                } else
                    true
            }
            Flow.Details -> {
                // In the Details flow only enabled items may change.
                return connection.checkEnabled
            }
        }
    }

    /**
     * Rebuilds everything the adapter shows from the loaded connections, the selection and
     * ChallengeInfo. In Details every list is filtered by unavailablePlayers, while in Create
     * nothing is. It also works out whether everyone who could take part is already in the
     * challenge.
     */
    private fun refreshParticipants() {
        // Step 0. Get our current selection, as well as the current values received when the
        // API loaded.
        val selectedIds = participantsViewModel.selectedPlayers
        val connections = participantsViewModel.connections.value?.result

        // Step 1. Read through all the connections data and create collections of Guardian and
        // Kid data matching the filter criteria.
        val individuals = if (challengeInfo.challengeType.isKidOnly()) emptyList() else
            if (flow == Flow.Create) connections?.individualConnections ?: emptyList() else connections?.individualConnections?.filter { !challengeInfo.unavailablePlayers.contains(it.userId) } ?: emptyList()
        // Each family is copied with its filtered guardians and kids. A family left with neither
        // is dropped in both flows.
        val families = if (connections?.familyConnections.isNullOrEmpty()) emptyList() else
                ArrayList<FamilyConnection>().apply {
                    connections?.familyConnections?.mapNotNull {
                        val guardians = if (flow == Flow.Create) { it.guardians
                        } else
                            it.guardians?.filter { !challengeInfo.unavailablePlayers.contains(it.connectId) }
                        val kids = if (flow == Flow.Create)
                            it.kids
                        else
                            it.kids?.filter { !challengeInfo.unavailablePlayers.contains(it.connectId) }
                        if (guardians.isNullOrEmpty() && kids.isNullOrEmpty()) null else {
                            it.copy(guardians = guardians, kids = kids)
                        }
                    }?.forEach {
                        add(it)
                    }
                }

        // Step 2. Count every participant that could take part and compare that with the
        //         players already in the challenge or invited.
        val cacheIds = if (flow == Flow.Create)
                    Family2.getChallengeAccountIds(challengeInfo.challengeType).toList()
        else
            Family2.getChallengeAccountIds(challengeInfo.challengeType).filter { !challengeInfo.unavailablePlayers.contains(it) }.toList()
        // Counts everyone who could take part, leaving out guardians when the challenge is
        // kid-only. Example: one family with two kids and one guardian, one individual and two own
        // accounts give 2 + 1 + 1 + 2 = 6.
        val totalRequired = families.sumBy { (it.kids?.size ?: 0) + (if (challengeInfo.challengeType.isKidOnly()) 0 else it.guardians?.size ?: 0) } + individuals.count() + cacheIds.count()
        // A set union, so an id that has both joined and been invited counts once.
        val currentTotal = (challengeInfo.existingPlayers + challengeInfo.pendingInvites).let {
            if (flow == Flow.Create) it
            else it.filter { !challengeInfo.unavailablePlayers.contains(it) }
        }.toList()
        // True when the joined and invited players cover that count, for example 6 required and 6
        // joined or invited. In Details this selects the Invited state.
        val cpAvailable = totalRequired <= currentTotal.size

        // Step 3. Update the adapter, set loading/not and inform the host that state has changed.
        val familyAccounts = if (challengeInfo.challengeType.isKidOnly()) emptyList() else if (flow == Flow.Create) Family2.guardians
            else Family2.guardians.filter { !it.hasInvite() && !challengeInfo.unavailablePlayers.contains(it.account?.id) }
        // In Details, guardians who have an invite or are unavailable are left out of
        // familyAccounts, and unavailable kids are left out of familyKids.
        val familyKids = if (flow == Flow.Create) KidCache.getInstance().getAllKids() else
            KidCache.getInstance().getAllKids().filter { !challengeInfo.unavailablePlayers.contains(it.profile.id) }
        // Create always uses the Create state. Details uses Invited when everyone is already in
        // and Invite otherwise.
        val checkMode = if (flow == Flow.Create) ChallengeParticipantsAdapter.State.Create else
            if (cpAvailable) ChallengeParticipantsAdapter.State.Invited else
                ChallengeParticipantsAdapter.State.Invite

        // The elvis binds looser than the calls after flatMap, so a stored familyIds set is used
        // as it is, and only a freshly computed set is saved to the view model. Later refreshes
        // reuse it, and onItemSelected toggles it.
        val familyIndices = participantsViewModel.familyIds ?: families.flatMap {
            // A family is marked when any of its members has joined, is invited or is selected.
            val selectedKids = it.kids?.any { currentTotal.contains(it.connectId) || selectedIds.contains(it.connectId) } ?: false
            val selectedGuardians = it.guardians?.any { currentTotal.contains(it.connectId) || selectedIds.contains(it.connectId) } ?: false

            if (selectedKids || selectedGuardians) it.familyInfo?.id?.let {
                listOf(it.toLong())
            } ?: emptyList() else emptyList()
        }.toHashSet().also { participantsViewModel.familyIds = it }

            adapter.bindParticipants(familyAccounts,
                                     familyKids,
                                     individuals,
                                     families,
                                     selectedIds,
                                     familyIndices,
                                     challengeInfo.lockedIds,
                                     checkMode,
                                     challengeInfo.challengeType)
        // Each refresh ends the loading state and then reports cpAvailable to the host.
        setLoading(false)
        (activity as InviteParticipantsHost).onLoadingChanged(cpAvailable)
    }
}
