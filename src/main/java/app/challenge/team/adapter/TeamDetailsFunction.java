/*
 * Given a non-null list it otherwise ignores, pairs the team challenge details with the current
 * comments resource, both read from the outer holder's activity.
 */
package app.challenge.team.adapter;

import com.garmin.android.apps.vivokid.ui.challenges.details.team.TeamChallengeDetailsViewModel;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class TeamDetailsFunction extends Lambda implements Function1 {
	public final OuterHolder outerHolder;

	public TeamDetailsFunction(OuterHolder outerHolder) {
		super(1);
		this.outerHolder = outerHolder;
	}

	@Override
	public Object invoke(Object list) {
		Intrinsics.checkParameterIsNotNull((List) list, "it");
		// The cast means any view model other than TeamChallengeDetailsViewModel throws
		// ClassCastException here.
		return new Pair<>(((TeamChallengeDetailsViewModel) outerHolder.activity.getViewModel()).getDetails().getValue(), outerHolder.activity.getCommentViewModel().getComments().getValue());
	}
}
