/*
 * One-argument function that null-checks its list and otherwise ignores it. It returns a pair of
 * the current challenge details and the current comments resource, both read from the outer
 * holder's activity when invoked.
 */
package app.challenge.player.list;

import com.garmin.android.apps.vivokid.ui.challenges.details.standard.ChallengeDetailsActivity;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class StandardCommentsLoadedFunction extends Lambda implements Function1 {
	public final OuterHolder outerHolder;

	public StandardCommentsLoadedFunction(OuterHolder outerHolder) {
		super(1);
		this.outerHolder = outerHolder;
	}

	@Override
	public Object invoke(Object list) {
		Intrinsics.checkParameterIsNotNull((List) list, "it");
		return new Pair<>(this.outerHolder.activity.getViewModel().getDetails().getValue(), this.outerHolder.activity.getCommentViewModel().getComments().getValue());
	}
}
