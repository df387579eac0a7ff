/*
 * Lets a guardian choose which family members leave an ad hoc challenge. onCreate lists the
 * current guardian, if they play in the challenge, then the family's kids who play in it. Checked
 * connect ids are restored from saved state. Adapter callbacks keep selectedConnectIds and the
 * button's enabled state in step. The button starts LeaveChallengesViewModel.leaveChallenge.
 * onResume observes the view model's result and loading flag, and finishes with RESULT_OK plus
 * whether the whole listed family left.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details.standard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.challenges.details.AdHocChallengeDetails
import com.garmin.android.apps.vivokid.ui.controls.TriStateCheckbox
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledButton
import com.garmin.android.apps.vivokid.ui.more.family.connections.DisplayConnection
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import app.util.reObserve
import app.util.showSnackbar
import app.util2.Family2 as Family
import app.cache.db.KidCache
import app.challenges.details.TeamPlayerAdapter
import app.family.connection.handlers.DisplayConnectionListener
import app.ui.dialog.DialogResultListener

class LeaveChallengeActivity : AbstractBannerActivity(), DisplayConnectionListener, DialogResultListener {
    /**
     * Number of rows shown. It is used both to detect that everyone left and to enforce the family
     * minimum.
     */
    private var connectionCount = 0
    /**
     * Connect ids checked for leaving. They are kept across recreation under
     * "selectedFamilyMembers".
     */
    private var selectedConnectIds = arrayListOf<Long>()
    private lateinit var viewModel: LeaveChallengesViewModel
    private lateinit var challengeDetails: AdHocChallengeDetails
    private lateinit var adapter: TeamPlayerAdapter

    companion object {
        val TAG: String = LeaveChallengeActivity::class.java.simpleName
        val WHOLE_FAMILY_REMOVED_KEY: String = "${TAG}_wholeFamilyRemoved"

        fun newIntent(context: Context, challengeDetails: AdHocChallengeDetails): Intent {
            val intent = Intent(context, LeaveChallengeActivity::class.java)
            intent.putExtra("challengeDetails", challengeDetails)
            return intent
        }
    }

    /**
     * Swaps the content and the loading fragment's view, and passes the opposite of loading to
     * setCoinsUpdated.
     */
    private fun setLoading(loading: Boolean) {
        setCoinsUpdated(!loading)

        supportFragmentManager.findFragmentById(R.id.loading_view)?.view?.visibility = if (loading) View.VISIBLE else View.GONE
        findViewById<View>(R.id.content).visibility = if (loading) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_leave_challenge)
        setLoading(false)

        initStandardToolbar(getString(R.string.select_members), R.drawable.ic_cancel)
        challengeDetails = intent.getParcelableExtra("challengeDetails") ?: throw IllegalStateException("Challenge details are missing.")
        viewModel = ViewModelProviders.of(this).get(LeaveChallengesViewModel::class.java)
        if (savedInstanceState != null) {
            // The safe cast falls back to an empty list if the saved value is missing or of
            // another type.
            selectedConnectIds = savedInstanceState.getSerializable("selectedFamilyMembers") as? ArrayList<Long> ?: arrayListOf()
        }

        val guardians = Family.guardians
        val kids = KidCache.getInstance().getAllKids()
        // Players without a userProfileId are dropped, so they can never match a family member.
        val teamPlayerIds = challengeDetails.players.mapNotNull {
            it.userProfileId
        }

        // Only kids who are players in this challenge get a row.
        val connectedKids = kids.filter {
            teamPlayerIds.contains(it.connectAccount.id)
        }

        val connections = arrayListOf<DisplayConnection>()

        val currentFamilyMember = Family.currentGuardian
        val currentFamilyMemberId = currentFamilyMember?.account?.id

        // The current guardian is listed only if they play in the challenge, and always ahead of
        // the sorted kids.
        if (currentFamilyMember != null) {
            val shouldup = challengeDetails.players.any {
                it.userProfileId == currentFamilyMemberId
            }
            if (shouldup) {
                val currentFmState = if (selectedConnectIds.contains(currentFamilyMemberId)) TriStateCheckbox.TriState.Checked else TriStateCheckbox.TriState.Unchecked
                connections.add(DisplayConnection(currentFamilyMember, currentFmState, true))
            }
        }

        // Kids are sorted by display name. Rows whose ids were restored start checked.
        connections.addAll(connectedKids.map {
            val state = if (selectedConnectIds.contains(it.connectAccount.id)) TriStateCheckbox.TriState.Checked else TriStateCheckbox.TriState.Unchecked
            DisplayConnection(it, state, true)
        }.sortedWith(DisplayConnection.DisplayNameComparator()))

        // For example, a playing guardian plus two playing kids gives a count of 3.
        connectionCount = connections.size
        adapter = TeamPlayerAdapter(this)
        adapter.submitConnections(connections)

        findViewById<View>(R.id.content).findViewById<RecyclerView>(R.id.challenge_participants_list).adapter = adapter
        findViewById<View>(R.id.content).findViewById<RecyclerView>(R.id.challenge_participants_list).layoutManager = adapter.createLayoutManager()
        findViewById<View>(R.id.content).findViewById<StyledButton>(R.id.challenge_participants_button).text = getString(R.string.leave_challenge)
        findViewById<View>(R.id.content).findViewById<StyledButton>(R.id.challenge_participants_button).setOnClickListener {
            viewModel.leaveChallenge(challengeDetails.uuid, selectedConnectIds)
        }

        // The button stays disabled until at least one row is checked.
        findViewById<View>(R.id.content).findViewById<StyledButton>(R.id.challenge_participants_button).isEnabled = selectedConnectIds.isNotEmpty()
    }

    override fun onResume() {
        super.onResume()
        viewModel.result.reObserve(this, Observer { result ->
            if (result?.error != null) {
                viewModel.clearResult()
                showSnackbar(this, findViewById<ConstraintLayout>(R.id.root_layout), getString(R.string.we_encountered_an_error), R.color.old_red).show()
            } else if (result != null) {
                val retIntent = Intent()
                // True only when every listed row was selected, for example 3 of 3.
                retIntent.putExtra(WHOLE_FAMILY_REMOVED_KEY, selectedConnectIds.size == connectionCount)
                setResult(Activity.RESULT_OK, retIntent)
                finish()
            }
        })

        viewModel.leaving.reObserve(this, Observer { leaving ->
            if (leaving != null) {
                setLoading(leaving)
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("selectedFamilyMembers", selectedConnectIds)
        super.onSaveInstanceState(outState)
    }

    /**
     * Called with the row's new check state. Unchecking removes every copy of the id, so a
     * duplicate add cannot leave a stale selection.
     */
    override fun onItemRemove(remove: DisplayConnection) {
        if (remove.isChecked) {
            selectedConnectIds.add(remove.connectId)
        } else {
            selectedConnectIds.removeAll { remove.connectId == it }
        }

        findViewById<View>(R.id.content).findViewById<StyledButton>(R.id.challenge_participants_button).isEnabled = selectedConnectIds.isNotEmpty()
    }

    override fun onItemSelected(selected: DisplayConnection) {
        // Don't care
    }

    override fun onItemInvite(toInvite: DisplayConnection) {
        // Don't care
    }

    /**
     * Returning false vetoes the check change. Once the selection reaches connectionCount - 1, for
     * example 2 of 3, and the challenge owner is one of the family's guardians, checking another
     * row is refused with a snackbar. Unchecking a row whose old state was Checked is still
     * allowed.
     */
    override fun onItemCheckChanged(changed: DisplayConnection, oldState: TriStateCheckbox.TriState): Boolean {
        if (selectedConnectIds.size >= connectionCount - 1) {
            val isGuardian = Family.guardians.any {
                it.account?.id == challengeDetails.ownerId
            }
            if (isGuardian && oldState != TriStateCheckbox.TriState.Checked) {
                showSnackbar(this, findViewById<ConstraintLayout>(R.id.root_layout), getString(R.string.challenge_family_minimum), R.color.old_red).show()
                return false
            }
        }

        return true
    }
}
