/*
 * Shows who liked one challenge conversation comment, either read-only (VIEW) or as a list of
 * family players whose likes can be toggled (EDIT). The companion intents carry the comment, the
 * state and, in EDIT, the family players. onCreate reads these extras, wires the list and
 * pull-to-refresh, and starts loading likes through ChallengeCommentViewModel. Observers attached
 * in onResumeFragments redraw the list and report errors, while the adapter calls setLiked back
 * through the host interface. On back, pending like and unlike requests are awaited before an EDIT
 * result carrying the updated comment is returned.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details.comments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.models.account.ChallengePlayer
import com.garmin.android.apps.vivokid.network.dto.comment.ChallengeConversationComment
import com.garmin.android.apps.vivokid.network.dto.comment.ChallengeConversationCommentLike
import com.garmin.android.apps.vivokid.ui.challenges.details.standard.ChallengeDetailsActivity
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import app.challenge.comments.list.CommentLikeAdapter
import app.util2.FutureUtil
import com.google.common.collect.HashBasedTable
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import app.util.reObserve
import app.util.showSnackbar
import java.util.ArrayList

class CommentLikeActivity : AbstractBannerActivity(), CommentLikeAdapter.CommentLikeHost {

    /**
     * VIEW lists the fetched likes under a count header; EDIT lists family players for toggling
     * and returns the edited comment as the activity result.
     */
    enum class State {
        VIEW, EDIT
    }

    companion object {
        /**
         * Creates an intent to start this activity in [State.VIEW] mode.
         */
        fun createViewIntent(context: Context, comment: ChallengeConversationComment): Intent {
            // Both factories reject a comment without an id, because every load, like and table
            // lookup below is keyed by commentId.
            if (comment.commentId == null) {
                throw IllegalStateException("Need comment id to start comment like activity.")
            }
            return Intent(context, CommentLikeActivity::class.java).apply {
                putExtra("comment", comment)
                putExtra("state", State.VIEW)
            }
        }

        /**
         * Creates an intent to start this activity in [State.EDIT] mode.
         */
        fun createEditIntent(
            context: Context,
            comment: ChallengeConversationComment,
            familyPlayers: ArrayList<ChallengePlayer>
        ): Intent {
            if (comment.commentId == null) {
                throw IllegalStateException("Need comment id to start comment like activity.")
            }
            return Intent(context, CommentLikeActivity::class.java).apply {
                putExtra("comment", comment)
                putExtra("state", State.EDIT)
                // Only EDIT intents carry family players, and onCreate reads them only in that
                // state.
                putParcelableArrayListExtra("familyPlayers", familyPlayers)
            }
        }
    }

    private lateinit var comment: ChallengeConversationComment
    private lateinit var state: State

    private val viewModel by lazy {
        ViewModelProviders.of(this).get(ChallengeCommentViewModel::class.java)
    }

    /**
     * Identifies the retry dialog's result in onResult, so results for any other request code go
     * to the superclass.
     */
    private val requestCode = nextId()

    /**
     * Stays null in VIEW mode, so the like-state intersection on back and the row lookups in the
     * like and unlike observers do nothing there.
     */
    private var familyPlayers: ArrayList<ChallengePlayer>? = null
    private lateinit var likeAdapter: CommentLikeAdapter<CommentLikeActivity>

    /**
     * Row keys are user profile ids and column keys are comment ids, as setLiked's
     * get(userProfileId, commentId) shows. column(commentId).keys is therefore the set of users
     * who like this comment.
     */
    override val likeTable: HashBasedTable<Long, String, ChallengeConversationCommentLike> get() {
        return viewModel.likeTable
    }

    /**
     * true hides the content view and shows the loading fragment's view, and false does the
     * reverse. The loading fragment must be present in the layout, or the !! throws.
     */
    fun setLoading(value: Boolean) {
        setCoinsUpdated(!value)
        supportFragmentManager.findFragmentById(R.id.loading_view)!!.view?.let {
            it.visibility = if (value) View.VISIBLE else View.GONE
        }
        findViewById<ConstraintLayout>(R.id.content_view).visibility = if (value) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun onBackPressed() {
        // Pending like and unlike requests have to finish before the result is returned.
        val futuresToResolve = (viewModel.likeFutures.values.filter { !it.isDone }.toMutableList() +
                viewModel.deleteLikeFutures.values.filter { !it.isDone })

        if (futuresToResolve.isNotEmpty()) {
            setLoading(true)
            // successfulAsList completes once every input has finished, whether it succeeded or
            // failed, so both callbacks simply re-enter onBackPressed. On that pass those futures
            // are done, so the activity goes on to set its result and finish.
            val resolveFuture = Futures.successfulAsList<Any>(futuresToResolve)
            FluentFuture.from(resolveFuture)
                .addCallback(object : FutureCallback<Any?> {
                    override fun onFailure(t: Throwable) {
                        onBackPressed()
                    }

                    override fun onSuccess(result: Any?) {
                        onBackPressed()
                    }
                }, MoreExecutors.directExecutor())
            // Returning here keeps the activity open, with its content hidden, until the pending
            // requests settle.
            return
        }

        // If likes never loaded, no result is set and the caller keeps its own copy of the
        // comment.
        if (viewModel.commentLikes.value != null) {
            if (state == State.EDIT) {
                val intent = Intent()
                comment.commentId?.let { commentId ->
                    // Liked by the user when a family player is among the users who like this comment
                    comment.likedByUser = viewModel.likeTable.column(commentId).keys
                        .intersect(familyPlayers?.map { it.userProfileId }.orEmpty()).isNotEmpty()
                    comment.numberOfLikes = viewModel.likeTable.column(commentId).keys.size
                }

                intent.putExtra("comment", comment)
                setResult(Activity.RESULT_OK, intent)
            }
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment_likes)
        comment = intent.getParcelableExtra("comment") ?: throw IllegalStateException("Comment is missing.")
        // The cast is unchecked, so an intent without a state extra fails here.
        state = intent.getSerializableExtra("state") as State
        initStandardToolbar(getString(if (state == State.EDIT) R.string.who_likes_this else R.string.likes),
            R.drawable.ic_cancel)

        // The header and separator appear only in VIEW mode, where the likes observer fills in the
        // header text.
        if (state == State.EDIT) {
            familyPlayers = intent.getParcelableArrayListExtra("familyPlayers")
            findViewById<StyledTextView>(R.id.like_list_header).visibility = View.GONE
            findViewById<View>(R.id.separator).visibility = View.GONE
        } else {
            findViewById<StyledTextView>(R.id.like_list_header).visibility = View.VISIBLE
            findViewById<View>(R.id.separator).visibility = View.VISIBLE
        }
        // The content is shown immediately; the swipe spinner set below marks the first load
        // instead.
        setLoading(false)

        likeAdapter = CommentLikeAdapter(this, comment)
        val layoutManager = likeAdapter.createLayoutManager()
        findViewById<RecyclerView>(R.id.like_list).adapter = likeAdapter
        findViewById<RecyclerView>(R.id.like_list).layoutManager = layoutManager

        comment.commentId?.let { commentId ->
            viewModel.loadCommentLikes(commentId)
        }

        // The spinner stays on until the likes observer receives a non-null response.
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = true

        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener {
            comment.commentId?.let { commentId ->
                viewModel.loadCommentLikes(commentId)
            }
        }

        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnChildScrollUpCallback { _, _ ->
            if (comment.commentId?.let { commentId -> viewModel.likeTable.column(commentId).isNotEmpty() } == true) {
                findViewById<RecyclerView>(R.id.like_list).canScrollVertically(-1)
            } else false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    override fun onResumeFragments() {
        super.onResumeFragments()

        // The observers are attached on each resume through reObserve.
        viewModel.commentLikes.reObserve(this, Observer { response ->
            response?.result?.let { commentLikes ->
                if (state == State.VIEW) {
                    likeAdapter.submitList(commentLikes)
                    // Exactly one like uses the singular string. Any other count, zero included,
                    // formats the plural string, for example with 3.
                    findViewById<StyledTextView>(R.id.like_list_header).text = if (commentLikes.size == 1) {
                        String.format(getString(R.string.person_likes_this))
                    } else {
                        String.format(getString(R.string.people_like_this), commentLikes.size)
                    }
                } else {
                    if (likeAdapter.itemCount == 0) {
                        likeAdapter.submitList(familyPlayers?.toList())
                    } else {
                        likeAdapter.notifyDataSetChanged()
                    }
                }
            }

            // hasDisplayedError is stored on the response itself, so each error is shown only once
            // even if the same response is delivered again.
            if (response?.error != null && response.hasDisplayedError.not()) {
                response.hasDisplayedError = true

                // With no data at all, a retry dialog is shown and its answer comes back through
                // onResult. If older data is still present, only a snackbar is shown.
                if (response.result == null) {
                    ConfirmationDialogFragment.showRequestDialog(supportFragmentManager, ChallengeDetailsActivity.tagName(),
                        requestCode, getString(R.string.pairing_network_error_title),
                        getString(R.string.we_encountered_an_error),
                        getString(R.string.try_again), getString(R.string.cancel)
                    )
                } else {
                    showSnackbar(this,
                        findViewById<ConstraintLayout>(R.id.content_view),
                        getString(R.string.we_encountered_an_error),
                        R.color.old_red).show()
                }
            }

            // The spinner stays on only while there is no response yet.
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = response == null
        })

        viewModel.likeResult.reObserve(this, Observer { response ->
            if (response?.error != null && response.result != null && response.hasDisplayedError.not()) {
                response.hasDisplayedError = true

                val playerUserId = response.result.userId
                familyPlayers?.let { familyPlayers ->
                    val index = familyPlayers.indexOfFirst { it.userProfileId == playerUserId }
                    if (index == -1) {
                        return@Observer
                    }

                    likeAdapter.notifyItemChanged(index)
                }
            }
        })

        viewModel.unlikeResult.reObserve(this, Observer { response ->
            if (response?.error != null && response.result != null && response.hasDisplayedError.not()) {
                response.hasDisplayedError = true

                val playerUserId = response.result.userId
                familyPlayers?.let { familyPlayers ->
                    val index = familyPlayers.indexOfFirst { it.userProfileId == playerUserId }
                    if (index == -1) {
                        return@Observer
                    }

                    likeAdapter.notifyItemChanged(index)
                }
            }
        })
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        // This handles the retry dialog: OK reloads the likes, and any other result closes the
        // activity.
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                comment.commentId?.let { commentId ->
                    viewModel.loadCommentLikes(commentId)
                }
            } else {
                finish()
            }
        } else {
            super.onResult(requestCode, resultCode, data)
        }
    }

    /**
     * The adapter calls this when a row is toggled. Checking a row sends a new like for that user
     * profile.
     */
    override fun setLiked(checked: Boolean, userProfileId: Long) {
        if (checked) {
            viewModel.likeComment(comment.conversationId ?: "", comment.commentId ?: "", userProfileId)
        } else {
            // Unchecking a row needs the user's existing like from the table, so nothing is sent
            // when none is recorded.
            val like = viewModel.likeTable.get(userProfileId, comment.commentId)
            like?.let {
                viewModel.removeLike(comment.conversationId ?: "", comment.commentId ?: "",
                    like.likePk ?: 0, like, userProfileId)
            }
        }
    }
}
