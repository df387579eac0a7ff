/*
 * Shows one individual ad hoc challenge. onCreate takes the challenge from the launch intent, as
 * an object or a bare ID, and clears notifications about it. onResume observes details from
 * ChallengeDetailsViewModel and comments from ChallengeCommentViewModel as one merged stream. That
 * stream drives error dialogs, the refresh and loading indicators, and, once both have loaded, the
 * binding into the fragment and the player adapter. Dialog answers come back through onResult,
 * which either reloads or finishes. onCreate must assign mViewModel before any lazy property that
 * reads it is first touched.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details.standard

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.ids.ViewIds
import app.challenge.player.list.AdHocPlayerAdapter
import app.util.reObserve
import app.util2.MergedLiveData
import app.util2.Resource
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.challenge.VivokidChallenge
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.SocialChallengeType
import com.garmin.android.apps.vivokid.network.manager.PushNotificationManager
import com.garmin.android.apps.vivokid.ui.challenges.ChallengesHomeActivity
import com.garmin.android.apps.vivokid.ui.challenges.details.AdHocChallengeDetails
import com.garmin.android.apps.vivokid.ui.challenges.details.ChallengeDetailsFragment
import com.garmin.android.apps.vivokid.ui.challenges.details.comments.ChallengeCommentViewModel
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import retrofit2.HttpException

class ChallengeDetailsActivity : AbstractChallengeDetailsActivity(),
    ChallengeDetailsFragment.ChallengeDetailsParent {
    private lateinit var mViewModel: ChallengeDetailsViewModel
    private val reloadRequestCode = nextId()
    private val notFoundRequestCode = nextId()
    private val leaveMenuId = nextId()
    private val renameMenuId = nextId()
    private val inviteMenuId = nextId()
    /**
     * Stays empty until onCreate fills it from the intent; reloadChallenge and the notification
     * clearing both use it.
     */
    override var challengeId: String = ""
    override val challengeType = SocialChallengeType.Individual
    override val playerRequestId = nextId()
    override val commentLikeRequestId = nextId()
    override val containerId = nextId()

    fun getInviteMenuId(): Int {
        return inviteMenuId
    }
    override fun refreshChallenge() = reloadChallenge()

    /**
     * Details and comments load separately, and the merged observer binds only after both
     * resources report complete.
     */
    override fun reloadChallenge() {
        mViewModel.loadChallenge(challengeId)
        commentViewModel.refreshComments(challengeId, challengeType)
    }
    /**
     * The details fragment fills all three listener slots of the adapter.
     */
    private val adHocPlayerAdapter: AdHocPlayerAdapter by lazy {
        AdHocPlayerAdapter(this, detailsFragment, detailsFragment, detailsFragment)
    }

    private val scrollToComment: Boolean by lazy {
        intent.getBooleanExtra("scrollToCommentKey", false)
    }

    val commentViewModel: ChallengeCommentViewModel by lazy {
        ViewModelProviders.of(this).get(ChallengeCommentViewModel::class.java)
    }

    /**
     * Emits the current details and comments values as a pair whenever either source changes. It
     * reads mViewModel, so it must not be created before onCreate runs.
     */
    private val mergedLiveData by lazy {
        MergedLiveData(mViewModel.details, commentViewModel.comments) { Pair(mViewModel.details.value, commentViewModel.comments.value) }
    }

    /**
     * Fails fast when activity_challenge_details has no ChallengeDetailsFragment under that ID.
     */
    private val detailsFragment: ChallengeDetailsFragment by lazy {
        supportFragmentManager.findFragmentById(ViewIds.challenge_details_fragment) as? ChallengeDetailsFragment
            ?: throw IllegalStateException("Must contain a ChallengeDetailsFragment")
    }

    /**
     * Every touch reaches the fragment first; normal dispatch still runs and decides the return
     * value.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        detailsFragment.forwardTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Null until details with a conversation ID have been posted.
     */
    override val conversationId: String? get() {
        return mViewModel.details.value?.result?.conversationId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_challenge_details)
        // The challengeUpdated flag comes from the saved state, or false on a fresh start, and
        // goes through the factory into the view model.
        mViewModel = ViewModelProviders.of(this,
            ChallengeDetailsViewModel.Factory(savedInstanceState?.getBoolean("challengeUpdated") ?: false))
            .get(ChallengeDetailsViewModel::class.java)
        var canLoad = false
        var activityDisplayName = ""
        // A parcelled challenge wins over a plain ID extra. A challenge without an ID throws
        // instead of opening an empty screen.
        val challenge = intent.getParcelableExtra<VivokidChallenge>("challengeKey")
        if (challenge != null) {
            canLoad = true
            challengeId = challenge.id ?: throw IllegalArgumentException("Challenge is missing ID.")
            activityDisplayName = challenge.activityType?.getDisplayName(this) ?: ""
        } else {
            intent.getStringExtra("challengeId")?.let { challengeId ->
                canLoad = true
                this.challengeId = challengeId
            }
        }

        if (canLoad) {
            initStandardToolbar(activityDisplayName, R.drawable.ic_back_android)

            // Clear any active notifications that reference this challenge.
            PushNotificationManager.clearActiveNotifications(this, listOf(
                "VVFJR_ADHOC_CHALLENGE_ACCEPTED",
                "VVFJR_ADHOC_CHALLENGE_FIRST_PLACE",
                "VVFJR_ADHOC_CHALLENGE_DECLINED",
                "VVFJR_CHALLENGE_ENDING",
                "VVFJR_CHALLENGE_ENDING_SOON",
                "VVFJR_CHALLENGE_NOT_FIRST_PLACE",
                "VVFJR_CHALLENGE_START",
                "VVFJR_FAMILY_CHALLENGE_ACCEPTED",
                "VVFJR_FAMILY_CHALLENGE_FIRST_PLACE",
                "VVFJR_COMMENTED_ON_CHALLENGE",
                "VVFJR_CHALLENGE_EVALUATING_SOON"
            ), challengeId)
        } else {
            // With neither extra present, the screen goes to the challenges home and closes
            // itself.
            Log.e(ChallengeDetailsActivity::class.java.simpleName, "Unable to open challenge details. No challenge ID was provided.")
            startActivity(ChallengesHomeActivity.createIntent(this))
            superFinish()
        }
    }

    override fun onResume() {
        super.onResume()
        mergedLiveData.reObserve(this, Observer { pair ->
            val detailsResource = pair.first
            val commentsResource = pair.second
            // Each error is shown once. Marking both resources as displayed stops later emissions,
            // and a comments error in the same emission, from showing a second message.
            if (detailsResource?.error != null && detailsResource.hasDisplayedError == false) {
                val exception = detailsResource.error
                detailsResource.hasDisplayedError = true
                commentsResource?.hasDisplayedError = true
                // Without any loaded details, a 404 or an IllegalStateException gets a not-found
                // message and anything else gets a retry dialog. If older details are still
                // present, no dialog appears and the fragment's onCommentPosted is called instead.
                if (detailsResource.result == null) {
                    if ((exception is HttpException && exception.code() == 404) || exception is IllegalStateException) {
                        ConfirmationDialogFragment.showRequestMessage(
                            supportFragmentManager, tagName(), notFoundRequestCode,
                            getString(R.string.challenge_not_found),
                            getString(R.string.challenge_not_found_explanation),
                            getString(R.string.lbl_ok))
                    } else {
                        ConfirmationDialogFragment.showRequestDialog(supportFragmentManager, tagName(), reloadRequestCode,
                            getString(R.string.pairing_network_error_title),
                            getString(R.string.we_encountered_an_error),
                            getString(R.string.try_again), getString(R.string.cancel))
                    }
                } else {
                    detailsFragment.onCommentPosted()
                }
            } else if (commentsResource?.error != null && commentsResource.hasDisplayedError == false) {
                commentsResource.hasDisplayedError = true
                detailsFragment.onCommentPosted()
            }

            // Both finished: hide all indicators and bind. Otherwise the pull-to-refresh spinner
            // shows when a challenge is already on screen, and the full loading view shows when
            // none is.
            if (detailsResource?.isComplete == true &&
                commentsResource?.isComplete == true) {
                setProgressVisible(false)
                detailsFragment.setRefreshing(false)
                bindDetails(detailsResource)
            } else {
                // Show the refresh indicator when a challenge is already shown, otherwise the loading view.
                challengeDetails?.let {
                    detailsFragment.setRefreshing(true)
                } ?: setProgressVisible(true)
            }
        })
        // Loads only when no details value exists yet, so resuming after a pause or a rotation
        // keeps what is already shown.
        if (mViewModel.details.value == null) {
            reloadChallenge()
        }
    }

    fun getRenameMenuId(): Int {
        return renameMenuId
    }

    fun currentDetails(): AdHocChallengeDetails? {
        return mViewModel.details.value?.result
    }

    /**
     * Retry reloads details only, since comments already arrived. Cancel closes the screen. Not
     * found flags the challenge as updated before closing.
     */
    override fun onResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        if (requestCode == reloadRequestCode) {
            if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                mViewModel.loadChallenge(challengeId)
            } else {
                finish()
            }
        } else if (requestCode == notFoundRequestCode) {
            viewModel.challengeUpdated = true
            finish()
        } else {
            super.onResult(requestCode, resultCode, data)
        }
    }

    override val viewModel: ChallengeDetailsViewModel get() {
        return mViewModel
    }

    fun getLeaveMenuId(): Int {
        return leaveMenuId
    }

    /**
     * The loading view and the details fragment are never visible together.
     */
    override fun setProgressVisible(visible: Boolean) {
        setCoinsUpdated(!visible)
        supportFragmentManager.findFragmentById(ViewIds.loading_view)?.view?.visibility =
            if (visible) View.VISIBLE else View.GONE
        detailsFragment.view?.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /**
     * Nothing happens while the resource or its result is null.
     */
    private fun bindDetails(resource: Resource<AdHocChallengeDetails?>?) {
        resource?.let {
            resource.result?.let { details ->
                challengeDetails = details
                detailsFragment.bindChallenge(details)
                updateToolbarHeadline(details.type.getDisplayName(this))
                // Only players who accepted the challenge are listed. If no conversation ID is
                // known yet, the first comment's ID is stored in the view model.
                currentDetails()?.let { details ->
                    val players = details.players.filter { player -> player.hasAcceptedChallenge == true }
                    val comments = commentViewModel.comments.value?.result ?: emptyList()
                    if (conversationId == null && comments.isNotEmpty()) {
                        val conversationId = comments.first().conversationId
                        mViewModel.updateConversationId(conversationId)
                    }
                    // The adapter gets the first loadedCount comments and a flag for whether more
                    // exist. For example, 12 comments with loadedCount 5 shows 5 comments with the
                    // flag true.
                    adHocPlayerAdapter.submitPlayers(players, comments.take(commentViewModel.loadedCount),
                        comments.size > commentViewModel.loadedCount)
                }
                setProgressVisible(false)
            }
        }
    }

    override fun onContentItemClick(data: Any, view: View) {
        // No-op
    }

    override val commentAdapter: AdHocPlayerAdapter get() {
        return adHocPlayerAdapter
    }

    override val shouldScrollToComment: Boolean get() {
        return scrollToComment
    }

    companion object {
        private val TAG = ChallengeDetailsActivity::class.java.simpleName

        fun tagName() = TAG

        /**
         * This form sets no scrollToCommentKey extra, so shouldScrollToComment stays false.
         */
        fun createIntent(context: Context, challenge: VivokidChallenge): Intent {
            return Intent(context, ChallengeDetailsActivity::class.java).putExtra("challengeKey", challenge)
        }

        fun createIntent(context: Context, challengeId: String, scrollToComment: Boolean): Intent {
            return Intent(context, ChallengeDetailsActivity::class.java)
                .putExtra("challengeId", challengeId)
                .putExtra("scrollToCommentKey", scrollToComment)
        }
    }
}
