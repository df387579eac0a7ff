/*
 * Shows a challenge's details screen: a header inside a collapsing app bar, and below it a comment
 * list whose adapter, layout manager and challenge data come from the hosting activity. The
 * hosting activity must implement ChallengeDetailsParent, and an embedded
 * ChallengeCommentBoxFragment must sit in the layout. Comment post, like and unlike results arrive
 * through a view model scoped to the activity. A global-layout listener uses two flags,
 * scrollToComment and pendingScrollPosition, to collapse the app bar and scroll to the newest
 * comment once data is present. Player taps open a passcode dialog whose result routes to a
 * profile screen, and comment taps open a popup menu.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.models.account.ChallengePlayer
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.SocialChallengeType
import com.garmin.android.apps.vivokid.network.dto.comment.ChallengeConversationComment
import com.garmin.android.apps.vivokid.network.dto.comment.ChallengeConversationCommentLike
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualConnection
import com.garmin.android.apps.vivokid.ui.challenges.details.comments.ChallengeCommentBoxFragment
import com.garmin.android.apps.vivokid.ui.challenges.details.comments.ChallengeCommentViewModel
import com.garmin.android.apps.vivokid.ui.challenges.details.comments.CommentLikeActivity
import com.garmin.android.apps.vivokid.ui.more.family.connections.FamilyConnectionProfileActivity
import com.garmin.android.apps.vivokid.ui.more.family.connections.IndividualConnectionProfileActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.canCollapse
import com.google.android.material.appbar.canScroll as canScrollAppBar
import com.google.android.material.appbar.coerceExpansionState
import com.google.android.material.appbar.configureScrollBehavior
import app.challenge.comments.list.CommentListAdapter
import app.challenges.details.CommentMenuListener
import app.cache.db.KidCache
import app.ui.dialog.DialogValueListener
import app.ui.widgets.PairCallback
import app.util.CommonUtils
import app.util.addItemDefaults
import app.util2.Family2 as Family

class ChallengeDetailsFragment : Fragment(),
    DialogValueListener,
    CommentListAdapter.LoadMoreListener,
    PairCallback<Any, View>,
    CommentListAdapter.CommentActionListener,
    ChallengeCommentBoxFragment.CommentBoxParent {

    // Local State
    val commentViewModel: ChallengeCommentViewModel by lazy {
        // Scoped to the activity, so every fragment that asks the same activity for this view
        // model gets this one instance and its results.
        ViewModelProviders.of(activity!!)
            .get(ChallengeCommentViewModel::class.java)
    }

    /**
     * Resolved once on first use, so it needs the child fragment manager to already hold the
     * fragment; otherwise it throws.
     */
    private val commentBoxFragment: ChallengeCommentBoxFragment by lazy {
        (childFragmentManager.findFragmentById(R.id.challenge_details_comment_fragment)
                as? ChallengeCommentBoxFragment)
            ?: throw IllegalStateException("Must contain a ChallengeCommentBoxFragment")
    }

    /**
     * Looked up on every access and throws if the activity is not a ChallengeDetailsParent, so it
     * must not be read while the fragment is detached.
     */
    private val parentActivity: ChallengeDetailsParent
        get() = activity as? ChallengeDetailsParent
            ?: throw IllegalStateException("Activity must be a ChallengeDetailsParent")

    /**
     * Throws when the view is gone, so callers such as setRefreshing must only run between
     * onViewCreated and view destruction.
     */
    private val swipeRefreshLayout: SwipeRefreshLayout
        get() = view?.findViewById(R.id.challenge_details_swipe_refresh)
            ?: throw IllegalStateException("Must contain a SwipeRefreshLayout")

    private lateinit var mAppBarLayout: AppBarLayout
    private lateinit var mContentList: RecyclerView
    private lateinit var mCoordinatorLayout: CoordinatorLayout

    /**
     * One-shot request to scroll to the comments, consumed by the global-layout listener and kept
     * across recreation in onSaveInstanceState.
     */
    private var scrollToComment = false
    /**
     * True only while the app bar offset is exactly 0, meaning fully expanded.
     */
    private var isAppBarExpanded = false
    /**
     * Last known result of canScrollAppBar; the layout listener acts only when this value changes.
     */
    private var canScroll = false
    /**
     * Adapter item count captured when a post result arrives; a scroll fires once the count moves
     * away from it.
     */
    private var pendingScrollPosition: Int? = null

    /**
     * Forwards touch events to the comment box fragment.
     */
    fun forwardTouchEvent(ev: MotionEvent) {
        commentBoxFragment.forwardTouchEvent(ev)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_challenge_details, container, false)
    }

    override fun onResume() {
        super.onResume()


        // Registered in onResume, so these observers are attached while the fragment is in front.
        CommonUtils.reObserve(commentViewModel.postResult, this, Observer {
            // Remember the current item count so the list scrolls once it changes
            if (it == null) {
                // For example, with 10 items this stores 10; when the list grows to 11, the layout
                // listener sees 11 ≠ 10 and scrolls to the end.
                pendingScrollPosition = parentActivity.commentAdapter.itemCount
            }

        })

        CommonUtils.reObserve(commentViewModel.likeResult, this, Observer {
            // On a failed like that still carries its request, the cached comment's optimistic
            // like is rolled back.
            if (it?.error != null && it.result != null) {
                val liked = it.result as ChallengeConversationCommentLike
                val commentFromCache = commentViewModel.comments.value?.result?.firstOrNull {
                    it.commentId == liked.commentId
                }
                commentFromCache?.likedByUser = false
                // A missing count is treated as 1, so the rolled-back count becomes 0.
                commentFromCache?.numberOfLikes = (commentFromCache?.numberOfLikes ?: 1) - 1
                parentActivity.commentAdapter.refreshComment(commentFromCache?.commentId)
            }
        })

        CommonUtils.reObserve(commentViewModel.unlikeResult, this, Observer {
            // Mirror of the like case: a failed unlike puts the like back on the cached comment.
            if (it?.error != null && it.result != null) {
                val liked = it.result as ChallengeConversationCommentLike
                val commentFromCache = commentViewModel.comments.value?.result?.firstOrNull {
                    it.commentId == liked.commentId
                }
                commentFromCache?.likedByUser = true
                // A missing count is treated as 0, so the restored count becomes 1.
                commentFromCache?.numberOfLikes = (commentFromCache?.numberOfLikes ?: 0) + 1
                parentActivity.commentAdapter.refreshComment(commentFromCache?.commentId)
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState.apply {
            // Read back in onViewCreated, where a saved value takes priority over the parent's
            // shouldScrollToComment.
            putBoolean("scrollToCommentKey", scrollToComment)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAppBarLayout = view.findViewById(R.id.challenge_details_app_bar_layout)
        mContentList = view.findViewById(R.id.challenge_details_content_list)
        mCoordinatorLayout = view.findViewById(R.id.challenge_details_coordinator_layout)

        // Load Data
        scrollToComment =
            savedInstanceState?.getBoolean("scrollToCommentKey") ?: parentActivity.shouldScrollToComment
        // The adapter is owned by the parent activity; only the list binding lives here.
        mContentList.adapter = parentActivity.commentAdapter
        mContentList.layoutManager = parentActivity.commentAdapter.createLayoutManager()

        // Fix Scrolling
        swipeRefreshLayout.setOnChildScrollUpCallback { _, _ ->
            !isAppBarExpanded
        }
        // Feeds isAppBarExpanded, which the swipe-refresh callback reads so a pull-to-refresh
        // starts only while the app bar is fully expanded.
        mAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            isAppBarExpanded = (verticalOffset == 0)
        })
        mAppBarLayout.configureScrollBehavior(mCoordinatorLayout, mContentList)

        // Handle Refresh
        swipeRefreshLayout.setOnRefreshListener {
            // Only asks the parent to reload; the spinner is turned off when the parent calls
            // setRefreshing(false).
            parentActivity.refreshChallenge()
        }

        // Handle message and collapsing
        mContentList.viewTreeObserver.addOnGlobalLayoutListener {
            // Copied to a local so the null check and the comparison use the same value.
            val pendingScroll = pendingScrollPosition
            // Fires when a scroll was requested, or when the item count differs from the one
            // stored at posting time, and only once the list has items and the challenge details
            // are loaded.
            if ((scrollToComment || (pendingScroll != null &&
                        pendingScroll != parentActivity.commentAdapter.itemCount))
                && parentActivity.commentAdapter.itemCount > 0
                && parentActivity.challengeDetails != null
            ) {
                // Both flags are cleared first so later layout passes don't repeat the collapse
                // and scroll.
                scrollToComment = false
                pendingScrollPosition = null
                // Collapses the app bar if the content allows it, then smooth-scrolls to the last
                // list item.
                onCommentDismissed()
                onCommentFailed()
            } else {
                // Rechecked on every layout pass; the app bar state is forced only when
                // scrollability changes to false.
                val tempCanScroll = mAppBarLayout.canScrollAppBar(mCoordinatorLayout, mContentList)
                if (tempCanScroll != canScroll) {
                    canScroll = tempCanScroll
                    if (!canScroll) {
                        onCommentBoxHidden()
                    }
                }
            }
        }
    }

    override fun onLoadMoreClicked() {
        // Loading earlier comments turns off stack-from-end on the list's manager.
        layoutManager.stackFromEnd = false
        // Comments are reloaded through the shared view model; the list updates from its results,
        // not from this call.
        commentViewModel.loadComments(parentActivity.challengeId, parentActivity.challengeType)
    }

    // region CommentBoxParent Interface
    override val containerId: Int get() {
        return parentActivity.containerId
    }

    override val challengeId: String get() {
        return parentActivity.challengeId
    }

    override fun getConversationId(): String? {
        return parentActivity.conversationId
    }

    override val challengeType: SocialChallengeType get() {
        return parentActivity.challengeType
    }

    override fun onCommentDismissed() {
        // Collapse the app bar when the content allows it
        if (mAppBarLayout.canCollapse(mCoordinatorLayout, mContentList)) {
            mAppBarLayout.setExpanded(false, false)
        }
    }
    override fun onCommentBoxHidden() {
        mAppBarLayout.coerceExpansionState(mCoordinatorLayout, mContentList)
    }

    override fun onCommentPosted() {
        CommonUtils.showSnackbar(context, swipeRefreshLayout, getString(R.string.we_encountered_an_error)
            , R.color.old_red).show()
    }

    override val layoutManager: LinearLayoutManager get() {
        return mContentList.layoutManager as LinearLayoutManager
    }

    override fun onCommentFailed() {
        // Targets the last adapter position; with no adapter the count defaults to 1, giving
        // position 0.
        mContentList.smoothScrollToPosition((mContentList.adapter?.itemCount ?: 1) - 1)
    }


    // endregion
    fun bindChallenge(challenge: ChallengeDetails) {
        // Each view lookup uses a safe call, so without a view the text updates are skipped but
        // the comment box still gets the commenters.
        view?.findViewById<TextView>(R.id.challenge_details_name_text)?.text = challenge.name
        view?.findViewById<TextView>(R.id.challenge_details_date_text)?.text =
            CommonUtils.challengeStatusText(context, challenge.status, challenge.startDate, challenge.endDate)
        view?.findViewById<ChallengeLeaderboardView>(R.id.challenge_details_leader_view)?.bind(challenge)
        commentBoxFragment.updateCommenters(challenge)
    }

    fun setRefreshing(boolean: Boolean) {
        // Throws if called when the view doesn't exist.
        swipeRefreshLayout.isRefreshing = boolean
    }

    /**
     * Contract the hosting activity must fulfil; request ids from it tag the passcode dialog and
     * the like-editor activity result.
     */
    interface ChallengeDetailsParent {
        val playerRequestId: Int
        val challengeDetails: ChallengeDetails?
        val containerId: Int
        val challengeId: String
        val challengeType: SocialChallengeType
        val conversationId: String?
        val commentLikeRequestId: Int
        val shouldScrollToComment: Boolean
        val commentAdapter: CommentListAdapter
        fun onContentItemClick(model: Any, view: View)
        fun refreshChallenge()
    }


    // region DialogValueListener Interface
    override fun onResult(requestCode: Int, bundle: Bundle?) {
        // Answer from the passcode dialog started in accept for a ChallengePlayer.
        if (requestCode == parentActivity.playerRequestId) {
            val player = bundle?.getParcelable<ChallengePlayer>("challengePlayerKey") ?: return
            // A player with an avatar opens a family profile, but only when it also has a
            // familyId; otherwise nothing opens.
            if (player.avatarId != null) {
                if (player.familyId != null) {
                    startActivity(FamilyConnectionProfileActivity.createIntent(activity!!, player.familyId!!.toInt()))
                }
            } else {
                // A player without an avatar is shown as an individual connection built from the
                // player's own fields.
                val ic = IndividualConnection(null, null, player.guid, player.fullName,
                    player.userProfileId, player.profileImageMedium, null, null, null, null, null, null)
                startActivity(IndividualConnectionProfileActivity.createIntent(activity!!, ic, fromChallenge = true))
            }
        }
    }

    // endregion

    override fun onLikeToggled(liked: Boolean, comment: ChallengeConversationComment): Boolean {
        // Only challenge players that belong to this account take part in the like choice.
        val players = getOtherChallengePlayers()
        var result = true
        // With several local players, the choice of who likes is made in CommentLikeActivity, and
        // its result comes back through onActivityResult.
        if (players != null && players.size > 1) {
            startActivityForResult(
                CommentLikeActivity.createEditIntent(activity!!, comment, ArrayList(players))
                , parentActivity.commentLikeRequestId)
        } else if (comment.conversationId != null && comment.commentId != null) {
            // With one local player, the like or unlike is sent for that player's profile
            // directly, and the view model's return value becomes the result.
            if (players?.firstOrNull()?.userProfileId != null && comment.userId != null) {
                val profileId = players?.firstOrNull()?.userProfileId as Long
                result = if (liked) commentViewModel.likeComment(comment.conversationId!!, comment.commentId!!, profileId)
                else commentViewModel.unlikeComment(comment.conversationId!!, comment.commentId!!, profileId)
            }
        }
        // Stays true when no request is sent, for example when there are no local players or the
        // comment lacks its ids.
        return result
    }

    override fun onCommentClicked(comment: ChallengeConversationComment) {
        startActivity(CommentLikeActivity.createViewIntent(activity!!, comment))
    }

    fun getOtherChallengePlayers(): List<ChallengePlayer>? {
        // Kid ids are collected into a set for the membership test in the filter.
        val kidIds = KidCache.getInstance().getAllKids().map { it.profile.id }.toHashSet()
        val userProfileId = Family.currentGuardian?.account?.id
        // Keeps the players who are a cached kid or the current guardian; returns null while the
        // challenge details are not loaded.
        return parentActivity.challengeDetails?.challengePlayers?.filter {
            kidIds.contains(it.userProfileId) || userProfileId == it.userProfileId
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The updated comment from the like editor is applied only on RESULT_OK with data present.
        if (requestCode == parentActivity.commentLikeRequestId
            && resultCode == Activity.RESULT_OK
            && data != null) {
            data.getParcelableExtra<ChallengeConversationComment>("comment")?.let {
                commentViewModel.updateComment(it)
            }

        }
    }

    override fun accept(first: Any, second: View) {
        when (first) {
        is ChallengePlayer -> {
            // The tapped player is stored in the dialog bundle under the key that onResult reads
            // back.
            CommonUtils.showPasscodeOrFingerprintDialog(context,
                childFragmentManager, this,
                parentActivity.playerRequestId,
                Bundle().apply {
                    putParcelable("challengePlayerKey", first)
                }
            )
        }
        is ChallengeConversationComment -> {
            activity?.let {
                PopupMenu(it, second).apply {
                    var order = 0
                    // Menu order increments per added item, so items are numbered in the order
                    // they are added.
                    if ((first.numberOfLikes ?: 0) > 0) {
                        menu.addItemDefaults(it, LIKES_MENU_ID, order++, getString(R.string.view_likes))
                    }
                    menu.addItemDefaults(it, COPY_MENU_ID, order++,  getString(R.string.copy))
                    // Delete is offered only when the comment's author is one of the account's own
                    // challenge players.
                    if (getOtherChallengePlayers()?.firstOrNull { it.userProfileId == first.userId} != null) {
                        menu.addItemDefaults(it, DELETE_MENU_ID, order++,  getString(R.string.delete))
                    }
                    setOnMenuItemClickListener(CommentMenuListener(this@ChallengeDetailsFragment, it, first))
                    show()
                }
            }

        }
        else -> parentActivity.onContentItemClick(first, second)
    }
    }

    companion object {
        /**
         * Generated once when the class loads, so the ids stay the same for the whole process and
         * differ from one another.
         */
        val LIKES_MENU_ID = View.generateViewId()
        val COPY_MENU_ID = View.generateViewId()
        val DELETE_MENU_ID = View.generateViewId()
    }
}
