package app.challenge.comments.list;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.challenges.details.comments.ChallengeCommentBoxFragment;

public final class KeyboardLayoutListener implements View.OnLayoutChangeListener {
	public final ChallengeCommentBoxFragment fragment;

	public KeyboardLayoutListener(ChallengeCommentBoxFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
		// Compares the new bottom with the old bottom; a higher bottom edge counts as the keyboard
		// showing. Then the parent collapses its app bar and scrolls to its last item; when the
		// keyboard hides, the parent re-checks its app bar state.
		if (i4 < i8) {
			fragment.findParentListener().onCommentDismissed();
			fragment.findParentListener().onCommentFailed();
		}
		else if (i4 > i8) {
			fragment.findParentListener().onCommentBoxHidden();
		}
		// Positive when the view got shorter, negative when it got taller
		int heightChange = i2 - i4 - (i6 - i8);
		// Skipped when the bottom moved, so one layout does not report twice: top 0, bottom 800
		// to 500 is already handled above, although heightChange is 300.
		if (i4 == i8 && heightChange < 0) {
			fragment.findParentListener().onCommentBoxHidden();
		}
		else if (i4 == i8 && heightChange > 0) {
			fragment.findParentListener().onCommentDismissed();
			fragment.findParentListener().onCommentFailed();
		}
	}
}
