package app.challenge.comments.list;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.challenges.details.comments.ChallengeCommentBoxFragment;

public final class KeyboardLayoutListener implements View.OnLayoutChangeListener {
	public final ChallengeCommentBoxFragment fragment;

	public KeyboardLayoutListener(ChallengeCommentBoxFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// Compares the new bottom with the old bottom; a higher bottom edge counts as the keyboard
		// showing. Then the parent collapses its app bar and scrolls to its last item; when the
		// keyboard hides, the parent re-checks its app bar state.
		if (bottom < oldBottom) {
			fragment.findParentListener().onCommentDismissed();
			fragment.findParentListener().onCommentFailed();
		}
		else if (bottom > oldBottom) {
			fragment.findParentListener().onCommentBoxHidden();
		}
		// Positive when the view got shorter, negative when it got taller
		int heightChange = top - bottom - (oldTop - oldBottom);
		// Skipped when the bottom moved, so one layout does not report twice: top 0, bottom 800
		// to 500 is already handled above, although heightChange is 300.
		if (bottom == oldBottom && heightChange < 0) {
			fragment.findParentListener().onCommentBoxHidden();
		}
		else if (bottom == oldBottom && heightChange > 0) {
			fragment.findParentListener().onCommentDismissed();
			fragment.findParentListener().onCommentFailed();
		}
	}
}
