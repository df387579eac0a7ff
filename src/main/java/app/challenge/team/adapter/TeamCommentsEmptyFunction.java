/*
 * One-argument predicate over a non-null list whose contents play no part in the result; the
 * Boolean comes from the outer activity's view model and comment view model.
 */
package app.challenge.team.adapter;

import com.garmin.android.apps.vivokid.network.dto.comment.ChallengeConversationComment;

import app.util2.ServerResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class TeamCommentsEmptyFunction extends Lambda implements Function1 {
	public final OuterHolder outerHolder;

	public TeamCommentsEmptyFunction(OuterHolder outerHolder) {
		super(1);
		this.outerHolder = outerHolder;
	}

	@Override
	public Object invoke(Object list) {
		Intrinsics.checkParameterIsNotNull((List) list, "it");
		// Returns false only when the challenge-updated value is not exactly true and the comments
		// resource exists and is complete. A true flag, a null resource or an incomplete one all
		// give true.
		if (!Intrinsics.areEqual(this.outerHolder.activity.getViewModel().getChallengeUpdatedLiveData().getValue(), Boolean.valueOf(true))) {
			ServerResponse<List<ChallengeConversationComment>> resource = this.outerHolder.activity.getCommentViewModel().getComments().getValue();
			if (resource != null && resource.isComplete()) {
				return false;
			}
		}
		return true;
	}
}
