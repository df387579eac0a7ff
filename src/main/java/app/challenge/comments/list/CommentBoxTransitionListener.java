/*
 * Cleans up the comment box of a ChallengeCommentBoxFragment once a transition on it finishes: it
 * disables the comment input, moves focus off it and hides the soft keyboard. Start, cancel, pause
 * and resume only check that the transition is not null, so this cleanup runs only on a normal
 * end.
 */
package app.challenge.comments.list;

import android.view.View;
import android.widget.EditText;

import androidx.transition.Transition;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.challenges.details.comments.ChallengeCommentBoxFragment;

import app.util2.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CommentBoxTransitionListener implements Transition.TransitionListener {
	public final ChallengeCommentBoxFragment fragment;

	public CommentBoxTransitionListener(ChallengeCommentBoxFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTransitionStart(Transition transition) {
		Intrinsics.checkParameterIsNotNull(transition, "transition");
	}

	@Override
	public void onTransitionEnd(Transition transition) {
		Intrinsics.checkParameterIsNotNull(transition, "transition");
		fragment.getCommentInput().setEnabled(false);
		EditText commentInput = fragment.getCommentInput();
		View view = fragment.getView();
		// Focus goes to the dummy view when the fragment has a view; with no view yet, null is
		// passed in its place.
		ViewUtils.Companion.clearFocusCompat(commentInput, view != null ? view.findViewById(R.id.fragment_challenge_comment_box_focus_dummy) : null);
		ViewUtils.Companion.hideKeyboard(fragment.getCommentInput());
	}

	@Override
	public void onTransitionCancel(Transition transition) {
		Intrinsics.checkParameterIsNotNull(transition, "transition");
	}

	@Override
	public void onTransitionPause(Transition transition) {
		Intrinsics.checkParameterIsNotNull(transition, "transition");
	}

	@Override
	public void onTransitionResume(Transition transition) {
		Intrinsics.checkParameterIsNotNull(transition, "transition");
	}
}
