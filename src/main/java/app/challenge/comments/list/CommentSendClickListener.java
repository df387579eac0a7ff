/*
 * When the send view is clicked, posts the comment input's text through the fragment's view model.
 * The post carries the selected commenter's id and the conversation id, challenge id and challenge
 * type from the fragment's parent listener.
 */
package app.challenge.comments.list;

import android.view.View;
import android.widget.EditText;

import com.garmin.android.apps.vivokid.ui.challenges.details.comments.ChallengeCommentBoxFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CommentSendClickListener implements View.OnClickListener {
	public final ChallengeCommentBoxFragment fragment;

	public CommentSendClickListener(ChallengeCommentBoxFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		EditText commentInput = fragment.getCommentInput();
		// A null input or a null adapter throws the uninitialized-property exception, so a click
		// before the fragment sets them up fails rather than posting.
		if (commentInput == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mCommentInput");
			throw null;
		}
		String comment = commentInput.getText().toString();
		CommenterAdapter commentAdapter = fragment.getCommentAdapter();
		if (commentAdapter != null) {
			long id = commentAdapter.getSelectedCommenter().getId();
			fragment.getViewModel().postComment(fragment.findParentListener().getConversationId(), fragment.findParentListener().getChallengeId(), comment, id, fragment.findParentListener().getChallengeType());
			return;
		}
		Intrinsics.throwUninitializedPropertyAccessException("mCommentAdapter");
		throw null;
	}
}
