/*
 * One-argument function that, applied to an ArcProgressView, sets its two arc colours and returns
 * Unit. Both colours come from resources resolved against the held context.
 */
package app.ui.steps.summary;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.controls.graphs.ArcProgressView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArcProgressColorizer extends Lambda<Unit> implements Function1<ArcProgressView, Unit> {
    public final Context context;

    public ArcProgressColorizer(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public Unit invoke(ArcProgressView arcProgressView) {
        Intrinsics.checkParameterIsNotNull(arcProgressView, "$receiver");
        // steps_in_progress goes in the first setArcColors argument and steps_goal in the second;
        // swapping them swaps which colour each slot gets.
        arcProgressView.setArcColors(ContextCompat.getColor(this.context, R.color.steps_in_progress), ContextCompat.getColor(this.context, R.color.steps_goal));
        return Unit.INSTANCE;
    }
}
