/*
 * A click callback that opens the speed detail screen for one activity, passing on the details and
 * summary metrics stored at construction. The hosting details screen is both the intent's context
 * and the screen that launches it.
 */
package activity.lap.list;

import android.view.View;

import com.garmin.android.apps.vivokid.network.dto.activity.ActivityDetails;
import com.garmin.android.apps.vivokid.network.dto.activity.ActivitySummaryMetrics;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.details.BrimeTixDetailsActivity;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.stats.SpeedDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SpeedDetailClickAction
extends Lambda<Unit>
implements Function1<View, Unit> {
    public final BrimeTixDetailsActivity activity;
    public final ActivityDetails details;
    public final ActivitySummaryMetrics metrics;

    /**
     * Values are stored as given and nothing is read until invoke runs, so each launch uses the
     * objects passed when the callback was built.
     */
    public SpeedDetailClickAction(BrimeTixDetailsActivity brimeTixDetailsActivity, ActivityDetails activityDetails, ActivitySummaryMetrics activitySummaryMetrics) {
        super(1);
        this.activity = brimeTixDetailsActivity;
        this.details = activityDetails;
        this.metrics = activitySummaryMetrics;
    }

    @Override
    public Unit invoke(View view) {
        // A null view throws before any screen starts; the view is otherwise unused.
        Intrinsics.checkNotNullParameter(view, "it");
        // Details come before metrics here, the same order the cadence action uses.
        this.activity.startActivity(SpeedDetailActivity.Companion.createIntent(this.activity, this.details, this.metrics));
        return Unit.INSTANCE;
    }
}
