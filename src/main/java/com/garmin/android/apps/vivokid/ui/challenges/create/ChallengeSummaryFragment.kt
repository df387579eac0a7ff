/*
 * Shows the last step of challenge creation, where the user reviews the chosen competition type,
 * activity type, dates and participants, then submits the challenge. The setup reads the user's
 * choices from view models shared with the host activity and builds either an individual ad-hoc
 * challenge or a two-team challenge. Each summary row sends the user back to the page that edits
 * it. collectParticipants turns the selected account ids into request players, family groups and
 * avatars. The submit result is observed from onResume: success finishes the activity with
 * RESULT_OK, and an error re-enables the screen and shows a snackbar.
 */
package com.garmin.android.apps.vivokid.ui.challenges.create

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.cache.db.KidCache
import app.util.CommonUtils
import app.util2.Family2
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.AdHocChallenge
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.AdHocChallengeFamily
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.AdHocChallengePlayer
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeActivityType
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeDurationType
import com.garmin.android.apps.vivokid.network.dto.challenge.team.Team
import com.garmin.android.apps.vivokid.network.dto.challenge.team.TeamChallenge
import com.garmin.android.apps.vivokid.network.dto.challenge.team.TeamChallengePlayer
import com.garmin.android.apps.vivokid.ui.more.family.connections.ConnectionAvatar
import kotlinx.android.synthetic.main.fragment_challenge_summary.*
import org.joda.time.format.DateTimeFormat
import kotlin.math.roundToInt

class ChallengeSummaryFragment : Fragment() {
    /**
     * The summary view model is scoped to this fragment, while the create and participants view
     * models are scoped to the activity, so they carry the choices made on earlier pages.
     */
    private lateinit var mSummaryViewModel: ChallengeSummaryViewModel
    private lateinit var mActivityViewModel: CreateChallengeViewModel
    private lateinit var mParticipantsViewModel: ChallengeParticipantsViewModel

    /**
     * These lazy values read mActivityViewModel on first access, so nothing may touch them before
     * onActivityCreated assigns it; after that they stay fixed for this fragment instance.
     */
    private val competitionType by lazy {
        mActivityViewModel.competitionType
    }
    private val challengeType by lazy { ChallengeActivityType.fromChallengeType(mActivityViewModel.getChallengeType()) }
    private val durationType by lazy { ChallengeDurationType.fromChallengeDuration(mActivityViewModel.duration) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_challenge_summary, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // activity!! throws if the fragment is not attached; both activity-scoped lookups return
        // the same instances the other creation pages use.
        mActivityViewModel = ViewModelProviders.of(activity!!).get(CreateChallengeViewModel::class.java)
        mSummaryViewModel = ViewModelProviders.of(this).get(ChallengeSummaryViewModel::class.java)
        mParticipantsViewModel = ViewModelProviders.of(activity!!).get(ChallengeParticipantsViewModel::class.java)

        // Converts 48 dp to whole pixels for the avatar stacks, for example 96 px at a density of
        // 2.0.
        val avatarSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                (48).toFloat(),
                resources.displayMetrics).roundToInt()

        (activity as? CreateChallengeActivity)?.showLoading(false)

        // The as? casts make every navigation click do nothing if the host is not
        // CreateChallengeActivity.
        competition_type_layout.setOnClickListener {
            (activity as? CreateChallengeActivity)?.navigateToPage(CreateChallengeActivity.Page.CompetitionType)
        }
        competition_type_text.text = mActivityViewModel
                .competitionType
                .getDisplayName(context!!)

        challenge_type_layout.setOnClickListener {
            (activity as? CreateChallengeActivity)?.navigateToPage(CreateChallengeActivity.Page.ChallengeType)
        }
        challenge_type_text.text = mActivityViewModel
                .getChallengeType()
                .getDisplayName(context!!)

        // The starting and ending rows both open the Duration page, because that page edits both
        // dates.
        starting_layout.setOnClickListener {
            (activity as? CreateChallengeActivity)?.navigateToPage(CreateChallengeActivity.Page.Duration)
        }
        // DATE_FORMAT is Joda's locale-dependent medium date style.
        start_date_text.text = mActivityViewModel
                .startDate
                .toString(DATE_FORMAT)

        ending_layout.setOnClickListener {
            (activity as? CreateChallengeActivity)?.navigateToPage(CreateChallengeActivity.Page.Duration)
        }
        end_date_text.text = mActivityViewModel
                .endDate
                .toString(DATE_FORMAT)

        // Individual builds an ad-hoc challenge with families; any other competition type is
        // treated as a team challenge.
        when (competitionType) {
            CompetitionTypeFragment.CompetitionType.Individual -> {
                val selectedIds = mParticipantsViewModel.selectedPlayers
                // Both factories are passed, so the result also holds the own-family group and
                // every connected family that has a selected member.
                val (adHocPlayers, families, avatars) = collectParticipants(
                    selectedIds,
                    AdHocChallengePlayer.Companion::create,
                    AdHocChallengeFamily.Companion::create
                )
                // The challenge is built once here, so the click below submits this snapshot
                // rather than re-reading the view models.
                val challenge = AdHocChallenge(challengeType,
                        mActivityViewModel.challengeName,
                        mActivityViewModel.startDate,
                        mActivityViewModel.endDate,
                        durationType,
                        families.toList(),
                        adHocPlayers)

                challenge_summary_team_participants_layout.visibility = View.GONE
                challenge_summary_individual_participants_layout.visibility = View.VISIBLE
                challenge_summary_individual_participants_layout.setOnClickListener {
                    (activity as? CreateChallengeActivity)?.navigateToPage(CreateChallengeActivity.Page.Participants)
                }
                challenge_summary_individual_circle_stack.setAvatars(avatars, avatarSize)

                // Shows the loading state before submitting; the outcome arrives through
                // getResult, observed in onResume.
                next_button.setOnClickListener {
                    setActivityLocked()
                    mSummaryViewModel.submitAdHocChallenge(challenge)
                }
            }
            else -> {
                val teams = ArrayList<Team>()
                val displayInfo = ArrayList<TeamDisplayInfo>()
                // Sorting by key gives a fixed team order, so index 0 below is always the team
                // with the lowest key.
                val teamInfos = mActivityViewModel.teamInfos.entries.sortedBy { it.key }
                        .map { it.value }
                for (info in teamInfos) {
                    // The group factory is null, so the returned group set stays empty; the
                    // explicit Any is needed because U cannot be inferred from null.
                    val (players, _, avatars) = collectParticipants<TeamChallengePlayer, Any>(info.selectedMemberIds,
                        TeamChallengePlayer.Companion::create,
                        null)
                    teams.add(Team(info.name, teamAvatar = info.teamAvatar, mPlayers = players))
                    displayInfo.add(TeamDisplayInfo(info, avatars))
                }

                val teamChallenge = TeamChallenge.create(challengeType,
                        mActivityViewModel.challengeName,
                        mActivityViewModel.startDate,
                        mActivityViewModel.endDate,
                        durationType,
                        teams)

                // This check runs after the team challenge is built and throws out of
                // onActivityCreated for any team count other than two.
                if (displayInfo.size != 2) {
                    throw IllegalStateException("Flow is currently configured for only two teams.")
                }

                challenge_summary_individual_participants_layout.visibility = View.GONE
                challenge_summary_team_participants_layout.visibility = View.VISIBLE

                // Each run block binds its own info, so each click listener sets the team it
                // belongs to.
                run {
                    val info = displayInfo[0]
                    challenge_summary_team_1_header.text = info.team.getDefaultName(context!!)
                    challenge_summary_team_1_name.text = info.team.name
                    challenge_summary_team_1_participants.setAvatars(info.participants, avatarSize)
                    challenge_summary_team_1_participants_layout.setOnClickListener {
                        // Records the tapped team in the shared view model before opening the
                        // Participants page.
                        mActivityViewModel.teamInfo = info.team
                        (activity as? CreateChallengeActivity)?.navigateToPage(CreateChallengeActivity.Page.Participants)
                    }
                }
                run {
                    val info = displayInfo[1]
                    challenge_summary_team_2_header.text = info.team.getDefaultName(context!!)
                    challenge_summary_team_2_name.text = info.team.name
                    challenge_summary_team_2_participants.setAvatars(info.participants, avatarSize)
                    challenge_summary_team_2_participants_layout.setOnClickListener {
                        mActivityViewModel.teamInfo = info.team
                        (activity as? CreateChallengeActivity)?.navigateToPage(CreateChallengeActivity.Page.Participants)
                    }
                }

                next_button.setOnClickListener {
                    setActivityLocked()
                    // Team submission also takes a Context, unlike the ad-hoc path.
                    mSummaryViewModel.submitTeamChallenge(teamChallenge, context!!)
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        CommonUtils.reObserve(mSummaryViewModel.getResult(), this) {
            // A missing value or a value with no error both count as success and close the screen
            // with RESULT_OK. Any error is shown.
            if (it?.error == null) {
                // Finishing here ends the whole creation flow with RESULT_OK.
                activity!!.setResult(Activity.RESULT_OK)
                activity!!.finish()
            } else if (!it.hasHandledResult) {
                // The flag is set before the snackbar, so observing again on a later resume does
                // not show the same error twice.
                it.hasHandledResult = true
                showLoadError()
            }
        }
    }

    private fun setActivityLocked() {
        (activity as? CreateChallengeActivity)?.showLoading(true)
    }

    /**
     * Turns the loading state off again so the user can retry with the same button.
     */
    private fun showLoadError() {
        (activity as? CreateChallengeActivity)?.showLoading(false)
        CommonUtils.showSnackbar(activity, root_layout, getString(R.string.we_encountered_an_error), R.color.old_red).show()
    }

    /**
     * Resolves the selected ids against the own family, the family connections and the individual
     * connections, returning the created players, the created groups and the matching avatars.
     */
    fun <T, U> collectParticipants(playerIds: HashSet<Long>,
                                   toParticipant: (Long, Long?, Long?) -> T,
                                   toGroup: ((Long, List<Long>?, List<Long>?) -> U)?): Triple<List<T>, Set<U>, List<ConnectionAvatar>> {
        // participants and avatars are filled in step, one entry each per matched id, so positions
        // match between them.
        val participants = ArrayList<T>()
        // The linked set keeps groups in insertion order and drops any group equal to one already
        // added.
        val groups = LinkedHashSet<U>()
        val avatars = ArrayList<ConnectionAvatar>()
        // Works on a copy, so removing matched ids leaves the caller's set intact; each id is
        // matched once, and the own family is checked first, then family connections, then
        // individual connections.
        val origIds = playerIds.toHashSet()
        val famId = Family2.familyId.toLong()
        val guardians = Family2.guardians
        val kids = KidCache.getInstance().getAllKids()

        // The own family's group is added whenever a factory is given, even if none of its members
        // was selected; it lists every guardian and kid that has an account.
        if (toGroup != null) {
            groups.add(toGroup(famId, guardians.mapNotNull { it.account?.id }, kids.mapNotNull { it.account?.id }))
        }
        for (guardian in guardians) {
            val account = guardian.account
            // remove returns true only when the id was selected and not yet matched, so the same
            // id can never produce two players.
            if (account != null && origIds.remove(account.id)) {
                participants.add(toParticipant(account.id, famId, null))
                avatars.add(ConnectionAvatar(guardian))
            }
        }
        for (kid in kids) {
            val kidId = kid.account?.id ?: continue
            if (origIds.remove(kidId)) {
                // Own-family kids pass their avatar id as the third argument; guardians pass null.
                participants.add(toParticipant(kidId, famId, kid.avatar.avatarId.toLong()))
                avatars.add(ConnectionAvatar(kid))
            }
        }

        // With no loaded connection data, this and the individual loop match nothing.
        val familyConnections = mParticipantsViewModel.connections.value?.data?.familyConnections ?: emptyList()
        for (connection in familyConnections) {
            val familyId = connection.familyInfo?.id ?: continue
            val conId = familyId.toLong()
            // Tracks whether this connected family supplied at least one player, so only such
            // families become groups.
            var any = false
            for (guardian in connection.guardians ?: emptyList()) {
                val connectId = guardian.connectId ?: continue
                if (origIds.remove(connectId)) {
                    participants.add(toParticipant(connectId, conId, null))
                    avatars.add(ConnectionAvatar(guardian))
                    any = true
                }
            }
            for (kid in connection.kids ?: emptyList()) {
                val connectId = kid.connectId ?: continue
                if (origIds.remove(connectId)) {
                    participants.add(toParticipant(connectId, conId, kid.avatarId?.toLong()))
                    avatars.add(ConnectionAvatar(kid))
                    any = true
                }
            }
            // The group lists all of the connection's guardian and kid ids, not just the selected
            // ones.
            if (any && toGroup != null) {
                groups.add(toGroup(conId,
                                   connection.guardians?.mapNotNull { it.connectId },
                                   connection.kids?.mapNotNull { it.connectId }))
            }
        }

        val individualConnections = mParticipantsViewModel.connections.value?.data?.individualConnections ?: emptyList()
        for (individual in individualConnections) {
            val userId = individual.userId ?: continue
            // Individual players get no family id and no avatar id.
            if (origIds.remove(userId)) {
                avatars.add(ConnectionAvatar(individual))
                participants.add(toParticipant(userId, null, null))
            }
        }

        // Ids still left have no known account and are dropped after a warning; for example,
        // selecting 1, 2 and 3 when only 1 and 2 are known yields two players and logs a count of
        // 1.
        if (origIds.any()) {
            Log.w(ChallengeSummaryFragment::class.java.simpleName,
                    "${origIds.size} players were selected to participate in the challenge without connection details.")
        }

        return Triple(participants, groups, avatars.toList())
    }

    companion object {
        val DATE_FORMAT = DateTimeFormat.mediumDate()

        val TAG: String = ChallengeSummaryFragment::class.java.simpleName
    }

    /**
     * Pairs a team's creation info with the avatars of its matched members for the two team rows.
     */
    data class TeamDisplayInfo(
            val team: CreateTeamActivity.TeamInfo,
            val participants: List<ConnectionAvatar>
    )
}
