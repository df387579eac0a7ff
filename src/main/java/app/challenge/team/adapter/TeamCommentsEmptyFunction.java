package app.challenge.team.adapter;

import com.garmin.android.apps.vivokid.network.dto.comment.ChallengeConversationComment;
import com.garmin.android.apps.vivokid.ui.challenges.details.team.TeamChallengeDetailsActivity;

import app.util2.Resource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Returns true while anything is still pending, false once both sources are done.
 */
public final class TeamCommentsEmptyFunction extends Lambda implements Function1 {
	public final CommentsOuterHolder outerHolder;

	public TeamCommentsEmptyFunction(CommentsOuterHolder outerHolder) {
		super(1);
		this.outerHolder = outerHolder;
	}

	@Override
	public Object invoke(Object obj) {
		boolean z;
		Intrinsics.checkParameterIsNotNull((List) obj, "it");
		// A null loading value counts as not loading.
		if (!Intrinsics.areEqual(TeamChallengeDetailsActivity.getDetailsViewModel(this.outerHolder.activity).getLoading().getValue(), Boolean.valueOf(true))) {
			Resource<List<ChallengeConversationComment>> resource = (Resource) this.outerHolder.activity.getCommentViewModel().getComments().getValue();
			// A missing comments resource, or one not yet complete, keeps the result true.
			if (resource != null && resource.isComplete()) {
				z = false;
				return z;
			}
		}
		z = true;
		return z;
	}
}
