/*
 * Keeps the post button and the input's line limit in step with the comment text on each text
 * change; null or whitespace-only text counts as empty.
 */
package app.challenge.comments.list;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.challenges.details.comments.ChallengeCommentBoxFragment;

import app.ui.widgets.SimpleTextWatcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CommentTextWatcher extends SimpleTextWatcher {
	public final ChallengeCommentBoxFragment fragment;

	public CommentTextWatcher(ChallengeCommentBoxFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		String trimmed = null;
		if (charSequence != null) {
			String text = charSequence.toString();
			if (text != null) {
				trimmed = StringsKt.trim((CharSequence) text).toString();
			}
		}
		boolean empty = true;
		// Example: "  " trims to "", so empty stays true and posting is disabled; " hi " trims to
		// "hi" and enables it.
		if (trimmed != null && (trimmed == null || trimmed.length() != 0)) {
			empty = false;
		}
		View commentPost = this.fragment.getCommentPost();
		if (commentPost == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mCommentPost");
			throw null;
		}
		commentPost.setEnabled(true ^ empty);
		// Empty input is held to one line, and any text lifts the limit.
		this.fragment.getCommentInput().setMaxLines(!empty ? Integer.MAX_VALUE : 1);
	}
}
