/*
 * Shows a comment box for a challenge that switches between a collapsed and an expanded layout by
 * applying one of two ConstraintSets loaded from separate layouts. Touches are fed in from outside
 * through forwardTouchEvent to a gesture detector, and taps or vertical flings expand or collapse
 * the box. Expanding in kid mode first asks for a passcode or fingerprint, and success comes back
 * through onResult as a synthesized expand. The box state is guarded by a lock so that a repeated
 * request of the same kind does nothing. An activity-scoped view model reports post results, which
 * drive the post button and spinner visibility.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details.comments

import android.graphics.Rect
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.SocialChallengeType
import com.garmin.android.apps.vivokid.ui.challenges.details.ChallengeDetails

import app.challenge.comments.list.CommentBoxTransitionListener
import app.challenge.comments.list.CommentSendClickListener
import app.challenge.comments.list.CommentTextWatcher
import app.challenge.comments.list.CommenterAdapter
import app.challenge.comments.list.KeyboardLayoutListener
import app.ui.dialog.DialogValueListener
import app.util2.ServerResponse
import app.util2.ViewUtils
import app.util.CommonUtils.isKidMode
import app.util.reObserve
import app.util.showPasscodeOrFingerprintDialog

import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock
import kotlin.math.abs
import kotlin.math.roundToInt

internal class ChallengeCommentBoxFragment : Fragment(), DialogValueListener {

    /**
     * Scoped to the activity, so other fragments in the same activity get the same instance;
     * activity!! throws if this is read before the fragment is attached.
     */
    val viewModel by lazy { ViewModelProviders.of(activity!!).get(ChallengeCommentViewModel::class.java) }
    /**
     * Guards only the check-and-set of commentBoxCollapsed; the transitions run after the lock is
     * released.
     */
    private val stateLock = ReentrantLock()

    /**
     * True while the collapsed constraints are applied, which is the start state; the expand and
     * collapse methods flip it under stateLock.
     */
    var commentBoxCollapsed = true
    /**
     * Both sets are filled in onViewCreated, and later visibility edits to expandedConstraints
     * show only when that set is next applied.
     */
    val collapsedConstraints = ConstraintSet()
    val expandedConstraints = ConstraintSet()
    lateinit var commentAdapter: CommenterAdapter

    // view properties
    private lateinit var commentBox: ConstraintLayout
    lateinit var commentInput: EditText
    lateinit var commentPost: View
    lateinit var commentUserList: RecyclerView
    private lateinit var commentGestureDetector: GestureDetectorCompat

    /**
     * containerId serves as the request code for the passcode dialog and is matched in onResult;
     * layoutManager is the host list, set to stack from the end on expand.
     */
    interface CommentBoxParent {
        fun getConversationId(): String?
        val challengeType: SocialChallengeType?
        val challengeId: String?
        fun onCommentBoxHidden()
        fun onCommentPosted()
        fun onCommentFailed()
        val containerId: Int
        val layoutManager: LinearLayoutManager
        fun onCommentDismissed()
    }

    /**
     * The activity is checked before the parent fragment, so a host that fits both is used as the
     * activity; with neither, every caller gets an IllegalStateException.
     */
    fun findParentListener(): CommentBoxParent {
        return when {
            activity is CommentBoxParent -> activity as CommentBoxParent
            parentFragment is CommentBoxParent -> parentFragment as CommentBoxParent
            else -> throw IllegalStateException("Parent must be a ChallengeCommentBoxParent")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_challenge_comment_box, container, false)
    }

    override fun onResume() {
        super.onResume()
        // A null result resets the post button and collapses the box.
        viewModel.postResult.reObserve(this, Observer { result ->
            when {
                result == null -> {
                    setPostingState(finalState = false, isSuccess = false)
                    collapseCommentBox()
                }
                result.error != null -> {
                    // The flag is stored on the result object, so a result that is delivered again
                    // after resuming does not repeat this branch.
                    if (!result.hasDisplayedError) {
                        result.hasDisplayedError = true
                        setPostingState(finalState = false, isSuccess = true)
                        findParentListener().onCommentPosted()
                    }
                }
                result.result != null -> {
                    setPostingState(finalState = true, isSuccess = true)
                    findParentListener().onCommentFailed()
                }
                else -> {
                    setPostingState(finalState = false, isSuccess = true)
                }
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves true if the box is open now or an expand is still pending restore, so a pending
        // expand survives a second recreation.
        outState.putBoolean("commentBoxExpanded", !commentBoxCollapsed || commentBoxExpanded)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the fragment's context property, since the local val context is declared only
        // below.
        collapsedConstraints.clone(context, R.layout.view_comment_box_collapsed)
        expandedConstraints.clone(context, R.layout.view_comment_box_expanded)

        val context = activity!!
        val gestureListener = GestureListener()
        commentGestureDetector = GestureDetectorCompat(context, gestureListener)
        commentBox = view.findViewById(R.id.fragment_challenge_comment_box)

        // Resets the post button and spinner in expandedConstraints without applying them, because
        // the box starts collapsed.
        setPostingState(false, false)
        commentInput = view.findViewById<EditText>(R.id.comment_box_input).apply {
            isEnabled = false
            addTextChangedListener(CommentTextWatcher(this@ChallengeCommentBoxFragment))
            hint = getString(R.string.add_a_comment)
        }
        commentPost = view.findViewById<View>(R.id.comment_box_post).apply {
            isEnabled = false
            setOnClickListener(CommentSendClickListener(this@ChallengeCommentBoxFragment))
        }

        commentUserList = view.findViewById(R.id.comment_box_user_list)
        commentAdapter = CommenterAdapter(this.context!!, this)
        commentUserList.adapter = commentAdapter
        commentUserList.layoutManager = commentAdapter.createLayoutManager()

        commentBox.addOnLayoutChangeListener(KeyboardLayoutListener(this))
        // Only records the wish to expand; updateCommenters acts on it once the commenter list is
        // loaded.
        commentBoxExpanded = savedInstanceState?.getBoolean("commentBoxExpanded") == true
    }

    override fun onResult(code: Int, bundle: Bundle?) {
        // Any other request code is ignored; a match means the passcode check passed, so the
        // expand skips the kid-mode prompt.
        if (code == findParentListener().containerId) {
            expandCommentBox(true)
        }
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val rect = Rect()
            commentBox.getGlobalVisibleRect(rect)
            // A fling that starts outside the box collapses it and is not judged by distance.
            if (!rect.contains(e1.x.roundToInt(), e1.y.roundToInt())) {
                collapseCommentBox()
                return false
            }

            val yDiff = e2.y - e1.y
            // A move must exceed half the box height, e.g. a 200 px box needs more than 100 px;
            // 150 px downward collapses and 150 px upward expands, while 80 px does nothing.
            val minDiff = rect.height() / 2.0
            if (abs(yDiff) > minDiff) {
                if (yDiff > 0) {
                    collapseCommentBox()
                } else {
                    expandCommentBox(false)
                }
            }
            return false
        }

        /**
         * Returns true for every down event.
         */
        override fun onDown(event: MotionEvent): Boolean {
            return true
        }

        override fun onSingleTapUp(event: MotionEvent): Boolean {
            val rect = Rect()
            commentBox.getGlobalVisibleRect(rect)
            if (rect.contains(event.x.roundToInt(), event.y.roundToInt())) {
                expandCommentBox(false)
            } else {
                collapseCommentBox()
            }
            return false
        }
    }

    /**
     * The detector receives touches only through this method, and its return value is discarded.
     */
    fun forwardTouchEvent(ev: MotionEvent) {
        commentGestureDetector.onTouchEvent(ev)
    }

    /**
     * Pending-expand flag restored from saved state, separate from commentBoxCollapsed.
     */
    var commentBoxExpanded = false

    fun updateCommenters(challenge: ChallengeDetails) {
        commentAdapter.updateCommenters(
            challenge.challengePlayers.filter {
                it.hasAcceptedChallenge == true
            }
        )

        // The commenter picker is shown only when there is a choice, e.g. with exactly one
        // accepted player it is GONE.
        val visibility = if (commentAdapter.commenters.size > 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        expandedConstraints.setVisibility(R.id.comment_box_user_list, visibility)
        // Clears the flag first because expandCommentBox(true) does not touch it, then expands
        // without a passcode prompt.
        if (commentBoxExpanded) {
            commentBoxExpanded = false
            expandCommentBox(true)
        }
    }

    fun setCommenterHint(commenter: CommenterAdapter.Commenter) {
        commentInput.hint = getString(R.string.comment_as, commenter.name)
    }

    /**
     * finalState true swaps the post button for the spinner; isSuccess only decides whether the
     * change is applied now, and it is applied only while the box is expanded.
     */
    fun setPostingState(finalState: Boolean, isSuccess: Boolean) {
        if (finalState) {
            expandedConstraints.setVisibility(R.id.comment_box_post, View.INVISIBLE)
            expandedConstraints.setVisibility(R.id.comment_box_post_spinner, View.VISIBLE)
        } else {
            expandedConstraints.setVisibility(R.id.comment_box_post, View.VISIBLE)
            expandedConstraints.setVisibility(R.id.comment_box_post_spinner, View.GONE)
        }
        if (isSuccess) {
            val collapsed = stateLock.withLock { commentBoxCollapsed }
            if (!collapsed) {
                expandedConstraints.applyTo(commentBox)
            }
        }
    }

    fun expandCommentBox(isSynthesized: Boolean) {
        stateLock.withLock {
            // Leaving through return inside withLock still releases the lock.
            if (!commentBoxCollapsed) { // ignore requests if it's not collapsed
                return
            }

            // Only user-started expands prompt in kid mode; the dialog's result reaches onResult,
            // which calls back here with isSynthesized true.
            if (!isSynthesized && isKidMode) {
                // ask for passcode
                showPasscodeOrFingerprintDialog(context, childFragmentManager, this, findParentListener().containerId, null)
                return
            }

            commentBoxCollapsed = false
            commentBoxCollapsed = false
        }

        commentUserList.smoothScrollToPosition(commentAdapter.commenters.indexOfFirst { it.isSelected })
        // Must come before applyTo so the constraint change is animated.
        TransitionManager.beginDelayedTransition(commentBox)
        expandedConstraints.applyTo(commentBox)
        setCommenterHint(commentAdapter.getSelectedCommenter())
        commentInput.apply {
            isEnabled = true
            requestFocus()
        }
        ViewUtils.focusWithKeyboard(commentInput)
        // Keeps the host list anchored to its newest items while the keyboard and expanded box
        // take space.
        findParentListener().layoutManager.stackFromEnd = true
    }

    private fun collapseCommentBox() {
        stateLock.withLock {
            if (commentBoxCollapsed) { // ignore requests if it's already collapsed
                return
            }
            commentBoxCollapsed = true
        }

        val transition: TransitionSet = AutoTransition()
        // The listener receives this fragment so it can act when the collapse animation runs.
        transition.addListener(CommentBoxTransitionListener(this))
        TransitionManager.beginDelayedTransition(commentBox, transition)
        collapsedConstraints.applyTo(commentBox)
        commentInput.apply {
            hint = getString(R.string.add_a_comment)
            // Clears any unsent text, so a collapse discards a draft.
            setText(null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
