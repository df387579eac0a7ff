/*
 * Shows a team challenge's details screen by resolving a challenge id from the launching intent,
 * then loading the challenge through its own view model and the comments through a separate
 * comment view model. Two merged live data streams combine those sources. One binds the details
 * and the team list once both responses are complete. The other switches between a full loading
 * view and the fragment's refresh indicator. Load errors open confirmation dialogs whose answers
 * return through onResult, matched by request code, and the set of expanded team ids survives
 * recreation through the saved state bundle.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details.team

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.challenge.team.adapter.TeamListAdapter
import app.util2.MergedLiveData
import app.util2.Resource
import app.util2.ServerResponse
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.challenge.VivokidChallenge
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.SocialChallengeType
import com.garmin.android.apps.vivokid.network.dto.challenge.team.Team
import com.garmin.android.apps.vivokid.network.dto.comment.ChallengeConversationComment
import com.garmin.android.apps.vivokid.network.manager.PushNotificationManager
import com.garmin.android.apps.vivokid.ui.challenges.ChallengesHomeActivity
import com.garmin.android.apps.vivokid.ui.challenges.details.ChallengeDetailsFragment
import com.garmin.android.apps.vivokid.ui.challenges.details.TeamChallengeDetails
import com.garmin.android.apps.vivokid.ui.challenges.details.comments.ChallengeCommentViewModel
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import app.util.reObserve
import retrofit2.HttpException

class TeamChallengeDetailsActivity() : BaseTeamChallengeDetailsActivity(), ChallengeDetailsFragment.ChallengeDetailsParent {
    /**
     * Request codes come from nextId(), so onResult can tell which dialog answered and pass every
     * other code to the base class.
     */
    private val networkErrorRequestCode: Int = nextId()
    private val notFoundRequestCode: Int = nextId()
    override val containerId: Int = nextId()
    override val playerRequestId: Int = nextId()
    override val commentLikeRequestId: Int = nextId()
    override val challengeType: SocialChallengeType = SocialChallengeType.Team

    /**
     * The same fragment is passed in three listener slots. Because the property is lazy, the
     * fragment lookup waits until the adapter is first used.
     */
    override val commentAdapter: TeamListAdapter by lazy { TeamListAdapter(this, challengeFragment, challengeFragment, challengeFragment) }

    override val shouldScrollToComment: Boolean by lazy { intent.getBooleanExtra(SCROLL_TO_COMMENT, false) }

    /**
     * Throws if the layout has no ChallengeDetailsFragment under this id, so it must not be read
     * before setContentView runs in onCreate.
     */
    val challengeFragment: ChallengeDetailsFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.team_challenge_details_fragment) as? ChallengeDetailsFragment
            ?: throw IllegalStateException("Must contain a ChallengeDetailsFragment")
    }

    val commentViewModel: ChallengeCommentViewModel by lazy {
        ViewModelProviders.of(this).get(ChallengeCommentViewModel::class.java)
    }

    // Emits the latest details and comments responses together
    private val detailsLiveData: MergedLiveData<Pair<Resource<TeamChallengeDetails>?, ServerResponse<List<ChallengeConversationComment>>?>> by lazy {
        // This reads mViewModel, which is only assigned in onCreate, so the first access must come
        // later; onResume does that. On every emission the combiner rereads the current value of
        // both sources instead of using the emitted one.
        MergedLiveData(*arrayOf<LiveData<*>>(mViewModel.getDetails(), commentViewModel.comments)) {
            Pair(mViewModel.getDetails().value, commentViewModel.comments.value)
        }
    }

    // Emits whether the challenge or its comments are still loading
    private val fragmentLiveData: MergedLiveData<Boolean> by lazy {
        // Missing comments count as not loading. For example, a challengeUpdated value of false
        // with comments still null gives false, while comments with isComplete false give true.
        MergedLiveData(*arrayOf<LiveData<*>>(mViewModel.challengeUpdatedLiveData, commentViewModel.comments)) {
            mViewModel.challengeUpdatedLiveData.value == true || commentViewModel.comments.value?.isComplete == false
        }
    }

    companion object {
        private val TAG = TeamChallengeDetailsActivity::class.java.simpleName
        private const val SCROLL_TO_COMMENT = "scrollToCommentKey"

        fun createIntent(context: Context, challenge: VivokidChallenge): Intent {
            return Intent(context, TeamChallengeDetailsActivity::class.java)
                .putExtra("challengeKey", challenge)
        }

        fun createIntent(context: Context, challengeId: String, shouldScrollToComment: Boolean): Intent {
            return Intent(context, TeamChallengeDetailsActivity::class.java).apply {
                putExtra("challengeId", challengeId)
                putExtra(SCROLL_TO_COMMENT, shouldScrollToComment)
            }
        }

        /**
         * The loading view and the fragment are shown exclusively. The !! throws if the layout has
         * no loading_view fragment.
         */
        private fun TeamChallengeDetailsActivity.setLoading(value: Boolean) {
            setCoinsUpdated(!value)
            supportFragmentManager.findFragmentById(R.id.loading_view)!!.view?.visibility = if (value) View.VISIBLE else View.GONE
            challengeFragment.view?.visibility = if (value) View.GONE else View.VISIBLE
        }

        /**
         * Does nothing when the resource or its result is null, so an error response with no data
         * leaves the screen as it was.
         */
        private fun TeamChallengeDetailsActivity.showDetails(y: Resource<TeamChallengeDetails>?) {
            y?.result?.let {
                teamChallengeDetails = it
                challengeFragment.bindChallenge(it)
                updateToolbarHeadline(it.type.getDisplayName(this))
                updateTeamList()
            }
        }
    }

    private lateinit var mViewModel: TeamChallengeDetailsViewModel

    /**
     * The challenge and its comments are reloaded together, which keeps the two halves of
     * detailsLiveData in step.
     */
    override fun refreshChallenge() {
        mViewModel.loadChallenge(challengeId)
        commentViewModel.refreshComments(challengeId, challengeType)
    }

    override val bannerAnchorView: View get() {
        return supportFragmentManager.findFragmentById(R.id.team_challenge_details_fragment)!!.view!!
    }

    override val viewModel: BaseTeamChallengeDetailsViewModel get() {
        return mViewModel
    }

    override fun reloadDetails() {
        refreshChallenge()
    }

    /**
     * Assigned in onCreate before anything else uses it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var challengeId: String

    lateinit var mExpandedTeams: HashSet<String>

    /**
     * Every touch goes to the fragment first and is then dispatched normally, so the fragment sees
     * events even when its children consume them.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        challengeFragment.forwardTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Does nothing until details with a team list exist. The conversation id is taken from the
     * first comment only while the details have none. With 12 comments and loadedCount 10, the
     * adapter gets the first 10 and a flag saying more exist.
     */
    fun updateTeamList() {
        challengeDetails?.teams?.let { teams ->
            val comments = commentViewModel.comments.value?.result ?: emptyList()
            if (conversationId == null && comments.isNotEmpty()) {
                mViewModel.setConversationId(comments.first().conversationId)
            }
            commentAdapter.submitTeams(teams, mExpandedTeams, comments.take(commentViewModel.loadedCount), comments.size > commentViewModel.loadedCount)
        }
    }

    override val conversationId: String? get() {
        return mViewModel.getDetails().value?.result?.conversationId
    }

    override val challengeDetails: TeamChallengeDetails?
        get() = mViewModel.getDetails().value?.result

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id is taken first from a parcelled challenge, which must carry one or this throws.
        // Next comes a plain id extra. With neither, the activity opens the challenges home
        // screen, finishes and returns before the layout is set.
        intent.getParcelableExtra<VivokidChallenge>("challengeKey")?.let { challengeId = it.id ?: throw IllegalArgumentException("Team challenge is missing id.") }
            ?: intent.getStringExtra("challengeId")?.let { challengeId = it }
            ?: run {
                Log.e(TAG, "Unable to open team challenge details. No challenge ID was provided.")
                startActivity(ChallengesHomeActivity.createIntent(this))
                finishActivity()
                return
            }

        setContentView(R.layout.activity_team_challenge_details)
        // The factory gets the saved challengeUpdated flag, or false on a first launch.
        val factory = TeamChallengeDetailsViewModel.ViewModelFactory(savedInstanceState?.getBoolean("challengeUpdated") ?: false)
        mViewModel = ViewModelProviders.of(this, factory).get(TeamChallengeDetailsViewModel::class.java)

        // Only a parcelled challenge gives an initial title. When launched by id the title starts
        // empty, and showDetails later sets the headline from the loaded type.
        val title = if (intent.hasExtra("challengeKey")) {
            (intent.getParcelableExtra<VivokidChallenge>("challengeKey") ?: throw IllegalArgumentException("challenge must be supplied"))
                .activityType?.getDisplayName(this) ?: ""
        } else {
            ""
        }

        // Restores the expanded team ids saved in onSaveInstanceState, or starts empty.
        mExpandedTeams = savedInstanceState?.getSerializable("expandedTeamsKey") as? HashSet<String> ?: HashSet<String>()

        initStandardToolbar(title, R.drawable.ic_back_android)

        // Clears the listed team-challenge notifications for this challenge, since the user is now
        // viewing it.
        PushNotificationManager.clearActiveNotifications(
            this,
            listOf(
                "VVFJR_TEAM_CHALLENGE_ACCEPTED",
                "VVFJR_TEAM_CHALLENGE_FIRST_PLACE",
                "VVFJR_TEAM_CHALLENGE_DECLINED",
                "VVFJR_TEAM_CHALLENGE_ENDING",
                "VVFJR_TEAM_CHALLENGE_ENDING_SOON",
                "VVFJR_TEAM_CHALLENGE_ENDS_IN_A_TIE",
                "VVFJR_TEAM_CHALLENGE_START",
                "VVFJR_TEAM_CHALLENGE_ACCEPTED",
                "VVFJR_COMMENTED_ON_TEAM_CHALLENGE",
                "VVFJR_TEAM_CHALLENGE_EVALUATING_SOON"
            ),
            challengeId
        )
    }

    override fun onResume() {
        super.onResume()
        // Both merged streams are observed from onResume rather than onCreate, so the view model
        // already exists when the lazy properties are built.
        detailsLiveData.reObserve(this, Observer { (details, comments) ->
            details?.apply {
                // hasDisplayedError ensures each error is acted on once even though the merged
                // data re-emits. Marking the comments response too stops the comment branch below
                // from reacting to the same failure. With no result, an HTTP 404 or an
                // IllegalStateException shows the not-found message, and any other error offers a
                // retry.
                if (error != null && !hasDisplayedError) {
                    hasDisplayedError = true
                    comments?.hasDisplayedError = true
                    if (result == null) {
                        (error as? HttpException)
                            .takeIf { it?.code() == 404 }?.run {
                                ConfirmationDialogFragment.showRequestMessage(
                                    supportFragmentManager,
                                    TAG,
                                    notFoundRequestCode,
                                    getString(R.string.challenge_not_found),
                                    getString(R.string.challenge_not_found_explanation),
                                    getString(R.string.lbl_ok)
                                )
                            } ?: run {
                            if (error is IllegalStateException) {
                                ConfirmationDialogFragment.showRequestMessage(
                                    supportFragmentManager,
                                    TAG,
                                    notFoundRequestCode,
                                    getString(R.string.challenge_not_found),
                                    getString(R.string.challenge_not_found_explanation),
                                    getString(R.string.lbl_ok)
                                )
                            } else {
                                ConfirmationDialogFragment.showRequestDialog(
                                    supportFragmentManager,
                                    TAG,
                                    networkErrorRequestCode,
                                    getString(R.string.pairing_network_error_title),
                                    getString(R.string.we_encountered_an_error),
                                    getString(R.string.try_again),
                                    getString(R.string.cancel)
                                )
                            }
                        }
                    } else {
                        // The error came with stale data still present, so only the fragment is
                        // notified.
                        challengeFragment.onCommentPosted()
                    }
                }
            }

            comments?.apply {
                // A comment error alone does not block the screen; the fragment is told so it can
                // reset its comment state.
                if (error != null && !hasDisplayedError) {
                    hasDisplayedError = true
                    this@TeamChallengeDetailsActivity.challengeFragment.onCommentPosted()
                }
            }

            // Binding waits until both responses are complete, so the team list never mixes fresh
            // details with half-loaded comments.
            if (details?.isComplete == true && comments?.isComplete == true) {
                showDetails(details)
            }
        })

        fragmentLiveData.reObserve(this, Observer {
            // The full loading view appears only while no details have been bound. Later reloads
            // use the fragment's refresh indicator instead.
            setLoading(this@TeamChallengeDetailsActivity.teamChallengeDetails == null && it as Boolean)
            challengeFragment.setRefreshing(this@TeamChallengeDetailsActivity.teamChallengeDetails != null && it)
        })

        // Loads only when the view model holds no details, so a resume or configuration change
        // with retained data does not refetch.
        if (mViewModel.getDetails().value == null) {
            refreshChallenge()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Pairs with the restore in onCreate so expanded teams stay open after recreation.
        outState.putSerializable("expandedTeamsKey", mExpandedTeams)
        super.onSaveInstanceState(outState)
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        when (requestCode) {
            networkErrorRequestCode -> {
                // A retry reloads only the challenge and not the comments. Cancelling, like the
                // not-found dialog, closes the screen.
                if (resultCode == RESULT_OK) {
                    mViewModel.loadChallenge(challengeId)
                } else {
                    finishWithResult()
                }
            }
            notFoundRequestCode -> {
                finishWithResult()
            }
            else -> super.onResult(requestCode, resultCode, data)
        }
    }

    override fun onContentItemClick(data: Any, view: View) {
        (data as? Team ?: throw IllegalStateException("data should be of type Team"))
            .apply {
                // A team where no player has accepted cannot be expanded, and a team without an id
                // is ignored. Otherwise the click toggles the id in the set and rebuilds the list.
                if (players.none { it.hasAcceptedChallenge == true }) return
                id?.let {
                    if (mExpandedTeams.contains(it)) {
                        mExpandedTeams.remove(it)
                    } else {
                        mExpandedTeams.add(it)
                    }
                    updateTeamList()
                }
            }
    }
}
