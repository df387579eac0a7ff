/*
 * Runs the team-setup step of challenge creation. Team definitions live in the activity-scoped
 * CreateChallengeViewModel, keyed by team number, and are shown in a list sorted by number. When
 * the activity is created, two default teams are added if none exist, and for kid-only challenge
 * types, selected members who are not the family's own kids or family-connection kids are removed.
 * Editing a team launches CreateTeamActivity for a result; the returned TeamInfo replaces the
 * entry with the same number and the list is redrawn.
 */
package com.garmin.android.apps.vivokid.ui.challenges.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.cache.db.KidCache
import app.challenges.create.adapters.ChallengeTeamsAdapter
import app.util2.Family2 as Family
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeActivityType
import com.garmin.android.apps.vivokid.ui.challenges.create.CreateTeamActivity.TeamInfo
import com.garmin.android.apps.vivokid.ui.challenges.details.team.SelectTeamAvatarActivity
import kotlinx.android.synthetic.main.fragment_challenge_teams.*

class ChallengeTeamsFragment : Fragment() {
    companion object {
        val TAG = "ChallengeTeamsFragment"
    }

    private val adapter by lazy { ChallengeTeamsAdapter(this) }

    // Reuses the host activity's summaryRequestCode. Because it is lazy, the cast is checked on
    // first use in editTeam or onActivityResult, and it throws there if the host is not a
    // CreateChallengeActivity.
    private val createTeamRequestCode by lazy {
        val activity = activity as? CreateChallengeActivity ?: throw IllegalStateException("Can't select a team unless attached to a valid activity.")
        activity.summaryRequestCode
    }

    private lateinit var mSetupVm: CreateChallengeViewModel

    private lateinit var mParticipantsViewModel: ChallengeParticipantsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_challenge_teams, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity ?: throw IllegalStateException("Activity missing on fragment creation.")

        mSetupVm = ViewModelProviders.of(activity).get(CreateChallengeViewModel::class.java)
        // Teams are seeded only when the map is empty. The view model belongs to the activity, so
        // teams already built survive the fragment being recreated.
        if (mSetupVm.teamInfos.isEmpty()) {
            val defaultAvatars = SelectTeamAvatarActivity.TeamAvatar.takeAvatars(2)
            val team1 = TeamInfo.createTeamInfo(activity, 1, defaultAvatars[0])
            val team2 = TeamInfo.createTeamInfo(activity, 2, defaultAvatars[1])
            // A linked map keyed by team number, so a team returned from the editor overwrites the
            // entry with the same key.
            mSetupVm.teamInfos = linkedMapOf(1 to team1, 2 to team2)
        }

        mParticipantsViewModel = ViewModelProviders.of(activity).get(ChallengeParticipantsViewModel::class.java)

        challenge_teams_list.layoutManager = adapter.createLayoutManager()
        challenge_teams_list.adapter = adapter
        challenge_teams_next_button.setOnClickListener { handleNextClick() }

        val selectedTeamMembers = mSetupVm.teamInfos.values.flatMapTo(mutableListOf()) { it.selectedMemberIds }
        if (selectedTeamMembers.isNotEmpty()) {
            // Pruning runs only if connections have already loaded. Otherwise the existing
            // selections are kept unchanged.
            val connections = mParticipantsViewModel.connections.value?.result
            if (connections != null) {
                val activityType = ChallengeActivityType.fromChallengeType(mSetupVm.getChallengeType())
                if (activityType.isKidOnly()) {
                    val ownKidIds = KidCache.getInstance().getAllKids().mapNotNull { it.account?.id }

                    // Only connected family and friend's children can participate in kid only events.
                    val familyFriendKidIds =
                        mParticipantsViewModel.connections.value?.result
                            ?.familyConnections
                            ?.flatMap { it.kids?.map { it.connectId } ?: listOf<Long>() }
                            ?: listOf()

                    // Example: own kids {10} and family kids {20} give the set {10, 20}, so member
                    // 30 is dropped from every team while 10 and 20 stay.
                    val kidIds = (ownKidIds + familyFriendKidIds).toHashSet()
                    for (team in mSetupVm.teamInfos.values) {
                        team.selectedMemberIds.removeAll { !kidIds.contains(it) }
                    }
                }
            }

        }

        refreshTeams()
    }

    override fun onResume() {
        super.onResume()
        // Triggers a refresh if nothings been loaded already.
        if (mParticipantsViewModel.connections.value == null) {
            mParticipantsViewModel.loadConnections(true)
        }

        // The pending team is cleared before opening the editor, so the next resume, such as
        // returning from CreateTeamActivity, does not reopen it.
        mSetupVm.teamInfo?.let {
            mSetupVm.teamInfo = null

            editTeam(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or a cancelled result leaves the teams untouched.
        if (requestCode == createTeamRequestCode && resultCode == Activity.RESULT_OK) {
            val teamInfo = data?.getParcelableExtra<TeamInfo>("CreateTeamActivity_team")
                ?: throw IllegalStateException("Create team activity isn't returning a result.")

            mSetupVm.teamInfos[teamInfo.teamNumber] = teamInfo
            refreshTeams()
        }
    }

    private fun handleNextClick() {
        // At least one participant across all teams must appear in the ids from
        // Family.getChallengeAccountIds for this activity type. If none does, a snackbar is shown
        // and the page does not advance.
        val x = Family.getChallengeAccountIds(ChallengeActivityType.fromChallengeType(mSetupVm.getChallengeType()))
        val participantIds = mSetupVm.teamInfos.values.flatMap { it.selectedMemberIds }
        if (participantIds.none {
                x.contains(it)
            }) {
            val snackbar =
                CommonUtils.showSnackbar(
                    activity,
                    challenge_teams_root,
                    getString(R.string.challenge_family_minimum),
                    R.color.old_red
                )
            snackbar.show()
            return
        }

        (activity as? CreateChallengeActivity)?.advancePage()
    }

    private fun refreshTeams() {
        val teams = mSetupVm.teamInfos.values.sortedWith(TeamNumberComparator())
        adapter.submitList(teams)

        // Next is enabled only when every team has at least one member.
        challenge_teams_next_button.isEnabled = teams.all { it.selectedMemberIds.isNotEmpty() }
    }

    fun editTeam(teamInfo: TeamInfo) {
        val context = context ?: throw IllegalStateException("Can't select a team when the fragment isn't attached.")

        // Collects the member ids chosen on all other teams, excluding the team being edited, and
        // passes them to the editor together with that team.
        val selectedMembers = mSetupVm.teamInfos.values.filter { it.teamNumber != teamInfo.teamNumber }.flatMap {
            it.selectedMemberIds
        }.toHashSet()
        startActivityForResult(
            CreateTeamActivity.createIntent(context, mSetupVm.getChallengeType(), teamInfo, selectedMembers),
            createTeamRequestCode
        )
    }

    // Orders teams by ascending team number, so teams 2 and 1 are listed as 1 then 2.
    internal class TeamNumberComparator : Comparator<TeamInfo> {
        override fun compare(o1: TeamInfo, o2: TeamInfo): Int {
            return compareValues(o1.teamNumber, o2.teamNumber)
        }
    }
}
