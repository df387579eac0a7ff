/*
 * A click callback that opens the cadence detail screen for one activity. It is built with the
 * hosting details screen and the details and summary metrics to show, and each call to invoke
 * starts a new screen from the stored values.
 */
package activity.lap.list;

import android.view.View;

import com.garmin.android.apps.vivokid.network.dto.activity.ActivityDetails;
import com.garmin.android.apps.vivokid.network.dto.activity.ActivitySummaryMetrics;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.details.BrimeTixDetailsActivity;
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.stats.CadenceDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CadenceDetailClickAction
extends Lambda<Unit>
implements Function1<View, Unit> {
    public final BrimeTixDetailsActivity activity;
    public final ActivityDetails details;
    public final ActivitySummaryMetrics metrics;

    public CadenceDetailClickAction(BrimeTixDetailsActivity brimeTixDetailsActivity, ActivityDetails activityDetails, ActivitySummaryMetrics activitySummaryMetrics) {
        // Arity 1 tells the Lambda base that this function takes one argument, the clicked view.
        super(1);
        this.activity = brimeTixDetailsActivity;
        this.details = activityDetails;
        this.metrics = activitySummaryMetrics;
    }

    @Override
    public Unit invoke(View view) {
        // The view is required to be non-null though it is otherwise unused; a null throws before
        // any screen starts.
        Intrinsics.checkNotNullParameter(view, "it");
        // The hosting screen serves both as the intent's context and as the one that launches it.
        this.activity.startActivity(CadenceDetailActivity.Companion.createIntent(this.activity, this.details, this.metrics));
        return Unit.INSTANCE;
    }
}
