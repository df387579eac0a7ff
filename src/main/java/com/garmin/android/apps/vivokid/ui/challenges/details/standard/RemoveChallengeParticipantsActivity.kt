/*
 * Lists the players of an ad hoc challenge who can be removed as checkable rows, leaving out the
 * family's kids and the current guardian. The Connect ids of checked rows go into a set, and the
 * Remove button is enabled only while that set is not empty. Clicking Remove sends the ids to the
 * view model. The observer attached in onResume then either finishes with RESULT_OK and a true
 * extra, or switches the saving view and shows an error snackbar. The set is written to the
 * instance state so that checks survive recreation.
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
import app.cache.db.KidCache
import app.challenges.details.TeamPlayerAdapter
import app.family.connection.handlers.DisplayConnectionListener
import app.util.CommonUtils
import app.util2.Family2 as Family
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.challenges.details.AdHocChallengeDetails
import com.garmin.android.apps.vivokid.ui.controls.TriStateCheckbox
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledButton
import com.garmin.android.apps.vivokid.ui.more.family.connections.DisplayConnection
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import support.fragments.FragmentLookup
import java.util.HashSet

class RemoveChallengeParticipantsActivity : AbstractBannerActivity(), DisplayConnectionListener {

    override fun onItemSelected(connection: DisplayConnection){
    }

    override fun onItemRemove(connection: DisplayConnection){
        // The set ignores a second add of the same id and a remove of an id it does not hold, so
        // repeated toggles keep it consistent with the rows.
        if (connection.isChecked){
            mSelectedParticipants.add(connection.connectId)
        }
        else{
            mSelectedParticipants.remove(connection.connectId)
        }

        findViewById<View>(R.id.content).findViewById<StyledButton>(R.id.challenge_participants_button).isEnabled = mSelectedParticipants.isNotEmpty()
    }

    override fun onItemInvite(connection: DisplayConnection){

    }

    /**
     * CommonUtils.canToggleConnection decides from the connection and its previous state whether
     * the checkbox may change.
     */
    override fun onItemCheckChanged(connection: DisplayConnection, oldState: TriStateCheckbox.TriState): Boolean {
        return CommonUtils.canToggleConnection(connection, oldState);
    }

    private lateinit var mViewModel: RemoveChallengeParticipantsViewModel;
    private lateinit var mDetails: AdHocChallengeDetails;

    private lateinit var mAdapter: TeamPlayerAdapter;
    /**
     * Holds the Connect ids of checked players. onItemRemove and onCreate fill it, the click
     * handler reads it, and onSaveInstanceState stores it.
     */
    private lateinit var mSelectedParticipants: HashSet<Long>;

    companion object {
        /**
         * This key is built from the class's simple name. Callers get it through getResultExtraKey
         * to read the true value that is set when removal succeeds.
         */
        private val PARTICIPANTS_REMOVED_EXTRA = RemoveChallengeParticipantsActivity::class.java.simpleName + "_participantsRemoved"

        fun getResultExtraKey() : String{
            return PARTICIPANTS_REMOVED_EXTRA;
        }

        /**
         * The details must go under "challengeDetails", because onCreate reads that key and throws
         * IllegalStateException when it is absent.
         */
        fun createIntent(context: Context, details: AdHocChallengeDetails): Intent {
            val intent = Intent(context, RemoveChallengeParticipantsActivity::class.java)
            intent.putExtra("challengeDetails", details);
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remove_challenge_participants)

        val title = getString(R.string.remove_participants)
        initStandardToolbar(title, R.drawable.ic_cancel)

        mDetails = intent.getParcelableExtra("challengeDetails")?: throw IllegalStateException("Challenge missing.");

        mViewModel = ViewModelProviders.of(this).get(
            RemoveChallengeParticipantsViewModel::class.java);

        // If the saved value is missing or is not a HashSet, the safe cast gives null and an empty
        // set is used instead.
        mSelectedParticipants = if (savedInstanceState != null) (savedInstanceState!!.getSerializable("selectedParticipants") as? HashSet<Long>)?:HashSet() else HashSet<Long>();

        // The family's kids and the current guardian can't be removed
        var kids: List<Long?> = KidCache.getInstance().getAllKids().map { it.kid.id }
        Family.currentGuardian?.run {
            kids = kids + this.account?.id
        }

        // When the guardian has no account id, null joins this set. Players whose userProfileId is
        // null are then filtered out as well.
        val alreadySelected = HashSet<Long?>(kids);

        val removablePlayers = mDetails.players.filter { !alreadySelected.contains(it.userProfileId) }

        var connections = ArrayList<DisplayConnection>();
        removablePlayers.forEach {
            // A player whose profile id is null is looked up as 0L. For example, with a restored
            // set of {42}, player 42 starts Checked and every other player starts Unchecked.
            val state = if (mSelectedParticipants.contains(it.userProfileId ?: 0L)) TriStateCheckbox.TriState.Checked else TriStateCheckbox.TriState.Unchecked
            connections.add(DisplayConnection(it, state))
        }

        mAdapter = TeamPlayerAdapter(this)
        mAdapter.submitConnections(connections)

        findViewById<View>(R.id.content).findViewById<RecyclerView>(R.id.challenge_participants_list).adapter = mAdapter
        findViewById<View>(R.id.content).findViewById<RecyclerView>(R.id.challenge_participants_list).layoutManager =
            mAdapter.createLayoutManager()

        findViewById<View>(R.id.content).findViewById<StyledButton>(R.id.challenge_participants_button).text = getString(R.string.remove)
        // The button is enabled from the restored set, so Remove stays active after recreation if
        // rows were checked.
        findViewById<View>(R.id.content).findViewById<StyledButton>(R.id.challenge_participants_button).isEnabled =
            mSelectedParticipants.isNotEmpty()
        findViewById<View>(R.id.content).findViewById<StyledButton>(R.id.challenge_participants_button).setOnClickListener {
            if (mSelectedParticipants.isNotEmpty()) {
                mViewModel.removePlayers(mDetails.uuid, mSelectedParticipants.map { it.toLong() })
            }
        }
    }



    override fun onResume() {
        super.onResume()
        // The observer handles three cases. A non-null result closes the screen with RESULT_OK. A
        // null value shows the saving view and hides the content. Any other value, including the
        // initial one, hides the progress, and if it carries an error the observer also calls
        // checkError and shows a red snackbar.
        CommonUtils.reObserve(mViewModel.result, this, Observer {
            val result = it?.result
            if (result != null) {
                val intent = Intent();
                intent.putExtra(getResultExtraKey(), true);
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                setSavingState(it == null)
                if (it?.error != null) {
                    mViewModel.checkError()
                    CommonUtils.showSnackbar(
                        this@RemoveChallengeParticipantsActivity,
                        findViewById<ConstraintLayout>(R.id.root_layout),
                        getString(R.string.we_encountered_an_error),
                        R.color.old_red
                    ).show()
                }
            }
        })
    }


    override fun onSaveInstanceState(outState: Bundle) {
        outState?.run {
            // The set is written before super runs, under the same key that onCreate reads back.
            putSerializable("selectedParticipants", mSelectedParticipants);
        }
        super.onSaveInstanceState(outState)
    }


    /**
     * While progress is shown, the saving view is visible, the content is gone and setCoinsUpdated
     * receives false. Passing false reverses all three.
     */
    private fun setSavingState(isProgressVisible: Boolean) {
        setCoinsUpdated(!isProgressVisible)
        FragmentLookup.findView(supportFragmentManager, R.id.saving_view, "saving_view")?.visibility = if(isProgressVisible) View.VISIBLE else View.GONE
        findViewById<View>(R.id.content).visibility = if (isProgressVisible) View.GONE else View.VISIBLE
    }
}
